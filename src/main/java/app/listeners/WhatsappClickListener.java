/*
 * Handles clicks by action code: 0 sends an ActivitySingleImage's image to the com.whatsapp
 * package, 1 sends the status on an ActivityWhatsappImageView's current page there, 2 opens
 * FaceBookHowToUse, 3 presses back on ProfileScrollableTabsActivity, and any other code finishes
 * Activity_Details. Status sharing differs by Android version: above API 29 the file is saved with
 * saveToGallery into a fixed Download folder and shared from there, while older versions share the
 * original path through the activity's getFileUri. The host is cast per branch and must match the
 * action.
 */
package app.listeners;

import android.os.Environment;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.activity.FaceBookActivity;
import ixsano.photoeditor.photomontage.activity.FaceBookHowToUse;
import ixsano.photoeditor.photomontage.dpcreater.ProfileScrollableTabsActivity;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Details;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public class WhatsappClickListener implements View.OnClickListener {

    public final int action;
    public final Activity host;

    public WhatsappClickListener(Activity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ActivitySingleImage singleImage = (ActivitySingleImage) host;
                // setPackage limits the SEND intent to that one app, so when it is not installed
                // startActivity throws ActivityNotFoundException, which is caught below to show a
                // toast.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setPackage("com.whatsapp");
                // The image path is exposed through the ".provider" FileProvider authority, and
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(singleImage, singleImage.getPackageName() + ".provider", new File(singleImage.imagePath)));
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    singleImage.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(singleImage, "Whatsapp has not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            case 1: {
                ActivityWhatsappImageView whatsappImageView = (ActivityWhatsappImageView) host;
                // Playback is paused before control passes to the share target.
                if (whatsappImageView.videoView.isPlaying()) {
                    whatsappImageView.videoView.pause();
                }
                try {
                    // Nothing is shared while the activity is finishing or when the status list is
                    // null or empty.
                    if (!whatsappImageView.isFinishing()) {
                        ArrayList<ModelWpStatus> statusList = whatsappImageView.statuses;
                        if (statusList != null && statusList.size() != 0) {
                            if (Build.VERSION.SDK_INT > 29) {
                                // Only the text after the last "%" is kept as the file name, e.g.
                                // "a%b%c.jpg" gives "c.jpg"; a path with no "%" is used whole.
                                String[] pathParts = whatsappImageView.statuses
                                        .get(whatsappImageView.viewPager.getCurrentItem()).getFull_path().split("%");
                                String fileName = pathParts[pathParts.length - 1];
                                // The status is shared from the download folder, so save it there first if missing
                                if (!new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/" + fileName)
                                        .exists()) {
                                    whatsappImageView.saveToGallery(whatsappImageView, whatsappImageView.statuses
                                            .get(whatsappImageView.viewPager.getCurrentItem()).getFull_path());
                                    // After saving, the delete control is shown and the download
                                    // control hidden so the page reflects the saved copy.
                                    whatsappImageView.deleteLayout.setVisibility(View.VISIBLE);
                                    whatsappImageView.downloadLayout.setVisibility(View.GONE);
                                }
                                // Any exception here, including ActivityNotFoundException from
                                // startActivity, is caught locally, so this branch ends with "Fail
                                // to sharing" rather than the outer toast.
                                try {
                                    File file = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/"
                                            + fileName);
                                    Uri uri = FileProvider.getUriForFile(whatsappImageView,
                                            whatsappImageView.getPackageName() + ".provider", file);
                                    if (uri != null) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.SEND");
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // The MIME type is asked of the content resolver for the
                                        // provider URI instead of being derived from the file
                                        // name.
                                        intent.setDataAndType(uri, whatsappImageView.getContentResolver().getType(uri));
                                        intent.putExtra("android.intent.extra.STREAM", uri);
                                        intent.setPackage("com.whatsapp");
                                        whatsappImageView.startActivity(intent);
                                        // Returning ends onClick right after a successful start,
                                        // skipping the failure toast.
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(whatsappImageView, "Fail to sharing", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (new File(whatsappImageView.statuses
                                    .get(whatsappImageView.viewPager.getCurrentItem()).getFull_path()).exists()) {
                                // On API 29 and below the original status file must still exist,
                                // and the activity's getFileUri supplies the URI to send.
                                Uri uri = whatsappImageView.getFileUri();
                                if (uri != null) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.SEND");
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(uri, whatsappImageView.getContentResolver().getType(uri));
                                    intent.putExtra("android.intent.extra.STREAM", uri);
                                    intent.setPackage("com.whatsapp");
                                    whatsappImageView.startActivity(intent);
                                    return;
                                }
                            }
                            // Reached when the older-version path is missing or getFileUri returns
                            // null.
                            Toast.makeText(whatsappImageView, "Fail to sharing", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions outside the API 30+ inner try, such as a missing app on older
                    // versions or a pager index past the list, end here with this toast.
                    Toast.makeText(whatsappImageView, "Can't find whatsapp, please download and try it again",
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            }

            case 2:
                FaceBookActivity faceBookActivity = (FaceBookActivity) host;
                faceBookActivity.startActivity(new Intent(faceBookActivity, FaceBookHowToUse.class));
                break;

            case 3:
                ProfileScrollableTabsActivity profileTabsActivity = (ProfileScrollableTabsActivity) host;
                profileTabsActivity.onBackPressed();
                break;

            default:
                Activity_Details activityDetails = (Activity_Details) host;
                activityDetails.finish();
        }
    }
}
