package app.welberio;

import android.view.View;

import androidx.appcompat.app.AlertController;

import app.listeners.DialogDismissListener2;

/**
 * Asks for confirmation only. The file is deleted by DeleteVideoListener, never here.
 */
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
        // Does nothing when the list is empty.
        if(instaDownloadAdapter.paths.size() != 0) {
            m7.b_2 builder = new m7.b_2(instaDownloadAdapter.context);
            AlertController.AlertParams params = builder.a;
            params.d = "Delete";
            params.k = true;
            builder.c();
            builder.d(DialogDismissListener2.CANCEL_BUTTON);
            // The clicked button is passed on as the view the deletion Snackbar attaches to.
            builder.f(new DeleteVideoListener(instaDownloadAdapter, i, view));
            builder.b();
        }
    }

}
