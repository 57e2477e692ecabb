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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.i1_2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.j3_2;

import e8.d_2;
import e8.r_2;

import g.e_2;
import g.g_2;

import app.ui.swipe.ClickHandler;

import java.lang.ref.WeakReference;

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

import r8.h_2;

/**
 * Home screen. It wires the feature buttons, starts analytics and push setup, and checks for an
 * app update.
 */
public class Activity_Main extends e_2 {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int backPressCount = 0;

    public e8.b_2 updateManager;
    public InstallStateListener installListener;
    public boolean exitPending = false;

    /**
     * This is static so any activity can show the dialog. Cancel only dismisses it, and the second
     * button passes the calling activity to OpenSettingsListener.
     */
    public static void showPermissionDialog(Activity context) {
        m7.b_2 builder = new m7.b_2(context);
        AlertController.b_2 builder2 = builder.a;
        builder2.d = "Need Permissions";
        builder2.f = "This app needs permission to use this feature. You can grant them in app settings.";
        builder.e("Cancel", DismissDialogClickListener.instance);
        builder.g("GO SETTINGS", new OpenSettingsListener(context));

        builder.b();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        s.c_2<WeakReference<g_2>> delegates = g_2.t;
        i1_2.a = true;
        FirebaseAnalytics.getInstance(Activity_Main.this);
        h_2.a();
        j3_2.A(this);
        j3_2.R(getResources().getString(R.string.one_signal_id));
        // This is the private preferences file "wp". The editor is kept for later writes, which
        // only take effect after apply or commit.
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

    public void initUpdates() {
        r_2 singleton;
        // The class lock makes sure concurrent callers get one shared instance. The application
        // context is preferred so the long-lived instance does not hold this activity, and the
        // activity is used only if that context is null.
        synchronized (d_2.class) {
            if (d_2.t == null) {
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = this;
                }
                e8.h_2 contextHolder = new e8.h_2(applicationContext);
                d_2.t = new r_2(contextHolder);
            }
            singleton = d_2.t;
        }
        this.updateManager = (e8.b_2) singleton.b.a();
        this.installListener = new InstallStateListener(this);
        this.updateManager.a(this.installListener);
        this.updateManager.d().e(new ProfileResponseCallback(this));
    }

    public void showInstallSnackbar() {
        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until its action is used or it is
        // dismissed.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.mainll), "New app is ready!", -2);
        snackbar.setAction("Install", new ImageActionClickListener(this, 1));

        Object lock = d0.a_2.a;
        int actionColor = d0.a_2.d_2.a(this, R.color.white);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(actionColor);

        snackbar.m();
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Only request code 123 is handled. Result 0 (RESULT_CANCELED) means the user cancelled,
        // and -1 (RESULT_OK) means the update is running. Any other result counts as a failure and
        // starts a new check.
        if (i2 == 123) {
            if (i3 == 0) {
                Toast.makeText(getApplicationContext(), "Update cancel", Toast.LENGTH_LONG).show();
            } else if (i3 != -1) {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                this.updateManager.d().e(new ProfileResponseCallback(this));
            } else {
                Toast.makeText(getApplicationContext(), "Update running in the background please wait!", Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    public void onBackPressed() {
        // A second press while exitPending is set finishes the activity. The first press sets the
        // flag, and ResetFlagRunnable is posted to the main thread to run 2000 ms later.
        if (exitPending) {
            finish();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }
}
