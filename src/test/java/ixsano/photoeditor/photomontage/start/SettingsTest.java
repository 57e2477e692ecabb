/*
 * Exercises the settings screen opened from home: the info toasts, share, the route to feedback,
 * back, cache clearing and the rating dialog. Rating from settings uses the same check_rate rule
 * as home, so a high rating given here also silences home's rate button.
 */
package ixsano.photoeditor.photomontage.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen opened from home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens settings from the home screen's button and follows to the started screen.
     */
    private static ActivityAppSettings openSettings(Activity_Main home) {
        home.findViewById(R.id.btn_setting).performClick();
        return AppRun.follow(home, ActivityAppSettings.class);
    }

    @Test
    public void settingsActionsAnswer() {
        ActivityAppSettings settings = openSettings(AppRun.home());
        settings.findViewById(R.id.btn_download_path).performClick();
        assertEquals("Your download path is Internal Storage > Download > Video Downloader", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.btn_version).performClick();
        assertEquals("Version is 1.0", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.btn_share).performClick();
        // The chooser's inner share intent carries the text; only its ending, the store link after
        // a newline, is checked.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://play.google.com/store/apps/details?id=ixsano.photoeditor.photomontage"));
        settings.findViewById(R.id.btn_feedback).performClick();
        AppRun.follow(settings, ActivityAppFeedBack.class);
        // Back finishes the settings screen.
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearCacheDeletesItAndShowsTheNewSize() throws IOException {
        ActivityAppSettings settings = openSettings(AppRun.home());
        // The file sits in a subfolder of the cache dir, so clearing has to handle folders as well
        // as files.
        File cached = new File(settings.getCacheDir(), "thumbs/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes is exactly 4096 / 1024 = 4 KB, which the label below shows.
            out.write(new byte[4096]);
        }
        // The file was written after the screen opened, so the size label is refreshed by hand.
        settings.refreshCacheInfo();
        assertEquals("Cache: 4 KB", ((TextView) settings.findViewById(R.id.txt_cache_size)).getText().toString());
        // Clearing removes the file, toasts, and redraws the label at 0 KB.
        settings.findViewById(R.id.btn_clear_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("Cache cleared...", ShadowToast.getTextOfLatestToast());
        assertEquals("Cache: 0 KB", ((TextView) settings.findViewById(R.id.txt_cache_size)).getText().toString());
    }

    @Test
    public void rateFromSettingsFollowsTheHomeRules() {
        Activity_Main home = AppRun.home();
        ActivityAppSettings settings = openSettings(home);
        settings.findViewById(R.id.btn_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Three stars still count as low and ask for feedback.
        dialog.findViewById(R.id.img3).performClick();
        assertEquals("Feedback", ((TextView) dialog.findViewById(R.id.textrate)).getText().toString());
        // A higher pick taken back to two stars still asks for feedback.
        dialog.findViewById(R.id.img5).performClick();
        dialog.findViewById(R.id.img2).performClick();
        dialog.findViewById(R.id.txt_submit).performClick();
        AppRun.follow(settings, ActivityAppFeedBack.class);

        // The feedback route left the rating unmarked, so the dialog opens again.
        settings.findViewById(R.id.btn_rate).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img5).performClick();
        assertEquals("Rate Us", ((TextView) dialog.findViewById(R.id.textrate)).getText().toString());
        // A five-star submit opens the store page and marks the app as rated.
        dialog.findViewById(R.id.txt_submit).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=ixsano.photoeditor.photomontage"),
                shadowOf(settings).getNextStartedActivity().getData());
        // The rated flag is shared: settings now only toasts, and home's rate button opens no new
        // dialog either.
        settings.findViewById(R.id.btn_rate).performClick();
        assertEquals("The rate is already given", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.btn_rateapp).performClick();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
