/*
 * Writes warnings under the tag "seldanix"; c runs its message through String.format with the
 * given args before logging.
 */
package com.seldanix.sdk.internal.log;

import android.util.Log;

// The SDK's log.
public final class f {
    private static final String TAG = "seldanix";

    private f() {
    }

    public static void c(String message, Object... args) {
        Log.w(TAG, String.format(message, args));
    }
}
