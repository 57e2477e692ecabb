/*
 * Routes clicks by action code: 0 and 2 press back on ActivityAppFeedBack and TwitterHowToUse, 1
 * opens HowToUseActivity from Activity_Main, and any other code opens the file a
 * FacebookDownloadFragment last saved. For that file the path text picks the viewer: the in-app
 * video player, an outside audio app, or the in-app single-image screen. The target is cast per
 * branch, so its runtime type must match the action.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.download.FacebookDownloadFragment;

import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.HowToUseActivity;
import ixsano.photoeditor.photomontage.activity.TwitterHowToUse;

public class OpenFileClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public OpenFileClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch(action) {
            case 0:
                ActivityAppFeedBack feedBackActivity = (ActivityAppFeedBack) target;
                feedBackActivity.onBackPressed();
                break;
            case 1:
                Activity_Main mainActivity = (Activity_Main) target;
                mainActivity.startActivity(new Intent(mainActivity, HowToUseActivity.class));
                break;
            case 2:
                TwitterHowToUse howToUse = (TwitterHowToUse) target;
                howToUse.onBackPressed();
                break;
            default:
                FacebookDownloadFragment downloadFragment = (FacebookDownloadFragment) target;
                // An empty path is ignored; a path whose file is gone shows "Data Deleted."
                // instead of opening anything.
                if (!downloadFragment.filePath.equals("")) {
                    if (new File(downloadFragment.filePath).exists()) {
                        Intent intent;
                        // Default flag for the in-app screens; the audio branch replaces it rather
                        // than adding to it, so the audio intent carries only the read-permission
                        // grant.
                        int flags = Intent.FLAG_ACTIVITY_NO_ANIMATION;
                        // contains, not endsWith, picks the branch, so a name like "clip.mp4.jpg"
                        // also goes to the video player; ".mp4" is tested before ".mp3".
                        if (downloadFragment.filePath.contains(".mp4")) {
                            intent = new Intent(downloadFragment.context, ActivityVideoPlayer.class);
                            intent.putExtra("path", downloadFragment.filePath);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        } else if (downloadFragment.filePath.contains(".mp3")) {
                            intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // An outside app plays the audio, so it gets a FileProvider content
                            // URI with FLAG_GRANT_READ_URI_PERMISSION instead of a raw file path.
                            intent.setDataAndType(FileProvider.getUriForFile(downloadFragment.context,
                                    downloadFragment.requireActivity().getPackageName() + ".provider",
                                    new File(downloadFragment.filePath)), "audio/*");
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                        } else {
                            intent = new Intent(downloadFragment.context, ActivitySingleImage.class);
                            intent.putExtra("path", downloadFragment.filePath);
                            intent.putExtra("check", "wp");
                            // REORDER_TO_FRONT brings an existing instance of the screen forward
                            // instead of stacking a new one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        }
                        intent.addFlags(flags);
                        downloadFragment.startActivity(intent);
                    } else {
                        Toast.makeText(downloadFragment.context, "Data Deleted.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }
}
