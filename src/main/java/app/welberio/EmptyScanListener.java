/*
 * No-op completion callback for MediaScannerConnection.scanFile, for callers that need no result;
 * one stateless INSTANCE is shared.
 */
package app.welberio;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final EmptyScanListener INSTANCE = new EmptyScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {}
}
