/*
 * Gson wrapper for one entry of an edges list, exposing the object under the key node as an
 * EdgeNodeModel.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EdgeModel implements Serializable {
    @SerializedName("node")
    private EdgeNodeModel node;

    public EdgeNodeModel getNode() {
        return this.node;
    }
}
