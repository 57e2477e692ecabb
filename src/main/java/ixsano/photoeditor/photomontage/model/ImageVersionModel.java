package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;
import java.util.ArrayList;

import qa.b_2;

/**
 * candidates is null when absent; callers must check before indexing.
 */
public class ImageVersionModel implements Serializable {
    @b_2("candidates")
    private ArrayList<CandidateModel> candidates;

    public ArrayList<CandidateModel> getCandidates() {
        return this.candidates;
    }
}
