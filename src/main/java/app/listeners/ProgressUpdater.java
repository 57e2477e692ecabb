/*
 * Keeps the video screen's time label and seek bar in step with playback. Each run reads the
 * player position into the activity's lastIndex, shows it, and reposts itself on the handler one
 * second later. An IllegalStateException from the player skips the repost, which ends the loop.
 */
package app.listeners;

import android.os.Handler;
import android.widget.TextView;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;

public final class ProgressUpdater implements Runnable {
    public final ActivityWhatsappImageView activity;

    public final Handler handler;

    @Override
    public final void run() {
        try {
            activity.lastIndex = activity.videoView.getCurrentPosition();
            ((TextView) activity.findViewById(R.id.current)).setText(
                    activity.formatTime(activity.lastIndex));
            activity.seekBar.setProgress(activity.lastIndex);
            handler.postDelayed(this, 1000L);
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }
    }

    public ProgressUpdater(ActivityWhatsappImageView activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
