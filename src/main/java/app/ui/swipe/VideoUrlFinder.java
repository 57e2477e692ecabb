package app.ui.swipe;

import media.MediaInfo;
import media.MediaItem;

public final class VideoUrlFinder {
    /**
     * Returns the first HLS playlist or MP4 track, in list order, or null if no track matches.
     */
    public static MediaInfo.MediaTrack findVideoVariant(MediaItem item) {
        for (MediaInfo.MediaTrack track : item.info.tracks) {
            if ("application/x-mpegURL".equals(track.contentType) || "video/mp4".equals(track.contentType)) {
                return track;
            }
        }
        return null;
    }
}
