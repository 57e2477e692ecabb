/*
 * Carries out a confirmed delete for InstaDownloadAdapter. It shows a Snackbar, removes the file
 * from storage and asks the media scanner to rescan its path. It then drops the entry from the
 * adapter's shared path list and redraws the list.
 */
package app.welberio;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import ixsano.photoeditor.photomontage.R;

public final class DeleteVideoListener implements DialogInterface.OnClickListener {

    public final InstaDownloadAdapter adapter;
    public final int position;
    public final View view;

    public DeleteVideoListener(InstaDownloadAdapter instaDownloadAdapter, int i, View view) {
        this.adapter = instaDownloadAdapter;
        this.position = i;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InstaDownloadAdapter instaDownloadAdapter = this.adapter;
        int i2 = this.position;
        View view = this.view;
        // Any path containing ".mp4" counts as a video. The message
        // is shown before deleting, whatever the outcome.
        if(instaDownloadAdapter.paths.get(i2).contains(".mp4")) {
            Snackbar.make(view, instaDownloadAdapter.context.getString(R.string.video_delete), Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(view, instaDownloadAdapter.context.getString(R.string.photo_delete), Snackbar.LENGTH_SHORT).show();
        }
        File file = new File(instaDownloadAdapter.paths.get(i2));
        if(file.exists()) {
            file.delete();
            // Rescanning the now-missing path lets the system media index drop its record; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(instaDownloadAdapter.context, new String[]{String.valueOf(file)}, null, EmptyScanListener.INSTANCE);
        }
        // With an int argument, ArrayList.remove(int) removes by index, so the entry at this
        // position goes even when the file was already missing.
        instaDownloadAdapter.paths.remove(i2);
        instaDownloadAdapter.notifyDataSetChanged();
    }
}
