/*
 * Wraps the private "insta_login" preferences file, which holds string values under caller-chosen
 * keys plus one boolean login flag. Both fields point to the same preferences object. Each
 * getInstance or get call builds a new wrapper over that same file.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored Instagram web session (cookies, csrf, session_id, user_id) and the "IsInstaLogin"
 * flag, written by ProfileLoginActivity and cleared on logout.
 */
public final class LoginSessionChecker {
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    private LoginSessionChecker(Context context) {
        // Uses the application context, so the wrapper keeps no reference to an activity.
        this.preferences = context.getApplicationContext().getSharedPreferences("insta_login", Context.MODE_PRIVATE);
        this.prefs = this.preferences;
    }

    public static LoginSessionChecker getInstance(Context context) {
        return new LoginSessionChecker(context);
    }

    public static LoginSessionChecker get(Context context) {
        return getInstance(context);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("IsInstaLogin", false);
    }

    public String getValue(String key) {
        // A missing key gives an empty string, not null.
        return preferences.getString(key, "");
    }

    public void setValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        setValue(key, value);
    }
}
