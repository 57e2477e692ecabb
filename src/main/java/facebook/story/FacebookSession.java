package facebook.story;

import android.content.Context;

/**
 * The Facebook web session that ActivityFaceBookLogin leaves in StoryPrefs: the fb_dtsg form token,
 * the user id (c_user cookie) and the browser user agent the login ran with.
 */
public final class FacebookSession {
    public static final String DEFAULT_USER_AGENT = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";
    public final StoryPrefs prefs;
    public String userAgent;

    public FacebookSession(Context context) {
        this.prefs = new StoryPrefs(context);
        String savedAgent = prefs.readPref("user_agent");
        this.userAgent = savedAgent.equals("null") ? DEFAULT_USER_AGENT : savedAgent;
    }

    public String getDtsg() {
        return prefs.readPref("fb_dtsg");
    }

    public Account getAccount() {
        return new Account(prefs.readPref("c_user"));
    }

    public static final class Account {
        public final String userId;

        public Account(String userId) {
            this.userId = userId;
        }
    }
}
