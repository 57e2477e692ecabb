package ixsano.photoeditor.photomontage.instagram;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import android.widget.EditText;
import app.download.InstagramFragment;
import com.karumi.dexter.DexterActivity;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityInstagram;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoginActivity;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import standin.InstagramServer;

/** Steps of the Instagram area's jobs that several tests share. */
final class InstaRun {

    private InstaRun() {
    }

    static File saver() {
        return new File(Environment.getExternalStorageDirectory(), "Download/Video Downloader/Insta_Saver");
    }

    /** Home, hub, Instagram button through the storage gate: the Instagram screen. */
    static ActivityInstagram openInstagram() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.VideoDownloader).performClick();
        ActivityVideoDownloader hub = AppRun.follow(home, ActivityVideoDownloader.class);
        hub.findViewById(R.id.btn_insta).performClick();
        return followGate(hub, ActivityInstagram.class);
    }

    /** Starts the Instagram stand-in and grants storage, as a user who allowed it earlier. */
    static void prepare() {
        try {
            InstagramServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        AppRun.grantStorage();
    }

    /** Opens the screen {@code from} started behind Dexter's storage gate. */
    static <T extends Activity> T followGate(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            Robolectric.buildActivity(DexterActivity.class, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Lays out a list as the screen would show it, and returns the view of row {@code position}. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message of the latest app dialog (dialog_alert). */
    static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(((TextView) dialog.findViewById(R.id.text1)).getText());
    }

    static InstagramFragment linkTab(ActivityInstagram screen) {
        return (InstagramFragment) ((ActivityInstagram.TabsAdapter) screen.viewPager.getAdapter()).getItem(0);
    }

    /** Types a link in the box and taps download. */
    static void download(InstagramFragment tab, String link) {
        ((EditText) tab.getView().findViewById(R.id.et_instalink)).setText(link);
        tab.getView().findViewById(R.id.btn_instadownload).performClick();
    }

    /**
     * Taps "Login", and in the login screen signs in as the user would in its web page: the page
     * posts the form to the site, which sets the session cookies; the page then finishes loading.
     * The result goes back to the Instagram screen.
     */
    static void logIn(ActivityInstagram screen, String user, String password) {
        linkTab(screen).getView().findViewById(R.id.tvLogin).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ProfileLoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        ProfileLoginActivity login = Robolectric.buildActivity(ProfileLoginActivity.class, asked.intent).setup().get();
        WebView page = login.findViewById(R.id.activity_auth_webview);
        String site = "https://www.instagram.com/";
        for (String cookie : signIn(user, password)) {
            CookieManager.getInstance().setCookie(site, cookie);
        }
        shadowOf(page).getWebViewClient().onPageFinished(page, site);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /** The Set-Cookie headers of the site's login answer. */
    private static List<String> signIn(String user, String password) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL("https://www.instagram.com/accounts/login/ajax/").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            try (OutputStream out = post.getOutputStream()) {
                out.write(("username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, post.getResponseCode());
            return post.getHeaderFields().entrySet().stream().filter(h -> "Set-Cookie".equalsIgnoreCase(h.getKey()))
                    .findFirst().orElseThrow().getValue();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
