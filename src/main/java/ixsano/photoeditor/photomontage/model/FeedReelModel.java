/*
 * Gson model for one reel: a numeric id and its items, each parsed as an InstagramStoryModel.
 * Because id is a long, a missing key reads as 0. setId lets callers overwrite the parsed value.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FeedReelModel implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("items")
    private ArrayList<InstagramStoryModel> items;

    public long getId() {
        return this.id;
    }

    public ArrayList<InstagramStoryModel> getItems() {
        return this.items;
    }

    public void setId(long id) {
        this.id = id;
    }
}
