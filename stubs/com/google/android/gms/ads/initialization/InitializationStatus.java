// Stand-in for the ad service's start-up status; the screens read nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here, while the real one is an interface with getAdapterStatusMap.
 */
public class InitializationStatus {
}
