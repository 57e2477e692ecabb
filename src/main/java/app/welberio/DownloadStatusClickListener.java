/*
 * Saves the status at the clicked position into the save folder, unless a file with the same name
 * is already there. Above API 29 the path is treated as a content URI: it is copied through
 * saveStatus and then the media scanner is notified. At API 29 and below, copyRecursive copies
 * from the file system and handles the button and the scan itself. Every outcome ends in a toast.
 */
package app.welberio;

import android.os.Environment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public final class DownloadStatusClickListener implements View.OnClickListener {

    public final WhatsAppStatusAdapter adapter;
    public final int position;
    public final WhatsAppStatusAdapter.StatusViewHolder holder;

    public DownloadStatusClickListener(WhatsAppStatusAdapter adapter, int position, WhatsAppStatusAdapter.StatusViewHolder statusViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = statusViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ModelWpStatus modelWpStatus = WhatsAppStatusAdapter.statuses.get(position);
        // This keeps the last "%"-separated part of the path, so a plain file path with no "%"
        // stays whole and getName returns its last segment.
        File file = new File(modelWpStatus.getFull_path().split("%")[modelWpStatus.getFull_path().split("%").length - 1]);
        // Existence is checked by the name the copy is saved under (the last "%" part on API 30+).
        File file2 = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", file.getName());
        if (!file2.exists()) {
            if (Build.VERSION.SDK_INT > 29) {
                // The button is hidden before saveStatus runs, whatever the outcome of the copy.
                holder.downloadButton.setVisibility(View.GONE);
                Toast.makeText(adapter.context, "Status saved", Toast.LENGTH_SHORT).show();
                adapter.saveStatus(adapter.context, Uri.parse(modelWpStatus.getFull_path()).toString());
                // The scanned file is built the same way as file2, so it points at the copy that
                // saveStatus writes.
                adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", file.getName()))));
                return;
            }
            // On this path copyFile hides the button itself once the target file exists.
            adapter.copyRecursive(modelWpStatus.getFull_path(), Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", holder);
            Toast.makeText(adapter.context, "Status saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(adapter.context, "Exist", Toast.LENGTH_SHORT).show();
    }
}
