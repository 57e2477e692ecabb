/*
 * Gson root for getStoriesApi responses: the tray list of ModelInsta_Tray entries and a status
 * string. tray is null when its key is absent, and setStatus can replace the parsed status.
 */
package ixsano.photoeditor.photomontage.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ModelInsta_Story implements Serializable {

    @SerializedName("tray")
    private ArrayList<ModelInsta_Tray> tray;
    @SerializedName("status")
    private String status;

    public ArrayList<ModelInsta_Tray> getTray() {
        return this.tray;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
