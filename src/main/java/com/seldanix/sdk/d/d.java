/*
 * An interface with one method returning an e, so a lambda can implement it.
 */
package com.seldanix.sdk.d;

// The session, handed in by the app that uses the SDK.
public interface d {
    e a();
}
