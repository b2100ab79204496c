// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

/**
 * The real AdListener also has load and failure callbacks.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
