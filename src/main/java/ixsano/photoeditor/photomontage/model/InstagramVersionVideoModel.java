package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One video version of a story item (video_versions).
 */
public class InstagramVersionVideoModel implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return this.url;
    }
}
