/*
 * Asks the user to confirm deleting one downloaded item. A tap on a row's delete button opens a
 * cancelable dialog, and its Yes button hands the adapter, the row position and the tapped view to
 * DeleteVideoListener, which does the deletion.
 */
package app.welberio;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listeners.DialogDismissListener2;

public final class DeleteClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;
    public DeleteClickListener(InstaDownloadAdapter instaDownloadAdapter, int i) {
        this.adapter = instaDownloadAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter instaDownloadAdapter = this.adapter;
        int i = this.position;
        // No dialog opens while the adapter's path list is empty.
        if(instaDownloadAdapter.paths.size() != 0) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(instaDownloadAdapter.context);
            builder.setTitle("Delete");
            builder.setCancelable(true);
            builder.setMessage(ixsano.photoeditor.photomontage.R.string.delete_message);
            builder.setNegativeButton(ixsano.photoeditor.photomontage.R.string.cancel, DialogDismissListener2.CANCEL_BUTTON);
            // The tapped view is passed on so the result Snackbar can anchor to it.
            builder.setPositiveButton(ixsano.photoeditor.photomontage.R.string.yes, new DeleteVideoListener(instaDownloadAdapter, i, view));
            builder.show();
        }
    }

}
