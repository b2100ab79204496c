/*
 * Drives DownloadActivity through its one button. With storage permissions granted, a click shows
 * the progress bar at 0%, and the timed task runs to 100% and relabels the button Install. A
 * second click then opens InstallFileActivity after one interstitial. Without the permissions, the
 * click only asks for them.
 */
package app.maps.mods.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.maps.mods.transformers.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DownloadActivityTest extends AppTest {

    @Test
    public void downloadRunsToFullThenInstallOpensInstallScreen() throws InterruptedException {
        // Granted before setup so that the click starts the task instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        Button button = activity.findViewById(R.id.btnDownload);
        ProgressBar bar = activity.findViewById(R.id.progressDownload);
        TextView text = activity.findViewById(R.id.progressText);
        button.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("0%", text.getText().toString());
        // Waits for the relabel, which comes only when the task has finished.
        idleUntil(() -> button.getText().toString().equals("Install"));
        assertEquals(100, bar.getProgress());
        assertEquals("100%", text.getText().toString());

        button.performClick();
        assertStarted(activity, InstallFileActivity.class);
        // Exactly one shown ad: the stub counted the interstitial as loaded and showed it before
        // the next screen.
        assertEquals(1, logged("InterstitialAd", "interstitial ad shown"));
        // The closed interstitial was requested again.
        assertTrue(activity.interstitial.isLoaded());
    }

    @Test
    public void withoutStoragePermissionDownloadAsksAndStartsNothing() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        activity.findViewById(R.id.btnDownload).performClick();
        // Reads index 1 of the request, so the request must list at least two permissions.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // The bar stays INVISIBLE, so no download started.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressDownload).getVisibility());
    }
}
