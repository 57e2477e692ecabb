package ixsano.photoeditor.photomontage.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the feedback server: whether the feedback was stored, and a message for the user.
 */
public class ModelFeedback {

    @SerializedName("status")
    public boolean status;

    @SerializedName("message")
    public String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
