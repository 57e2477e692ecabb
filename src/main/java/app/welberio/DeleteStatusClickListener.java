/*
 * Deletes a saved status file when a dialog button is clicked. Only if the delete succeeds does it
 * remove the entry from WhatsAppSavedAdapter's shared static list and refresh the adapter.
 */
package app.welberio;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public final class DeleteStatusClickListener implements DialogInterface.OnClickListener {

    public final WhatsAppSavedAdapter owner;
    public final String path;
    /**
     * This index is used directly in remove, so it must still point at the same entry of the
     * shared list when the click arrives.
     */
    public final int position;

    public DeleteStatusClickListener(WhatsAppSavedAdapter whatsAppSavedAdapter, String str, int i) {
        this.owner = whatsAppSavedAdapter;
        this.path = str;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        File file = new File(this.path);
        // If the file is missing, no toast is shown and the list is left untouched.
        if (file.exists()) {
            if (file.delete()) {
                WhatsAppSavedAdapter.statuses.remove(this.position);
                owner.notifyItemRemoved(this.position);
                // The size is read after the removal, so a list of 5 entries with position 2
                // reports 4 here.
                int size = WhatsAppSavedAdapter.statuses.size();
                owner.notifyItemRangeChanged(this.position, size);
                Toast.makeText(this.owner.context, "Delete Success", Toast.LENGTH_SHORT).show();
                owner.notifyDataSetChanged();
                return;
            }
            Toast.makeText(this.owner.context, "Delete Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
