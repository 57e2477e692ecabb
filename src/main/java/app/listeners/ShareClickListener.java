/*
 * Handles four click actions chosen by the type passed with the Object target, which must be of
 * the class the action casts to. Type 0 opens the Twitter app or shows an App not found toast.
 * Type 1 requests storage permissions for the main screen. Type 2 toggles the Twitter section of
 * the how-to screen. Any other type opens the Instagram fragment's last downloaded file in the
 * video player or the image viewer.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.util.Objects;

import app.download.InstagramFragment;
import app.welberio.TwitterSliderAdapter;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityTwitter;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.HowToUseActivity;

public final class ShareClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   @Override
   public final void onClick(View view) {
      Intent intent;
      Intent launchIntent;
      switch(this.type) {
      case 0:
         ActivityTwitter twitter = (ActivityTwitter)this.target;
         Objects.requireNonNull(twitter);
         if (Build.VERSION.SDK_INT > 29) {
            try {
               intent = new Intent("android.intent.action.VIEW");
               StringBuilder uriBuilder = new StringBuilder();
               uriBuilder.append("android-app://");
               uriBuilder.append("com.twitter.android");
               intent.setData(Uri.parse(uriBuilder.toString()));
               twitter.startActivity(intent);
               // Success leaves the switch here; if startActivity throws, the exception is printed
               // and control falls through to the App not found toast.
               break;
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            launchIntent = twitter.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            // A null launch intent means the package has no launchable activity, and that case
            // also ends at the toast.
            if (launchIntent != null) {
               twitter.startActivity(launchIntent);
               break;
            }
         }

         Toast.makeText(twitter, "App not found", 0).show();
         break;
      case 1:
         Activity_Main main = (Activity_Main)this.target;
         int unusedFlag = Activity_Main.UNUSED_FLAG;
         Objects.requireNonNull(main);
         // WebBrowserPermissionListener receives the grant results, and the error listener shows
         // request failures as a toast.
         Dexter.withContext(main).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(new WebBrowserPermissionListener(main)).withErrorListener(new PermissionRequestErrorToastListener(main)).onSameThread().check();
         break;
      case 2:
         HowToUseActivity howTo = (HowToUseActivity)this.target;
         int defaultValue = HowToUseActivity.DEFAULT_VALUE;
         ((SliderView)howTo.findViewById(R.id.twitterSlider)).setSliderAdapter(new TwitterSliderAdapter());
         ((SliderView)howTo.findViewById(R.id.twitterSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);
         // This is the same accordion as the other how-to handlers: the four other sections
         // collapse, and the Twitter section toggles on its current visibility.
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.instagramLl));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.facebookll));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.whatsAppLl));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.dpLl));
         if (howTo.findViewById(R.id.twitterLl).getVisibility() == 0) {
            HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.twitterLl));
         } else {
            HowToUseActivity.ViewExpand(howTo.findViewById(R.id.twitterLl));
         }

         // return and break do the same thing here, because nothing follows the switch.
         return;
      default:
         InstagramFragment fragment = (InstagramFragment)this.target;
         // With an empty lastDownloadedPath the click does nothing; a path whose file no longer
         // exists shows a Data Deleted toast instead.
         if (!fragment.lastDownloadedPath.equals("")) {
            if ((new File(fragment.lastDownloadedPath)).exists()) {
               // videos open in the player, everything else in the image viewer
               if (fragment.lastDownloadedPath.contains(".mp4")) {
                  // Any path containing .mp4 anywhere, for example /x/clip.mp4, takes this branch;
                  // every other path goes to ActivitySingleImage with check set to wp.
                  intent = new Intent(fragment.context, ActivityVideoPlayer.class);
                  intent.putExtra("path", fragment.lastDownloadedPath);
               } else {
                  intent = new Intent(fragment.context, ActivitySingleImage.class);
                  intent.putExtra("path", fragment.lastDownloadedPath);
                  intent.putExtra("check", "wp");
               }

               // REORDER_TO_FRONT brings an existing instance of the viewer forward instead of
               // stacking a new one, and NO_ANIMATION suppresses the transition.
               intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
               intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
               fragment.startActivity(intent);
            } else {
               Toast.makeText(fragment.context, "Data Deleted.", 0).show();
            }
         }
      }

   }

   public ShareClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }
}
