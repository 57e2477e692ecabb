/*
 * Exercises the profile-picture creator end to end under Robolectric. Before each test,
 * FramesServer is started, storage is granted and an empty Gallery is registered, so every test
 * adds its own pictures. The static helpers chain the navigation: startFrames walks from home to
 * the frame tabs, openFrames waits for them to fill, and openCreator taps the first frame.
 * placePhoto goes through the picker and hands its result back with returnTo, since Robolectric
 * does not deliver activity results by itself. The tests cover tab contents, dragging and pinching
 * a placed photo, saving, sharing, deleting, folder browsing and two refused saves.
 */
package ixsano.photoeditor.photomontage.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;
import ixsano.photoeditor.photomontage.dpcreater.ProfilePhotoSelectionActivity;
import ixsano.photoeditor.photomontage.dpcreater.ProfileScrollableTabsActivity;
import ixsano.photoeditor.photomontage.dpcreater.creation.ProfileShareActivity;
import java.awt.Color;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.FramesServer;

@RunWith(RobolectricTestRunner.class)
public class CreatorTest {

    /**
     * Runs before every test; reopening the gallery here keeps pictures added by one test out of
     * the next.
     */
    @Before
    public void servers() throws Exception {
        FramesServer.start();
        AppRun.grantStorage();
        Gallery.open();
    }

