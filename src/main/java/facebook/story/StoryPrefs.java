/*
 * Keeps the login state and the saved story list as strings in a private SharedPreferences file
 * named after the package. Stories are stored as Gson JSON under "stories" plus the stored c_user
 * value, so each user id gets its own entry. loadStories falls back to an empty list when parsing
 * throws.
 */
package facebook.story;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ixsano.photoeditor.photomontage.model.FaceBookStoryModel;

import com.google.gson.Gson;

public final class StoryPrefs {
    public Context context;

    public StoryPrefs(Context context) {
        this.context = context;
    }

    public final boolean isLoggedIn() {
        try {
            // A missing login key reads as the text "null", which parseBoolean turns into false.
            return Boolean.parseBoolean(readPref("login"));
        } catch (Exception e) {
            return false;
        }
    }

    public final void logout() {
        writePref("login", "false");
    }

    public final String readPref(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // "null" is the default for absent keys; with no c_user saved, stories are kept under
        // "storiesnull".
        String string = sharedPreferences.getString(key, "null");
        return string;
    }

    public final void writePref(String key, String value) {
        SharedPreferences.Editor e = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).edit();
        e.putString(key, value);
        // apply writes in the background, so readPref sees the value at once even before it
        // reaches disk.
        e.apply();
    }

    /** Empties the prefs file (logout): login flag, c_user, session values and saved stories. */
    public final void clear() {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().clear().apply();
    }

    public final void saveStories(List<FaceBookStoryModel> list) {
        Gson adapter = new Gson();
        String json = adapter.toJson(list, new StoriesWriteType().type);
        writePref("stories" + readPref("c_user"), json);
    }


    public final List<FaceBookStoryModel> loadStories() {
        try {
            Type type = new StoriesReadType().type;
            // With no saved stories the text is "null", which Gson parses to a null list rather
            // than throwing, so callers must check for null.
            return new Gson().fromJson(readPref("stories" + readPref("c_user")), type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
