/*
 * Robolectric tests of the profile-picture downloader, reached from home through More Tools and
 * past Dexter's storage gate with InstaRun.followGate. setUp starts InstagramServer and grants
 * storage before each test. One test runs a search to the login offer that ProfileLoadingActivity
 * shows, then declines it. The other checks the input rules that apply before any search starts:
 * blank text, no network, and which clipboard links the paste button takes.
 */
package ixsano.photoeditor.photomontage.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import android.widget.EditText;
import android.app.AlertDialog;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DpDownloaderTest {

    @Before
    public void setUp() {
        InstaRun.prepare();
    }

    /**
     * Walks home, More Tools, then the DP downloader button. followGate steps through the storage
     * gate if it comes in between.
     */
    private static ActivityProfileDownloader openDpDownloader() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.moreTools).performClick();
        ActivityMoreTool tools = AppRun.follow(home, ActivityMoreTool.class);
        tools.findViewById(R.id.btn_dp_downloader).performClick();
        return InstaRun.followGate(tools, ActivityProfileDownloader.class);
    }

    /**
     * Types into the search box and taps search. Callers then check a toast, a dialog or the
     * started activity.
     */
    private static void search(ActivityProfileDownloader screen, String text) {
        ((EditText) screen.findViewById(R.id.et_search_dp)).setText(text);
        screen.findViewById(R.id.btn_searchdp).performClick();
    }

    @Test
    public void searchRunsToTheLoginOfferWhenItsHiddenAddressesCannotBeRead() {
        ActivityProfileDownloader screen = openDpDownloader();
        // A plain user name is enough to start ProfileLoadingActivity.
        search(screen, "alpine_stub");
        ProfileLoadingActivity loading = AppRun.follow(screen, ProfileLoadingActivity.class);
        // This waits for a platform AlertDialog, which ShadowAlertDialog tracks, rather than the
        // app's own dialog layout.
        AppRun.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(loading.getString(R.string.strLoginMsg), shadowOf(offer).getMessage().toString());
        // Declining with the negative button, then idling, leaves the loading screen finishing.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
    }

    @Test
    public void entryIsCheckedBeforeASearch() {
        ActivityProfileDownloader screen = openDpDownloader();
        // Text of spaces only is rejected as empty.
        search(screen, "  ");
        assertEquals("Please enter username or profile link.", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With a null active network, the search is refused with the offline toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search(screen, "alpine_stub");
        assertEquals("Internet network is not connected! Please enable phone internet.", ShadowToast.getTextOfLatestToast());
        // Neither refused search starts any activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // Paste takes only an Instagram link from the clipboard.
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // A link on a host other than Instagram gets the invalid-URL dialog instead of filling the
        // box.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/alpine_stub"));
        screen.findViewById(R.id.btn_dppaste).performClick();
        // Advances the main looper by 200 ms so work posted by the paste has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please enter valid URL.", message.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/alpine_stub/"));
        screen.findViewById(R.id.btn_dppaste).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // An Instagram profile link is copied into the box unchanged.
        assertEquals("https://www.instagram.com/alpine_stub/", ((EditText) screen.findViewById(R.id.et_search_dp)).getText().toString());
    }
}
