/*
 * Handles a click on the first of five rating icons in a dialog opened from either the settings
 * screen or the main screen. A click marks the first icon as pressed, resets the other four to
 * unpressed and sets the dialog's textrate label to "Feedback". It also records the choice on the
 * owning activity: in selectedRating on the settings screen and in backPressCount on the main
 * screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One click handler shared by two screens. The mode decides which activity type the stored
 * AppCompatActivity is cast to, so a mismatched pair throws ClassCastException on click.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    /**
     * 0 means the activity is an ActivityAppSettings; any other value means an Activity_Main.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public final Dialog dialog;
    /**
     * The five icons in dialog order; only firstIcon is given a pressed drawable on click.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;

    public RateDialogClickListener(
            AppCompatActivity appSettings,
            Dialog dialog,
            ImageView icon1,
            ImageView icon2,
            ImageView icon3,
            ImageView icon4,
            ImageView icon5,
            int mode
    ) {
        this.mode = mode;
        this.activity = appSettings;
        this.dialog = dialog;
        this.firstIcon = icon1;
        this.secondIcon = icon2;
        this.thirdIcon = icon3;
        this.fourthIcon = icon4;
        this.fifthIcon = icon5;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityAppSettings appSettings = (ActivityAppSettings) activity;
                // Stores a rating of 1, the same single choice the icons below display.
                appSettings.selectedRating = 1;
                ((TextView) dialog.findViewById(R.id.textrate)).setText("Feedback");
                // All five icons are set on every click, so afterwards only the first looks
                // pressed, whatever was pressed before.
                firstIcon.setImageDrawable(
                        appSettings.getDrawable(R.drawable.ic___01_press)
                );
                secondIcon.setImageDrawable(
                        appSettings.getDrawable(R.drawable.ic___02_unpress)
                );
                thirdIcon.setImageDrawable(
                        appSettings.getDrawable(R.drawable.ic___03_unpress)
                );
                fourthIcon.setImageDrawable(
                        appSettings.getDrawable(R.drawable.ic___04_unpress)
                );
                fifthIcon.setImageDrawable(
                        appSettings.getDrawable(R.drawable.ic___05_unpress)
                );
                break;
            default:
                Activity_Main activityMain = (Activity_Main) activity;
                // The main screen keeps the choice in backPressCount, set to 1 just as the
                // settings branch sets selectedRating to 1.
                activityMain.backPressCount = 1;
                ((TextView) dialog.findViewById(R.id.textrate)).setText("Feedback");
                firstIcon.setImageDrawable(
                        activityMain.getDrawable(R.drawable.ic___01_press)
                );
                secondIcon.setImageDrawable(
                        activityMain.getDrawable(R.drawable.ic___02_unpress)
                );
                thirdIcon.setImageDrawable(
                        activityMain.getDrawable(R.drawable.ic___03_unpress)
                );
                fourthIcon.setImageDrawable(
                        activityMain.getDrawable(R.drawable.ic___04_unpress)
                );
                fifthIcon.setImageDrawable(
                        activityMain.getDrawable(R.drawable.ic___05_unpress)
                );
                break;
        }
    }
}
