/*
 * Handles a tap in a video dialog. It downloads url into the owner's saveDirectory under fileName
 * unless a file with that name is already there, and then closes the dialog either way.
 */
package app.download;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import utils.FileUtils;

public final class VideoDownloadClickListener implements View.OnClickListener {

    public final FacebookDownloadFragment owner;

    public final String fileName;

    public final String url;

    public final Dialog dialog;

    public VideoDownloadClickListener(FacebookDownloadFragment facebookDownloadFragment, String str, String str2, Dialog dialog) {
        this.owner = facebookDownloadFragment;
        this.fileName = str;
        this.url = str2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FacebookDownloadFragment owner = this.owner;
        String fileName = this.fileName;
        String url = this.url;
        Dialog dialog = this.dialog;
        // The path is plain concatenation, so saveDirectory needs a trailing separator. For
        // example "/x/" and "a.mp4" check "/x/a.mp4".
        if (!new File(owner.saveDirectory + fileName).exists()) {
            owner.downloadFile(url, fileName, "Video");
        } else {
            // Once any code sets the static FileUtils flag to true, later duplicates show no toast
            // while it stays true.
            boolean z = FileUtils.alreadyDownloadedShown;
            if (!z) {
                FileUtils.alreadyDownloadedShown = true;
                Toast.makeText(owner.context, "Already Downloaded", Toast.LENGTH_SHORT).show();
            }
        }
        dialog.dismiss();
    }
}
