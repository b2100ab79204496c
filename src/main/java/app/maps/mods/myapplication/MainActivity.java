/*
 * Serves as the home screen: three buttons open the about, list and disclaimer screens, each
 * followed by the AdMob interstitial or, if it isn't loaded yet, a StartApp ad. onCreate also sets
 * up both ad networks and asks the consent SDK for the user's status. For users in the EEA or of
 * unknown location, a personalized or non-personalized answer is passed on to StartApp, and an
 * unknown answer builds and loads a consent form whose choice is stored in default
 * SharedPreferences.
 */
package app.maps.mods.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.maps.mods.transformers.R;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initAds must follow setContentView because it looks up the banner view; it also
        // initialises StartApp and turns off StartApp's automatic interstitials.
        initAds();
        setupButtons();

        MobileAds.initialize(this, getResources().getString(R.string.admob_id));
        final ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The result arrives later through this listener; the rest of onCreate does not wait for
        // it.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    // PERSONALIZED and NON_PERSONALIZED pass true and false to StartApp with the
                    // current time; UNKNOWN returns early, skipping the log line below.
                    switch (consentStatus) {
                        case PERSONALIZED:
                            StartAppSDK.setUserConsent(MainActivity.this,
                                    "pas",
                                    System.currentTimeMillis(),
                                    true);
                            break;
                        case NON_PERSONALIZED:
                            StartAppSDK.setUserConsent(MainActivity.this,
                                    "pas",
                                    System.currentTimeMillis(),
                                    false);
                            break;
                        case UNKNOWN:
                            // showConsentForm builds the form only when no personalized consent is
                            // saved; otherwise consentForm stays null and the load is skipped. The
                            // form is shown from onConsentFormLoaded once the load completes.
                            showConsentForm("https://www.google.com/about/company/user-consent-policy.html");
                            if (consentForm != null) {
                                consentForm.load();
                            }
                            return;
                    }
                    Log.e("Main", consentStatus.toString());
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Log.e("Main", errorDescription);
            }
        });
    }

    public void setupButtons(){
        Button btnAbout = findViewById(R.id.btnAbout);
        Button btnHowToInstall = findViewById(R.id.btnHowToInstall);
        Button btnInstall = findViewById(R.id.btnInstall);

        btnAbout.setOnClickListener(this);
        btnHowToInstall.setOnClickListener(this);
        btnInstall.setOnClickListener(this);
    }

    public void initAds(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);
        StartAppAd.disableAutoInterstitial();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);
    }
    @Override
    public void onClick(View view) {
        Intent intent;

        // The default branch is reached only by a view other than the three registered buttons,
        // and also opens ListActivity.
        switch (view.getId()){
            case R.id.btnAbout:{
                intent = new Intent(this, AboutActivity.class);
                break;
            }
            case R.id.btnHowToInstall:{
                intent = new Intent(this, ListActivity.class);
                break;
            }
            case R.id.btnInstall:{
                intent = new Intent(this, DisclamerActivity.class);
                break;
            }
            default:
                intent = new Intent(this, ListActivity.class);
        }
        startActivity(intent);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        else
            StartAppAd.showAd(this);
    }
    @Override
    public void onBackPressed() {
        // StartApp is notified before super.onBackPressed, which finishes this activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Null until showConsentForm builds a form; read by the UNKNOWN branch and the form listener,
     * both of which skip it while null.
     */
    private ConsentForm consentForm = null;
    private void showConsentForm(String privacyUrl){
        if (!hasPersonalizedConsent()) {

            URL appPrivacyUrl = null;
            try {
                // If the URL were malformed, appPrivacyUrl would stay null and be passed to the
                // builder as is.
                appPrivacyUrl = new URL(privacyUrl);
            } catch (MalformedURLException e) {
                Log.e("Main", e.getLocalizedMessage());
            }

            consentForm = new ConsentForm.Builder(this, appPrivacyUrl)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            if (consentForm != null) {
                                consentForm.show();
                            }
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            // Consent form error.
                            Toast.makeText(MainActivity.this, errorDescription, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onConsentFormOpened() {
                        }

                        // Any status other than PERSONALIZED is saved as false; userPrefersAdFree
                        // is not used.
                        @Override
                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // Consent form closed with user selected options.
                            if (consentStatus == ConsentStatus.PERSONALIZED) {
                                savePersonalizedConsent(true);
                            } else {
                                savePersonalizedConsent(false);
                            }
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();
        }
    }

    /**
     * Stores the choice under "pref consent pers"; apply writes in the background, and
     * hasPersonalizedConsent reads the same key.
     */
    public void savePersonalizedConsent(boolean isPersonalized){
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        preference.edit().putBoolean("pref consent pers", isPersonalized).apply();
    }

    /**
     * Returns false when the key was never written, so a first run counts as having no
     * personalized consent.
     */
    public boolean hasPersonalizedConsent(){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        return preferences.getBoolean("pref consent pers", false);
    }
}
