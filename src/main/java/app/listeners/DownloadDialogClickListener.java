/*
 * Handles a click in one of two modes: starting a video download from ActivityVideoPlayer, or
 * closing a dialog owned by InstagramFragment. Mode 0 reads the pending file name and source from
 * static FileUtils fields, so they must be set before the click. The payload is the string passed
 * on to downloadVideo in mode 0, and the Dialog to close in any other mode.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;

import app.download.InstagramFragment;

public final class DownloadDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    /**
     * Its type depends on mode: String for 0, Dialog otherwise.
     */
    public final Object payload;

    public DownloadDialogClickListener(Object owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityVideoPlayer activityVideoPlayer = (ActivityVideoPlayer) owner;
                String str = (String) payload;
                Objects.requireNonNull(activityVideoPlayer);
                String str2 = "";
                // Without a pending file name there is nothing to save, so a toast reports the
                // error.
                if (FileUtils.pendingFileName != null) {
                    // A file that already exists under the pending name blocks a second download
                    // and leads to the "Already downloaded" toast.
                    if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver/" + FileUtils.pendingFileName).exists()) {
                        try {
                            // Source "fb" selects Facebook_Saver and any other value Insta_Saver;
                            // a null source throws inside the try and the exception is only
                            // printed.
                            if (FileUtils.pendingSource.equals("fb")) {
                                str2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Facebook_Saver";
                            } else {
                                str2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver";
                            }
                            activityVideoPlayer.downloadVideo(str, str2, FileUtils.pendingFileName);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        str2 = "Already downloaded";
                    }
                } else {
                    str2 = "Something went wrong";
                }
                // Reached only by the two error paths, where str2 holds the toast text.
                Toast.makeText(activityVideoPlayer, str2, 0).show();
                return;
            default:
                InstagramFragment instagramFragment = (InstagramFragment) owner;
                Dialog dialog = (Dialog) payload;
                int i2 = InstagramFragment.NO_FLAG;
                // Skips dismiss when the activity is finishing, or when the dialog is null or no
                // longer showing.
                if (!instagramFragment.requireActivity().isFinishing() && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
        }
    }
}
