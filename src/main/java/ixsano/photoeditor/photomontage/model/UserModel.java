/*
 * Holds profile_pic_url_hd and returns it from getProfile_url; with no @SerializedName, the field
 * name is the JSON key.
 */
package ixsano.photoeditor.photomontage.model;

public class UserModel {
    public String profile_pic_url_hd;

    public String getProfile_url() {
        return profile_pic_url_hd;
    }
}
