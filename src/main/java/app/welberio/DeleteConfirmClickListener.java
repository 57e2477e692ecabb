/*
 * Shows a non-cancelable Material confirmation dialog for one story row. Yes hands the adapter,
 * index and holder to DeleteConfirmListener, which removes the saved file and resets the row. No
 * only dismisses through the shared NoButtonListener. Unlike the download-list delete, this shows
 * the dialog with no emptiness check.
 */
package app.welberio;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final FacebookStoriesAdapter adapter;
    public final int i;
    public final FacebookStoriesAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.adapter.context);
        dialogBuilder.setMessage(ixsano.photoeditor.photomontage.R.string.delete_message);

        dialogBuilder.setNegativeButton("No", NoButtonListener.instance);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this.adapter, this.i, this.holder));
        dialogBuilder.show();
    }

    public DeleteConfirmClickListener(FacebookStoriesAdapter adapter, int i, FacebookStoriesAdapter.StoryViewHolder holder) {
        this.adapter = adapter;
        this.i = i;
        this.holder = holder;
    }
}
