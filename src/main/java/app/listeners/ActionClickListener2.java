package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import java.util.Objects;

import app.callbacks.MoreToolPermissionErrorListener;
import app.welberio.DeleteStatusClickListener;
import app.welberio.DialogButtonListener;
import app.welberio.WhatsAppSavedAdapter;
import app.profile.ProfileAdapter;

import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.dp_download.activities.ActivityProfileLowQuality;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

/**
 * Click handler chosen by mode: 0 shows the app version, 1 asks before deleting a saved WhatsApp
 * status, and any other value opens a profile preview. target must match the mode's type or the
 * cast throws.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityAppSettings activity = (ActivityAppSettings) this.target;
                int flag = ActivityAppSettings.UNUSED_FLAG;
                Objects.requireNonNull(activity);
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Version is " + activity.versionName, 0).show();
                return;
            case 1:
                WhatsAppSavedAdapter.WhatsAppViewHolder holder = (WhatsAppSavedAdapter.WhatsAppViewHolder) this.target;
                int viewType = WhatsAppSavedAdapter.WhatsAppViewHolder.viewType;
                Objects.requireNonNull(holder);
                try {
                    // This needs a non-empty shared list and a non-negative holder index.
                    // Otherwise the click does nothing.
                    if (WhatsAppSavedAdapter.statuses.size() != 0 && holder.e() >= 0) {
                        ModelWpStatus status = WhatsAppSavedAdapter.statuses.get(holder.e());
                        WhatsAppSavedAdapter adapter = holder.owner;
                        // Path and position are read now, so the delete listener acts on the
                        // status shown at click time.
                        String full_path = status.getFull_path();
                        int position = holder.e();
                        m7.b_2 builder = new m7.b_2(adapter.context);
                        AlertController.b_2 params = builder.a;
                        params.d = "Delete";
                        params.k = true;
                        builder.c();
                        builder.d(DialogButtonListener.DISMISS_LISTENER);
                        builder.f(new DeleteStatusClickListener(adapter, full_path, position));
                        builder.b();
                        return;
                    }
                    return;
                } catch (ArrayIndexOutOfBoundsException ex) {
                    return;
                }
            default:
                ProfileAdapter.ProfileViewHolder holder2 = (ProfileAdapter.ProfileViewHolder) this.target;
                MoreToolPermissionErrorListener listener = holder2.owner.listener;
                int position2 = holder2.e();
                ProfileLoadingActivity activity2 = (ProfileLoadingActivity) listener.target;
                int flag2 = ProfileLoadingActivity.DEFAULT_FLAG;
                Objects.requireNonNull(activity2);
                try {
                    Intent intent = new Intent(activity2, ActivityProfileLowQuality.class);
                    // The item at the holder's position travels as the "user" extra. Any failure,
                    // a bad position included, is logged and nothing opens.
                    intent.putExtra("user", new pa.j_2().h(activity2.items.get(position2)));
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
