package app.listeners;

import android.view.View;

import app.download.FacebookDownloadFragment;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;

/**
 * Action 0 needs an ActivityAppSettings owner; any other value needs a FacebookDownloadFragment.
 */
public final class BackOrUrlClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public BackOrUrlClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    ActivityAppSettings activity = (ActivityAppSettings) owner;
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    FacebookDownloadFragment fragment = (FacebookDownloadFragment) owner;
                    // Any exception here, for example from clipboardText being null, shows the
                    // generic url message instead.
                    try {
                        // The field is cleared first, so it stays empty when the clipboard text is
                        // rejected. Only non-empty text containing "facebook.com" or "fb.watch" is
                        // pasted.
                        fragment.urlInput.setText("");
                        if (!fragment.clipboardText.equals("")
                                && (fragment.clipboardText.contains("facebook.com") || fragment.clipboardText.contains("fb.watch"))) {
                            fragment.urlInput.setText(fragment.clipboardText);
                        } else {
                            fragment.showMessage("Please enter valid URL for download facebook posts, try different URL.");
                        }
                    } catch (Exception e) {
                        fragment.showMessage("There is issue with this url please try different url.");
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
