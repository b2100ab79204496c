/*
 * Tests the rating screen. A rating of 4 or 5 opens the app's own store page at once and turns the
 * button into Install, which opens the game's store page in a new task. A rating of 3.5 opens
 * nothing, and with the game installed the button reads Open and launches it. When no activity
 * handles the store intent, neither step crashes.
 */
package app.maps.mods.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import app.maps.mods.transformers.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StarsActivityTest extends AppTest {
    /**
     * Package name of the game that the button opens or installs.
     */
    private static final String GAME = "com.mojang.minecraftpe";

    @Test
    public void highRatingOpensStorePageAndButtonInstallsMissingGame() {
        StarsActivity activity = Robolectric.buildActivity(StarsActivity.class).setup().get();
        Button button = activity.findViewById(R.id.btnOpenInstall);
        ((RatingBar) activity.findViewById(R.id.rating)).setRating(4f);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Install", button.getText().toString());
        // Setting the rating alone starts the store intent, before any click.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        button.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + GAME, store.getDataString());
        // Masked so that only NEW_TASK is checked among the intent's flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void lowRatingOpensNoStoreAndButtonOpensInstalledGame() {
        ComponentName game = new ComponentName(GAME, GAME + ".MainActivity");
        StarsActivity activity = Robolectric.buildActivity(StarsActivity.class).setup().get();
        // Registers the game's main activity with a MAIN/LAUNCHER filter, so the package manager
        // finds a launch intent for it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        Button button = activity.findViewById(R.id.btnOpenInstall);

        ((RatingBar) activity.findViewById(R.id.rating)).setRating(3.5f);
        assertEquals("Open", button.getText().toString());
        // null: a rating of 3.5 started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        button.performClick();
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void highRatingAndInstallWithoutStoreAppDoNotCrash() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the test passes only if the screen catches that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StarsActivity activity = Robolectric.buildActivity(StarsActivity.class).setup().get();
        Button button = activity.findViewById(R.id.btnOpenInstall);
        ((RatingBar) activity.findViewById(R.id.rating)).setRating(5f);
        button.performClick();
        // Nothing was recorded, since neither store intent could start.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
