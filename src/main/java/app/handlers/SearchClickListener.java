package app.handlers;

import android.view.View;
import android.widget.Toast;

import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;

/**
 * Search button of the DP downloader (any kind): hides the keyboard and searches the text in the
 * field; an empty field only shows a toast.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SearchClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                ActivityProfileDownloader activity = (ActivityProfileDownloader) owner;
                String text = activity.searchField.getText().toString().trim();
                activity.hideKeyboard();
                if (text.isEmpty()) {
                    Toast.makeText(activity, "Please enter username or profile link.", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.searchProfile(text);
                break;
        }
    }
}
