/*
 * Robolectric tests of the Instagram screen, served by InstagramServer, with storage granted in
 * setUp. Most tests open the screen through InstaRun.openInstagram, sign in with InstaRun.logIn,
 * and type a link into the first tab with InstaRun.download. They then wait through saved for the
 * named files in Insta_Saver. Tests that replace the media host's handler call
 * InstagramServer.start() in finally. Others cover the input checks, paste from the clipboard, the
 * story tray and the downloads tab.
 */
package ixsano.photoeditor.photomontage.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.download.InstagramFragment;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;
import ixsano.photoeditor.photomontage.activity.ActivityInstagram;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.InstagramServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InstagramTest {

    @Before
    public void setUp() {
        InstaRun.prepare();
    }

    /**
     * Waits until the tab's name text shows the last name given, then checks that every name is a
     * non-empty file. The last name must be the one shown when the whole job ends. For example,
     * saved(tab, "a.jpg", "b.mp4") waits for b.mp4, then checks both files.
     */
    private static void saved(InstagramFragment tab, String... names) {
        AppRun.idleUntil(() -> names[names.length - 1].equals(tab.nameText.getText().toString()));
        for (String name : names) {
            assertTrue(name, new File(InstaRun.saver(), name).length() > 0);
        }
    }

    @Test
    public void pastedPostLinkSavesItsPhotoOnceThenSaysAlreadyDownloaded() {
        ActivityInstagram screen = InstaRun.openInstagram();
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstagramFragment tab = InstaRun.linkTab(screen);
        // The first link keeps its igshid query. The second fetch, without it, gets Already
        // downloaded, so both links are taken as the same post.
        InstaRun.download(tab, "https://www.instagram.com/p/CStubPhoto1/?igshid=abc");
        saved(tab, "alpine_lake.jpg");
        InstaRun.download(tab, "https://www.instagram.com/p/CStubPhoto1/");
        AppRun.idleUntil(() -> "Already downloaded".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void carouselsSaveEveryItemInBothReplyShapes() {
        ActivityInstagram screen = InstaRun.openInstagram();
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstagramFragment tab = InstaRun.linkTab(screen);
        InstaRun.download(tab, "https://www.instagram.com/p/CStubAlbum1/");
        // Every item of each album is checked, photos and videos mixed: three for the first album,
        // two for the second.
        saved(tab, "album_ridge.jpg", "album_descent.mp4", "album_summit.jpg");
        InstaRun.download(tab, "https://www.instagram.com/p/CStubAlbum2/");
        saved(tab, "pier_morning.jpg", "pier_waves.mp4");
    }

    @Test
    public void videoPostsSaveInBothReplyShapes() {
        ActivityInstagram screen = InstaRun.openInstagram();
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstagramFragment tab = InstaRun.linkTab(screen);
        InstaRun.download(tab, "https://www.instagram.com/p/CStubVideo1/");
        saved(tab, "harbour_night.mp4");
        // A /reel/ link is accepted as well as a /p/ link.
        InstaRun.download(tab, "https://www.instagram.com/reel/CStubReel01/");
        saved(tab, "harbour_reel.mp4");
    }

    @Test
    public void carouselWhoseVideoIsAlreadySavedStillSavesItsNewItems() throws IOException {
        // Three-byte files already hold each album's video name, yet the other items must still be
        // saved. Each album's wait therefore ends on its last new photo.
        InstaRun.saver().mkdirs();
        for (String name : new String[]{"album_descent.mp4", "pier_waves.mp4"}) {
            Files.write(new File(InstaRun.saver(), name).toPath(), new byte[]{1, 2, 3});
        }
        ActivityInstagram screen = InstaRun.openInstagram();
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstagramFragment tab = InstaRun.linkTab(screen);
        InstaRun.download(tab, "https://www.instagram.com/p/CStubAlbum1/");
        saved(tab, "album_ridge.jpg", "album_summit.jpg");
        InstaRun.download(tab, "https://www.instagram.com/p/CStubAlbum2/");
        saved(tab, "pier_morning.jpg");
    }

    @Test
    public void aMediaServerErrorIsShownAndTheLinkStays() throws IOException {
        ActivityInstagram screen = InstaRun.openInstagram();
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstagramFragment tab = InstaRun.linkTab(screen);
        InstaRun.download(tab, "https://www.instagram.com/p/CStubPhoto1/");
        saved(tab, "alpine_lake.jpg");
        // The media host is down: it answers every file with 503.
        StandInServer.register("scontent.cdninstagram.com", exchange -> StandInServer.send(exchange, 503, "text/plain", "down"));
        try {
            // An earlier post was saved first, so only the video fetch meets the 503.
            String link = "https://www.instagram.com/p/CStubVideo1/";
            InstaRun.download(tab, link);
            AppRun.idleUntil(() -> "Server returned HTTP 503 Service Unavailable".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure, the link stays in linkInput and no video file is left on disk.
            assertEquals(link, tab.linkInput.getText().toString());
            assertFalse(new File(InstaRun.saver(), "harbour_night.mp4").exists());
        } finally {
            // Runs even when an assertion above fails.
            InstagramServer.start();
        }
    }

    @Test
    public void aProfileLinkLeavesNothingBehindForTheNextLink() {
        ActivityInstagram screen = InstaRun.openInstagram();
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstagramFragment tab = InstaRun.linkTab(screen);
        // A profile link saves the profile picture, and a second request for it gives Already
        // downloaded.
        InstaRun.download(tab, "https://instagram.com/alpine_stub/");
        saved(tab, "1002_profile.jpg");
        InstaRun.download(tab, "https://instagram.com/alpine_stub/");
        AppRun.idleUntil(() -> "Already downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // A post link after the profile link still saves the post.
        InstaRun.download(tab, "https://www.instagram.com/p/CStubPhoto1/");
        saved(tab, "alpine_lake.jpg");
        // A post link on the bare host is read as a profile and has none: the loading ends, and
        // the next www link is read as a post again.
        InstaRun.download(tab, "https://instagram.com/p/CStubVideo1/");
        AppRun.idleUntil(() -> tab.loadingAnimation.getVisibility() == View.GONE);
        InstaRun.download(tab, "https://www.instagram.com/p/CStubVideo1/");
        saved(tab, "harbour_night.mp4");
    }

    @Test
    public void linksThatCannotBeFetchedGiveTheirMessage() {
        ActivityInstagram screen = InstaRun.openInstagram();
        InstagramFragment tab = InstaRun.linkTab(screen);
        Context app = RuntimeEnvironment.getApplication();
        // An empty box and text that is no link are rejected at once with toasts, so they are
        // checked without waiting. A link on another host gets the app's alert dialog instead.
        InstaRun.download(tab, "");
        assertEquals(app.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        InstaRun.download(tab, "not a link");
        assertEquals(app.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        InstaRun.download(tab, "https://example.com/p/CStubPhoto1/");
        assertTrue(InstaRun.alertText().startsWith("Please enter valid URL"));
        // Logged out, the site refuses the post: the login sheet is offered.
        InstaRun.download(tab, "https://www.instagram.com/p/CStubPhoto1/");
        AppRun.idleUntil(() -> tab.loginSheet.isShowing());
        // The sheet is dismissed by hand before signing in.
        tab.loginSheet.dismiss();
        // Logged in, a post the site does not have.
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstaRun.download(tab, "https://www.instagram.com/p/CNoSuchPost/");
        // While no dialog is showing, alertText returns null. String.valueOf turns that into
        // "null", so startsWith does not throw during the wait.
        AppRun.idleUntil(() -> String.valueOf(InstaRun.alertText()).startsWith("There is an issue with this URL"));
    }

    @Test
    public void clipboardLinkIsOfferedByPaste() {
        String link = "https://www.instagram.com/p/CStubVideo1/";
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The clip is set before the screen opens. The 200 ms idle lets the screen settle, and the
        // paste button then fills the box with the clip's link.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        ActivityInstagram screen = InstaRun.openInstagram();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        InstagramFragment tab = InstaRun.linkTab(screen);
        tab.getView().findViewById(R.id.btn_instapaste).performClick();
        assertEquals(link, ((EditText) tab.getView().findViewById(R.id.et_instalink)).getText().toString());
    }

    @Test
    public void loginListsTheStoryTrayAndAUsersStoryDownloads() {
        ActivityInstagram screen = InstaRun.openInstagram();
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstagramFragment tab = InstaRun.linkTab(screen);
        AppRun.idleUntil(() -> tab.userList.getAdapter() != null);
        // Followed accounts with stories: alpine_stub and harbour_stub (quiet_stub has none).
        assertEquals(2, tab.userList.getAdapter().getItemCount());
        // Tapping row 0's story layout loads that account's stories, two of them.
        InstaRun.row(tab.userList, 0).findViewById(R.id.RLStoryLayout).performClick();
        AppRun.idleUntil(() -> tab.storiesList.getAdapter() != null);
        assertEquals(2, tab.storiesList.getAdapter().getItemCount());
        // Downloading story 0 saves story_1002000.mp4. Its share button then starts an intent that
        // carries the send intent in EXTRA_INTENT, with the file's Uri as the stream.
        InstaRun.row(tab.storiesList, 0).findViewById(R.id.tv_download).performClick();
        File story = new File(InstaRun.saver(), "story_1002000.mp4");
        AppRun.idleUntil(() -> story.length() > 0);
        InstaRun.row(tab.storiesList, 0).findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("story_1002000.mp4"));
    }

    @Test
    public void aStoryVideoThePlayerCannotFetchSaysTheDownloadFailed() throws IOException {
        ActivityInstagram screen = InstaRun.openInstagram();
        InstaRun.logIn(screen, "stub_viewer", "viewer-pass");
        InstagramFragment tab = InstaRun.linkTab(screen);
        AppRun.idleUntil(() -> tab.userList.getAdapter() != null);
        InstaRun.row(tab.userList, 0).findViewById(R.id.RLStoryLayout).performClick();
        AppRun.idleUntil(() -> tab.storiesList.getAdapter() != null);
        // Tapping the story row itself opens ActivityVideoPlayer. The media host is set to fail
        // only after the player has opened, so the player's own download is the one that fails.
        InstaRun.row(tab.storiesList, 0).performClick();
        ActivityVideoPlayer player = AppRun.follow(screen, ActivityVideoPlayer.class);
        StandInServer.register("scontent.cdninstagram.com", exchange -> StandInServer.send(exchange, 503, "text/plain", "down"));
        try {
            player.findViewById(R.id.btn_instadown).performClick();
            AppRun.idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
            // A failed download leaves no story file behind.
            assertFalse(new File(InstaRun.saver(), "story_1002000.mp4").exists());
        } finally {
            InstagramServer.start();
        }
    }

    @Test
    public void downloadsTabListsSavedFilesAndATapOpensTheSlider() throws IOException {
        InstaRun.saver().mkdirs();
        for (String name : new String[]{"older.jpg", "newer.mp4"}) {
            // Two three-byte files are written; older.jpg is backdated by one minute.
            try (FileOutputStream out = new FileOutputStream(new File(InstaRun.saver(), name))) {
                out.write(new byte[]{1, 2, 3});
            }
        }
        new File(InstaRun.saver(), "older.jpg").setLastModified(System.currentTimeMillis() - 60_000);
        ActivityInstagram screen = InstaRun.openInstagram();
        // Tab 1 is the downloads grid, and idling lets it load its items. Per the assertions that
        // follow, newer.mp4 comes first and older.jpg second.
        screen.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = screen.findViewById(R.id.rv_insta);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping item 1 starts ActivityImgSlider with pos 1 and the path list, whose index 1 is
        // older.jpg.
        InstaRun.row(grid, 1).findViewById(R.id.cv_insta).performClick();
        Intent slider = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityImgSlider.class.getName(), slider.getComponent().getClassName());
        assertEquals(1, slider.getIntExtra("pos", -1));
        ArrayList<String> paths = slider.getStringArrayListExtra("arraylist");
        assertTrue(paths.get(1).endsWith("older.jpg"));
        // Sharing item 0 wraps a video/mp4 send of newer.mp4 in EXTRA_INTENT.
        InstaRun.row(grid, 0).findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("newer.mp4"));
    }
}
