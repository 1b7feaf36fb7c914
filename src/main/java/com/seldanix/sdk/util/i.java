/*
 * A string-to-string HashMap of request params, with helpers that store ints as decimal strings
 * and read values back, falling back to a default.
 */
package com.seldanix.sdk.util;

import java.util.HashMap;

// The params of a request, by key.
public class i extends HashMap<String, String> {
    public final void b(String key, int value) {
        put(key, String.valueOf(value));
    }

    public final String a(String key, String def) {
        String v = get(key);
        // A key that is present but mapped to null also yields def.
        return v == null ? def : v;
    }

    // Throws NumberFormatException when the value is no number.
    public final int a(String key, int def) {
        String v = get(key);
        return v == null ? def : Integer.parseInt(v);
    }
}
