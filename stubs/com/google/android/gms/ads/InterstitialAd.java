// Stand-in for the Google Mobile Ads SDK, which is not served here: every request counts as
// filled, and a shown ad is closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads nothing here and needs no ad unit id, unlike the real SDK.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which is closed at once. */
    public void show() {
        Log.i("InterstitialAd", "interstitial ad shown");
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
