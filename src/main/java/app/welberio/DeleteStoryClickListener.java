/*
 * Delete-button handler for a WelbeRioAdapter row. It builds a cancelable Material dialog titled
 * Delete. Cancel dismisses through DismissListener2, and Yes runs StoryDeleteListener with the
 * owner adapter, the story and the holder captured at bind time.
 */
package app.welberio;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixsano.photoeditor.photomontage.model.InstagramStoryModel;

public final class DeleteStoryClickListener implements View.OnClickListener {
    public final WelbeRioAdapter owner;
    public final InstagramStoryModel story;
    public final WelbeRioAdapter.WelbeRioViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // click then has no visible effect.
        try {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(owner.context);
            dialogBuilder.setTitle("Delete");
            dialogBuilder.setCancelable(true);
            dialogBuilder.setMessage(ixsano.photoeditor.photomontage.R.string.delete_message);

            dialogBuilder.setNegativeButton(ixsano.photoeditor.photomontage.R.string.cancel, DismissListener2.INSTANCE);
            dialogBuilder.setPositiveButton(ixsano.photoeditor.photomontage.R.string.yes, new StoryDeleteListener(owner, story, holder));
            dialogBuilder.show();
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
