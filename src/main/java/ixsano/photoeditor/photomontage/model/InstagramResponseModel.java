/*
 * Gson root for a response whose top-level graphql object is parsed into GraphqlModel and read
 * through getGraphql.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InstagramResponseModel implements Serializable {
    @SerializedName("graphql")
    private GraphqlModel graphql;

    public GraphqlModel getGraphql() {
        return this.graphql;
    }
}
