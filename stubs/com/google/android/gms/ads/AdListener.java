// Stand-in for the ad service's listener; only what the screens call.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
