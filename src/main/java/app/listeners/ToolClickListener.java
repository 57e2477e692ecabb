/*
 * Click dispatcher for activities, keyed by the type given with the target. Types 0 and 1 pass the
 * click to the back handling of the more-tools and Twitter screens. Type 2 starts the storage
 * permission request for the main screen. Any other type toggles the WhatsApp section on the
 * how-to screen. The target is typed as AppCompatActivity and narrowed by a cast in each branch,
 * so a wrong pairing fails only when the view is clicked.
 */
package app.listeners;

import android.view.View;

import com.karumi.dexter.Dexter;
import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderView;

import java.util.Objects;

import app.welberio.WhatsAppSliderAdapter;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.ActivityTwitter;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.HowToUseActivity;

public final class ToolClickListener implements View.OnClickListener {
   public final int type;
   public final AppCompatActivity target;

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         ActivityMoreTool moreTool = (ActivityMoreTool)this.target;
         moreTool.onBackPressed();
         break;
      case 1:
         ActivityTwitter twitter = (ActivityTwitter)this.target;
         twitter.onBackPressed();
         break;
      case 2:
         Activity_Main main = (Activity_Main)this.target;
         Objects.requireNonNull(main);
         // Dexter asks for both storage permissions; results go to MoreToolPermissionListener,
         // request errors to the error listener, and onSameThread delivers them on the calling
         // thread.
         Dexter.withContext(main).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(new MoreToolPermissionListener(main)).withErrorListener(new PermissionRequestErrorToastListener(main)).onSameThread().check();
         break;
      default:
         // Unlike the Instagram and Twitter sliders, the WhatsApp slider adapter receives the
         // activity; the adapter and worm indicator are set again on every click.
         HowToUseActivity howTo = (HowToUseActivity)this.target;
         ((SliderView)howTo.findViewById(R.id.whatsappSlider)).setSliderAdapter(new WhatsAppSliderAdapter(howTo));
         ((SliderView)howTo.findViewById(R.id.whatsappSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);
         // The four other sections close before this one toggles, so opening WhatsApp leaves it as
         // the only expanded section of these five.
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.instagramLl));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.facebookll));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.twitterLl));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.dpLl));
         // A visible section (0) collapses and any other state expands, so two clicks bring the
         // section back to where it started.
         if (howTo.findViewById(R.id.whatsAppLl).getVisibility() == 0) {
            HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.whatsAppLl));
         } else {
            HowToUseActivity.ViewExpand(howTo.findViewById(R.id.whatsAppLl));
         }
      }

   }

   public ToolClickListener(AppCompatActivity target, int type) {
      this.type = type;
      this.target = target;
   }
}
