/*
 * Marks a rating of two stars in a five-star rating dialog. It records the value 2 on the host,
 * changes the dialog's textrate label to Feedback, and draws the first two stars pressed and the
 * last three unpressed. Type 0 expects an ActivityAppSettings host and writes selectedRating; any
 * other type expects Activity_Main and writes backPressCount.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class RatingStarsClickListener implements View.OnClickListener {
   public final int type;
   public final AppCompatActivity host;
   public final Dialog dialog;
   public final ImageView star1;
   public final ImageView star2;
   public final ImageView star3;
   public final ImageView star4;
   public final ImageView star5;

   @Override
   public final void onClick(View view) {
      ActivityAppSettings settings;
      ImageView first;
      ImageView second;
      ImageView third;
      ImageView fourth;
      ImageView fifth;
      switch(this.type) {
      case 0:
         settings = (ActivityAppSettings)this.host;
         first = this.star1;
         second = this.star2;
         third = this.star3;
         fourth = this.star4;
         fifth = this.star5;
         // The rating is stored on the activity, not in this listener, so repeated clicks just
         // write 2 again.
         settings.selectedRating = 2;
         ((TextView)this.dialog.findViewById(R.id.textrate)).setText("Feedback");
         // Stars 1 and 2 get press drawables and stars 3 to 5 get unpress ones; all five are set
         // on each click, so a higher rating drawn earlier is cleared.
         first.setImageDrawable(settings.getDrawable(R.drawable.ic___01_press));
         second.setImageDrawable(settings.getDrawable(R.drawable.ic___02_press));
         third.setImageDrawable(settings.getDrawable(R.drawable.ic___03_unpress));
         fourth.setImageDrawable(settings.getDrawable(R.drawable.ic___04_unpress));
         fifth.setImageDrawable(settings.getDrawable(R.drawable.ic___05_unpress));
         break;
      default:
         Activity_Main main = (Activity_Main)this.host;
         first = this.star1;
         second = this.star2;
         third = this.star3;
         fourth = this.star4;
         fifth = this.star5;
         // This is the same work for the main screen, except that the value 2 goes into
         // backPressCount.
         main.backPressCount = 2;
         ((TextView)this.dialog.findViewById(R.id.textrate)).setText("Feedback");
         first.setImageDrawable(main.getDrawable(R.drawable.ic___01_press));
         second.setImageDrawable(main.getDrawable(R.drawable.ic___02_press));
         third.setImageDrawable(main.getDrawable(R.drawable.ic___03_unpress));
         fourth.setImageDrawable(main.getDrawable(R.drawable.ic___04_unpress));
         fifth.setImageDrawable(main.getDrawable(R.drawable.ic___05_unpress));
      }

   }

   public RatingStarsClickListener(AppCompatActivity host, Dialog dialog, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int type) {
      this.type = type;
      this.host = host;
      this.dialog = dialog;
      this.star1 = star1;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
   }
}
