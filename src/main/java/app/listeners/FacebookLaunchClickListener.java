/*
 * Kind 0 sends a back press to the Instagram screen; any other kind tries to open the Facebook app
 * from its host screen. From API 30 it starts a VIEW intent with an android-app URI for the
 * package and shows the toast only if starting throws. At 29 and below it asks the package manager
 * for the launch intent and shows the toast when none exists.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import ixsano.photoeditor.photomontage.activity.ActivityInstagram;
import ixsano.photoeditor.photomontage.activity.FaceBookActivity;

import androidx.appcompat.app.AppCompatActivity;

/** Click listener whose action depends on {@code kind}: go back or open Facebook. */
public final class FacebookLaunchClickListener implements View.OnClickListener {

  public final int kind;
  public final AppCompatActivity owner;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((ActivityInstagram) owner).onBackPressed();
        return;
      default:
        {
          FaceBookActivity receiver = (FaceBookActivity) owner;
          if (Build.VERSION.SDK_INT > 29) {
            try {
              Intent intent = new Intent("android.intent.action.VIEW");
              intent.setData(Uri.parse("android-app://" + "com.facebook.katana"));
              receiver.startActivity(intent);
              return;
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            String packageName = "com.facebook.katana";
            Intent launchIntent = receiver.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
              receiver.startActivity(launchIntent);
              return;
            }
          }
          // Reached after a caught start failure or a null launch intent; each successful start
          // returns before this line.
          Toast.makeText(receiver, "App not found", Toast.LENGTH_SHORT).show();
        }
    }
  }

  public FacebookLaunchClickListener(AppCompatActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
