/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what BaseActivity calls.
 * No ad is ever loaded, so the screens go straight on.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
