/*
 * Gson root for getFullDetailInfoApi responses, holding reels_media as an array of FeedReelModel;
 * the array is null when the key is missing.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelFullDetail implements Serializable {
    @SerializedName("reels_media")
    private FeedReelModel[] reelsMedia;

    public FeedReelModel[] getReelsMedia() {
        return this.reelsMedia;
    }
}
