/*
 * Models a register request. e holds app and device details, reports REGISTER from c(), and b()
 * adds its fields, other than session and platform, to the map from super.b(). The nested a reads
 * such a map back into a new e, and its static a fills a new e from Build, the app's own package
 * info, the given config and session, and c.a(cnt).
 */
package com.seldanix.sdk.f.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.seldanix.sdk.Constants;
import com.seldanix.sdk.c;

public final class e extends g {
    String appId;
    String deviceId;
    String model;
    String manufacturer;
    String versionName;
    com.seldanix.sdk.d.e session;
    String osVersion;
    com.seldanix.sdk.d.f platform;
    int versionCode;
    String k;
    int l;
    String m;

    @Override
    public final g.a c() {
        return g.a.REGISTER;
    }

    @Override
    public final com.seldanix.sdk.util.i b() {
        // Starts from super.b() and adds this request's values; versionCode goes in as a decimal
        // string, and l goes through r.b rather than put.
        com.seldanix.sdk.util.i r = super.b();
        r.put(Constants.a(""), appId);
        r.put(Constants.a(""), manufacturer);
        r.put(Constants.a(""), model);
        r.put(Constants.a(""), osVersion);
        r.put(Constants.a(""), deviceId);
        r.put(Constants.a(""), String.valueOf(versionCode));
        r.put(Constants.a(""), versionName);
        r.put("", k);
        r.b(Constants.a(""), l);
        r.put(Constants.a(""), m);
        return r;
    }

    public final static class a extends h {
        @Override
        public final g a(com.seldanix.sdk.util.i params) {
            e r = new e();
            a(r, params);

            r.appId = params.a(Constants.a(""), null);
            r.manufacturer = params.a(Constants.a(""), null);
            r.model = params.a(Constants.a(""), null);
            r.versionName = params.a(Constants.a(""), null);

            // A missing or non-numeric version code makes Integer.parseInt throw
            // NumberFormatException, and null input also throws it. The raw value is logged and
            // versionCode stays 0.
            try {
                r.versionCode = Integer.parseInt(params.a(Constants.a(""), null));
            } catch (NumberFormatException e) {
                com.seldanix.sdk.internal.log.f.c("", params.a(Constants.a(""), null));
            }

            r.osVersion = params.a(Constants.a(""), null);
            r.deviceId = params.a(Constants.a(""), null);
            r.k = params.a("", null);

            // If reading l throws, the raw value is logged and l keeps its default of 0.
            try {
                r.l = params.a(Constants.a(""), 0);
            } catch (Exception e) {
                com.seldanix.sdk.internal.log.f.c("", params.a(Constants.a(""), null));
            }

            return r;
        }

        // Builds a register request from the current device and app state.
        public static e a(Context cnt, com.seldanix.sdk.d.c appConfig, com.seldanix.sdk.d.d sessionInfo) {
            e r = new e();
            r.appId = appConfig.a();
            r.osVersion = Build.VERSION.RELEASE;
            r.session = sessionInfo.a();
            // Platform is always ANDROID here, whatever device details follow.
            r.platform = com.seldanix.sdk.d.f.ANDROID;
            r.model = Build.MODEL;
            r.manufacturer = Build.MANUFACTURER;
            r.deviceId = c.a(cnt).a();

            // Looks up this app's own package. On NameNotFoundException a message is logged,
            // versionName stays null and versionCode stays 0.
            try {
                PackageInfo pInfo = cnt.getPackageManager().getPackageInfo(cnt.getPackageName(), 0);
                r.versionName = pInfo.versionName;
                r.versionCode = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                com.seldanix.sdk.internal.log.f.c("");
            }

            r.k = "";
            r.l = 100009;
            r.m = com.seldanix.sdk.internal.a.b.a(cnt).a(Constants.a(""), Constants.a(""));

            return r;
        }
    }
}
