/*
 * Dispatches a click to one of four actions by the type fixed at construction, casting the Object
 * target to the class that action expects; a mismatched pair throws ClassCastException when
 * clicked. Type 0 asks for both storage permissions via Dexter. Type 1 toggles the Instagram
 * section of the how-to screen. Type 2 asks for confirmation in a Material dialog. Any other type
 * explains the login requirement over the Instagram fragment. Each action is only started here and
 * is carried on by the listeners these calls register.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.karumi.dexter.Dexter;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderView;

import java.util.Objects;

import app.welberio.InstagramSliderAdapter;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.HowToUseActivity;
import ixsano.photoeditor.photomontage.dpcreater.creation.ProfileShareActivity;
import app.download.InstagramFragment;
import app.download.NoOpDialogClickListener;
import profile.ProfileYesListener;

public final class OptionClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         ActivityMoreTool moreTool = (ActivityMoreTool)this.target;
         Objects.requireNonNull(moreTool);
         // Grant and denial results are handled by ToolProfilePermissionListener, and request
         // errors show a toast.
         Dexter.withContext(moreTool).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(new ToolProfilePermissionListener(moreTool)).withErrorListener(new PermissionRequestErrorToastListener(moreTool)).onSameThread().check();
         break;
      case 1:
         // Accordion behaviour: every click sets a fresh adapter and worm indicator on the
         // Instagram slider, collapses the other four sections, and flips the Instagram section
         // between collapsed and expanded.
         HowToUseActivity howTo = (HowToUseActivity)this.target;
         ((SliderView)howTo.findViewById(R.id.instaSlider)).setSliderAdapter(new InstagramSliderAdapter());
         ((SliderView)howTo.findViewById(R.id.instaSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.facebookll));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.whatsAppLl));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.twitterLl));
         HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.dpLl));
         // Visibility 0 is View.VISIBLE, so an open section closes and a hidden or gone one opens.
         if (howTo.findViewById(R.id.instagramLl).getVisibility() == 0) {
            HowToUseActivity.ViewCollapse(howTo.findViewById(R.id.instagramLl));
         } else {
            HowToUseActivity.ViewExpand(howTo.findViewById(R.id.instagramLl));
         }
         break;
      case 2:
         ProfileShareActivity shareActivity = (ProfileShareActivity)this.target;
         Objects.requireNonNull(shareActivity);
         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(shareActivity);
         builder.setTitle(R.string.app_name);
         // Cancel goes to the shared DismissDialogListener instance, and Yes runs
         // ProfileYesListener with this activity.
         builder.setNegativeButton(shareActivity.getResources().getString(R.string.cancel), DismissDialogListener.INSTANCE);
         builder.setPositiveButton(shareActivity.getResources().getString(R.string.yes), new ProfileYesListener(shareActivity));
         builder.show();
         break;
      default:
         // requireActivity throws IllegalStateException if the fragment is no longer attached to
         // an activity when the click arrives.
         InstagramFragment fragment = (InstagramFragment)this.target;
         Objects.requireNonNull(fragment);
         (new AlertDialog.Builder(fragment.requireActivity())).setTitle("Why do you need to login?").setMessage("\ud83d\udc49 According to instagram's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   \ud83d\udc49Posts, stories, highlights, IGTV, reels, collections are downloadable after logging in.\n    \ud83d\udc49 The website you will login is the Instagram official website. We won't get your information in any way\n    \ud83d\udc49 After logging in, Instagram will probably send you an email. And we will save cookies locally to work properly.").setIcon(fragment.getResources().getDrawable(R.drawable.img_message)).setPositiveButton("Ok", NoOpDialogClickListener.INSTANCE).show();
         // The login sheet is dismissed after the explanation dialog is shown, so the dialog stays
         // on screen by itself.
         fragment.loginSheet.dismiss();
      }

   }

   public OptionClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }
}
