/*
 * Picks a video or photo message by whether the path contains ".mp4", shows it in a Snackbar, and
 * deletes the file if it exists. It then asks the media scanner to rescan that path, drops the
 * path from the adapter's list and redraws every row.
 */
package app.welberio;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import ixsano.photoeditor.photomontage.R;

/**
 * this class used in class DownloadListAdapter <br>
 * when user click Yes to delete file
 */
public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final DownloadListAdapter adapter;
    public final int pos;
    public final View view;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String deleteMsgStr;
        if (adapter.paths.get(pos).contains(".mp4")) {
            deleteMsgStr = adapter.context.getString(R.string.video_delete);
        } else {
            deleteMsgStr = adapter.context.getString(R.string.photo_delete);
        }
        Snackbar.make(view, deleteMsgStr, Snackbar.LENGTH_SHORT).show();

        // pos must still be a valid index into paths here, since the same index is read again and
        // then removed below.
        File file = new File(adapter.paths.get(pos));
        if (file.exists()) {
            file.delete();
            String filePath = String.valueOf(file);
            // Rescanning the now-missing path lets the media store update its entry; the null MIME
            // type array leaves type detection to the scanner.
            MediaScannerConnection.scanFile(
                    adapter.context,
                    new String[]{filePath},
                    null,
                    EmptyScanListener.INSTANCE
            );
        }

        // The path is removed even when the file was already gone, so the list never keeps an
        // entry for a missing file.
        adapter.paths.remove(pos);
        adapter.notifyDataSetChanged();
        Context context = adapter.context;
        String deleted = deleteMsgStr;
        Snackbar.make(view, deleted, Snackbar.LENGTH_SHORT).show();
    }

    public DeleteFileListener(DownloadListAdapter adapter, int pos, View view) {
        this.adapter = adapter;
        this.pos = pos;
        this.view = view;
    }
}
