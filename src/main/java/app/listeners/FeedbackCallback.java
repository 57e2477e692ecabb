package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ixsano.photoeditor.photomontage.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.feedback.ModelFeedback;

/**
 * Handles the reply to the feedback request.
 */
public final class FeedbackCallback implements Callback<ModelFeedback> {
    public final ActivityAppFeedBack activity;

    @Override
    public final void onResponse(Call<ModelFeedback> call, Response<ModelFeedback> response) {
        // Every reply clears the sending flag, so the form can be sent again; any code other than
        // 200 leaves the fields and dialog untouched.
        activity.isSending = false;
        if (response.code() == 200) {
            // Fields are cleared and the dialog hidden only when the body reports success.
            if ((response.body()).getStatus()) {
                Activity activity2 = activity;
                StringBuilder stringBuilder = new StringBuilder();
                // The empty prefix turns a null message into the text "null" rather than failing.
                stringBuilder.append("");
                stringBuilder.append(response.body().getMessage());
                Toast.makeText(activity2, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
                ((EditText) activity.findViewById(R.id.et_Description)).setText("");
                ((EditText) activity.findViewById(R.id.et_TextTitle)).setText("");
                activity.findViewById(R.id.dialog_ll).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFailure(Call<ModelFeedback> call, Throwable throwable) {
        // A transport failure hides the dialog but keeps the typed text, which can be sent again.
        activity.isSending = false;
        activity.findViewById(R.id.dialog_ll).setVisibility(View.GONE);
        Toast.makeText(activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
    }

    public FeedbackCallback(ActivityAppFeedBack activity) {
        this.activity = activity;
    }
}
