/*
 * Base class that gives each test the Robolectric runner and three static helpers. The helpers
 * count the log lines the ad stubs write, check which activity was started next, and run the main
 * looper until a background task's result reaches the screen.
 */
package app.maps.mods.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Helpers for the tests: what the app logged, what it started, and waiting for its tasks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Counts only exact matches, so a message logged twice gives 2 and a longer message gives 0.
     */
    static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    static void assertStarted(Activity from, Class<? extends Activity> expected) {
        // Takes the next intent off Robolectric's queue, so a second call checks the start after
        // it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    /** Runs the main looper until the background task has reached the screen. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for at most 10 seconds. The sleep gives the AsyncTask thread time to
        // run, and idling the main looper delivers its progress and post-execute callbacks.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so that a timeout fails with this message.
        assertTrue("the task did not finish", condition.getAsBoolean());
    }
}
