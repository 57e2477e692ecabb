package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.welberio.WhatsAppSavedAdapter;

/**
 * Shared file and state helpers. The code names this one class from several packages (util,
 * utils, app.utils, m6, files, common); every caller imports this one.
 */
public final class FileUtils {

    /** Set when a saved file or album is deleted; the status list reloads on its next resume. */
    public static boolean needsRefresh;

    /** Name and source ("fb" or other) of the story file the video player may download. */
    public static String pendingFileName;
    public static String pendingSource;

    public static boolean facebookLoaded;
    public static boolean toastShown;
    public static boolean alreadyDownloadedShown;
    public static boolean alreadyDownloadedToastShown;
    public static boolean downloadFinished;

    private FileUtils() {
    }

    /** MIME type from the path's extension, or null when none is known. */
    public static String getMimeType(String path) {
        return WhatsAppSavedAdapter.getMimeType(path);
    }

    /** The directory followed by the name. */
    public static String join(String dir, String name) {
        return dir + name;
    }

    /** Whether a network connection is up. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }
}
