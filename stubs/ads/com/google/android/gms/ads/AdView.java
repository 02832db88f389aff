/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what BaseActivity calls.
 * No ad is ever loaded, so the screens go straight on.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner: an empty view that takes no room, since no ad is served. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {}

    /**
     * Loads nothing, unlike the SDK.
     */
    public void loadAd(AdRequest request) {}
}
