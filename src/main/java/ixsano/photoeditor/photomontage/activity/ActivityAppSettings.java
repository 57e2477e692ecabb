/*
 * Builds the settings screen. It opens the "wp" preferences, reads the app's version name, gives
 * each control a listener made with this activity and type 0, and then shows the cache size. The
 * cache size comes from a recursive walk of the cache folder that adds up file lengths.
 */
package ixsano.photoeditor.photomontage.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.listeners.ActionClickListener2;
import app.listeners.BackOrUrlClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.SettingsFeedbackClickListener;
import app.listeners.ShareOrBackClickListener;
import app.listeners.ShareStatusClickListener;
import app.listeners.UrlOrToastClickListener;
import ixsano.photoeditor.photomontage.R;

/**
 * Settings screen: download path, share app, clear cache, version, rate and feedback. Every control
 * uses its listener's type 0 branch.
 */
public class ActivityAppSettings extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final int UNUSED_FLAG = 0;

    // The same "wp" file as the home screen, so "check_rate" is shared.
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    // Stars picked in the rating dialog; 0 until a star is tapped.
    public int selectedRating = 0;
    public String versionName = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_settings);
        prefs = getSharedPreferences("wp", MODE_PRIVATE);
        editor = prefs.edit();
        // If the package lookup throws, versionName keeps its initial empty string and the screen
        // still opens.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.back).setOnClickListener(new BackOrUrlClickListener(this, 0));
        findViewById(R.id.btn_download_path).setOnClickListener(new UrlOrToastClickListener(this, 0));
        findViewById(R.id.btn_share).setOnClickListener(new ShareOrBackClickListener(this, 0));
        findViewById(R.id.btn_clear_cache).setOnClickListener(new ShareStatusClickListener(this, 0));
        findViewById(R.id.btn_version).setOnClickListener(new ActionClickListener2(this, 0));
        findViewById(R.id.btn_rate).setOnClickListener(new MultiActionClickListener2(this, 0));
        findViewById(R.id.btn_feedback).setOnClickListener(new SettingsFeedbackClickListener(this, 0));
        // This has to run after setContentView, because refreshCacheInfo looks up txt_cache_size
        // in the inflated layout.
        refreshCacheInfo();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteDir(File dir) {
        // A folder is emptied depth first. The first child that cannot be deleted stops the walk
        // and returns false, and the remaining files stay in place. A null listing, such as an
        // unreadable folder, counts as empty, and the folder delete is still tried.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
            return dir.delete();
        }
        // This is reached when the path is not a folder. Only an existing regular file is deleted;
        // null or a missing path returns false.
        return dir != null && dir.isFile() && dir.delete();
    }

    /** Shows the current size of the cache folder. */
    public void refreshCacheInfo() {
        // The size is shown in whole kilobytes by integer division. For example, 1536 bytes shows
        // "Cache: 1 KB", and anything under 1024 bytes shows 0 KB.
        long size = sizeOf(getCacheDir());
        ((TextView) findViewById(R.id.txt_cache_size)).setText("Cache: " + (size / 1024) + " KB");
    }

    /**
     * Returns the total bytes under file. A file gives its own length and a folder gives the sum
     * over all its descendants. Null or a missing path gives 0, and so does a folder whose listing
     * fails.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
