/*
 * Home screen that wires its buttons to listener objects, starts analytics and the OneSignal push
 * SDK, and watches for in-app updates. initUpdates creates the AppUpdateManager, registers an
 * InstallStateListener and requests update info, handing a successful result to
 * ProfileResponseCallback. onDestroy unregisters that listener, so initUpdates must have run
 * first. onUpdateDownloaded offers an Install action, onActivityResult reacts to request code 123,
 * and Back needs two presses to exit.
 */
package ixsano.photoeditor.photomontage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.onesignal.OneSignal;

import app.ui.swipe.ClickHandler;

import app.listeners.DismissDialogClickListener;
import app.listeners.ImageActionClickListener;
import app.listeners.InstagramUrlClickListener;
import app.listeners.InstallStateListener;
import app.listeners.MultiActionClickListener;
import app.listeners.OpenFileClickListener;
import app.listeners.OpenSettingsListener;
import app.listeners.PermissionOrShareClickListener;
import app.listeners.ProfileResponseCallback;
import app.listeners.RatingDialogClickListener;
import app.listeners.ResetFlagRunnable;
import app.listeners.ShareClickListener;
import app.listeners.ShareDownloadClickListener;
import app.listeners.ToolClickListener;

import ixsano.photoeditor.photomontage.R;

public class Activity_Main extends AppCompatActivity {

    public static final int UNUSED_FLAG = 0;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int backPressCount = 0;

    public AppUpdateManager updateManager;
    public InstallStateListener installListener;
    public boolean exitPending = false;

    /**
     * Static so any Activity can show it. Cancel uses the shared
     * DismissDialogClickListener.instance, and the positive button gets an OpenSettingsListener
     * bound to the given activity.
     */
    public static void showPermissionDialog(Activity context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setNegativeButton("Cancel", DismissDialogClickListener.instance);
        builder.setPositiveButton("GO SETTINGS", new OpenSettingsListener(context));

        builder.show();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics.getInstance(Activity_Main.this);
        OneSignal.initWithContext(this);
        // The push app id comes from the one_signal_id string resource and is set after the SDK
        // has been given the context.
        OneSignal.setAppId(getResources().getString(R.string.one_signal_id));
        prefs = getSharedPreferences("wp", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        findViewById(R.id.VideoDownloader).setOnClickListener(new ClickHandler(this, 3));
        findViewById(R.id.moreTools).setOnClickListener(new ToolClickListener(this,2));
        findViewById(R.id.btn_web_browser).setOnClickListener(new ShareClickListener(this,1));
        findViewById(R.id.btn_shareapp).setOnClickListener(new ShareDownloadClickListener(this,1));
        findViewById(R.id.btn_creation).setOnClickListener(new PermissionOrShareClickListener(this,1));
        findViewById(R.id.btn_setting).setOnClickListener(new InstagramUrlClickListener(this,1));
        findViewById(R.id.llPrivacy).setOnClickListener(new MultiActionClickListener(this,1));
        findViewById(R.id.btn_rateapp).setOnClickListener(new RatingDialogClickListener(this,2));
        findViewById(R.id.btn_info).setOnClickListener(new OpenFileClickListener(this, 1));

        initUpdates();
    }

    /**
     * Must run before onDestroy, which dereferences updateManager. The listener is attached only
     * for success, so a failed info request leads to no callback here.
     */
    public void initUpdates() {
        this.updateManager = AppUpdateManagerFactory.create(this);
        this.installListener = new InstallStateListener(this);
        this.updateManager.registerListener(this.installListener);
        this.updateManager.getAppUpdateInfo().addOnSuccessListener(new ProfileResponseCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update manager outlives this screen, so its install listener is released with it.
        this.updateManager.unregisterListener(this.installListener);
    }

    public void onUpdateDownloaded() {
        // The bar stays until its action is used or it is dismissed.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.mainll), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new ImageActionClickListener(this, 1));

        int actionColor = ContextCompat.getColor(this, R.color.white);
        snackbar.setActionTextColor(actionColor);

        snackbar.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 123 is handled. RESULT_CANCELED just shows a notice, and RESULT_OK
        // reports that the update continues in the background. Any other result counts as a
        // failure and requests update info again through a new ProfileResponseCallback.
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update cancel", Toast.LENGTH_LONG).show();
            } else if (resultCode != RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                this.updateManager.getAppUpdateInfo().addOnSuccessListener(new ProfileResponseCallback(this));
            } else {
                Toast.makeText(getApplicationContext(), "Update running in the background please wait!", Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    public void onBackPressed() {
        // The first press sets exitPending and shows a hint, and a press while exitPending is
        // still true finishes the activity. ResetFlagRunnable is posted to the main looper to run
        // 2000 ms after the first press.
        if (exitPending) {
            finish();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }
}
