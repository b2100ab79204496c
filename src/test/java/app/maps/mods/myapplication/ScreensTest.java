/*
 * Checks that About's back button and the disclaimer's Next button each open their next screen
 * with exactly one interstitial logged.
 */
package app.maps.mods.myapplication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.maps.mods.transformers.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTest {

    private static void assertButtonOpens(Class<? extends Activity> screen, int button, Class<? extends Activity> next) {
        // setup runs the activity through create, start and resume, so the button is attached and
        // clickable.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(button).performClick();
        assertStarted(activity, next);
        assertEquals(1, logged("InterstitialAd", "interstitial ad shown"));
    }

    @Test
    public void aboutBackOpensMainMenuWithAd() {
        assertButtonOpens(AboutActivity.class, R.id.btnBack, MainActivity.class);
    }

    @Test
    public void disclaimerNextOpensWalkthroughWithAd() {
        assertButtonOpens(DisclamerActivity.class, R.id.knopkaNext, ListActivity.class);
    }
}
