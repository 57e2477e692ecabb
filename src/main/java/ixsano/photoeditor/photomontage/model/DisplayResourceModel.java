package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a post photo; display_resources lists them smallest first.
 */
public class DisplayResourceModel implements Serializable {
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return this.src;
    }
}
