/*
 * Tests the saved-files browser reached from home. It lists each downloader subfolder with its
 * item count and opens a folder's grid, and from there an image slider, share, delete and a video
 * player. Each test starts from the same set-up: two WhatsApp files, one Insta_Saver file and an
 * empty Facebook_Saver folder. openMyCreation and openFolder drive the clicks from home, and row
 * inflates a grid cell through the adapter so its buttons can be clicked directly.
 */
package ixsano.photoeditor.photomontage.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreationFolder;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    private File picture;
    private File video;

    @Before
    public void savedFiles() throws Exception {
        WaRun.fresh();
        // Two files in WhatsApp and one in Insta_Saver give the counts "2 Items" and "1 Items".
        // The tests expect clip.mp4, put with the larger last argument, at index 0 and picture.jpg
        // at index 1.
        picture = WaRun.put("Download/Video Downloader/WhatsApp/picture.jpg", 10, 1_000_000L);
        video = WaRun.put("Download/Video Downloader/WhatsApp/clip.mp4", 10, 2_000_000L);
        WaRun.put("Download/Video Downloader/Insta_Saver/post.jpg", 10, 1_000_000L);
        // The empty Facebook_Saver folder is expected to be left out of the listing, since only
        // WhatsApp and Insta_Saver appear.
        new File(picture.getParentFile().getParentFile(), "Facebook_Saver").mkdirs();
    }

    /**
     * Grants storage, clicks the creation button on home and follows through the storage gate to
     * the new activity. It then settles pending work so the folder grid is filled before callers
     * read it.
     */
    private static ActivityMyCreation openMyCreation() {
        AppRun.grantStorage();
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.btn_creation).performClick();
        ActivityMyCreation creation = WaRun.followGate(home, ActivityMyCreation.class);
        WaRun.settle();
        return creation;
    }

    /**
     * Clicks each grid cell whose folder name matches, then follows the started folder activity;
     * the set-up has one folder per name, so at most one click is made.
     */
    private static ActivityMyCreationFolder openFolder(String name) {
        ActivityMyCreation creation = openMyCreation();
        GridView grid = creation.findViewById(R.id.creationgrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (creation.folders.get(i).getFoldername().equals(name)) {
                grid.performItemClick(null, i, i);
            }
        }
        return AppRun.follow(creation, ActivityMyCreationFolder.class);
    }

    /**
     * Asks the adapter for a fresh view of the position with no recycled view. The returned cell
     * carries the listeners the adapter attaches, without depending on the grid's layout.
     */
    private static View row(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void saverFoldersAreListedWithTheirCounts() {
        ActivityMyCreation creation = openMyCreation();
        GridView grid = creation.findViewById(R.id.creationgrid);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = row(grid, i);
            // Joins title and count per cell into a set, so the assertion ignores the order in
            // which folders are listed.
            shown.add(((TextView) row.findViewById(R.id.albumTitle)).getText() + " "
                    + ((TextView) row.findViewById(R.id.totalImage)).getText());
        }
        assertEquals(Set.of("WhatsApp (2 Items)", "Insta_Saver (1 Items)"), shown);
        assertEquals(View.GONE, creation.findViewById(R.id.cre_nodata).getVisibility());
    }

    @Test
    public void fileOpensTheSliderThereAndSwipingShowsTheOthers() {
        ActivityMyCreationFolder folder = openFolder("WhatsApp");
        GridView grid = folder.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(video.getPath(), folder.photoPaths.get(0));
        // Position 1 is picture.jpg, so the slider opens on its second page, with the name
        // picture.jpg and the counter "2 / 2".
        row(grid, 1).findViewById(R.id.imageView).performClick();
        ActivityImgSlider slider = AppRun.follow(folder, ActivityImgSlider.class);
        WaRun.settle();
        assertEquals("picture.jpg", ((TextView) slider.findViewById(R.id.text_name)).getText().toString());
        assertEquals("2 / 2", ((TextView) slider.findViewById(R.id.total)).getText().toString());

        ((ViewPager) slider.findViewById(R.id.slider_pager)).setCurrentItem(0, false);
        // After the pager jumps to page 0 without animation, settling lets the name update to
        // clip.mp4.
        WaRun.settle();
        assertEquals("clip.mp4", ((TextView) slider.findViewById(R.id.text_name)).getText().toString());
        slider.findViewById(R.id.btn_share).performClick();
        // The share click starts a chooser whose wrapped EXTRA_INTENT is the send intent carrying
        // the file's type and stream URI.
        Intent send = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("clip.mp4"));
    }

    @Test
    public void deleteInTheFolderAsksThenRemovesTheFile() {
        ActivityMyCreationFolder folder = openFolder("WhatsApp");
        GridView grid = folder.findViewById(R.id.gridView);
        // Delete on the picture cell opens a confirmation dialog. Only its positive button removes
        // the file, after which the grid drops from 2 cells to 1.
        row(grid, 1).findViewById(R.id.btn_Delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WaRun.settle();
        assertFalse(picture.exists());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void shareInTheFolderSendsTheFile() {
        ActivityMyCreationFolder folder = openFolder("WhatsApp");
        row(folder.findViewById(R.id.gridView), 1).findViewById(R.id.btn_Share).performClick();
        Intent send = shadowOf(folder).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("picture.jpg"));
    }

    @Test
    public void videoOpensInThePlayerWhichPlaysPausesAndSeeks() {
        // Every source that Robolectric's MediaPlayer shadow prepares reports a 10000 ms duration,
        // which the seek check below relies on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // Resets the static surface texture held by JCMediaManager so a texture from an earlier
        // test in the same JVM does not carry over.
        JCMediaManager.savedSurfaceTexture = null;
        ActivityMyCreationFolder folder = openFolder("WhatsApp");
        row(folder.findViewById(R.id.gridView), 0).findViewById(R.id.imageView).performClick();
        ActivityImgSlider slider = AppRun.follow(folder, ActivityImgSlider.class);
        ((ViewPager) slider.findViewById(R.id.slider_pager)).getChildAt(0).findViewById(R.id.imageView).performClick();
        // Clicking the video page in the slider opens the player screen, whose url must be the
        // file's path.
        ActivityVideoPlayer screen = AppRun.follow(slider, ActivityVideoPlayer.class);
        JCVideoPlayerStandard player = screen.findViewById(R.id.videoplayer);
        assertEquals(video.getPath(), player.url);

        // The platform hands the player its surface once the video view is drawn.
        JCMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        AppRun.idleUntil(() -> player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING);
        MediaPlayer media = JCMediaManager.instance().mediaPlayer;
        assertTrue(media.isPlaying());
        // The start button toggles: here it pauses the playing video, and the later click resumes
        // it.
        player.startButton.performClick();
        assertEquals(JCVideoPlayer.CURRENT_STATE_PAUSE, player.currentState);
        assertFalse(media.isPlaying());
        // The test expects progress 50 to map to 5000 ms of the 10000 ms clip once tracking stops.
        player.progressBar.setProgress(50);
        player.onStopTrackingTouch(player.progressBar);
        // The seek completes on the player's own thread.
        AppRun.idleUntil(() -> media.getCurrentPosition() == 5000);
        player.startButton.performClick();
        assertTrue(media.isPlaying());
        // Leaving the screen releases the player.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        // Pausing the activity returns the player to its normal state.
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }
}
