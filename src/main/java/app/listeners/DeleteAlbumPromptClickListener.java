/*
 * Shows a Material confirmation dialog before an album in ActivityMyCreation.FolderAdapter is
 * deleted. The positive button hands the deletion to DeleteAlbumClickListener with the stored
 * position, and the cancel button goes to DialogOrLoginClickListener in mode 0.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;

public final class DeleteAlbumPromptClickListener implements View.OnClickListener {
    public final ActivityMyCreation.FolderAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ActivityMyCreation.FolderAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        try {
            // The dialog appears only while the adapter still lists folders, so on an empty list
            // the click is ignored; any exception while the dialog is built is logged, not thrown.
            if (adapter.folders.size() > 0) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter.activity);
                builder.setTitle("Delete");
                builder.setCancelable(true);
                builder.setMessage("Are you sure want to delete this album?");
                builder.setNegativeButton(R.string.cancel, new DialogOrLoginClickListener(adapter, 0));
                builder.setPositiveButton(R.string.yes, new DeleteAlbumClickListener(adapter, position));
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DeleteAlbumPromptClickListener(ActivityMyCreation.FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
