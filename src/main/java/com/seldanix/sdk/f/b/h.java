/*
 * An abstract reader: a(i) rebuilds a request from params, and subclasses can hand base fields to
 * the protected a(g, i) hook.
 */
package com.seldanix.sdk.f.b;

import com.seldanix.sdk.util.i;

// The base of the readers that build a request back from its params.
public abstract class h {
    public abstract g a(i params);

    // Reads what g.b() puts in; the base request puts in nothing yet.
    protected void a(g request, i params) {
    }
}
