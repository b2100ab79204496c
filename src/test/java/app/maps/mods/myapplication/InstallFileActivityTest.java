/*
 * Tests the install screen's copy. A plain file where the download folder belongs makes the copy
 * fail with the failure toast, and the button stays on Install. Once the file is removed, a retry
 * copies each asset under download/ into that folder and renames mod.mcaddon.jpg to mod.mcaddon.
 * Next then opens the rating screen with one interstitial.
 */
package app.maps.mods.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import app.maps.mods.transformers.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InstallFileActivityTest extends AppTest {

    @Test
    public void installCopiesModFilesThenNextOpensRating() throws Exception {
        InstallFileActivity activity = Robolectric.buildActivity(InstallFileActivity.class).setup().get();
        Button button = activity.findViewById(R.id.btnInstallation);
        File folder = new File(AssetCopyTask.basePath, "download");
        folder.getParentFile().mkdirs();
        // An empty file takes the folder's name, so the folder cannot be created and the first
        // copy must fail.
        assertTrue(folder.createNewFile());
        button.performClick();
        // The button comes back enabled when the task ends, failed or not.
        idleUntil(button::isEnabled);
        assertEquals(activity.getString(R.string.install_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("Install", button.getText().toString());

        assertTrue(folder.delete());
        button.performClick();
        idleUntil(() -> button.getText().toString().equals("Next"));
        assertEquals("100%", ((TextView) activity.findViewById(R.id.progressText)).getText().toString());
        assertEquals(activity.getString(R.string.successfully_installed), ShadowToast.getTextOfLatestToast());

        String[][] copies = {{"mod.mcaddon.jpg", "mod.mcaddon"}, {"readme.txt", "readme.txt"}};
        for (String[] copy : copies) {
            try (InputStream in = activity.getAssets().open("download/" + copy[0])) {
                // Byte-for-byte comparison of each asset with its copy; the asset's name is the
                // failure message.
                assertArrayEquals(copy[0], in.readAllBytes(), Files.readAllBytes(new File(folder, copy[1]).toPath()));
            }
        }
        // Only the renamed copy exists; no file keeps the asset's .jpg name.
        assertFalse(new File(folder, "mod.mcaddon.jpg").exists());

        button.performClick();
        assertStarted(activity, StarsActivity.class);
        assertEquals(1, logged("InterstitialAd", "interstitial ad shown"));
    }
}
