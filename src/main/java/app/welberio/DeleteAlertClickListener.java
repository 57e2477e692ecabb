/*
 * Delete-button handler for a download-list row. When the adapter's path list is non-empty, it
 * shows a non-cancelable confirmation dialog. Its Yes button runs DeleteFileListener with this
 * row's position and the clicked view, and its No button only dismisses through the shared
 * DismissListener. An empty list makes the click do nothing.
 */
package app.welberio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ixsano.photoeditor.photomontage.R;

public final class DeleteAlertClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        if (adapter.paths.size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

            builder.setMessage(R.string.collage_lib_delete_message);
            DeleteFileListener deleteFileListener = new DeleteFileListener(adapter, position, view);
            builder.setPositiveButton(R.string.yes, deleteFileListener);
            builder.setNegativeButton(R.string.no, DismissListener.instance);
            builder.setCancelable(false);
            builder.show();
        }
    }

    public DeleteAlertClickListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
