package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import qa.b_2;

/**
 * model_user is public and can be set directly, unlike shortcode_media.
 */
public class GraphqlModel implements Serializable {
    @b_2("shortcode_media")
    private ModelShortcodeMedia shortcode_media;
    @b_2("user")
    public UserModel model_user;

    public ModelShortcodeMedia getShortcode_media() {
        return this.shortcode_media;
    }

    /**
     * Returns model_user despite the getter's name.
     */
    public UserModel getUser_media() {
        return model_user;
    }
}
