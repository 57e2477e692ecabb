/*
 * Asks for confirmation before a photo in the creation folder list is deleted. A click builds a
 * titled dialog on the adapter's activity. Cancel gets a shared listener instance, and Yes passes
 * the same adapter and the captured position to a DeleteFileDialogListener.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreationFolder;

public final class DeleteClickListener implements View.OnClickListener {

  public final ActivityMyCreationFolder.PhotoAdapter holder;
  /**
   * Fixed when the listener is created and passed on unchanged to the Yes handler.
   */
  public final int position;

  @Override
  public final void onClick(View view) {
    ActivityMyCreationFolder.PhotoAdapter adapter = holder;
    int position = this.position;

    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter.activity);
    builder.setTitle("Delete");
    builder.setMessage(R.string.delete_message);
    builder.setNegativeButton(
        adapter.activity.getResources().getString(R.string.cancel),
        DismissDialogListener2.instance
    );
    builder.setPositiveButton(
        adapter.activity.getResources().getString(R.string.yes),
        new DeleteFileDialogListener(adapter, position)
    );
    builder.show();
  }

  public DeleteClickListener(ActivityMyCreationFolder.PhotoAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }
}
