// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /** Initialises the SDK with the app id. */
    public static void a(Context context, String appId) {
        Log.i("MobileAds", "initialised");
    }
}
