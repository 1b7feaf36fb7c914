package com.seldanix.sdk.f.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.seldanix.sdk.Constants;
import com.seldanix.sdk.c_2;

public final class e extends g {
    String b_3;
    String h;
    String g_3;
    String f_2;
    String i;
    com.seldanix.sdk.d.e c;
    String e;
    com.seldanix.sdk.d.f d;
    int j;
    String k;
    int l;
    String m;

    @Override
    public final g.a c() {
        return g.a.REGISTER;
    }

    @Override
    public final com.seldanix.sdk.util.i b() {
        com.seldanix.sdk.util.i r = super.b();
        r.put(Constants.a(""), b_3);
        r.put(Constants.a(""), f_2);
        r.put(Constants.a(""), g_3);
        r.put(Constants.a(""), e);
        r.put(Constants.a(""), h);
        r.put(Constants.a(""), String.valueOf(j));
        r.put(Constants.a(""), i);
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

            r.b_3 = params.a(Constants.a(""), (String) null);
            r.f_2 = params.a(Constants.a(""), (String) null);
            r.g_3 = params.a(Constants.a(""), (String) null);
            r.i = params.a(Constants.a(""), (String) null);

            try {
                r.j = Integer.parseInt(params.a(Constants.a(""), (String) null));
            } catch (NumberFormatException e) {
                com.seldanix.sdk.internal.log.f.c("", params.a(Constants.a(""), (String) null));
            }

            r.e = params.a(Constants.a(""), (String) null);
            r.h = params.a(Constants.a(""), (String) null);
            r.k = params.a("", (String) null);

            try {
                r.l = params.a(Constants.a(""), 0);
            } catch (Exception e) {
                com.seldanix.sdk.internal.log.f.c("", params.a(Constants.a(""), (String) null));
            }

            return r;
        }

        // Builds a register request from the current device and app state.
        public static e a(Context cnt, com.seldanix.sdk.d.c appConfig, com.seldanix.sdk.d.d sessionInfo) {
            e r = new e();
            r.b_3 = appConfig.a();
            r.e = Build.VERSION.RELEASE;
            r.c = sessionInfo.a();
            r.d = com.seldanix.sdk.d.f.ANDROID;
            r.g_3 = Build.MODEL;
            r.f_2 = Build.MANUFACTURER;
            r.h = c_2.a(cnt).a();

            try {
                PackageInfo pInfo = cnt.getPackageManager().getPackageInfo(cnt.getPackageName(), 0);
                r.i = pInfo.versionName;
                r.j = pInfo.versionCode;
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
