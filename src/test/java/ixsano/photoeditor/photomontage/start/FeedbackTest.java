/*
 * Drives the feedback form the way a user reaches it, from home through settings. It fills the
 * title and description, submits, and checks what the feedback server received, the toast shown
 * and the state the form is left in. FeedbackServer.start runs before every test. Its received
 * list keeps every post, so the tests read only the newest entry or compare sizes taken before and
 * after. The third test swaps in a handler that throws and restarts FeedbackServer in a finally
 * block, so the broken handler cannot leak into later tests.
 */
package ixsano.photoeditor.photomontage.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import java.io.IOException;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.FeedbackServer;
import standin.StandInServer;

/** The feedback form, posted to the feedback server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Runs before each test so each one starts with the working handler, even after a test
     * registered a failing one.
     */
    @Before
    public void startServer() throws IOException {
        FeedbackServer.start();
    }

    private static ActivityAppFeedBack openForm() {
        Activity_Main home = AppRun.home();
        // The form is reached through the settings screen's button rather than by starting it
        // directly, so the navigation path is tested too.
        home.findViewById(R.id.btn_setting).performClick();
        ActivityAppSettings settings = AppRun.follow(home, ActivityAppSettings.class);
        settings.findViewById(R.id.btn_feedback).performClick();
        return AppRun.follow(settings, ActivityAppFeedBack.class);
    }

    /**
     * findViewById is generic, so the result is cast to EditText here; an id of some other view
     * type fails with a ClassCastException in the calling test.
     */
    private static EditText field(ActivityAppFeedBack form, int id) {
        return form.findViewById(id);
    }

    @Test
    public void formIsPostedAndTheReplyShown() {
        ActivityAppFeedBack form = openForm();
        field(form, R.id.et_TextTitle).setText("Crash");
        field(form, R.id.et_Description).setText("It stops when I save.");
        form.findViewById(R.id.btn_submit).performClick();
        // Checked right after the click, before the looper is idled, so the sending overlay is
        // seen while the post is still outstanding.
        assertEquals(View.VISIBLE, form.findViewById(R.id.dialog_ll).getVisibility());
        String reply = "Thanks! Your feedback \"Crash\" was received.";
        // The reply quotes the submitted title "Crash", which shows the server's answer, not a
        // fixed string, reaches the toast.
        AppRun.idleUntil(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
        // The newest entry is read because received accumulates posts from earlier tests and
        // submissions.
        Map<String, String> sent = FeedbackServer.received.get(FeedbackServer.received.size() - 1);
        assertEquals("It stops when I save.", sent.get("description"));
        assertEquals("Video Downloader", sent.get("app_name"));
        assertEquals("ixsano.photoeditor.photomontage", sent.get("package_name"));
        // After a successful post both fields are emptied, the overlay is hidden and isSending is
        // reset, so a new form can go out.
        assertEquals("", field(form, R.id.et_TextTitle).getText().toString());
        assertEquals("", field(form, R.id.et_Description).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.dialog_ll).getVisibility());
        assertFalse(form.isSending);
    }

    @Test
    public void emptyFieldsAreRefusedAndNothingIsSent() {
        ActivityAppFeedBack form = openForm();
        // The count is taken now so the final check counts only posts made by this test.
        int before = FeedbackServer.received.size();
        // With both fields empty the title is reported first; the description is only checked once
        // a title is present.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        field(form, R.id.et_TextTitle).setText("Idea");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter a description", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("Idea", field(form, R.id.et_TextTitle).getText().toString());
        // The main looper is idled so that any queued sending work would have run before the count
        // is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, FeedbackServer.received.size());
    }

    @Test
    public void unreachableServerShowsTheFailureToastAndKeepsTheText() throws IOException {
        ActivityAppFeedBack form = openForm();
        // The server drops every connection, as one that has gone away would.
        StandInServer.register("feedback-api.example", exchange -> {
            throw new IOException("gone");
        });
        try {
            field(form, R.id.et_TextTitle).setText("Crash");
            field(form, R.id.et_Description).setText("Again");
            form.findViewById(R.id.btn_submit).performClick();
            // The failure toast appears once the dropped connection is reported back to the main
            // thread.
            AppRun.idleUntil(() -> "Please send feedback in playstore".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, form.findViewById(R.id.dialog_ll).getVisibility());
            // The typed text survives a failure, so the user can resend without retyping.
            assertEquals("Again", field(form, R.id.et_Description).getText().toString());
            // The server is back, and the same form goes out again.
            FeedbackServer.start();
            // The same field contents are submitted again, now to the restarted working server.
            form.findViewById(R.id.btn_submit).performClick();
            AppRun.idleUntil(() -> "Thanks! Your feedback \"Crash\" was received.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the working server even if an assertion above failed.
            FeedbackServer.start();
        }
    }
}
