// Stand-in for Google's consent SDK, which is not served here.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form has loaded. */
    public void a() {
    }

    /** The form was opened. */
    public void b() {
    }

    public void onConsentFormError(String errorDescription) {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
