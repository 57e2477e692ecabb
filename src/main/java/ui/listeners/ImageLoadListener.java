/*
 * Picasso callback that updates the ActivityProfileLowQuality loading UI once an image load ends.
 * Success hides the spinner and the error text. Failure hides the spinner, shows an error message
 * and reveals the retry button.
 */
package ui.listeners;

import android.widget.TextView;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.activities.ActivityProfileLowQuality;

import com.squareup.picasso.Callback;

public final class ImageLoadListener implements Callback
{
    public final ActivityProfileLowQuality activity;
    public final TextView errorView;

    public ImageLoadListener(ActivityProfileLowQuality activity, TextView errorView)
    {
        this.activity = activity;
        this.errorView = errorView;
    }

    @Override
    public final void onSuccess()
    {
        android.view.View spinner = activity.findViewById(R.id.spin_kit);
        spinner.setVisibility(android.view.View.GONE);
        errorView.setVisibility(android.view.View.GONE);
    }

    @Override
    public final void onError(Exception e)
    {
        android.view.View spinner = activity.findViewById(R.id.spin_kit);
        spinner.setVisibility(android.view.View.GONE);
        // This changes only the text and not the visibility, so the message appears only if
        // errorView is already visible.
        errorView.setText("Error on loading image");
        android.view.View retryButton = activity.findViewById(R.id.btnRetry);
        retryButton.setVisibility(android.view.View.VISIBLE);
    }

}
