/*
 * Pause callback for the downloader library, offered as two shared instances that differ only in
 * mode; no branch of onPause calls any method or changes any field.
 */
package app.listeners;

import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;

import com.downloader.OnPauseListener;

public final class PlayerPauseListener implements OnPauseListener {
    public static final PlayerPauseListener modeZeroInstance = new PlayerPauseListener(0);
    public static final PlayerPauseListener modeOneInstance = new PlayerPauseListener(1);
    public final int mode;

    public PlayerPauseListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPause() {
        switch (mode) {
            case 0:
                int i = ActivityVideoPlayer.DEFAULT_INDEX;
        }
    }
}
