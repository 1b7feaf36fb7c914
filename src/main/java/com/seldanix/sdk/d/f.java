/*
 * Holds one constant, ANDROID, the only platform value a request can take.
 */
package com.seldanix.sdk.d;

// The platform a request comes from.
public enum f {
    ANDROID
}
