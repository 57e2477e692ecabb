package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * graphql.shortcode_media of a post: a single photo or video, or a sidecar of children.
 */
public class ModelShortcodeMedia implements Serializable {
    @SerializedName("display_resources")
    private List<DisplayResourceModel> display_resources;
    @SerializedName("edge_sidecar_to_children")
    private EdgeSliderModel edge_sidecar_to_children;
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public List<DisplayResourceModel> getDisplay_resources() {
        return this.display_resources;
    }

    public EdgeSliderModel getEdge_sidecar_to_children() {
        return this.edge_sidecar_to_children;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public boolean isIs_video() {
        return this.is_video;
    }
}
