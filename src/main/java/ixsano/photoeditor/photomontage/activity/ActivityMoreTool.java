/*
 * Sets up the more-tools screen. The back, DP creator and DP downloader buttons get listeners of
 * type 0, and the hashtags button gets ClickHandler with type 1. showSettingsDialog builds the
 * permission dialog: Cancel dismisses it and GO SETTINGS goes to AppSettingsDialogListener with
 * the given activity.
 */
package ixsano.photoeditor.photomontage.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listeners.ActionClickListener;
import app.listeners.AppSettingsDialogListener;
import app.listeners.DismissDialogListener;
import app.listeners.OptionClickListener;
import app.listeners.ToolClickListener;
import app.ui.swipe.ClickHandler;
import ixsano.photoeditor.photomontage.R;

/**
 * More tools: DP creator, DP downloader and hashtags, each behind the storage permission.
 */
public class ActivityMoreTool extends AppCompatActivity {

    /** The same "Need Permissions" dialog as the home screen's. */
    public static void showSettingsDialog(ActivityMoreTool activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // Cancel uses the one shared DismissDialogListener instance, so no listener is created per
        // dialog.
        builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
        builder.setPositiveButton("GO SETTINGS", new AppSettingsDialogListener(activity));
        builder.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_tool);
        findViewById(R.id.back).setOnClickListener(new ToolClickListener(this, 0));
        findViewById(R.id.btn_dp_creator).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.btn_dp_downloader).setOnClickListener(new OptionClickListener(this, 0));
        findViewById(R.id.btn_hashtags).setOnClickListener(new ClickHandler(this, 1));
    }
}
