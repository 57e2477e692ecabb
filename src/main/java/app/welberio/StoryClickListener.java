/*
 * When a tray is clicked, asks the fragment's API client for the stories of that tray's user, or
 * shows the fragment's no-internet dialog if the device is offline. The fragment is reached by
 * casting the adapter listener's callback to InstagramFragment.StoriesCallback, and the results go
 * to the fragment's detailCallback.
 */
package app.welberio;

import android.view.View;

import app.download.InstagramFragment;

import callbacks.TwitterPermissionErrorListener;

import ixsano.photoeditor.photomontage.model.ModelInsta_Tray;

import utils.FileUtils;

import api.LoginSessionChecker;

public final class StoryClickListener implements View.OnClickListener {

    public final InstaUserAdapter owner;
    public final int position;

    public StoryClickListener(InstaUserAdapter instaUserAdapter, int i) {
        this.owner = instaUserAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        final TwitterPermissionErrorListener twitterPermissionErrorListener = this.owner.listener;
        final ModelInsta_Tray modelInstaTray = this.owner.trays.get(this.position);
        // This cast runs outside the try block, so a callback of another type throws a
        // ClassCastException that is not caught here.
        final InstagramFragment instagramFragment = ((InstagramFragment.StoriesCallback) twitterPermissionErrorListener.callback).fragment;
        // The user's pk is converted to its decimal text, so 123 becomes "123".
        final String pistr = String.valueOf(modelInstaTray.getUser().getPk());
        try {
            if (FileUtils.isOnline(instagramFragment.requireContext())) {
                // If there is no API client, the click does nothing and the loading bar stays
                // hidden.
                if (instagramFragment.apiClient != null) {
                    instagramFragment.loadingBar.setVisibility(View.VISIBLE);
                    // The cookie string is built from two stored session values in the form
                    // "ds_user_id=<user_id>; sessionid=<session_id>".
                    instagramFragment.apiClient.fetchUserStories(instagramFragment.detailCallback, pistr, "ds_user_id=" + LoginSessionChecker.getInstance(instagramFragment.context).getValue("user_id") + "; sessionid=" + LoginSessionChecker.getInstance(instagramFragment.context).getValue("session_id"));
                }
            } else instagramFragment.showNoInternetDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
