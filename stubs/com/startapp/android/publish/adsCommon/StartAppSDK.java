// Stand-in for the StartApp ad SDK, which is not served here: it logs what the app asks of it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "initialised");
    }

    /**
     * Stores nothing here, unlike the real SDK, which records the consent.
     */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        Log.i("StartAppSDK", "consent " + consentType + ": " + enabled);
    }
}
