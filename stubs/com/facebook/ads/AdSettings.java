/*
 * Plain stand-in for the ad network's SDK: there is no ad service here. Test mode, off unless a
 * test turns it on, makes an interstitial load and show at once.
 */
package com.facebook.ads;

public class AdSettings {
    static boolean testMode = false;

    public static void setTestMode(boolean on) {
        testMode = on;
    }
}
