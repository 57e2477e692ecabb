/*
 * Reads the Unity version string from the app's string resources once and caches it. Later calls
 * to getUnityVersion return the stored value without another resource lookup.
 */
package crashlytics.unity;

import android.content.Context;
import android.util.Log;



public final class UnityVersionProvider {
    public final Context context;

    public String unityVersion;
    public boolean loaded = false;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    public final String getUnityVersion() {
        // The lookup runs only on the first call. loaded is set even when no resource is found, so
        // a missing version stays null and the lookup is not repeated.
        if (!loaded) {
            Context context = this.context;
            int stringId =
                    context.getResources().getIdentifier(
                            "com.google.firebase.crashlytics.unity_version",
                            "string", context.getPackageName());

            String value = null;
            if (stringId != 0) {
                value = context.getResources().getString(stringId);

                String message = "Unity Editor version is: " + value;
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
            }
            unityVersion = value;
            loaded = true;
        }
        return unityVersion != null ? unityVersion : null;
    }
}
