package app.welberio;

import android.view.View;

import androidx.appcompat.app.AlertController;

import dialog.CustomDialogBuilder;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final FacebookStoriesAdapter adapter;
    public final int i;
    public final FacebookStoriesAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Asks before deleting: Yes hands this row and holder to DeleteConfirmListener, No only
        // dismisses through the shared NoButtonListener.
        CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this.adapter.context);
        dialogBuilder.prepare();

        dialogBuilder.setNegativeButton("No", NoButtonListener.instance);
        AlertController.AlertParams builder = dialogBuilder.P;
        builder.k = false;
        dialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this.adapter, this.i, this.holder));
        dialogBuilder.b();
    }

    public DeleteConfirmClickListener(FacebookStoriesAdapter adapter, int i, FacebookStoriesAdapter.StoryViewHolder holder) {
        this.adapter = adapter;
        this.i = i;
        this.holder = holder;
    }
}
