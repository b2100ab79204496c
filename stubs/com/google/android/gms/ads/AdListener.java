// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

public class AdListener {
    /** Called when an interstitial ad is closed. */
    public void a() {
    }
}
