package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import qa.b_2;

/**
 * Serializable; graphql and everything it references must be serializable for writing this object
 * to succeed.
 */
public class InstagramResponseModel implements Serializable {
    @b_2("graphql")
    private GraphqlModel graphql;

    public GraphqlModel getGraphql() {
        return this.graphql;
    }
}
