/*
 * Handles a tap on the fourth star of a rating dialog. It records 4 on the host activity, sets the
 * label to "Rate Us", and lights stars one to four while dimming the fifth. The dialog and star
 * views are captured once at construction and must belong to the dialog the host is rating in. The
 * host type the mode names is only checked by the cast inside onClick.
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

public final class RatingFourSelectListener implements View.OnClickListener {
    // 0: the host is ActivityAppSettings, otherwise Activity_Main
    public final int mode;
    /**
     * Cast per click, so passing the wrong activity class for the mode throws ClassCastException
     * on tap.
     */
    public final AppCompatActivity mActivity;
    /**
     * Used only to look up the label text view.
     */
    public final Dialog mDialog;
    /**
     * Star views in first-to-fifth order; only the fifth is left unpressed here.
     */
    public final ImageView mImg1;
    public final ImageView mImg2;
    public final ImageView mImg3;
    public final ImageView mImg4;
    public final ImageView mImg5;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                ActivityAppSettings activityAppSettings = (ActivityAppSettings) this.mActivity;
                ImageView imageView = this.mImg1;
                ImageView imageView2 = this.mImg2;
                ImageView imageView3 = this.mImg3;
                ImageView imageView4 = this.mImg4;
                ImageView imageView5 = this.mImg5;
                ((TextView) this.mDialog.findViewById(R.id.textrate)).setText("Rate Us");
                // The selection lives on the host and is overwritten by the next star tap. Going
                // from 5 to 4 changes it from 5 to 4 and dims star five.
                activityAppSettings.selectedRating = 4;
                // Pressed drawables for stars one to four and unpressed for the fifth. After a
                // three-star tap, this relights star four.
                imageView.setImageDrawable(activityAppSettings.getDrawable(R.drawable.ic___01_press));
                imageView2.setImageDrawable(activityAppSettings.getDrawable(R.drawable.ic___02_press));
                imageView3.setImageDrawable(activityAppSettings.getDrawable(R.drawable.ic___03_press));
                imageView4.setImageDrawable(activityAppSettings.getDrawable(R.drawable.ic___04_press));
                imageView5.setImageDrawable(activityAppSettings.getDrawable(R.drawable.ic___05_unpress));
            }
            default -> {
                Activity_Main activity_Main = (Activity_Main) this.mActivity;
                ImageView imageView6 = this.mImg1;
                ImageView imageView7 = this.mImg2;
                ImageView imageView8 = this.mImg3;
                ImageView imageView9 = this.mImg4;
                ImageView imageView10 = this.mImg5;
                ((TextView) this.mDialog.findViewById(R.id.textrate)).setText("Rate Us");
                // The main activity keeps the choice in backPressCount, shared with the three- and
                // five-star handlers.
                activity_Main.backPressCount = 4;
                // Same four-lit, one-dim pattern as the settings branch.
                imageView6.setImageDrawable(activity_Main.getDrawable(R.drawable.ic___01_press));
                imageView7.setImageDrawable(activity_Main.getDrawable(R.drawable.ic___02_press));
                imageView8.setImageDrawable(activity_Main.getDrawable(R.drawable.ic___03_press));
                imageView9.setImageDrawable(activity_Main.getDrawable(R.drawable.ic___04_press));
                imageView10.setImageDrawable(activity_Main.getDrawable(R.drawable.ic___05_unpress));
            }
        }
    }

    /**
     * Arguments are stored unchecked. Mode 0 needs an ActivityAppSettings, and any other value
     * needs an Activity_Main.
     */
    public RatingFourSelectListener(AppCompatActivity activity, Dialog dialog, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, int mode) {
        this.mode = mode;
        this.mActivity = activity;
        this.mDialog = dialog;
        this.mImg1 = imageView;
        this.mImg2 = imageView2;
        this.mImg3 = imageView3;
        this.mImg4 = imageView4;
        this.mImg5 = imageView5;
    }
}
