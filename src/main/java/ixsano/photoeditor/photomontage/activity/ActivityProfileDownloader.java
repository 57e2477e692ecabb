/*
 * Takes a profile link typed or pasted into the search field, cuts it down to the part after a
 * decoded marker and opens ProfileLoadingActivity with it in the "search" extra. Button clicks and
 * the field's key events go to listener objects that receive this activity. searchProfile checks
 * connectivity first, stores the "HideHint" preference, then normalises the text and clears the
 * field. hideKeyboard and showInvalidUrlAlert are helpers those listeners can reach.
 */
package ixsano.photoeditor.photomontage.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.handlers.SearchClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

import app.listeners.ActionClickListener3;
import app.listeners.DialogDismissListener2;
import app.listeners.MultiActionClickListener3;
import app.listeners.PasteClickListener;
import app.listeners.SearchKeyListener;

import app.download.SecurityUtils;

public class ActivityProfileDownloader extends Activity {
    public EditText searchField;
    public ClipboardManager clipboard;
    public String query = "";
    /**
     * Holds the last normalised search value, which is also what gets sent on.
     */
    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpdownloader);
        getWindow().setStatusBarColor(Color.parseColor("#F1F3F6"));
        searchField = findViewById(R.id.et_search_dp);

        findViewById(R.id.btn_info).setOnClickListener(new MultiActionClickListener3(this, 0));
        findViewById(R.id.btn_dppaste).setOnClickListener(new PasteClickListener(this, 0));
        searchField.setOnKeyListener(new SearchKeyListener(this));
        findViewById(R.id.btn_searchdp).setOnClickListener(new SearchClickListener(this, 1));
        findViewById(R.id.backfb).setOnClickListener(new ActionClickListener3(this, 0));
    }

    /**
     * Shows a single-button dialog; the button's handler is the shared
     * DialogDismissListener2.OK_BUTTON.
     */
    public final void showInvalidUrlAlert() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Alert !!!");
        builder.setMessage("Please enter valid URL.");

        builder.setPositiveButton("Ok", DialogDismissListener2.OK_BUTTON);
        builder.show();
    }

    public final void searchProfile(String query1) {
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            // If the active network is null, or not connected or connecting, the search stops with
            // a toast.
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                isConnected = true;
            }
        } catch (Exception e) {
            // If the lookup itself throws, the device is treated as connected and the search goes
            // on.
            isConnected = true;
        }
        if (!isConnected) {
            Toast.makeText(this, "Internet network is not connected! Please enable phone internet.", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // HideHint is set to true on every search that gets past the connectivity check; a
            // failure here is ignored.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("HideHint", true).apply();
        } catch (Exception e) {
        }

        PreferenceManager.getDefaultSharedPreferences(this).getInt("jsonH", 1);
        url = query1;
        String query = "";
        try {
            // If decryption throws, the local query keeps its initial value.
            query = new SecurityUtils().decrypt("H/zH5nhxgsNzPpGxByQFgg==");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Keep only the part after the decoded marker and drop any query string
        if (url.contains(query)) {
            // With a marker "M", input "xxMname?a=1" becomes "name?a=1" here and then "name"
            // below.
            String url = this.url.substring(this.url.indexOf(query) + query.length());
            this.url = url;
            if (url.contains("?")) {
                this.url = this.url.substring(0, this.url.indexOf("?"));
            }
        }
        // Spaces and plus signs each become "%", e.g. "a b+c" gives "a%b%c".
        this.url = this.url.replace(" ", "%");
        this.url = this.url.replace("+", "%");

        try {
            Intent intent = new Intent(this, ProfileLoadingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("search", this.url);
            startActivity(intent);
            // The field is cleared only if startActivity returned without throwing.
            searchField.setText("");
        } catch (Exception e3) {
        }
    }

    /**
     * Focus is cleared before the window token is used to hide the keyboard; any exception is
     * printed and otherwise ignored.
     */
    public final void hideKeyboard() {
        try {
            searchField.clearFocus();
            InputMethodManager imm = (InputMethodManager) ActivityProfileDownloader.this.getSystemService("input_method");
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            ActivityProfileDownloader.this.getWindow().setSoftInputMode(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
