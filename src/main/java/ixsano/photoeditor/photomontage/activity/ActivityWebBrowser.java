/*
 * Shows web pages inside one WebViewFragment placed in the R.id.main_fragment container. Each
 * load_ method and goto_twitter passes a fixed address to loadUrl. loadUrl stores the address as
 * the fragment's "edttext" argument and commits a replace transaction that is also added to the
 * back stack. The same webFragment object is reused for every address, so each call overwrites the
 * arguments of the previous one. onBackPressed pops an entry when the fragment manager it queries
 * has one, and otherwise uses the default Back handling.
 */
package ixsano.photoeditor.photomontage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.download.WebViewFragment;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MultiActionClickListener3;

import ixsano.photoeditor.photomontage.R;

public class ActivityWebBrowser extends AppCompatActivity {
    /**
     * A single fragment instance serves every page load, and loadUrl gives it a fresh argument
     * Bundle before each replace.
     */
    public WebViewFragment webFragment = new WebViewFragment();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_browser);
        findViewById(R.id.imgWebBack).setOnClickListener(new MultiActionClickListener3(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These handlers take a View so they fit the click-handler signature. None of them reads the
     * argument; each only forwards its own fixed address to loadUrl.
     */
    public void load_dailymotion(View view) {
        loadUrl("https://www.dailymotion.com/pk");
    }
    public void load_sharechat(View view) {
        loadUrl("https://sharechat.com/");
    }
    public void load_linkedin(View view) {
        loadUrl("https://www.linkedin.com/");
    }
    public void load_tumblr(View view) {
        loadUrl("https://www.tumblr.com/");
    }
    public void load_bitchute(View view) {
        loadUrl("https://www.bitchute.com/");
    }
    public void load_flickr(View view) {
        loadUrl("https://flickr.com/");
    }
    public void load_izlesene(View view) {
        loadUrl("https://www.izlesene.com/");
    }
    public void load_ifunny(View view) {
        loadUrl("https://www.ifunny.com/");
    }
    public void load_metacafe(View view) {
        loadUrl("http://metacafe.com/");
    }
    public void load_onetv(View view) {
        loadUrl("https://www.onetv.ca/");
    }
    public void load_vlipsy(View view) {
        loadUrl("https://vlipsy.com/");
    }
    public void load_bittube(View view) {
        loadUrl("https://www.bittube.com/");
    }
    public void load_pinterest(View view) {
        loadUrl("https://www.pinterest.com/business/hub/");
    }

    public void load_facebook(View view) {
        loadUrl("https://www.facebook.com/watch");
    }

    public void goto_twitter(View v) {
        loadUrl("https://twitter.com");
    }

    public void load_instagram(View v) {
        loadUrl("https://www.instagram.com/");
    }

    public void load_reddit(View v) {
        loadUrl("https://www.reddit.com/");
    }

    @SuppressLint("CommitTransaction")
    public void loadUrl(String url) {
        // The address travels as the "edttext" string argument. A new Bundle is built on every
        // call, so no earlier address remains in the arguments.
        Bundle bundle2 = new Bundle();
        bundle2.putString("edttext", url);
        this.webFragment.setArguments(bundle2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace the fragment and add the transaction to the back stack
        fragmentManager.beginTransaction().replace(R.id.main_fragment, this.webFragment).addToBackStack(null).commit();
    }

    public void load_imgur(View view) {
        loadUrl("https://imgur.com/");
    }

    public void load_rumble(View view) {
        loadUrl("https://rumble.com/");
    }

    public void load_imdb(View view) {
        loadUrl("https://www.imdb.com/");
    }

    public void load_fansubs(View view) {
        loadUrl("https://fansubs.com/");
    }

    public void load_twitch(View view) {
        loadUrl("https://www.twitch.tv/");
    }


    @Override
    public void onBackPressed() {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                // Pop the fragment off the stack
                getFragmentManager().popBackStack();
            } else {
                // Behave as normal, exiting the activity if there are no fragments
                super.onBackPressed();
            }
    }
}
