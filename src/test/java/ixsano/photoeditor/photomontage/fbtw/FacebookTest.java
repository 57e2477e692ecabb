/*
 * Checks the Facebook download screen under Robolectric through FbRun helpers that open it from
 * the home button, find its pager fragments, wait for dialogs and log in. Some tests paste links
 * of several kinds and check the quality choice, the saved files in the Facebook_Saver folder and
 * the downloads tab. Others check the error messages, the clipboard offer on resume, and a
 * logged-in session that lists friends' stories, saves, shares and deletes one, and is forgotten
 * on logout.
 */
package ixsano.photoeditor.photomontage.fbtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.download.FacebookDownloadFragment;
import app.download.FacebookDownloadsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import facebook.story.StoryPrefs;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.FaceBookActivity;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @Test
    public void videoLinkOffersSdAndHdAndSavesTheChosenQuality() throws Exception {
        FaceBookActivity screen = FbRun.open(R.id.btn_fb, FaceBookActivity.class);
        // The download tab is fetched before the click, because its preview card and progress text
        // are what show completion.
        FacebookDownloadFragment tab = FbRun.page(screen, FacebookDownloadFragment.class);
        ((EditText) screen.findViewById(R.id.et_fblink)).setText("https://m.facebook.com/traveldiaries/videos/1001/");
        screen.findViewById(R.id.btn_fbdownload).performClick();
        // The quality dialog is found by its HD button, and both rows are expected for this video.
        Dialog choice = FbRun.dialogWith(R.id.btn_hddownload);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.btn_sddownload).getVisibility());
        assertEquals("49.15 kB", ((TextView) choice.findViewById(R.id.txt_sddetails)).getText().toString());
        // The HD label ties to the saved length below: 160 × 1024 = 163,840 bytes, which in
        // kilobytes of 1000 rounds to 164.
        assertEquals("164 kB", ((TextView) choice.findViewById(R.id.txt_hddetails)).getText().toString());
        choice.findViewById(R.id.btn_hddownload).performClick();
        File file = FbRun.saved("Facebook_Saver", "1001_hd.mp4.mp4");
        // The file checks wait for the preview card, which the test treats as the end of the
        // download.
        AppRun.idleUntil(() -> tab.previewCard.getVisibility() == View.VISIBLE);
        assertEquals(160 * 1024, file.length());
        assertEquals("100%", tab.infoText.getText().toString());
        FacebookDownloadsFragment downloads = FbRun.page(screen, FacebookDownloadsFragment.class);
        // Switching to the second page lets the downloads fragment load its list, and the saved
        // path must then appear in filePaths.
        screen.viewPager.setCurrentItem(1);
        AppRun.idleUntil(() -> downloads.filePaths.contains(file.getAbsolutePath()));
    }

    @Test
    public void shortLinkToAnSdOnlyVideoOffersNoHdRow() throws Exception {
        FaceBookActivity screen = FbRun.open(R.id.btn_fb, FaceBookActivity.class);
        ((EditText) screen.findViewById(R.id.et_fblink)).setText("https://fb.watch/c0oKm3Lt5e/");
        screen.findViewById(R.id.btn_fbdownload).performClick();
        // Only the SD row is offered here, so the dialog is found by that button and the HD button
        // must be GONE.
        Dialog choice = FbRun.dialogWith(R.id.btn_sddownload);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.btn_sddownload).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.btn_hddownload).getVisibility());
    }

    @Test
    public void photoPostSavesItsPicture() throws Exception {
        FaceBookActivity screen = FbRun.open(R.id.btn_fb, FaceBookActivity.class);
        FacebookDownloadFragment tab = FbRun.page(screen, FacebookDownloadFragment.class);
        ((EditText) screen.findViewById(R.id.et_fblink)).setText("https://www.facebook.com/photo/?fbid=2001");
        screen.findViewById(R.id.btn_fbdownload).performClick();
        AppRun.idleUntil(() -> tab.previewCard.getVisibility() == View.VISIBLE);
        // A photo link saves the picture with no quality dialog, and its file name is also shown
        // in txtname.
        assertTrue(FbRun.saved("Facebook_Saver", "2001_n.jpg").length() > 0);
        assertEquals("2001_n.jpg", ((TextView) screen.findViewById(R.id.txtname)).getText().toString());
    }

    @Test
    public void emptyBoxOtherSiteAndPostWithoutVideoGiveTheirMessages() throws Exception {
        FaceBookActivity screen = FbRun.open(R.id.btn_fb, FaceBookActivity.class);
        EditText link = screen.findViewById(R.id.et_fblink);
        // With the link box still empty, the click only shows the enter_url toast.
        screen.findViewById(R.id.btn_fbdownload).performClick();
        assertEquals(screen.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        // A link from another site gets an alert saying that the URL is not valid for this
        // download.
        link.setText("https://www.youtube.com/watch?v=abc123");
        screen.findViewById(R.id.btn_fbdownload).performClick();
        Dialog alert = FbRun.dialogWith(R.id.text1);
        assertEquals("Please enter valid URL for download facebook posts, try different URL.",
                ((TextView) alert.findViewById(R.id.text1)).getText().toString());
        // A post link without a video opens a bottom sheet that offers to log in, with the
        // loginfb_info text.
        link.setText("https://www.facebook.com/cookingcorner/posts/3001");
        screen.findViewById(R.id.btn_fbdownload).performClick();
        Dialog sheet = FbRun.dialogWith(R.id.btn_loginFacebook);
        assertTrue(sheet instanceof BottomSheetDialog);
        assertEquals(screen.getString(R.string.loginfb_info), ((TextView) sheet.findViewById(R.id.txt1)).getText().toString());
    }

    @Test
    public void facebookLinkOnTheClipboardIsOfferedOnResume() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is put on the clipboard before the screen opens, so the check made on resume
        // finds it.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/watch/?v=1001"));
        FaceBookActivity screen = FbRun.open(R.id.btn_fb, FaceBookActivity.class);
        // Advancing the main looper by 200 ms lets any posted clipboard check run before the
        // dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog choice = FbRun.dialogWith(R.id.btn_sddownload);
        assertEquals("https://www.facebook.com/watch/?v=1001", ((EditText) screen.findViewById(R.id.et_fblink)).getText().toString());
        assertEquals(View.VISIBLE, choice.findViewById(R.id.btn_hddownload).getVisibility());
    }

    @Test
    public void loginListsFriendsStoriesToViewSaveShareAndDelete() throws Exception {
        FaceBookActivity screen = FbRun.open(R.id.btn_fb, FaceBookActivity.class);
        FbRun.logIn(screen, "asha@example.com", "sunrise-42");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.storyll).getVisibility());
        RecyclerView tray = screen.findViewById(R.id.RV_fbStoryList);
        View ravi = FbRun.row(tray, 0);
        // This account's tray lists two friends, and the first row is the one tapped next.
        assertEquals(2, tray.getAdapter().getItemCount());
        assertTrue(((TextView) ravi.findViewById(R.id.username)).getText().toString().startsWith("Ravi Kuma"));
        // Tapping a friend's picture fills RVUserStories with that friend's stories: a photo
        // first, then an item with a play button.
        ravi.findViewById(R.id.dp).performClick();
        RecyclerView stories = screen.findViewById(R.id.RVUserStories);
        View photo = FbRun.row(stories, 0);
        assertEquals(2, stories.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, FbRun.row(stories, 1).findViewById(R.id.btn_play).getVisibility());
        photo.findViewById(R.id.tv_download).performClick();
        AppRun.idleUntil(() -> photo.findViewById(R.id.ll_download_show).getVisibility() == View.VISIBLE);
        // Saved stories are matched by a story_ prefix and a .jpg ending, and exactly one such
        // file must exist after one download.
        File[] saved = FbRun.saved("Facebook_Saver", "").listFiles((dir, name) -> name.startsWith("story_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        // Tapping the row opens ActivitySingleImage on the saved copy, compared here by file name.
        photo.performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivitySingleImage.class.getName(), view.getComponent().getClassName());
        assertEquals(saved[0].getName(), new File(view.getStringExtra("path")).getName());
        photo.findViewById(R.id.btn_share).performClick();
        // Sharing starts a chooser whose wrapped send intent streams a Uri ending in the saved
        // file's name.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(saved[0].getName()));
        // Deleting asks first; once it is confirmed, the file is gone and the download button
        // shows again for that story.
        photo.findViewById(R.id.delete).performClick();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> !saved[0].exists());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.tv_download).getVisibility());
    }

    @Test
    public void logoutForgetsTheSession() throws Exception {
        FaceBookActivity screen = FbRun.open(R.id.btn_fb, FaceBookActivity.class);
        FbRun.logIn(screen, "ravi@example.com", "monsoon-7");
        // After login, the session cookie held by ApplicationClass carries the account's c_user
        // entry.
        assertTrue(ApplicationClass.getCookie().contains("c_user=100002"));
        RecyclerView tray = screen.findViewById(R.id.RV_fbStoryList);
        AppRun.idleUntil(() -> tray.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.btn_loginFB).performClick();
        // Logout is confirmed through a platform android.app.AlertDialog, unlike the androidx
        // dialog used for deleting a story.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> !new StoryPrefs(screen).isLoggedIn());
        // Logging out empties the stored cookie, and StoryPrefs reads c_user back as the
        // four-letter string null, not as a Java null.
        assertEquals("", ApplicationClass.getCookie());
        assertEquals("null", new StoryPrefs(screen).readPref("c_user"));
        // The story area stays hidden while no one is logged in.
        assertEquals(View.GONE, screen.findViewById(R.id.storyll).getVisibility());
        // Another account then lists its own friends' stories, from the first page on.
        FbRun.logIn(screen, "asha@example.com", "sunrise-42");
        // Two rows, where the previous account had one, show that the tray was rebuilt for the new
        // session.
        AppRun.idleUntil(() -> tray.getAdapter().getItemCount() == 2);
    }
}
