/*
 * Shared scan callback that ignores the scanned path and its Uri once a media scan completes.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
