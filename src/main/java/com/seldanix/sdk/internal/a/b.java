/*
 * Reads string values from the SDK's private preferences file, "com.seldanix.sdk"; the only way to
 * get an instance is the factory, which opens that file.
 */
package com.seldanix.sdk.internal.a;

import android.content.Context;
import android.content.SharedPreferences;

// Values that the SDK keeps in the app's shared preferences.
public final class b {
    private final SharedPreferences a;

    private b(SharedPreferences prefs) {
        a = prefs;
    }

    public static b a(Context cnt) {
        return new b(cnt.getSharedPreferences("com.seldanix.sdk", Context.MODE_PRIVATE));
    }

    /**
     * Gives def when the key is absent; a non-string value stored under the key makes
     * SharedPreferences throw ClassCastException.
     */
    public final String a(String key, String def) {
        return a.getString(key, def);
    }
}
