/*
 * Gson model for one tray entry: a string id and its user, parsed as an InstagramUserModel. setId
 * allows the parsed id to be overwritten.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelInsta_Tray implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private InstagramUserModel user;

    public String getId() {
        return this.id;
    }

    public InstagramUserModel getUser() {
        return this.user;
    }

    public void setId(String id) {
        this.id = id;
    }
}
