/*
 * Shows one hashtag set passed in through the intent: its title, its tag text and a count of its
 * '#' characters. The user can copy that text, or copy it and open another app. onCreate reads
 * both extras, binds the views into fields and registers the activity as click listener for the
 * four buttons. onClick later reads the same tagsTextView text. The options menu adds a search
 * box, and typing in it highlights matches in that same text view.
 */
package ixsano.photoeditor.photomontage.hashtag_copy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import ixsano.photoeditor.photomontage.R;

import app.listeners.WhatsappClickListener;

import util.ClipboardHelper;

/**
 * Keeps the views found in onCreate in public fields so that onClick and the search listener can
 * reach them; they are null until onCreate has run.
 */
public class Activity_Details extends Activity implements View.OnClickListener {
    /**
     * Start index passed to getSpans, so span removal covers the text from its first character.
     */
    public static final int INITIAL_VALUE = 0;
    public LinearLayout copyTagButton;
    public LinearLayout facebookButton;
    public LinearLayout instagramButton;
    public TextView tagCountView;
    public TextView tagsTextView;
    public LinearLayout twitterButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_details);
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("tag_name"));
        findViewById(R.id.back).setOnClickListener(new WhatsappClickListener(this, 4));
        tagCountView = (TextView) findViewById(R.id.txtTagCount);
        tagsTextView = (TextView) findViewById(R.id.txtTags);
        copyTagButton = (LinearLayout) findViewById(R.id.btn_copy_tag);
        instagramButton = (LinearLayout) findViewById(R.id.btn_instagram);
        facebookButton = (LinearLayout) findViewById(R.id.btn_facebook);
        twitterButton = (LinearLayout) findViewById(R.id.btn_twitter);
        copyTagButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        // The count shown is the number of '#' characters in the tag text
        String tagNameDetail = getIntent().getStringExtra("tag_name_detail");
        // For example, "#sun #sky #sea" gives 3, and a '#' in the middle of a word counts as well.
        int hashCount = 0;
        for (int i = 0; i < tagNameDetail.length(); i++) {
            if (tagNameDetail.charAt(i) == '#') {
                hashCount++;
            }
        }
        // The count is passed as a string argument to the hashtag_count format resource.
        tagCountView.setText(getString(R.string.hashtag_count, new Object[]{String.valueOf(hashCount)}));
        tagsTextView.setText(getIntent().getStringExtra("tag_name_detail"));
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by comparing this id with the stored views' ids, so a view whose
        // id matches none of the four does nothing.
        int id = view.getId();
        ClipboardHelper clipboardHelper = new ClipboardHelper();
        String facebookPackage = "com.facebook.katana";
        String facebookError = "Sorry, Facebook App Not Found";
        // Every button copies the tag text first, so the clipboard holds it even when the app
        // launch that follows fails.
        if (id == copyTagButton.getId()) {
            clipboardHelper.copy(this, tagsTextView.getText().toString());
        } else if (id == instagramButton.getId()) {
            clipboardHelper.copy(this, tagsTextView.getText().toString());
            try {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and startActivity then throws; the catch turns that into a
                // toast.
                getApplicationContext().startActivity(getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
            } catch (Exception e) {
                try {
                    Toast.makeText(this, "Sorry, Instagram App Not Found", Toast.LENGTH_LONG).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (id != facebookButton.getId()) {
            if (id == twitterButton.getId()) {
                String twitterError = "Sorry, Twitter App Not Found";
                try {
                    clipboardHelper.copy(this, tagsTextView.getText().toString());
                    // A null launch intent makes the next call throw, which lands in the same
                    // catch as a failed start and shows the toast.
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                    launchIntentForPackage.putExtra("WHAT_TO_PUT_HERE?", "USER_ID");
                    startActivity(launchIntentForPackage);
                } catch (Exception e3) {
                    Toast.makeText(this, twitterError, Toast.LENGTH_LONG).show();
                    e3.printStackTrace();
                }
            }
        } else {
            try {
                clipboardHelper.copy(this, tagsTextView.getText().toString());
                // The intent names a class in that package explicitly, so a missing app or class
                // makes startActivity throw and shows the Facebook toast.
                startActivity(new Intent("android.intent.category.LAUNCHER").setClassName(facebookPackage, "com.facebook.katana.LoginActivity"));
            } catch (Exception e4) {
                Toast.makeText(this, facebookError, Toast.LENGTH_LONG).show();
                e4.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hashtag_menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menuSearch).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }

            @Override
            public final boolean onQueryTextChange(String query) {
                TextView tagsView = Activity_Details.this.tagsTextView;
                // The copy starts from the current text, which may still carry highlights from the
                // previous query, so those spans are stripped first.
                SpannableString spannableString = new SpannableString(tagsView.getText());
                for (BackgroundColorSpan span : (BackgroundColorSpan[]) spannableString.getSpans(Activity_Details.INITIAL_VALUE, spannableString.length(), BackgroundColorSpan.class)) {
                    spannableString.removeSpan(span);
                }
                // An empty query would match at every index without advancing
                int indexOf = query.isEmpty() ? -1 : spannableString.toString().indexOf(query);
                // Each search restarts at the end of the last match, so matches never overlap and
                // the loop ends. In "#aaaa" the query "aa" is marked at 1..3 and 3..5. indexOf is
                // case-sensitive.
                while (indexOf >= 0) {
                    spannableString.setSpan(new BackgroundColorSpan(Color.YELLOW), indexOf, query.length() + indexOf, 33);
                    indexOf = spannableString.toString().indexOf(query, query.length() + indexOf);
                }
                // Setting the spannable back shows the same characters with the new highlights;
                // onClick copies only the plain characters through toString.
                tagsView.setText(spannableString);
                return false;
            }
        });
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        } else if (menuItem.getTitle().toString().equals("Share")) {
        }
        // Both cases fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(menuItem);
    }
}
