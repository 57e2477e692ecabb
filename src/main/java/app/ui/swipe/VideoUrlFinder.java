/*
 * Returns the first variant of a tweet media item whose content type is HLS or MP4, or null when
 * none matches.
 */
package app.ui.swipe;

import com.twitter.sdk.android.core.models.MediaEntity;
import com.twitter.sdk.android.core.models.VideoInfo;

public final class VideoUrlFinder {
    public static VideoInfo.Variant findVideoVariant(MediaEntity item) {
        for (VideoInfo.Variant track : item.videoInfo.variants) {
            if ("application/x-mpegURL".equals(track.contentType) || "video/mp4".equals(track.contentType)) {
                return track;
            }
        }
        return null;
    }
}
