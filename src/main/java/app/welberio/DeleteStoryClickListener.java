package app.welberio;

import android.view.View;

import androidx.appcompat.app.AlertController;

import dialog.CustomDialogBuilder;

import ixsano.photoeditor.photomontage.model.InstagramStoryModel;

public final class DeleteStoryClickListener implements View.OnClickListener {
    public final WelbeRioAdapter owner;
    public final InstagramStoryModel story;
    public final WelbeRioAdapter.WelbeRioViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Any failure while building or opening the dialog is printed, and the click does nothing
        // else.
        try {
            CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(owner.context);
            AlertController.AlertParams builder = dialogBuilder.P;
            builder.d = "Delete";
            builder.k = true;
            dialogBuilder.prepare();

            dialogBuilder.setNegativeListener(DismissListener2.INSTANCE);
            // The story is only removed through StoryDeleteListener; the negative choice goes to
            // the shared DismissListener2.
            dialogBuilder.setPositiveListener(new StoryDeleteListener(owner, story, holder));
            dialogBuilder.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DeleteStoryClickListener(WelbeRioAdapter owner, InstagramStoryModel story, WelbeRioAdapter.WelbeRioViewHolder holder) {
        this.owner = owner;
        this.story = story;
        this.holder = holder;
    }
}
