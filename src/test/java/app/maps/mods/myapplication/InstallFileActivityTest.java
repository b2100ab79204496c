package app.maps.mods.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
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
        button.performClick();
        idleUntil(() -> button.getText().toString().equals("Next"));
        assertEquals("100%", ((TextView) activity.findViewById(R.id.progressText)).getText().toString());
        assertEquals(activity.getString(R.string.successfully_installed), ShadowToast.getTextOfLatestToast());

        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        String[][] copies = {{"mod.mcaddon.jpg", "mod.mcaddon"}, {"readme.txt", "readme.txt"}};
        for (String[] copy : copies) {
            try (InputStream in = activity.getAssets().open("download/" + copy[0])) {
                assertArrayEquals(copy[0], in.readAllBytes(), Files.readAllBytes(new File(folder, copy[1]).toPath()));
            }
        }
        assertFalse(new File(folder, "mod.mcaddon.jpg").exists());

        button.performClick();
        assertStarted(activity, StarsActivity.class);
        assertEquals(1, logged("InterstitialAd", "interstitial ad shown"));
    }
}
