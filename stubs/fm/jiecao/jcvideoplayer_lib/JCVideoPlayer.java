// Stand-in for JCVideoPlayer (fm.jiecao:jiecaovideoplayer, not served here): a video view that
// plays its source through the platform's VideoView (MediaPlayer). Only the members the app calls.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

public class JCVideoPlayer extends FrameLayout {

    /** Players set up and not yet released; releaseAllVideos stops them all. */
    private static final ArrayList<JCVideoPlayer> PLAYERS = new ArrayList<>();

    public final VideoView videoView;
    public String url;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets the source (a file path or a URL); screen and the title objects are not used here. */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        videoView.setVideoURI(Uri.parse(url));
        if (!PLAYERS.contains(this)) {
            PLAYERS.add(this);
        }
        return true;
    }

    public void startVideo() {
        videoView.start();
    }

    /** Stops and releases every player that was set up. */
    public static void releaseAllVideos() {
        for (JCVideoPlayer player : PLAYERS) {
            player.videoView.stopPlayback();
        }
        PLAYERS.clear();
    }

    /** Whether a player used the back press (only a full-screen player would; this one never is). */
    public static boolean backPress() {
        return false;
    }
}
