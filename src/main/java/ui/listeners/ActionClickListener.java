/*
 * Runs one of two click actions chosen by kind, with target and secondary cast to match that kind.
 * Kind 0 expects an ActivityProfileLowQuality and a TextView: it hides the retry button, shows a
 * please-wait message and the spinner, and reloads the profile picture into photo_view through
 * Picasso with an ImageRetryListener. Any other kind expects a FacebookDownloadFragment and a
 * BottomSheetDialog: it closes the sheet and opens a web page with a VIEW intent. Pairing a kind
 * with the wrong objects makes the casts throw ClassCastException.
 */
package ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.FacebookDownloadFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.activities.ActivityProfileLowQuality;

import com.squareup.picasso.Picasso;

public final class ActionClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    public final Object secondary;

    @Override
    public final void onClick(View view)
    {

        switch (kind)
        {

            // These steps undo what ImageRetryListener.onError shows (hidden spinner, visible
            // retry button), so a retry starts from the loading state.
            case 0:
            {
                ActivityProfileLowQuality activity = (ActivityProfileLowQuality) this.target;
                TextView photo_loading_error = (TextView) this.secondary;
                Objects.requireNonNull(activity);
                try
                {
                    activity.findViewById(R.id.btnRetry).setVisibility(View.GONE);
                    photo_loading_error.setText(R.string.strPleaseWait);
                    activity.findViewById(R.id.spin_kit).setVisibility(View.VISIBLE);
                    photo_loading_error.setVisibility(View.VISIBLE);
                    // A load that cannot start ends as a failed one: error text and retry shown.
                    Picasso.get()
                            .load(activity.userModel.getProfile_pic_url())
                            .into((ImageView) activity.findViewById(R.id.photo_view), new ImageRetryListener(activity, photo_loading_error));
                }
                catch (Exception e) {
                    // The same callback handles both an asynchronous Picasso failure and a
                    // synchronous one here, so the screen ends in the same state either way.
                    new ImageRetryListener(activity, photo_loading_error).onError(e);
                }

                break;
            }
            // Every kind other than 0, such as 1 or -3, lands here.
            default:
            {
                FacebookDownloadFragment fragment = (FacebookDownloadFragment) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) this.secondary;
                Objects.requireNonNull(fragment);
                // The sheet is closed before the launch, so it goes away even when no activity can
                // be started.
                dialog.dismiss();
                try
                {
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://privacy-policy.example/home")));
                }
                catch (Exception e)
                {
                    // A launch failure, such as ActivityNotFoundException when nothing handles
                    // VIEW, is only printed, and the click does nothing more.
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * The argument order here is target, secondary, kind, not the field order.
     */
    public ActionClickListener(Object target, Object secondary, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
    }
}
