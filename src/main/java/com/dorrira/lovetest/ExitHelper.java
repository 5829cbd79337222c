/*
 * A static helper that takes any Activity and finishes it at once, with nothing shown first.
 */
package com.dorrira.lovetest;

import android.app.Activity;

/**
 * What back does on a screen that has no interstitial to show: it closes the screen.
 */
public class ExitHelper {
    public static void handleBack(Activity activity) {
        activity.finish();
    }
}
