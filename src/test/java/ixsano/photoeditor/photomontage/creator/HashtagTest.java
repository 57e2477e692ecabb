/*
 * Drives the hashtag screens under Robolectric against HashtagServer, which is started afresh
 * before each test along with the storage grant. openHashtags walks from home to the categories
 * screen, and text reads a label from a row. One test makes the server fail in two ways and checks
 * the refresh indicator and the messages. The other goes from categories to a set's tags and
 * checks copying them to the clipboard and handing off to another app.
 */
package ixsano.photoeditor.photomontage.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Details;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Home_Tag;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_SubCategory;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import standin.StandInServer;
import standin.HashtagServer;

@RunWith(RobolectricTestRunner.class)
public class HashtagTest {

    @Before
    public void servers() throws Exception {
        // Starting the server before each test restores its normal answers after a test that
        // replaced them.
        HashtagServer.start();
        AppRun.grantStorage();
    }

    /** Home -> More tools -> Hashtags. */
    static Activity_Home_Tag openHashtags() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.moreTools).performClick();
        ActivityMoreTool moreTool = AppRun.follow(home, ActivityMoreTool.class);
        moreTool.findViewById(R.id.btn_hashtags).performClick();
        return AppRun.follow(moreTool, Activity_Home_Tag.class);
    }

    /** The text of the TextView {@code id} inside {@code row}. */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aServerThatCannotAnswerStopsTheIndicatorAndSaysSo() throws Exception {
        // The server drops every connection, as one that has gone away would.
        StandInServer.register(HashtagServer.HOST, exchange -> {
            throw new IOException("gone");
        });
        try {
            Activity_Home_Tag categories = openHashtags();
            SwipeRefreshLayout indicator = categories.findViewById(R.id.swipe_reload);
            // The indicator must stop even though the request failed, and the toast then names the
            // connection problem.
            AppRun.passUntil(() -> !indicator.isRefreshing());
            assertEquals(categories.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
            // Then it answers, with an error; the user pulls to refresh.
            StandInServer.register(HashtagServer.HOST, exchange -> StandInServer.send(exchange, 503, "application/json", "{}"));
            indicator.setRefreshing(true);
            // setRefreshing(true) alone does not call the listener, so the private mListener field
            // is read by reflection and its onRefresh called, as a pull gesture would do.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(indicator, "mListener").onRefresh();
            AppRun.passUntil(() -> !indicator.isRefreshing());
            assertEquals("Something went wrong, please try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            // Placed in finally so that the normal handler is back even when an assertion above
            // fails.
            HashtagServer.start();
        }
    }

    @Test
    public void categoriesFromTheServerLeadToTagsThatAreCopiedAndShared() {
        Activity_Home_Tag categories = openHashtags();
        RecyclerView grid = categories.findViewById(R.id.grid);
        // The server's three categories arrive in this order, and the indicator must be off once
        // they are shown.
        AppRun.passUntil(() -> grid.getChildCount() == 3);
        assertEquals("Popular", text(grid.getChildAt(0), R.id.hashtagtext));
        assertEquals("Food", text(grid.getChildAt(1), R.id.hashtagtext));
        assertEquals("Nature", text(grid.getChildAt(2), R.id.hashtagtext));
        assertFalse(((SwipeRefreshLayout) categories.findViewById(R.id.swipe_reload)).isRefreshing());

        grid.getChildAt(1).performClick();
        // The next screen may start some time after the click, so it is only peeked at here and
        // left queued for follow.
        AppRun.passUntil(() -> shadowOf(categories).peekNextStartedActivity() != null);
        Activity_SubCategory food = AppRun.follow(categories, Activity_SubCategory.class);
        // The subcategory screen shows the chosen category's name in its text view.
        assertEquals("Food", text(food.getWindow().getDecorView(), R.id.text));
        GridView sets = food.findViewById(R.id.list_view);
        AppRun.passUntil(() -> sets.getChildCount() == 2);
        // Rows are indexed from 0, so Dessert is the second of the two sets.
        assertEquals("Dessert", text(sets.getChildAt(1), R.id.txtName));

        sets.getChildAt(1).performClick();
        AppRun.passUntil(() -> shadowOf(food).peekNextStartedActivity() != null);
        Activity_Details details = AppRun.follow(food, Activity_Details.class);
        assertEquals("#dessert #cake #chocolate", text(details.getWindow().getDecorView(), R.id.txtTags));
        // The count label is the hashtag_count string filled with 3, one for each tag in the text
        // above.
        assertEquals(details.getString(R.string.hashtag_count, "3"), text(details.getWindow().getDecorView(), R.id.txtTagCount));

        details.findViewById(R.id.btn_copy_tag).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#dessert #cake #chocolate", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Clearing the clipboard first proves that the button below copies the tags again by
        // itself.
        clipboard.setText("");
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for that package lets the button resolve a launch intent
        // as if the app were installed.
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(instagram, launcher);
        details.findViewById(R.id.btn_instagram).performClick();
        // The launch is read from the application's shadow, and its component must be the activity
        // registered above.
        assertEquals(instagram, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        assertEquals("#dessert #cake #chocolate", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
