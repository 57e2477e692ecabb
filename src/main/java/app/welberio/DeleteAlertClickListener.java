package app.welberio;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import ixsano.photoeditor.photomontage.R;

public final class DeleteAlertClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // With no paths the click does nothing.
        if (adapter.paths.size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

            AlertController.AlertParams params = builder.P;
            params.f = params.a.getText(R.string.collage_lib_delete_message);
            // The delete listener takes the clicked view so its snackbars anchor there; dismissing
            // reuses the shared DismissListener.
            DeleteFileListener deleteFileListener = new DeleteFileListener(adapter, position, view);
            AlertController.AlertParams params2 = builder.P;
            params2.g = params2.a.getText(R.string.yes);
            AlertController.AlertParams params3 = builder.P;
            params3.h = deleteFileListener;
            params3.i = params3.a.getText(R.string.no);
            AlertController.AlertParams params4 = builder.P;
            params4.j = DismissListener.instance;
            params4.k = false;
            builder.b();
        }
    }

    public DeleteAlertClickListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
