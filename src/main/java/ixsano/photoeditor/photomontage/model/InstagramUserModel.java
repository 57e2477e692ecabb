package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import qa.b_2;

/**
 * pk is a long, so values beyond int range are kept without loss.
 */
public class InstagramUserModel implements Serializable {
    @b_2("full_name")
    private String full_name;
    @b_2("profile_pic_url")
    private String profile_pic_url;
    @b_2("pk")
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
