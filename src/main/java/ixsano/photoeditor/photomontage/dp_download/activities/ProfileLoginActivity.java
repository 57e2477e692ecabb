/*
 * Runs the Instagram login page in a WebView, and either captures the session cookies once login
 * completes or, when logging out, clears all cookies. The "LogIn" intent extra picks the mode.
 * onCreate clears existing cookies, installs the nested client and loads the login URL, and from
 * then on the client's page callbacks drive everything. In login mode onPageFinished waits until
 * sessionid, csrftoken and ds_user_id are all present. It then stores them through
 * LoginSessionChecker and default SharedPreferences and finishes with RESULT_OK. In logout mode
 * the first finished page that has cookies wipes them, empties "pull" and finishes.
 */
package ixsano.photoeditor.photomontage.dp_download.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import api.LoginSessionChecker;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.utils.Lollipop_Fixed_WebView;

public class ProfileLoginActivity extends AppCompatActivity {
    public static final int NO_RESULT = 0;
    public Lollipop_Fixed_WebView webView;
    /**
     * True means capture cookies after login, false means the logout path. onCreate sets it from
     * the "LogIn" extra, which defaults to true.
     */
    public boolean loginMode = true;

    public final class ProfileLoginWebViewClient extends WebViewClient {

        /**
         * Splits the cookie header on ";" and returns the text after the first "=" of the first
         * part that contains name. For "csrftoken=abc; sessionid=xyz" and name "sessionid" the
         * part is " sessionid=xyz", so the result is "xyz". It returns null when there is no
         * header, the header is empty or no part contains name.
         */
        public final String getCookieValue(String url, String name) {
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie == null || cookie.isEmpty()) {
                return null;
            }
            for (String part : cookie.split(";")) {
                if (part.contains(name)) {
                    return part.split("=")[1];
                }
            }
            return null;
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Pages that set no cookies do nothing in either mode, so loading simply continues.
            if (CookieManager.getInstance().getCookie(url) == null) {
                return;
            }
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ProfileLoginActivity.this.getBaseContext());
            if (ProfileLoginActivity.this.loginMode) {
                try {
                    String cookieValue = getCookieValue(url, "sessionid");
                    String cookieValue2 = getCookieValue(url, "csrftoken");
                    String userId = getCookieValue(url, "ds_user_id");
                    // Until login completes at least one of the three cookies is missing, so this
                    // page is skipped and the client waits for a later onPageFinished.
                    if (!(cookieValue == null || cookieValue2 == null || userId == null)) {
                        LoginSessionChecker.getInstance(ProfileLoginActivity.this).putString("Cookies", CookieManager.getInstance().getCookie(url));
                        LoginSessionChecker.getInstance(ProfileLoginActivity.this).putString("csrf", cookieValue2);
                        LoginSessionChecker.getInstance(ProfileLoginActivity.this).putString("session_id", cookieValue);
                        LoginSessionChecker.getInstance(ProfileLoginActivity.this).putString("user_id", userId);
                        LoginSessionChecker.getInstance(ProfileLoginActivity.this).preferences.edit().putBoolean("IsInstaLogin", true).apply();
                        // "pull" holds a compact cookie string such as "ds_user_id=42;
                        // sessionid=xyz;". commit writes it synchronously before the activity
                        // finishes.
                        defaultSharedPreferences.edit().putString("pull", "ds_user_id=" + userId + "; sessionid=" + cookieValue + ";").commit();
                        Toast.makeText(ProfileLoginActivity.this, "You have logged in instagram now.", Toast.LENGTH_SHORT).show();
                        webView.destroy();
                        Intent finishIntent = new Intent();
                        finishIntent.putExtra("result", "result");
                        // -1 is Activity.RESULT_OK, and the "result" extra lets the caller tell a
                        // completed login apart from a plain back press.
                        ProfileLoginActivity.this.setResult(-1, finishIntent);
                        ProfileLoginActivity.this.finish();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // Logout path: all cookies are removed and the stored "pull" string is emptied, so
                // no session remains in the WebView or in preferences.
                CookieSyncManager.createInstance(ProfileLoginActivity.this);
                CookieManager instance = CookieManager.getInstance();
                instance.removeAllCookie();
                instance.setAcceptCookie(true);
                defaultSharedPreferences.edit().putString("pull", "").commit();
                ProfileLoginActivity.this.finish();
            }
        }

        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            try {
                // Only login page URLs are handled here. Leftover cookies are dropped in login
                // mode so the new login starts without an old session, and the empty callback
                // ignores the removal result.
                if (!url.contains("instagram.com/accounts/login")) {
                    return;
                }
                if (CookieManager.getInstance().getCookie(url) != null && ProfileLoginActivity.this.loginMode) {
                    ProfileLoginActivity.this.getBaseContext();
                    CookieManager.getInstance().removeAllCookies(removed -> { });
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dp_login);
        this.webView = (Lollipop_Fixed_WebView) findViewById(R.id.activity_auth_webview);
        this.loginMode = getIntent().getBooleanExtra("LogIn", true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new ProfileLoginWebViewClient());
        // Clearing cookies before the first load keeps a previous session from satisfying the
        // three-cookie check on the very first page.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        this.webView.loadUrl("https://www.instagram.com/accounts/login/");
    }

    @Override
    public final void onDestroy() {
        ((ViewGroup) this.webView.getParent()).removeView(this.webView);
        this.webView.destroy();
        super.onDestroy();
    }
}
