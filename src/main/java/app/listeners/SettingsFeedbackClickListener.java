/*
 * Click handler whose mode picks between two actions. In mode 0 the settings activity opens the
 * feedback screen; otherwise the video player acts as if back were pressed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;

public final class SettingsFeedbackClickListener implements View.OnClickListener {
    // 0: the host is ActivityAppSettings, otherwise ActivityVideoPlayer
    public final int mode;
    /**
     * Held as AppCompatActivity and cast on each click, so it must be the class the mode expects
     * or the click throws ClassCastException.
     */
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                ActivityAppSettings activityAppSettings = (ActivityAppSettings) activity;
                activityAppSettings.startActivity(new Intent(activityAppSettings, ActivityAppFeedBack.class));
            }
            default -> {
                ActivityVideoPlayer player = (ActivityVideoPlayer) activity;
                // Delegates to the player's own back handling, so anything the player does on back
                // also happens for this button.
                player.onBackPressed();
            }
        }
    }

    public SettingsFeedbackClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
