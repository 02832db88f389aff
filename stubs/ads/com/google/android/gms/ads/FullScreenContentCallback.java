/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what BaseActivity calls.
 * No ad is ever loaded, so the screens go straight on.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
}
