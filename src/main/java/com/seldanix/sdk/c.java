/*
 * Reads the device's ANDROID_ID through a held context; instances come only from the static
 * factory, which keeps the application context.
 */
package com.seldanix.sdk;

import android.content.Context;
import android.provider.Settings;

// The device's identity.
public final class c {
    private final Context a;

    private c(Context cnt) {
        a = cnt;
    }

    public static c a(Context cnt) {
        // Keeps the application context, not the caller's, so the instance does not hold on to an
        // activity.
        return new c(cnt.getApplicationContext());
    }

    // The device id from Settings.Secure.
    public final String a() {
        return Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
