/*
 * Confirms deletion of one album from a dialog. It deletes the files inside the folder at the
 * adapter position, removes that entry from the adapter's list and redraws. It then sets
 * FileUtils.needsRefresh, shows the no-data view (visibility 0 is VISIBLE) once the list is empty,
 * and confirms with a short snackbar (-1 is LENGTH_SHORT).
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;

public final class DeleteAlbumClickListener implements DialogInterface.OnClickListener {
    public final ActivityMyCreation.FolderAdapter holder;
    public final int position;

    public DeleteAlbumClickListener(ActivityMyCreation.FolderAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityMyCreation.FolderAdapter adapter = this.holder;
        int position = this.position;
        File file = new File(adapter.folders.get(position).getFolderPath());
        if (file.exists()) {
            // Only the direct children are deleted and the folder itself stays. The list entry is
            // removed whatever the delete calls return.
            for (String name : file.list()) {
                new File(file, name).delete();
            }
        }
        // The position was captured when the listener was built, so the list must not have shifted
        // since then.
        adapter.folders.remove(position);
        adapter.notifyDataSetChanged();
        FileUtils.needsRefresh = true;
        if (adapter.folders.size() == 0) {
            ((ActivityMyCreation) adapter.activity).noDataView.setVisibility(0);
        }
        Snackbar.make(adapter.activity.findViewById(android.R.id.content), adapter.activity.getString(R.string.album_delete), -1).show();
    }
}
