/*
 * Helpers shared by the Facebook and Twitter tests. open starts FacebookServer and TwitterServer,
 * grants storage, then walks from the home screen through the video-downloader hub to the screen
 * behind a chosen button, stepping through Dexter's permission activity when the hub starts it
 * first. page and logIn act on the screen that open returns. dialogWith and row wait for UI to
 * appear before handing it over. saved builds the path where a download lands on external storage.
 */
package ixsano.photoeditor.photomontage.fbtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import ixsano.photoeditor.photomontage.activity.ActivityFaceBookLogin;
import ixsano.photoeditor.photomontage.activity.FaceBookActivity;
import java.util.Map;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.robolectric.shadows.ShadowActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.karumi.dexter.DexterActivity;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import standin.FacebookServer;
import standin.TwitterServer;

/** Steps of the Facebook and Twitter jobs that several tests share. */
final class FbRun {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private FbRun() {
    }

    /** Home, the hub, then the screen behind {@code button}, with the stand-in servers up. */
    static <T extends Activity> T open(int button, Class<T> screen) throws Exception {
        FacebookServer.start();
        TwitterServer.start();
        AppRun.grantStorage();
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.VideoDownloader).performClick();
        ActivityVideoDownloader hub = AppRun.follow(home, ActivityVideoDownloader.class);
        hub.findViewById(button).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // The hub may start Dexter's permission activity before the real screen. Running it and
        // idling the main looper lets it forward, and the screen's intent is then the next one
        // started. A null intent would fail below, when its component is read.
        if (next != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            Robolectric.buildActivity(DexterActivity.class, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(hub).getNextStartedActivity();
        }
        // The test fails if the button led to any screen but the expected one.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so the returned screen has
        // its views.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The fragment of the given class among the screen's tab pages. */
    static <F extends Fragment> F page(FragmentActivity screen, Class<F> type) {
        // Only fragments the support fragment manager already holds are searched. A tab page the
        // pager has not created yet is therefore not found, and the call ends in AssertionError.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for a shown dialog that holds the view {@code id}. */
    static Dialog dialogWith(int id) {
        // Each poll requires all three: the latest dialog exists, it is showing, and it holds the
        // view. An older or closed dialog is never returned.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The item view at {@code position}, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // The adapter needs more than position items, so position 2 waits for at least 3.
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView bind its view holders.
        // Without it, findViewHolderForAdapterPosition finds none and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Logs in from the Facebook tab's login button: the login screen's web page is played by
     * signing in to the Facebook stand-in over HTTP, giving the WebView its cookies and page.
     */
    static void logIn(FaceBookActivity screen, String email, String password) throws Exception {
        screen.findViewById(R.id.btn_loginFB).performClick();
        // The login screen is started for a result, and its request intent is kept so the result
        // can be routed back at the end.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ActivityFaceBookLogin login = Robolectric.buildActivity(ActivityFaceBookLogin.class, request.intent).setup().get();
        // Redirects are off so this response keeps both the session cookies and the Location
        // header, which the next request follows by hand with those cookies.
        Connection.Response signIn = Jsoup.connect("https://m.facebook.com/login/").data("email", email, "pass", password)
                .method(Connection.Method.POST).followRedirects(false).execute();
        CookieManager cookies = CookieManager.getInstance();
        for (Map.Entry<String, String> cookie : signIn.cookies().entrySet()) {
            // The session cookies go into the WebView cookie store for the mobile site, as if the
            // page itself had signed in.
            cookies.setCookie("https://m.facebook.com", cookie.getKey() + "=" + cookie.getValue());
        }
        Document home = Jsoup.connect(signIn.header("Location")).cookies(signIn.cookies()).get();
        WebView web = login.webView;
        // onPageFinished is called by hand with the page's URL, as the WebView would on load. The
        // login screen then evaluates JavaScript, and its callback is fed the fb_dtsg form value
        // wrapped in quotes.
        shadowOf(web).getWebViewClient().onPageFinished(web, home.location());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + home.select("input[name=fb_dtsg]").val() + "\"");
        // Once the token is delivered, the login screen must be finishing. Its result code goes
        // back to the Facebook screen with no data intent.
        assertTrue(login.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(login).getResultCode(), null);
    }

    static File saved(String folder, String name) {
        // For example, saved("Twitter_Saver", "a.mp4") is Download/Video
        // Downloader/Twitter_Saver/a.mp4 under external storage.
        return new File(Environment.getExternalStorageDirectory(), "Download/Video Downloader/" + folder + "/" + name);
    }
}
