/*
 * Reacts only when the Enter key is released, so one press runs one search rather than one for the
 * down event and another for the up event.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;

/**
 * Enter in the DP downloader's search field searches like the search button; other keys pass
 * through.
 */
public final class SearchKeyListener implements View.OnKeyListener {
    public final ActivityProfileDownloader activity;

    public SearchKeyListener(ActivityProfileDownloader activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String text = activity.searchField.getText().toString().trim();
            activity.hideKeyboard();
            if (!text.isEmpty()) {
                activity.searchProfile(text);
            }
            // Enter is consumed even when the field is blank; unlike the search button, a blank
            // field gives no toast here.
            return true;
        }
        // Returning false lets every other key, and Enter's down event, reach the field as usual.
        return false;
    }
}
