package com.seldanix.sdk;

import android.content.Context;
import android.provider.Settings;

// The device's identity.
public final class c_2 {
    private final Context a;

    private c_2(Context cnt) {
        a = cnt;
    }

    public static c_2 a(Context cnt) {
        return new c_2(cnt.getApplicationContext());
    }

    // The device id from Settings.Secure.
    public final String a() {
        return Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
