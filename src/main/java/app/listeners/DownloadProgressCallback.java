/*
 * Receives completion and error events from the com.downloader library for an ActivitySingleImage,
 * closing that activity's progressDialog and then showing a toast. Both callbacks read the
 * activity's public progressDialog field, which RefreshAndProgressListener also updates with a
 * percentage while the download runs.
 */
package app.listeners;

import android.widget.Toast;

import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

public class DownloadProgressCallback implements OnDownloadListener {

    public final ActivitySingleImage activity;

    public DownloadProgressCallback(ActivitySingleImage activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        // Any failure while dismissing is only printed, so the toast below still appears even if
        // the dialog cannot be closed.
        try {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toast.makeText(activity, "Download Complete", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Error error) {
        // The dialog is closed the same way as in onDownloadComplete: only when it exists and is
        // showing.
        try {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toast.makeText(activity, "Download Complete", Toast.LENGTH_SHORT).show();
    }
}
