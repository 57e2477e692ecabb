/*
 * Handles the positive answer of a photo-delete dialog in ActivityMyCreationFolder. It removes the
 * file at the given position from disk and from the adapter's path list, asks the media scanner to
 * rescan the path, sets FileUtils.needsRefresh, and confirms with a short Snackbar.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Objects;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreationFolder;

public final class DeleteFileDialogListener implements DialogInterface.OnClickListener {

    public final ActivityMyCreationFolder.PhotoAdapter adapter;
     public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityMyCreationFolder.PhotoAdapter adapter2 = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter2);

        // position must be a valid index into photoPaths; the path is read before the entry is
        // removed, so the file and the list entry refer to the same row.
        File file = new File(adapter2.photoPaths.get(position));
        if (file.exists()) {
            file.delete();
            String path = String.valueOf(file);
            // The media scan and the refresh flag run only when a file was actually found on disk.
            MediaScannerConnection.scanFile(adapter2.activity, new String[]{path}, null, MediaScanListener.instance);
            FileUtils.needsRefresh = true;
        }
        // The row is removed even when the file was already missing; once the list is empty the
        // no_data view is made visible.
        adapter2.photoPaths.remove(position);
        adapter2.notifyDataSetChanged();
        if (adapter2.photoPaths.size() == 0) {
            adapter2.activity.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
        }
        Snackbar.make(adapter2.activity.findViewById(android.R.id.content), adapter2.activity.getString(R.string.photo_delete), -1).show();
    }

      public DeleteFileDialogListener(ActivityMyCreationFolder.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
