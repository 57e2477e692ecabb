package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompletedNoOpListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * The class holds no state, so one shared instance can be passed to every scan request.
     */
    public static final ScanCompletedNoOpListener INSTANCE = new ScanCompletedNoOpListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan has finished
    }
}
