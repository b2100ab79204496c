/*
 * Walks ListActivity's steps. Each step shows the title, description and drawable p1, p2, ... for
 * its index. Next moves forward and, past the last step, opens DownloadActivity. Back moves one
 * step back and leaves the screen only from the first step, through StartAppAd's back-press hook.
 */
package app.maps.mods.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.maps.mods.transformers.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListActivityTest extends AppTest {

    private static void assertStep(ListActivity activity, int index) {
        assertEquals(activity.getResources().getStringArray(R.array.titles)[index],
                activity.titleText.getText().toString());
        assertEquals(activity.getResources().getStringArray(R.array.descriptions)[index],
                activity.descText.getText().toString());
        // Index 0 maps to drawable p1. The id is looked up by name, and getCreatedFromResId tells
        // which resource the ImageView's drawable came from.
        assertEquals(activity.getResources().getIdentifier("p" + (index + 1), "drawable", activity.getPackageName()),
                shadowOf(activity.imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextShowsEachStepThenOpensDownload() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        int steps = activity.getResources().getStringArray(R.array.titles).length;
        for (int i = 0; i < steps; i++) {
            assertStep(activity, i);
            activity.findViewById(R.id.knopkaNext).performClick();
        }
        assertStarted(activity, DownloadActivity.class);
        // One back press after Download opened shows the last step again.
        activity.onBackPressed();
        assertStep(activity, steps - 1);
    }

    @Test
    public void backStepsBackThenLeavesFromTheFirstStep() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        activity.findViewById(R.id.knopkaNext).performClick();
        activity.onBackPressed();
        assertStep(activity, 0);
        assertFalse(activity.isFinishing());
        // From step 0, back finishes the activity, and StartAppAd's hook is logged once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, logged("StartAppAd", "back press seen"));
    }
}
