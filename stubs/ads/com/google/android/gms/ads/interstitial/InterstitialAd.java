/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what BaseActivity calls.
 * No ad is ever loaded, so the screens go straight on.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** Answers "no ad" at once. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        // Fires inside load; the SDK answers asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad to show."));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
