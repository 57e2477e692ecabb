/*
 * Does the same as VideoDownloadClickListener. A tap calls owner.downloadFile for a video when
 * saveDirectory plus fileName does not exist, otherwise it may show a toast, and the dialog is
 * dismissed in both cases.
 */
package app.download;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import utils.FileUtils;

public final class VideoDownloadDialogClickListener implements View.OnClickListener {

    public final FacebookDownloadFragment owner;

    public final String fileName;

    public final String url;

    public final Dialog dialog;

    public VideoDownloadDialogClickListener(FacebookDownloadFragment facebookDownloadFragment, String str, String str2, Dialog dialog) {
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
        // Only the name is checked, so any existing file at that path, whatever its content,
        // counts as already downloaded.
        if (!new File(owner.saveDirectory + fileName).exists()) {
            owner.downloadFile(url, fileName, "Video");
        } else {
            boolean z = FileUtils.alreadyDownloadedShown;
            // The static flag is shared with VideoDownloadClickListener, so a toast from either
            // one silences the other.
            if (!z) {
                FileUtils.alreadyDownloadedShown = true;
                Toast.makeText(owner.context, "Already Downloaded", Toast.LENGTH_SHORT).show();
            }
        }
        dialog.dismiss();
    }
}
