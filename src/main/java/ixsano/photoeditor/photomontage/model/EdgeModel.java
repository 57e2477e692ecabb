package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import qa.b_2;

/**
 * Serializable; node must stay a Serializable type as well, or writing this object fails.
 */
public class EdgeModel implements Serializable {
    @b_2("node")
    private EdgeNodeModel node;

    public EdgeNodeModel getNode() {
        return this.node;
    }
}
