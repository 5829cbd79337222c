/*
 * Plain stand-in for the ad network's SDK: with no ad service nothing loads, unless a test has
 * called AdSettings.setTestMode(true); then an ad loads at once, and show() displays it and,
 * with no ad window to close, dismisses it straight away.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Outside test mode the load reports nothing, whereas the SDK calls onError when a load fails.
     */
    public void loadAd() {
        loaded = AdSettings.testMode;
        if (loaded && listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    // Drops the ad and the listener, and with it the listener's hold on its screen.
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
