/*
 * One click handler that branches on the action code given at construction: 0 checks and sends the
 * feedback form of an ActivityAppFeedBack through FeedbackAPIClient, 1 presses back on
 * WhatsappHowToUse, and any other code shares the file a FacebookDownloadFragment last saved. The
 * target is held as Object and cast inside each branch, so its runtime type must match the action
 * or the click throws ClassCastException. The feedback branch relies on the activity's isSending
 * flag to keep a second request from starting.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.activity.WhatsappHowToUse;
import ixsano.photoeditor.photomontage.feedback.FeedbackAPIClient;
import ixsano.photoeditor.photomontage.feedback.InterfaceFeedback;

import app.download.FacebookDownloadFragment;

public class FeedbackAndShareClickListener implements View.OnClickListener {

    /**
     * Host object whose class is fixed by action; see the casts in onClick.
     */
    public final Object target;
    /**
     * 0 selects feedback, 1 the how-to-use screen, and any other value sharing.
     */
    public final int action;

    public FeedbackAndShareClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ActivityAppFeedBack appFeedBack = (ActivityAppFeedBack) target;
                // The title is checked before the description, so when both are empty only the
                // title warning appears; a title made of spaces is not empty and passes.
                if (((EditText) appFeedBack.findViewById(R.id.et_TextTitle)).getText().toString()
                        .equalsIgnoreCase("")) {
                    Toast.makeText(appFeedBack,
                            appFeedBack.getResources().getString(R.string.TITLE_TEXT_SET_PRE_CONDITION),
                            Toast.LENGTH_SHORT).show();
                } else if (!((EditText) appFeedBack.findViewById(R.id.et_Description)).getText().toString()
                        .equalsIgnoreCase("")) {
                    // Build details are gathered only after both fields are non-empty;
                    // getPackageInfo with flags 0 is used here just for versionName.
                    PackageInfo info = null;
                    try {
                        info = appFeedBack.getPackageManager().getPackageInfo(appFeedBack.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String versionName = info.versionName;
                    String appName = appFeedBack.getResources().getString(R.string.app_name);
                    String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                    String model = Build.MODEL;
                    String packageName = appFeedBack.getPackageName();
                    String title = ((EditText) appFeedBack.findViewById(R.id.et_TextTitle)).getText().toString();
                    String description = ((EditText) appFeedBack.findViewById(R.id.et_Description)).getText()
                            .toString();
                    // Only one feedback request is sent at a time
                    if (!appFeedBack.isSending) {
                        // isSending is raised before enqueueing, so a tap during the network call
                        // finds it true and does nothing; this listener never lowers it, and
                        // FeedbackCallback receives the activity to handle the response.
                        appFeedBack.findViewById(R.id.dialog_ll).setVisibility(View.VISIBLE);
                        appFeedBack.isSending = true;
                        // The seven values are passed positionally, so their order here must match
                        // the parameter order of sendfeedback.
                        FeedbackAPIClient.getClientfeedback().create(InterfaceFeedback.class)
                                .sendfeedback(appName, packageName, title, description, model, sdkVersion, versionName)
                                .enqueue(new FeedbackCallback(appFeedBack));
                    }
                } else {
                    Toast.makeText(appFeedBack,
                            appFeedBack.getResources().getString(R.string.DESCRIPTION_TEXT_SET_PRE_CONDITION),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                WhatsappHowToUse whatsappHowToUse = (WhatsappHowToUse) target;
                whatsappHowToUse.onBackPressed();
                break;

            default:
                // An empty filePath makes the click do nothing; a path whose file no longer exists
                // shows the "Data Deleted." toast instead of sharing.
                FacebookDownloadFragment downloadFragment = (FacebookDownloadFragment) target;
                try {
                    if (!downloadFragment.filePath.equals("")) {
                        if (new File(downloadFragment.filePath).exists()) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType(FileUtils.getMimeType(downloadFragment.filePath));
                            // FileProvider.getUriForFile needs a provider whose authority is the
                            // package name plus ".provider"; otherwise it throws
                            // IllegalArgumentException, which the catch below only prints.
                            intent.putExtra("android.intent.extra.STREAM",
                                    FileProvider.getUriForFile(downloadFragment.context,
                                            downloadFragment.context.getPackageName() + ".provider",
                                            new File(downloadFragment.filePath)));
                            // The text extra sends the app's share message followed by a store
                            // link built from the package name, alongside the file stream.
                            intent.putExtra("android.intent.extra.TEXT",
                                    downloadFragment.context.getString(R.string.share_app_message)
                                    + "\nhttps://play.google.com/store/apps/details?id="
                                    + downloadFragment.context.getPackageName());
                            // createChooser makes the system show the app picker titled "Share
                            // via" each time instead of going straight to a default handler.
                            downloadFragment.startActivity(Intent.createChooser(intent, "Share via"));
                        } else {
                            Toast.makeText(downloadFragment.context, "Data Deleted.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

}
