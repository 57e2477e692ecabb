/*
 * Start screen for the downloaders: onCreate initialises Firebase Analytics and OneSignal, the
 * latter with the app id from resources. It then hands each platform button and the back button to
 * a listener object that gets this activity and a mode number. showPermissionDialog is a static
 * helper that other screens can call with their own activity; it offers a way into the app's
 * settings.
 */
package ixsano.photoeditor.photomontage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import ixsano.photoeditor.photomontage.R;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.listeners.OpenAppSettingsClickListener;
import app.listeners.DismissVideoDialogClickListener;
import app.listeners.RatingDialogClickListener;
import app.listeners.InstagramUrlClickListener;
import app.listeners.PermissionOrShareClickListener;
import app.listeners.ShareDownloadClickListener;
import app.listeners.MultiActionClickListener;

public class ActivityVideoDownloader extends AppCompatActivity {

    /**
     * Static so it can be used from any activity; Cancel uses a shared listener instance, and "GO
     * SETTINGS" gets a listener bound to the calling activity.
     */
    public static void showPermissionDialog(Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");

        builder.setNegativeButton("Cancel", DismissVideoDialogClickListener.instance);
        builder.setPositiveButton("GO SETTINGS", new OpenAppSettingsClickListener(activity));
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_downloder);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics.getInstance(this);
        // The context is given to OneSignal first, then the app id from R.string.one_signal_id.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.one_signal_id));
        getSharedPreferences("wp", 0).edit();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // What each button does is set by its listener class and mode argument, not by the view
        // id.
        findViewById(R.id.btn_wp).setOnClickListener(new ShareDownloadClickListener(this, 0));
        findViewById(R.id.btn_insta).setOnClickListener(new PermissionOrShareClickListener(this, 0));
        findViewById(R.id.btn_fb).setOnClickListener(new InstagramUrlClickListener(this, 0));
        findViewById(R.id.btn_twitter).setOnClickListener(new MultiActionClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new RatingDialogClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