    /** Home -> More tools -> DP creator: the frame categories screen as it opens. */
    static ProfileScrollableTabsActivity startFrames() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.moreTools).performClick();
        // The moreTools click must have started ActivityMoreTool; follow hands that new screen
        // back so the next click can be made on it.
        ActivityMoreTool moreTool = AppRun.follow(home, ActivityMoreTool.class);
        moreTool.findViewById(R.id.btn_dp_creator).performClick();
        return AppRun.follow(moreTool, ProfileScrollableTabsActivity.class);
    }

    /** The frame categories screen once filled from the frames server. */
    static ProfileScrollableTabsActivity openFrames() {
        ProfileScrollableTabsActivity frames = startFrames();
        TabLayout tabs = frames.findViewById(R.id.tabs);
        // The screen counts as filled at one tab per entry of FramesServer.CATEGORIES; comparing
        // counts rather than names lets a repeated category name still count as its own tab.
        AppRun.passUntil(() -> tabs.getTabCount() == FramesServer.CATEGORIES.length);
        return frames;
    }

    /** The creator with the first frame of the first category. */
    static ProfileCreaterActivity openCreator() {
        ProfileScrollableTabsActivity frames = openFrames();
        ViewPager pager = frames.findViewById(R.id.wpviewpager);
        // The pager's first page holds the first category's grid, and its frames come from the
        // server, so the click waits for at least one row.
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.frames_grid);
        AppRun.passUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        return AppRun.follow(frames, ProfileCreaterActivity.class);
    }

    /** Taps the picture at {@code position} in the picker's grid once its thumbnail shows. */
    static void tapPicture(ProfilePhotoSelectionActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.ovr_rv_img_album);
        // Waits for position + 1 rows and for that row's thumbnail drawable, so the tap lands on a
        // bound item; position 0 needs just one row.
        AppRun.passUntil(() -> grid.getChildCount() > position
                && ((ImageView) grid.getChildAt(position).findViewById(R.id.img_folders_main)).getDrawable() != null);
        // The click goes to the viewclikers view inside the row, not to the row itself.
        grid.getChildAt(position).findViewById(R.id.viewclikers).performClick();
    }

    /** Picks the gallery's first picture in the creator and waits until it is placed. */
    static ImageView placePhoto(ProfileCreaterActivity creator) {
        creator.findViewById(R.id.img_gallery).performClick();
        ProfilePhotoSelectionActivity picker = AppRun.follow(creator, ProfilePhotoSelectionActivity.class);
        tapPicture(picker, 0);
        // Without this hand-back the creator never receives the chosen picture, and mask_img_1
        // stays empty.
        returnTo(creator, picker);
        ImageView photo = creator.findViewById(R.id.mask_img_1);
        // The drawable is awaited rather than checked at once, so placement may finish after the
        // result is delivered.
        AppRun.passUntil(() -> photo.getDrawable() != null);
        return photo;
    }

    /** Hands the picker's result back to the creator that asked for it. */
    static void returnTo(ProfileCreaterActivity creator, ProfilePhotoSelectionActivity picker) {
        // The picker is expected to have finished itself after the tap, which is when its result
        // code and intent are final.
        assertTrue(picker.isFinishing());
        // Passing the picker's own starting intent lets Robolectric match the result to the
        // request the creator started it with.
        shadowOf(creator).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A touch event with one or two fingers at the given x, y pairs. */
    static MotionEvent touch(int action, float... xy) {
        // Values come in x, y pairs, so two fingers need four numbers; an odd trailing value is
        // dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the array index, 0 for the first finger and 1 for the second,
            // which the pointer-down action in the pinch relies on.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are both 0, with unit x and y precision and no meta state, buttons,
        // device, edge flags, source or flags; only the action, pointers and coordinates vary.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void frameCategoriesFromTheServerAndAFrameOpensTheCreator() {
        ProfileScrollableTabsActivity frames = openFrames();
        TabLayout tabs = frames.findViewById(R.id.tabs);
        // Tabs 0 and 3 both read Love, so a name that appears twice still gets two tabs; tab 2,
        // Festival, is the one opened next.
        assertEquals("Love", tabs.getTabAt(0).getText());
        assertEquals("Festival", tabs.getTabAt(2).getText());
        assertEquals("Love", tabs.getTabAt(3).getText());
        assertEquals(View.GONE, frames.findViewById(R.id.progreees).getVisibility());

        tabs.getTabAt(2).select();
        ViewPager pager = frames.findViewById(R.id.wpviewpager);
        // Selecting a tab only requests the page change, so the pager's current item is awaited
        // before its third child is read.
        AppRun.passUntil(() -> pager.getCurrentItem() == 2);
        RecyclerView grid = pager.getChildAt(2).findViewById(R.id.frames_grid);
        // Four frames are expected in this category, and the click waits until the last one's
        // image has loaded.
        AppRun.passUntil(() -> grid.getChildCount() == 4
                && ((ImageView) grid.getChildAt(3).findViewById(R.id.img_frame)).getDrawable() != null);
        grid.getChildAt(3).performClick();

        ProfileCreaterActivity creator = AppRun.follow(frames, ProfileCreaterActivity.class);
        // The third tab's fourth frame yields frameUrl(3, 4) as the link extra, while
        // Position_Category carries the zero-based tab index 2.
        assertEquals(FramesServer.frameUrl(3, 4), creator.getIntent().getStringExtra("link"));
        assertEquals(2, creator.getIntent().getIntExtra("Position_Category", -1));
        ImageView ring = creator.findViewById(R.id.img_ring);
        // img_ring gains its drawable once the chosen frame has been fetched, which ends the
        // check.
        AppRun.passUntil(() -> ring.getDrawable() != null);
    }

    @Test
    public void photoPlacedMovedScaledSavedThenSharedOrDeleted() throws Exception {
        // One orange picture in DCIM/Camera is all the picker has to offer, so placePhoto's tap on
        // position 0 picks it.
        Gallery.add("DCIM/Camera", "me.png", Color.ORANGE);
        ProfileCreaterActivity creator = openCreator();
        ImageView photo = placePhoto(creator);
        RecyclerView strip = creator.findViewById(R.id.recyclerView);
        AppRun.passUntil(() -> strip.getChildCount() > 1);
        // Tapping the strip's second item (index 1) must set the static field
        // ProfileCreaterActivity.link to frameUrl(1, 2).
        strip.getChildAt(1).performClick();
        assertEquals(FramesServer.frameUrl(1, 2), ProfileCreaterActivity.link);
        // Gestures wait until the progres view is GONE again after the frame switch.
        AppRun.passUntil(() -> creator.findViewById(R.id.progres).getVisibility() == View.GONE);

        // A one-finger drag from (10, 10) to (40, 30) moves the photo by 40 − 10 = 30 and 30 − 10
        // = 20, the exact translation checked below.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);
        // From that translated state a pinch begins: the first finger at x 50, and a second added
        // at x 90, a span of 40.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        // ACTION_POINTER_DOWN with index 1 shifted into the pointer-index bits says that the
        // second pointer, not the first, went down.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 90, 50));
        // Spreading the fingers to 30 and 110 makes the span 80, and 80 / 40 = 2 is the scale the
        // assertion expects.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50, 110, 50));
        assertEquals(2f, photo.getScaleX(), 0.01f);

        creator.findViewById(R.id.btnSave).performClick();
        // Saving finishes some time after the click, so the started share screen is only peeked
        // at; peeking leaves it queued for follow to take next.
        AppRun.passUntil(() -> shadowOf(creator).peekNextStartedActivity() != null);
        ProfileShareActivity share = AppRun.follow(creator, ProfileShareActivity.class);
        File saved = new File(share.imagePath);
        // The saved image must sit directly in Download/Video Downloader/DP Creater under external
        // storage and be non-empty.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/Video Downloader/DP Creater"), saved.getParentFile());
        assertTrue(saved.length() > 0);

        share.findViewById(R.id.linRateMe).performClick();
        // The linRateMe click starts a chooser, and the actual send intent is the one wrapped in
        // its EXTRA_INTENT.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/jpeg", sent.getType());
        // The picture goes out as a content Uri under the app's provider authority, not as a raw
        // file path.
        assertEquals("ixsano.photoeditor.photomontage.provider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // linTutorials asks before deleting: the negative button must leave the file in place, and
        // only the positive button on the next dialog removes it and closes the share screen.
        share.findViewById(R.id.linTutorials).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.passUntil(() -> !dialog.isShowing());
        assertTrue(saved.exists());
        share.findViewById(R.id.linTutorials).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.passUntil(() -> !saved.exists());
        assertTrue(share.isFinishing());
    }

    @Test
    public void pickerListsFoldersShowsAFoldersPicturesAndReturnsOne() throws Exception {
        // Two pictures in Camera and one in Screenshots make two folders, named after each
        // picture's parent directory through Gallery's bucket column.
        Gallery.add("DCIM/Camera", "one.png", Color.RED);
        Gallery.add("DCIM/Camera", "two.png", Color.GREEN);
        File shot = Gallery.add("Pictures/Screenshots", "shot.png", Color.BLUE);
        ProfileCreaterActivity creator = openCreator();
        creator.findViewById(R.id.img_gallery).performClick();
        ProfilePhotoSelectionActivity picker = AppRun.follow(creator, ProfilePhotoSelectionActivity.class);
        RecyclerView folders = picker.findViewById(R.id.ovr_rv_album);
        RecyclerView pictures = picker.findViewById(R.id.ovr_rv_img_album);
        // At first the pictures grid shows the two Camera images, Camera being listed before
        // Screenshots.
        AppRun.passUntil(() -> folders.getChildCount() == 2 && pictures.getChildCount() == 2);
        assertEquals("Camera", ((TextView) folders.getChildAt(0).findViewById(R.id.folders_txt_main)).getText().toString());
        assertEquals("Screenshots", ((TextView) folders.getChildAt(1).findViewById(R.id.folders_txt_main)).getText().toString());

        // Choosing the second folder narrows the pictures grid to its single image and ticks that
        // folder's checkbox.
        folders.getChildAt(1).findViewById(R.id.viewclikers).performClick();
        AppRun.passUntil(() -> pictures.getChildCount() == 1);
        assertTrue(((CheckBox) folders.getChildAt(1).findViewById(R.id.folder_checkbox_select)).isChecked());
        tapPicture(picker, 0);
        // The picker's result carries the chosen file's absolute path under imgUrl.
        assertEquals(shot.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("imgUrl"));
        returnTo(creator, picker);
        // Once the creator has received the result, the static ApplicationClass.selectedImageUrl
        // holds the same path.
        assertEquals(shot.getAbsolutePath(), ApplicationClass.selectedImageUrl);
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndOpensNoShareScreen() throws Exception {
        // A plain file stands where the creator's folder goes, so nothing can be written there.
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/Video Downloader/DP Creater");
        // The parent folders are made first so that createNewFile can create the blocking file
        // itself.
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        Gallery.add("DCIM/Camera", "me.png", Color.ORANGE);
        ProfileCreaterActivity creator = openCreator();
        placePhoto(creator);
        creator.findViewById(R.id.btnSave).performClick();
        // The failure toast appears some time after the click, so its text is awaited rather than
        // read at once.
        AppRun.passUntil(() -> "Couldn't save photo, error".equals(ShadowToast.getTextOfLatestToast()));
        // No share screen may be started for a save that failed.
        assertNull(shadowOf(creator).getNextStartedActivity());
    }

    @Test
    public void saveWithoutAPhotoAsksForOne() {
        ProfileCreaterActivity creator = openCreator();
        // With no photo placed, the refusal happens at once on the click: the toast is read
        // immediately and nothing is started.
        creator.findViewById(R.id.btnSave).performClick();
        assertEquals("Please select photo...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(creator).getNextStartedActivity());
    }
}
