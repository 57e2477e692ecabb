/*
 * Gson model for the image_versions2 object, holding the candidates list of CandidateModel
 * entries; null when the key is absent.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ImageVersionModel implements Serializable {
    @SerializedName("candidates")
    private ArrayList<CandidateModel> candidates;

    public ArrayList<CandidateModel> getCandidates() {
        return this.candidates;
    }
}
