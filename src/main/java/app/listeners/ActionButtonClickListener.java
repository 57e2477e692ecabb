/*
 * Turns a tap in the owning ActivityProfileLowQuality into a launch of ProfileImageActivity,
 * copying the "user" extra from the intent that started the owner.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ixsano.photoeditor.photomontage.dp_download.activities.ActivityProfileLowQuality;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

/**
 * The "HD picture" button of ActivityProfileLowQuality (any kind): opens ProfileImageActivity
 * for the same "user".
 */
public final class ActionButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                // The cast needs owner to be an ActivityProfileLowQuality, and kind has no effect
                // because the switch has only a default branch.
                ActivityProfileLowQuality activity = (ActivityProfileLowQuality) owner;
                Intent intent = new Intent(activity, ProfileImageActivity.class);
                // If the starting intent carried no "user" extra, null is passed on.
                intent.putExtra("user", activity.getIntent().getStringExtra("user"));
                activity.startActivity(intent);
                break;
        }
    }
}
