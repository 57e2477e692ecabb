/*
 * Seeks the video only when the user releases the seek bar, so the positions passed through during
 * a drag are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;

public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityWhatsappImageView activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // lastIndex is the same field that ProgressUpdater writes every second, so both listeners
        // keep the activity's stored position in step.
        activity.lastIndex = seekBar.getProgress();
        activity.videoView.seekTo(activity.lastIndex);
    }

    public VideoSeekListener(ActivityWhatsappImageView activity) {
        this.activity = activity;
    }
}
