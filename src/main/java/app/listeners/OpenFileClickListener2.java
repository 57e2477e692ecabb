/*
 * Kind 0 sends a back press to the WhatsApp screen, kind 1 opens photo selection from the profile
 * creator, and any other kind opens the Twitter fragment's downloaded file. That last branch does
 * nothing for an empty path and shows a toast when the file is gone. Otherwise it starts either
 * the video player or the single image screen with the path.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import java.io.File;

import app.download.TwitterDownloadFragment;

import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;
import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;
import ixsano.photoeditor.photomontage.dpcreater.ProfilePhotoSelectionActivity;

/** Click listener whose action depends on {@code kind}: go back, pick a photo or open a file. */
public final class OpenFileClickListener2 implements View.OnClickListener {

  public final int kind;
  public final Object owner;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((ActivityWhatsApp) owner).onBackPressed();
        return;
      case 1:
        {
          ComponentActivity activity = (ProfileCreaterActivity) owner;
          // The result returns to the creator under request code 2020; the outer Intent is a copy
          // of the inner one.
          activity.startActivityForResult(
              new Intent(new Intent(activity, ProfilePhotoSelectionActivity.class)), 2020);
          return;
        }
      default:
        {
          TwitterDownloadFragment fragment = (TwitterDownloadFragment) owner;
          if (!fragment.filePath.equals("")) {
            if (new File(fragment.filePath).exists()) {
              // A path containing .mp4 anywhere counts as video. For example, /a/b.mp4 opens the
              // player, while /a/b.jpg opens the image screen.
              boolean isVideo = fragment.filePath.contains(".mp4");
              String extraKey = "path";
              Intent intent;
              String extraValue;
              if (isVideo) {
                intent = new Intent(fragment.requireContext(), ActivityVideoPlayer.class);
                extraValue = fragment.filePath;
              } else {
                intent = new Intent(fragment.requireContext(), ActivitySingleImage.class);
                intent.putExtra("path", fragment.filePath);
                // The image screen gets two extras: path, set just above, and check set to wp
                // through the shared putExtra below.
                extraKey = "check";
                extraValue = "wp";
              }
              intent.putExtra(extraKey, extraValue);
              // Reorder-to-front brings an existing instance of the target screen in the task
              // forward instead of stacking a new one.
              intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
              fragment.startActivity(intent);
            } else {
              Toast.makeText(fragment.requireContext(), "File Deleted.", Toast.LENGTH_SHORT).show();
            }
          }
          return;
        }
    }
  }

  public OpenFileClickListener2(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
