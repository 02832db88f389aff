/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what BaseActivity calls.
 * No ad is ever loaded, so the screens go straight on.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
