// Stand-in for the StartApp ad SDK, which is not served here: it shows no ad, it logs the request.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "ad shown");
    }

    /**
     * Empty here; the real SDK turns off its automatic interstitials.
     */
    public static void disableAutoInterstitial() {
    }

    public static void onBackPressed(Context context) {
        Log.i("StartAppAd", "back press seen");
    }
}
