/*
 * Completion callback for one story download started from a row. On success it shows the row's
 * downloaded layout and hides the status text; on error it does the reverse. Either way it closes
 * the adapter's progress dialog if one is still showing, then toasts the outcome.
 */
package app.welberio;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class DownloadCallback implements com.downloader.OnDownloadListener {
    public final FacebookStoriesAdapter adapter;
    public final LinearLayout layout;
    public final TextView statusText;

    @Override
    public final void onDownloadComplete() {
        try {
            layout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            Dialog dialog = adapter.progressDialog;
            // The dialog comes from the adapter's shared field, so it is whichever dialog the
            // adapter holds when this fires; the null and isShowing checks skip a missing or
            // already closed one.
            if (dialog != null && dialog.isShowing()) {
                adapter.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast sits outside the try, so it still appears if the view updates throw.
        Toast.makeText(adapter.context, "Download Completed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(com.downloader.Error error) {
        try {
            layout.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            Dialog dialog = adapter.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                adapter.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(adapter.context, "Download Failed", Toast.LENGTH_SHORT).show();
    }

    public DownloadCallback(FacebookStoriesAdapter adapter, LinearLayout layout, TextView statusText) {
        this.adapter = adapter;
        this.layout = layout;
        this.statusText = statusText;
    }
}
