package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;

/**
 * Once the inline video is prepared, sizes the seek bar to its duration, lets the user seek, and
 * starts the once-a-second position updates.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityWhatsappImageView activity;

    public VideoPreparedListener(ActivityWhatsappImageView activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.seekBar.setMax(activity.videoView.getDuration());
        activity.seekBar.setOnSeekBarChangeListener(new VideoSeekListener(activity));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ProgressUpdater(activity, handler));
    }
}
