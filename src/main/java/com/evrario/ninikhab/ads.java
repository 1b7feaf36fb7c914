/*
 * Holds the interstitial ad unit id that ghesse hands to its ad.
 */
package com.evrario.ninikhab;

public class ads {
    public static final String adinter = "";
}
