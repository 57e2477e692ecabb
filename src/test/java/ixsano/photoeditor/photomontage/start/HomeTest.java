/*
 * Covers the jobs the home screen handles itself: gating buttons behind storage permission,
 * sharing, opening the privacy policy, the rating dialog and the double back press to exit. Each
 * test builds a fresh home through AppRun.home and checks the results by reading the next started
 * intent, the latest dialog, the latest toast or the "wp" shared preferences. Only the first test
 * grants storage, so in the others the gated buttons go through the Dexter permission screen. The
 * rating flag check_rate in "wp" decides whether the rate button opens the dialog or only toasts.
 */
package ixsano.photoeditor.photomontage.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.karumi.dexter.DexterActivity;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityWebBrowser;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's own jobs: permission gate, share, privacy, rating, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The store page link serves both as the share message's last line and as the target of a high
     * rating.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=ixsano.photoeditor.photomontage";

    @Test
    public void grantedStorageOpensEachGatedScreen() {
        // Storage is granted before home is created, so the gated buttons open their screens
        // directly.
        AppRun.grantStorage();
        Activity_Main home = AppRun.home();
        // All four gated screens are opened from the same home; each follow consumes the intent
        // that click started.
        home.findViewById(R.id.VideoDownloader).performClick();
        AppRun.follow(home, ActivityVideoDownloader.class);
        home.findViewById(R.id.moreTools).performClick();
        AppRun.follow(home, ActivityMoreTool.class);
        home.findViewById(R.id.btn_web_browser).performClick();
        AppRun.follow(home, ActivityWebBrowser.class);
        home.findViewById(R.id.btn_creation).performClick();
        AppRun.follow(home, ActivityMyCreation.class);
    }

    @Test
    public void deniedStorageAsksForSettingsAndAnOverlappingRequestFails() {
        Activity_Main home = AppRun.home();
        // Without the grant, a gated click starts Dexter's permission activity instead of the
        // screen.
        home.findViewById(R.id.btn_creation).performClick();
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // A second gated click while the first request is still pending is refused with the error
        // toast.
        home.findViewById(R.id.moreTools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error occurred! ", ShadowToast.getTextOfLatestToast());

        // Dexter's activity is built from the captured intent, so the test can hand it a
        // permission result.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        // Both storage permissions come back denied, which makes home offer the app settings.
        dexter.onRequestPermissionsResult(42, new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Need Permissions", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("This app needs permission to use this feature. You can grant them in app settings.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button closes the dialog and opens the app details settings page for this
        // package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:ixsano.photoeditor.photomontage"), settings.getData());
    }

    @Test
    public void shareAppOffersTheStoreLink() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.btn_shareapp).performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the actual share intent.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Video Downloader", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the share message, a newline, and then the store link.
        assertEquals(home.getString(R.string.share_app_message) + "\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensThePolicy() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.llPrivacy).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(home.getString(R.string.privacy_policy_link)), view.getData());
    }

    @Test
    public void fourStarsOpenTheStoreOnceAndAreRemembered() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.btn_rateapp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the fourth star switches the dialog title to "Rate Us".
        dialog.findViewById(R.id.img4).performClick();
        assertEquals("Rate Us", ((TextView) dialog.findViewById(R.id.textrate)).getText().toString());
        // With four picked, stars 1 to 4 show their pressed drawables and star 5 shows its
        // unpressed one.
        int[] stars = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
        int[] shown = {R.drawable.ic___01_press, R.drawable.ic___02_press, R.drawable.ic___03_press,
                R.drawable.ic___04_press, R.drawable.ic___05_unpress};
        for (int i = 0; i < 5; i++) {
            assertEquals(shown[i], shadowOf(((ImageView) dialog.findViewById(stars[i])).getDrawable()).getCreatedFromResId());
        }
        // Submitting a high rating closes the dialog, opens the store page and stores check_rate
        // as true.
        dialog.findViewById(R.id.txt_submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse(STORE), shadowOf(home).getNextStartedActivity().getData());
        assertTrue(home.getSharedPreferences("wp", 0).getBoolean("check_rate", false));

        // Once rated, the button only toasts; the latest dialog is still the earlier one, so no
        // new dialog was opened.
        home.findViewById(R.id.btn_rateapp).performClick();
        assertEquals("The rate is already given", ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lowStarsLeadToFeedbackAndNotNowCloses() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.btn_rateapp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "Not now" closes the dialog without starting any screen.
        dialog.findViewById(R.id.txt_notnow).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.btn_rateapp).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The last pick counts: 5 and then 2 leaves two stars, so the title reads "Feedback" and
        // star 3 is unpressed.
        dialog.findViewById(R.id.img5).performClick();
        dialog.findViewById(R.id.img2).performClick();
        assertEquals("Feedback", ((TextView) dialog.findViewById(R.id.textrate)).getText().toString());
        assertEquals(R.drawable.ic___02_press, shadowOf(((ImageView) dialog.findViewById(R.id.img2)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic___03_unpress, shadowOf(((ImageView) dialog.findViewById(R.id.img3)).getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.txt_submit).performClick();
        // A low rating leads to the feedback form and leaves check_rate false, so a rating can
        // still be given later.
        AppRun.follow(home, ActivityAppFeedBack.class);
        assertFalse(home.getSharedPreferences("wp", 0).getBoolean("check_rate", false));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Activity_Main home = AppRun.home();
        // The first back press only toasts and opens a two-second window.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2000 ms the window has closed, so the next press counts as a first press again and
        // home stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // This press falls inside the window opened by the previous one, so home finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
