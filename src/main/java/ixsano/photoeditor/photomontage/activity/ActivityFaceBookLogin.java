/*
 * Shows the Facebook mobile login page in a full-screen WebView with JavaScript, DOM storage and
 * cookies turned on. After each page load, the client reads the cookies for that URL. Once a
 * c_user cookie appears, it saves the cookie string, the user id and the user agent. It then runs
 * a script that reads the page's fb_dtsg field. Only inside that script's callback is the login
 * flag written and the activity finished with RESULT_OK.
 */
package ixsano.photoeditor.photomontage.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import facebook.story.StoryPrefs;
import ixsano.photoeditor.photomontage.ApplicationClass;

/**
 * Facebook login in a WebView. Once the c_user cookie is set it stores the session the stories
 * code reads: the cookie (ApplicationClass "FbCOOKIES_Id"), and in StoryPrefs "login"="true",
 * "c_user", "fb_dtsg" (read from the page) and the user agent, then finishes with RESULT_OK.
 */
public class ActivityFaceBookLogin extends AppCompatActivity {
    public static final String LOGIN_URL = "https://m.facebook.com/login";
    public WebView webView;
    /**
     * True from onPageStarted until onPageFinished of the WebView client.
     */
    public boolean isLoading;
    public StoryPrefs storyPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        storyPrefs = new StoryPrefs(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Cookies must be accepted; otherwise the c_user check after each page can never succeed.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new LoginWebViewClient());
        webView.loadUrl(LOGIN_URL);
    }

    /** The value of cookie name in "a=1; c_user=123; xs=..." or null. */
    public static String getCookieValue(String cookies, String name) {
        // Splits on ';', trims each part and splits at the first '=' only, so a value that
        // contains '=' stays whole. For example, "a=1; c_user=123; xs=9=z" with name "c_user"
        // gives "123". Parts without '=' are skipped, and names are compared case-sensitively.
        if (cookies == null) {
            return null;
        }
        for (String part : cookies.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return null;
    }

    public final class LoginWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoading = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isLoading = false;
            String cookies = CookieManager.getInstance().getCookie(url);
            String userId = getCookieValue(cookies, "c_user");
            // With no c_user the user is not logged in yet, for example while still on the form,
            // so nothing is saved. The isFinishing check keeps a later page load from saving again
            // after finish.
            if (userId == null || isFinishing()) {
                return;
            }
            ApplicationClass.prefsEditor.putString("FbCOOKIES_Id", cookies).commit();
            storyPrefs.writePref("c_user", userId);
            storyPrefs.writePref("user_agent", view.getSettings().getUserAgentString());
            // evaluateJavascript returns the result JSON-encoded, so the quotes are stripped. When
            // the page has no fb_dtsg field, the script returns '' and an empty string is stored.
            view.evaluateJavascript("(function(){var e=document.getElementsByName('fb_dtsg');return e.length?e[0].value:'';})()", value -> {
                storyPrefs.writePref("fb_dtsg", value == null ? "" : value.replace("\"", ""));
                // This is written after the other session values, so "login"="true" only appears
                // once they are stored.
                storyPrefs.writePref("login", "true");
                Toast.makeText(ActivityFaceBookLogin.this, "You have logged in facebook now.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            });
        }
    }
}
