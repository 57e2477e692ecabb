package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One image candidate of a story item (image_versions2.candidates).
 */
public class CandidateModel implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return this.url;
    }
}
