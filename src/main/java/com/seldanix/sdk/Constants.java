/*
 * A class that cannot be instantiated, holding one static method that returns its argument
 * unchanged.
 */
package com.seldanix.sdk;

public final class Constants {
    private Constants() {
    }

    // The SDK's key strings stay hidden in its sources: this hands back the string that it is given.
    public static String a(String s) {
        return s;
    }
}
