/*
 * Kind 0 tries to open the Instagram app from the Instagram screen; any other kind sends a back
 * press to the Facebook how-to screen. On API 30 and up it starts a VIEW intent with an
 * android-app URI, and an exception leads to the toast. Below that it uses the package manager's
 * launch intent, and a null intent leads to the toast.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import ixsano.photoeditor.photomontage.activity.ActivityInstagram;
import ixsano.photoeditor.photomontage.activity.FaceBookHowToUse;

import androidx.appcompat.app.AppCompatActivity;

/** Click listener whose action depends on {@code kind}: open Instagram or go back. */
public final class InstagramLaunchClickListener implements View.OnClickListener {

  public final int kind;
  /**
   * Held as the common base type; each branch casts it to the screen it expects, so a kind paired
   * with the wrong owner throws ClassCastException.
   */
  public final AppCompatActivity owner;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          ActivityInstagram receiver = (ActivityInstagram) owner;
          if (Build.VERSION.SDK_INT > 29) {
            try {
              Intent intent = new Intent("android.intent.action.VIEW");
              intent.setData(Uri.parse("android-app://" + "com.instagram.android"));
              receiver.startActivity(intent);
              return;
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            String packageName = "com.instagram.android";
            Intent launchIntent = receiver.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
              receiver.startActivity(launchIntent);
              return;
            }
          }
          Toast.makeText(receiver, "App not found", Toast.LENGTH_SHORT).show();
          return;
        }
      default:
        ((FaceBookHowToUse) owner).onBackPressed();
        return;
    }
  }

  public InstagramLaunchClickListener(AppCompatActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
