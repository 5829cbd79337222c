/*
 * Plain stand-in for the ad network's SDK: a banner view that serves no ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * The placement id and size are ignored; the SDK's view uses them to request and size the
     * banner.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }

    // With no ad served, the banner holds nothing to release.
    public void destroy() {
    }
}
