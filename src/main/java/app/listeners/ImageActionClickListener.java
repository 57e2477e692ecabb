/*
 * Dispatches a click by action code: 0 shares the status on an ActivityWhatsappImageView's current
 * pager page, 1 asks Activity_Main's AppUpdateManager to complete an update, and any other code
 * presses back on a ProfileImageActivity. The host is cast per branch, so it must be the activity
 * type its action expects.
 */
package app.listeners;

import android.view.View;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;

import com.google.android.play.core.appupdate.AppUpdateManager;

import androidx.appcompat.app.AppCompatActivity;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public class ImageActionClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity host;

    public ImageActionClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch(action) {
            case 0:
                ActivityWhatsappImageView whatsappImageView = (ActivityWhatsappImageView) host;
                try {
                    ArrayList<ModelWpStatus> statusList = whatsappImageView.statuses;
                    // A null or empty status list makes the click do nothing; the pager's current
                    // position indexes the list, so the two must stay in step.
                    if (statusList != null && statusList.size() != 0) {
                        // The MIME type comes from the path's extension, e.g. a path ending in
                        // ".mp4" gives "mp4" and then "video/mp4"; a null extension hands
                        // shareStatus a null type.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(whatsappImageView.statuses
                                .get(whatsappImageView.viewPager.getCurrentItem()).getFull_path());
                        whatsappImageView.shareStatus(extension != null
                                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null,
                                whatsappImageView.statuses.get(whatsappImageView.viewPager.getCurrentItem())
                                        .getFull_path());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                AppUpdateManager clickHandler = ((Activity_Main) host).updateManager;
                // A null manager makes the click do nothing.
                if (clickHandler != null) {
                    clickHandler.completeUpdate();
                }
                break;

            default:
                ProfileImageActivity profileImageActivity = (ProfileImageActivity) host;
                profileImageActivity.onBackPressed();
        }
    }
}
