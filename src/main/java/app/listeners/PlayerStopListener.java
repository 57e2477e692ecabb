/*
 * Start-or-resume callback for the downloader library, built like the pause listener: the mode is
 * fixed per instance and the two shared instances are created once, when the class loads.
 */
package app.listeners;

import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;

import com.downloader.OnStartOrResumeListener;

public final class PlayerStopListener implements OnStartOrResumeListener {
    /**
     * Two shared instances, one per mode. onStartOrResume takes no action in either mode.
     */
    public static final PlayerStopListener modeZeroInstance = new PlayerStopListener(0);
    public static final PlayerStopListener modeOneInstance = new PlayerStopListener(1);
    /**
     * 0 or 1 for the shared instances; any other value matches no case in the switch.
     */
    public final int mode;

    public PlayerStopListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onStartOrResume() {
        switch (mode) {
            case 0:
                int i = ActivityVideoPlayer.DEFAULT_INDEX;
        }
    }
}
