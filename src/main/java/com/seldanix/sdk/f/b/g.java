/*
 * An abstract request base: each subclass reports its kind through c() and extends the params map
 * that b() starts.
 */
package com.seldanix.sdk.f.b;

import com.seldanix.sdk.util.i;

// The base of the SDK's requests.
public abstract class g {
    public enum a {
        REGISTER
    }

    // The kind of request.
    public abstract a c();

    // Starts the request's params; each request adds its own.
    public i b() {
        return new i();
    }
}
