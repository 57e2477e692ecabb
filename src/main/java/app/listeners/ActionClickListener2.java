/*
 * Picks one of three click actions by the mode given at construction and casts the stored target
 * to the type that mode expects. Mode 0 shows the app version from an ActivityAppSettings. Mode 1
 * asks for confirmation before a saved status in WhatsAppSavedAdapter is deleted. Any other mode
 * opens ActivityProfileLowQuality for a profile chosen in UserSearchAdapter. Mode and target must
 * be passed as a matching pair, or the cast in onClick throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

import callbacks.MoreToolPermissionErrorListener;
import app.welberio.DeleteStatusClickListener;
import app.welberio.DialogButtonListener;
import app.welberio.WhatsAppSavedAdapter;
import adapters.UserSearchAdapter;

import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.dp_download.activities.ActivityProfileLowQuality;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    /**
     * Holds an ActivityAppSettings for mode 0, a WhatsAppViewHolder for mode 1, or a
     * ProfileViewHolder for any other mode.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityAppSettings activity = (ActivityAppSettings) this.target;
                int flag = ActivityAppSettings.UNUSED_FLAG;
                Objects.requireNonNull(activity);
                Toast.makeText(activity, "Version is " + activity.versionName, 0).show();
                return;
            case 1:
                WhatsAppSavedAdapter.WhatsAppViewHolder holder = (WhatsAppSavedAdapter.WhatsAppViewHolder) this.target;
                int viewType = WhatsAppSavedAdapter.WhatsAppViewHolder.INITIAL_VALUE;
                Objects.requireNonNull(holder);
                try {
                    // The shared status list must be non-empty and the holder must have a real
                    // position, because getAdapterPosition returns a negative value
                    // (RecyclerView.NO_POSITION) while the holder is unbound; otherwise the click
                    // does nothing.
                    if (WhatsAppSavedAdapter.statuses.size() != 0 && holder.getAdapterPosition() >= 0) {
                        ModelWpStatus status = WhatsAppSavedAdapter.statuses.get(holder.getAdapterPosition());
                        WhatsAppSavedAdapter adapter = holder.adapter;
                        String full_path = status.getFull_path();
                        int position = holder.getAdapterPosition();
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter.context);
                        builder.setTitle("Delete");
                        builder.setCancelable(true);
                        builder.setMessage(ixsano.photoeditor.photomontage.R.string.delete_message);
                        builder.setNegativeButton(ixsano.photoeditor.photomontage.R.string.cancel, DialogButtonListener.DISMISS_LISTENER);
                        // Deletion happens only in DeleteStatusClickListener on the positive
                        // button, using the path and position captured at click time.
                        builder.setPositiveButton(ixsano.photoeditor.photomontage.R.string.yes, new DeleteStatusClickListener(adapter, full_path, position));
                        builder.show();
                        return;
                    }
                    return;
                } catch (ArrayIndexOutOfBoundsException ex) {
                    // An ArrayIndexOutOfBoundsException while the dialog is being built ends the
                    // click quietly, with no dialog.
                    return;
                }
            default:
                UserSearchAdapter.ProfileViewHolder holder2 = (UserSearchAdapter.ProfileViewHolder) this.target;
                MoreToolPermissionErrorListener listener = holder2.owner.listener;
                int position2 = holder2.getAdapterPosition();
                // The search adapter's listener holds the ProfileLoadingActivity as its target,
                // and that activity owns the items list that the holder position indexes.
                ProfileLoadingActivity activity2 = (ProfileLoadingActivity) listener.target;
                int flag2 = ProfileLoadingActivity.DEFAULT_FLAG;
                Objects.requireNonNull(activity2);
                try {
                    Intent intent = new Intent(activity2, ActivityProfileLowQuality.class);
                    // The chosen item goes to the next screen as a Gson JSON string under the
                    // "user" extra; a bad position or a serialization failure is caught here and
                    // only logged.
                    intent.putExtra("user", new com.google.gson.Gson().toJson(activity2.items.get(position2)));
                    activity2.startActivity(intent);
                    return;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return;
                }
        }
    }

    public ActionClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
