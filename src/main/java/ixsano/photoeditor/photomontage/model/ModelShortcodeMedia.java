package ixsano.photoeditor.photomontage.model;

import com.google.gson.annotations.SerializedName;

/**
 * graphql.shortcode_media of a post: a single photo or video (the fields of one carousel node), or
 * a sidecar of children.
 */
public class ModelShortcodeMedia extends EdgeNodeModel {
    @SerializedName("edge_sidecar_to_children")
    private EdgeSliderModel edge_sidecar_to_children;

    public EdgeSliderModel getEdge_sidecar_to_children() {
        return this.edge_sidecar_to_children;
    }
}
