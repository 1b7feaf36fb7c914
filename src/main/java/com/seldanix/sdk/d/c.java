package com.seldanix.sdk.d;

// The app's config, handed in by the app that uses the SDK.
public interface c {
    // The app's id.
    String a();
}
