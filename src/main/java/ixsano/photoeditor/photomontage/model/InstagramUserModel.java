/*
 * Gson model for a user object with full_name, profile_pic_url and pk. pk is a long, so a missing
 * key gives 0, while the string fields stay null. There are no setters, so the values come only
 * from parsing.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InstagramUserModel implements Serializable {
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("profile_pic_url")
    private String profile_pic_url;
    @SerializedName("pk")
    private long pk;

    public String getFull_name() {
        return this.full_name;
    }

    public long getPk() {
        return this.pk;
    }

    public String getProfile_pic_url() {
        return this.profile_pic_url;
    }
}
