/*
 * Gson model for the graphql object, holding shortcode_media as a ModelShortcodeMedia and user as
 * a UserModel.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GraphqlModel implements Serializable {
    @SerializedName("shortcode_media")
    private ModelShortcodeMedia shortcode_media;
    /**
     * Public, unlike shortcode_media, and read through getUser_media.
     */
    @SerializedName("user")
    public UserModel model_user;

    public ModelShortcodeMedia getShortcode_media() {
        return this.shortcode_media;
    }

    public UserModel getUser_media() {
        return model_user;
    }
}
