/*
 * Tests the e register request. It is built by e.a.a from a context, an app config lambda and a
 * session lambda, and gathers the device, build, app and stored values. The second test covers
 * reading its params back through e.a, including numbers that fail to parse.
 */
package com.seldanix.sdk.f.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.seldanix.sdk.util.i;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class eTest {
    private final Context cnt = RuntimeEnvironment.getApplication();
    private final com.seldanix.sdk.d.e session = new com.seldanix.sdk.d.e() {
    };

    private e register() {
        // The config lambda gives the app id "app-1", and the session lambda always returns the
        // same e, so the test can check identity.
        return e.a.a(cnt, () -> "app-1", () -> session);
    }

    @Test
    public void registerTakesTheDeviceAndTheAppAndItsParamsReadBack() {
        // Sets the ANDROID_ID that the device id is read from.
        Settings.Secure.putString(cnt.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Writes "7" into the same preferences file that b.a opens, so the request can pick up a
        // stored value.
        cnt.getSharedPreferences("com.seldanix.sdk", Context.MODE_PRIVATE).edit().putString("", "7").commit();
        e r = register();
        assertEquals(g.a.REGISTER, r.c());
        assertEquals("app-1", r.appId);
        // The request must keep the session object itself, not a copy.
        assertSame(session, r.session);
        assertEquals(com.seldanix.sdk.d.f.ANDROID, r.platform);
        assertEquals(Build.VERSION.RELEASE, r.osVersion);
        assertEquals(Build.MODEL, r.model);
        assertEquals(Build.MANUFACTURER, r.manufacturer);
        assertEquals("device-1", r.deviceId);
        assertEquals("1.0", r.versionName);
        assertEquals(1, r.versionCode);
        assertEquals(100009, r.l);
        assertEquals("7", r.m);

        // The SDK's keys stay hidden and all read as "", so the last value put, the stored one, is what the map holds.
        i params = r.b();
        assertEquals(Map.of("", "7"), params);
        // Reading back gives every string field that one value, and the int fields parse "7" as 7.
        e back = (e) new e.a().a(params);
        assertEquals("7", back.appId);
        assertEquals("7", back.deviceId);
        assertEquals(7, back.versionCode);
        assertEquals(7, back.l);
    }

    @Test
    public void numbersThatDoNotReadBackAreLoggedAndLeftAtZero() {
        // Nothing is stored in this test, so the params come from a fresh register with no stored
        // value.
        e back = (e) new e.a().a(register().b());
        assertEquals("", back.versionName);
        assertEquals(0, back.versionCode);
        assertEquals(0, back.l);
        // Two warnings under "seldanix", one for each int field, versionCode and l, that fails to
        // parse and stays at 0.
        assertEquals(2, ShadowLog.getLogsForTag("seldanix").size());
    }
}
