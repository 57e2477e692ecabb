/*
 * Reads static state in FileUtils, then downloads activity.imagePath into a folder chosen by
 * source, using the downloader library. A modal progress dialog is stored on the activity and
 * stays up until finish dismisses it from a download callback. finish also reports the outcome as
 * a toast. A null pending file name or a file that already exists ends with a toast and no
 * download.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.downloader.OnDownloadListener;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;

/**
 * Download button of the single-image viewer (mode 1): fetches the shown image into Facebook_Saver
 * when the pending source is "fb", else into Insta_Saver, under FileUtils.pendingFileName.
 */
public final class InstaDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public InstaDownloadClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Only mode 1 does anything; any other mode falls through the switch without effect.
        switch (mode) {
            case 1:
                final ActivitySingleImage activity = (ActivitySingleImage) owner;
                String message;
                if (FileUtils.pendingFileName != null) {
                    // Example: pendingSource "fb" gives <external storage>/Download/Video
                    // Downloader/Facebook_Saver, while any other value, null included, gives
                    // .../Insta_Saver. Calling equals on the literal keeps a null source from
                    // throwing.
                    String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/"
                            + ("fb".equals(FileUtils.pendingSource) ? "Facebook_Saver" : "Insta_Saver");
                    if (!new File(folder, FileUtils.pendingFileName).exists()) {
                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage("Downloading...");
                        // Not cancelable, so the user cannot close it mid-download; only finish
                        // removes it.
                        activity.progressDialog.setCancelable(false);
                        activity.progressDialog.show();
                        new DownloadRequest(new DownloadRequestBuilder(activity.imagePath, folder, FileUtils.pendingFileName))
                                .start(new OnDownloadListener() {
                                    @Override
                                    public void onDownloadComplete() {
                                        finish(activity, "Download completed");
                                    }

                                    @Override
                                    public void onError(com.downloader.Error error) {
                                        finish(activity, "Download failed");
                                    }
                                });
                        // Returning here skips the toast below, because the result toast comes
                        // from finish when the download ends.
                        return;
                    }
                    message = "Already downloaded";
                } else {
                    message = "Something went wrong";
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Both outcomes use this. The null and isShowing checks stop dismiss from running on a dialog
     * that was never created or is already closed.
     */
    private static void finish(ActivitySingleImage activity, String message) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
