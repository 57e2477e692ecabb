/*
 * Tests the status viewer, and the grid's own save and share buttons, against a granted status
 * folder holding old.jpg and new.mp4. Saving copies a status into the saved folder under the names
 * the tests expect, such as 2Fold.jpg. Share, grid share and repost each leave that copy in place.
 * A saved copy is then found by the saved tab and by the creations screen. The open helper clicks
 * a grid row and follows to the viewer after settling.
 */
package ixsano.photoeditor.photomontage.whatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import app.welberio.WhatsAppSavedAdapter;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    private ActivityWhatsApp whatsApp;

    @Before
    public void twoStatuses() throws Exception {
        WaRun.fresh();
        WaRun.put(WaRun.STATUSES + "/old.jpg", 10, 1_000_000L);
        // The sizes 10 and 20 let the tests tell the copies apart by length. new.mp4, with the
        // larger last argument, is expected at row 0 and old.jpg at row 1.
        WaRun.put(WaRun.STATUSES + "/new.mp4", 20, 3_000_000L);
        whatsApp = WaRun.openGrantedStatuses();
    }

    private ActivityWhatsappImageView open(int position) {
        // Clicking the whole row, not one of its buttons, opens the viewer.
        WaRun.row(whatsApp, R.id.rv_status, position).performClick();
        ActivityWhatsappImageView viewer = AppRun.follow(whatsApp, ActivityWhatsappImageView.class);
        WaRun.settle();
        return viewer;
    }

    @Test
    public void openedStatusIsSavedThenSavingAgainSaysItExists() {
        ActivityWhatsappImageView viewer = open(1);
        // The viewer shows the saved-copy name rather than the source name.
        assertEquals("2Fold.jpg", ((android.widget.TextView) viewer.findViewById(R.id.txtname)).getText().toString());
        viewer.findViewById(R.id.btn_instadown).performClick();
        assertEquals(10, new File(WaRun.savedDir(), "2Fold.jpg").length());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.delete).getVisibility());

        viewer.finish();
        // Back on the grid, saving row 1 again finds the copy already made and toasts Exist.
        WaRun.row(whatsApp, R.id.rv_status, 1).findViewById(R.id.img_btn_download).performClick();
        assertEquals("Exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedStatusIsFoundByTheSavedTabAndMyCreation() {
        open(0).findViewById(R.id.btn_instadown).performClick();
        whatsApp.tabLayout.getTabAt(1).select();
        WaRun.settle();
        // The mp4 saved from row 0 is the only file in the saved folder, so it comes first in the
        // saved tab.
        assertEquals(new File(WaRun.savedDir(), "2Fnew.mp4").getPath(), WhatsAppSavedAdapter.statuses.get(0).getFull_path());

        Activity_Main home = AppRun.home();
        home.findViewById(R.id.btn_creation).performClick();
        ActivityMyCreation creation = WaRun.followGate(home, ActivityMyCreation.class);
        WaRun.settle();
        // Only WhatsApp holds a file, so it is the first folder, and its count of 1 is read as a
        // string.
        assertEquals("WhatsApp", creation.folders.get(0).getFoldername());
        assertEquals("1", creation.folders.get(0).getTotalItem());
    }

    @Test
    public void shareSendsTheSavedCopyThroughTheChooser() {
        ActivityWhatsappImageView viewer = open(1);
        viewer.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI carries the app's file-provider authority rather than a raw file path.
        assertEquals("ixsano.photoeditor.photomontage.provider", stream.getAuthority());
        assertTrue(new File(WaRun.savedDir(), "2Fold.jpg").exists());
    }

    @Test
    public void gridSaveWritesACopyWithTheSameBytes() throws Exception {
        WaRun.row(whatsApp, R.id.rv_status, 1).findViewById(R.id.img_btn_download).performClick();
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
        // Source and copy must be equal byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), WaRun.STATUSES + "/old.jpg").toPath()),
                Files.readAllBytes(new File(WaRun.savedDir(), "2Fold.jpg").toPath()));
    }

    @Test
    public void gridShareSavesAndSendsTheStatus() {
        WaRun.row(whatsApp, R.id.rv_status, 0).findViewById(R.id.img_btn_share).performClick();
        Intent chooser = shadowOf(whatsApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("2Fnew.mp4"));
        // Sharing from the grid also writes the 20-byte copy, and the stream points at that copy.
        assertEquals(20, new File(WaRun.savedDir(), "2Fnew.mp4").length());
    }

    @Test
    public void repostHandsTheStatusToWhatsApp() {
        ActivityWhatsappImageView viewer = open(0);
        viewer.findViewById(R.id.re_post).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity();
        // Repost targets the WhatsApp package directly with a send intent rather than a chooser.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertTrue(new File(WaRun.savedDir(), "2Fnew.mp4").exists());
    }

    @Test
    public void videoStatusPlaysInlineAndPauses() {
        ActivityWhatsappImageView viewer = open(0);
        // Clicking the image on the video's page starts playback in the viewer's own VideoView.
        viewer.viewPager.getChildAt(0).findViewById(R.id.iv_image).performClick();
        ShadowVideoView video = shadowOf(viewer.videoView);
        // The shadowed VideoView is given a 5000 ms duration and its prepared callback is fired by
        // hand. The viewer's handler then sets the seek bar max to 5000 and starts playback.
        video.setDuration(5000);
        video.getOnPreparedListener().onPrepared(null);
        WaRun.settle();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llvideo).getVisibility());
        assertTrue(video.getVideoURIString().endsWith("new.mp4"));
        assertTrue(viewer.videoView.isPlaying());
        assertEquals(5000, viewer.seekBar.getMax());
        viewer.pauseButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    }
}
