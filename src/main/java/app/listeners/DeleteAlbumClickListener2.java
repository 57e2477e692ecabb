package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;

/**
 * Click handler that asks for confirmation before deleting the album at the given position. The
 * deletion itself runs in the dialog's listener.
 */
public final class DeleteAlbumClickListener2 implements View.OnClickListener {
    public final ActivityMyCreation.FolderAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ActivityMyCreation.FolderAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        try {
            // With no folders left, nothing is shown. Any failure while building the dialog is
            // logged and the click is ignored.
            if (adapter.folders.size() > 0) {
                m7.b_2 builder = new m7.b_2(adapter.owner);
                AlertController.b_2 params = builder.a;
                params.d = "Delete";
                params.k = true;
                params.f = "Are you sure want to delete this album?";
                builder.d(new DialogOrLoginClickListener(adapter, 0));
                builder.f(new DeleteAlbumClickListener(adapter, position));
                builder.b();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DeleteAlbumClickListener2(ActivityMyCreation.FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
