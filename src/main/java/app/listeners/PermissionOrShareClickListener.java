/*
 * Handles a click, with the action code choosing both the owner's type and the work. Codes 0 and 1
 * ask Dexter for storage read and write permissions for the video downloader or the main activity.
 * Code 2 goes back from HowToUseProfile, and code 3 applies or gates a chosen ImageItem in
 * ProfileCreaterActivity. Any other code checks the Instagram fragment's typed link before
 * starting a download. Code 3 works only through static fields of ProfileCreaterActivity, so that
 * activity must have set context, preferences, newImage and rewardedLayout before an item is
 * clicked.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.karumi.dexter.Dexter;

import app.download.InstagramFragment;
import thumbnails.ImageItem;
import utils.FileUtils;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.HowToUseProfile;
import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;

public final class PermissionOrShareClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public PermissionOrShareClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    ActivityVideoDownloader activity = (ActivityVideoDownloader) owner;
                    // Both storage permissions are asked for in one request. Results go to
                    // InstagramPermissionListener and request errors to PermissionErrorHandler's
                    // toast. onSameThread has Dexter deliver these callbacks on the calling
                    // thread.
                    Dexter.withContext(activity)
                            .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new InstagramPermissionListener(activity))
                            .withErrorListener(new PermissionErrorHandler(activity)).onSameThread().check();
                    return;
                }
            case 1:
                {
                    Activity_Main activity = (Activity_Main) owner;
                    // Same request as code 0, except the results go to the main activity's own
                    // permission listener and error toast listener.
                    Dexter.withContext(activity)
                            .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MainPermissionListener(activity))
                            .withErrorListener(new PermissionRequestErrorToastListener(activity)).onSameThread().check();
                    return;
                }
            case 2:
                {
                    HowToUseProfile activity = (HowToUseProfile) owner;
                    activity.onBackPressed();
                    return;
                }
            case 3:
                {
                    ImageItem item = (ImageItem) owner;
                    String name = item.name;
                    Boolean locked = item.locked;
                    try {
                        // Having no network only shows a long toast (duration 1). Selection still
                        // goes ahead below, and any exception from the check is only logged.
                        if (!ApplicationClass.isNetworkAvailable(ProfileCreaterActivity.context)) {
                            Toast.makeText(ProfileCreaterActivity.context, "Please Connect Your WIFI or ON Mobile Data.", 1)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // link and isPro are set before any branch runs, because the unlock lookup
                    // below reads link and the choice of branch reads isPro.
                    ProfileCreaterActivity.link = name;
                    ProfileCreaterActivity.isPro = locked;
                    ProfileCreaterActivity.preferences.getBoolean("PhotoSelected", false);
                    // There are three outcomes. A free item hides newImage (8 is GONE) and applies
                    // the selection. A locked item whose link key is true in preferences applies
                    // it the same way. Any other locked item slides the rewarded layout up and
                    // shows it (0 is VISIBLE) instead of applying.
                    if (!ProfileCreaterActivity.isPro) {
                        ProfileCreaterActivity.newImage.setVisibility(8);
                        ProfileCreaterActivity.applySelection();
                    } else if (ProfileCreaterActivity.preferences.getBoolean(ProfileCreaterActivity.link, false)) {
                        // a locked item that was already unlocked before
                        ProfileCreaterActivity.applySelection();
                        ProfileCreaterActivity.newImage.setVisibility(8);
                    } else {
                        ProfileCreaterActivity.rewardedLayout.startAnimation(AnimationUtils.loadAnimation(ProfileCreaterActivity.context,
                                R.anim.bottom_up));
                        ProfileCreaterActivity.rewardedLayout.setVisibility(0);
                    }
                    return;
                }
            default:
                {
                    InstagramFragment fragment = (InstagramFragment) owner;
                    // The text is used exactly as typed, with no trimming, before the emptiness
                    // and pattern checks.
                    String url = fragment.linkInput.getText().toString();
                    Context context;
                    Resources resources;
                    int messageId;
                    // Empty input and input that fails Patterns.WEB_URL both end in a short toast.
                    // Only a match resets toastShown and currentUrl before the download starts.
                    if (url.equals("")) {
                        context = fragment.context;
                        resources = fragment.getResources();
                        messageId = R.string.enter_url;
                    } else {
                        if (Patterns.WEB_URL.matcher(url).matches()) {
                            FileUtils.toastShown = false;
                            fragment.currentUrl = "";
                            fragment.startDownload();
                            return;
                        }
                        context = fragment.context;
                        resources = fragment.getResources();
                        messageId = R.string.enter_valid_url;
                    }
                    Toast.makeText(context, resources.getString(messageId), 0).show();
                    return;
                }
        }
    }
}
