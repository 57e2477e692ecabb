/*
 * Gson model for one node: a display_resources list, an is_video flag and a video_url string. A
 * missing is_video key leaves false, and a missing list or URL key leaves null. There are no
 * setters, so the values come only from parsing.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EdgeNodeModel implements Serializable {
    @SerializedName("display_resources")
    private List<DisplayResourceModel> display_resources;
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public List<DisplayResourceModel> getDisplay_resources() {
        return this.display_resources;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public boolean isIs_video() {
        return this.is_video;
    }
}
