/*
 * Tests the main menu. At start the app activates analytics, shows three buttons, initialises both
 * ad SDKs and requests one banner. The buttons open About, List and Disclaimer: the first through
 * an interstitial, the second through StartAppAd, the third with no new interstitial. The consent
 * dialog stores the choice and passes it to StartApp on the next start, and a stored choice skips
 * the dialog.
 */
package app.maps.mods.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.maps.mods.transformers.R;

import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles after setup because the ConsentInformation stub posts its answer to the main
        // looper, and that answer may open the consent form.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void appStartsWithAnalyticsMenuAndAds() {
        // Robolectric builds the application class named in the manifest, so this shows MyApp is
        // that class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity activity = start();
        // Throws "YandexMetrica isn't initialized" unless MyApp activated analytics.
        YandexMetrica.reportEvent("app start");
        for (int id : new int[] {R.id.btnAbout, R.id.btnHowToInstall, R.id.btnInstall}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(1, logged("StartAppSDK", "initialised"));
        assertEquals(1, logged("MobileAds", "initialised"));
        assertEquals(1, logged("AdView", "banner ad requested"));
    }

    @Test
    public void menuOpensItsScreensWithInterstitialFirstThenStartAppAd() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnAbout).performClick();
        assertStarted(activity, AboutActivity.class);
        // First click: the interstitial was shown once, and StartApp showed nothing.
        assertEquals(1, logged("InterstitialAd", "interstitial ad shown"));
        assertEquals(0, logged("StartAppAd", "ad shown"));

        activity.findViewById(R.id.btnHowToInstall).performClick();
        assertStarted(activity, ListActivity.class);
        // Second click: the interstitial count stays 1 and StartApp shows its ad instead.
        assertEquals(1, logged("StartAppAd", "ad shown"));

        activity.findViewById(R.id.btnInstall).performClick();
        assertStarted(activity, DisclamerActivity.class);
        // Third click: still 1, so Disclaimer opened with no further interstitial.
        assertEquals(1, logged("InterstitialAd", "interstitial ad shown"));
    }

    private static void chooseConsent(int button, boolean personalized) {
        start();
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        form.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default is the opposite of the expected value, so the check fails if the key was
        // never written.
        assertEquals(personalized, PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getBoolean("pref consent pers", !personalized));

        // The logs gather over both starts. StartApp got the stored choice once, and the form was
        // shown only on the first start.
        start();
        assertEquals(1, logged("StartAppSDK", "consent pas: " + personalized));
        assertEquals(1, logged("ConsentForm", "consent form shown"));
    }

    @Test
    public void personalizedConsentIsStoredAndPassedToStartApp() {
        chooseConsent(AlertDialog.BUTTON_POSITIVE, true);
    }

    @Test
    public void nonPersonalizedConsentIsStoredAndPassedToStartApp() {
        chooseConsent(AlertDialog.BUTTON_NEGATIVE, false);
    }

    @Test
    public void storedPersonalizedConsentShowsNoForm() {
        // commit writes synchronously, so the value is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref consent pers", true).commit();
        start();
        assertNull(ShadowAlertDialog.getLatestDialog());
        // With consent already stored, no dialog appears and StartApp is not told on this start.
        assertEquals(0, logged("StartAppSDK", "consent pas: true"));
    }

    @Test
    public void backPressGoesToStartAppThenFinishes() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals(1, logged("StartAppAd", "back press seen"));
        assertTrue(activity.isFinishing());
    }
}
