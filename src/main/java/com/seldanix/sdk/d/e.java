package com.seldanix.sdk.d;

// What a session hands to its requests.
public interface e {
}
