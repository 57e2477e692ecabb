/*
 * Gson model for one story item: a string id, image_versions2 with its image candidates, a numeric
 * media_type and a video_versions list. Image data and video data sit in separate fields, and
 * video_versions is null when its key is absent. setId lets callers replace the parsed id.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class InstagramStoryModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("image_versions2")
    private ImageVersionModel image_versions2;
    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("media_type")
    private int media_type;
    @SerializedName("video_versions")
    private ArrayList<InstagramVersionVideoModel> video_versions;

    public String getId() {
        return this.id;
    }

    public ImageVersionModel getImage_versions2() {
        return this.image_versions2;
    }

    public int getMedia_type() {
        return this.media_type;
    }

    public ArrayList<InstagramVersionVideoModel> getVideo_versions() {
        return this.video_versions;
    }

    public void setId(String id) {
        this.id = id;
    }
}
