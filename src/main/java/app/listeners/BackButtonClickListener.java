/*
 * Runs one of several unrelated actions when a View is clicked, chosen by the integer mode given
 * at construction. The target is held as a plain Object and cast inside onClick to the type that
 * mode expects, so a mode paired with the wrong target fails with ClassCastException only when the
 * button is clicked. Each branch hands the work to the activity or fragment and returns at once,
 * and the listener keeps no state between clicks.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import permission.PermissionRequestBuilder;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;
import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;
import ixsano.photoeditor.photomontage.dpcreater.ProfilePhotoSelectionActivity;

import app.download.WhatsAppStatusListFragment;
import app.photoselect.ImageData;
import ui.listeners.PermissionRationaleShower;
import ui.listeners.PhotoDownloader;

/**
 * The mode selects unrelated actions. Modes 0, 1 and 4 go back, 2 toggles video playback, 3
 * requests storage permission, and any other value asks WhatsAppStatusListFragment for folder
 * permission.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so one instance performs the same action on every click.
     */
    public final int mode;
    /**
     * Owner of the action; its runtime type must match the mode, for example an
     * ActivitySingleImage when mode is 1.
     */
    public final Object target;

    public BackButtonClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityImgSlider activityImgSlider = (ActivityImgSlider) target;
                activityImgSlider.onBackPressed();
                return;
            case 1:
                ActivitySingleImage activitySingleImage = (ActivitySingleImage) target;
                activitySingleImage.onBackPressed();
                return;
            case 2:
                ActivityWhatsappImageView activityWhatsappImageView = (ActivityWhatsappImageView) target;
                // Branches on the current playback state: a playing video is paused and the button
                // gets the play icon, otherwise playback starts and it gets the pause icon, so the
                // icon shows what the next tap will do.
                if (activityWhatsappImageView.videoView.isPlaying()) {
                    activityWhatsappImageView.videoView.pause();
                    activityWhatsappImageView.pauseButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
                    return;
                }
                activityWhatsappImageView.videoView.start();
                activityWhatsappImageView.pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
                return;
            case 3:
                ProfileImageActivity profileImageActivity = (ProfileImageActivity) target;
                int i3 = ProfileImageActivity.DEFAULT_FLAG;
                Objects.requireNonNull(profileImageActivity);
                String[] strArr = new String[0];
                // The permission request is bound to the activity; a granted result goes to
                // PhotoDownloader and a denied one to PermissionRationaleShower, both built on the
                // same activity.
                PermissionRequestBuilder photoDownloadRequestBuilder = new PermissionRequestBuilder(profileImageActivity);
                photoDownloadRequestBuilder.addPermissions(strArr);
                photoDownloadRequestBuilder.addPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                PhotoDownloader photoDownloader = new PhotoDownloader(profileImageActivity);
                photoDownloadRequestBuilder.grantedCallbacks.add(photoDownloader);
                PermissionRationaleShower permissionRationaleShower = new PermissionRationaleShower(profileImageActivity);
                photoDownloadRequestBuilder.deniedCallbacks.add(permissionRationaleShower);
                // Called last, after both callback lists have been filled.
                photoDownloadRequestBuilder.request();
                return;
            case 4:
                ProfilePhotoSelectionActivity profilePhotoSelectionActivity = (ProfilePhotoSelectionActivity) target;
                ArrayList<ImageData> list = ProfilePhotoSelectionActivity.selectedItems;
                profilePhotoSelectionActivity.onBackPressed();
                return;
            default:
                // Static helper that takes the fragment as its argument; the unchecked cast throws
                // here for a target of any other type.
                WhatsAppStatusListFragment.requestStatusFolderPermission((WhatsAppStatusListFragment) target);
                return;
        }
    }
}
