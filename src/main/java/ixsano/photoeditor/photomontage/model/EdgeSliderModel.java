/*
 * Gson model holding the edges list, where each entry is an EdgeModel wrapping one node; the list
 * is null when the key is absent.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EdgeSliderModel implements Serializable {
    @SerializedName("edges")
    private List<EdgeModel> edges;

    public List<EdgeModel> getEdges() {
        return this.edges;
    }
}
