package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.feedback.ModelFeedback;

/**
 * Handles the reply to the feedback request.
 */
public final class FeedbackCallback implements gf.d_2<ModelFeedback> {
    public final ActivityAppFeedBack activity;

    @Override
    public final void b(gf.b_2<ModelFeedback> call, gf.v_2<ModelFeedback> response) {
        // Only status 200 clears the sending flag; any other code leaves the flag, fields and
        // dialog untouched.
        if (response.a.x == 200) {
            activity.sending = false;
            // Fields are cleared and the dialog hidden only when the body reports success.
            if ((response.b).getStatus()) {
                Activity activity2 = activity;
                StringBuilder stringBuilder = new StringBuilder();
                // The empty prefix turns a null message into the text "null" rather than failing.
                stringBuilder.append("");
                stringBuilder.append(response.b.getMessage());
                Toast.makeText(activity2, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
                ((EditText) activity.findViewById(R.id.et_Description)).setText("");
                ((EditText) activity.findViewById(R.id.et_TextTitle)).setText("");
                activity.findViewById(R.id.dialog_ll).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void a(gf.b_2<ModelFeedback> call, Throwable throwable) {
        // A transport failure hides the dialog but keeps the typed text.
        activity.findViewById(R.id.dialog_ll).setVisibility(View.GONE);
        Toast.makeText(activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
    }

    public FeedbackCallback(ActivityAppFeedBack activity) {
        this.activity = activity;
    }
}
