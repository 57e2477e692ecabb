/*
 * Drives the app from the home screen into the web browser and clicks a site button, using
 * Robolectric to drive the views and run queued work. It checks that the web fragment is attached
 * in the container over the site list and loads that site's URL. After a back press removes the
 * fragment, a second site button must load its own URL. Two private helpers find a button by its
 * text in the view tree and turn a view's screen position into a rectangle for the overlap check.
 */
package ixsano.photoeditor.photomontage.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityWebBrowser;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web browser opened from home: its site list loads a site into the web page over the list. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    /**
     * Searches the view tree depth first for the first Button whose text equals the given string.
     * It returns null when none matches, so a caller's performClick on a missing label fails with
     * a NullPointerException.
     */
    private static View button(View root, String text) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a screen-space rectangle from the view's top-left screen location plus its width and
     * height; at (0, 100) with size 480x200 it gives Rect(0, 100, 480, 300).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void aSiteLoadsInAPageOverTheListAndBackThenAnotherSiteLoadsThatOne() {
        AppRun.grantStorage();
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.btn_web_browser).performClick();
        ActivityWebBrowser browser = AppRun.follow(home, ActivityWebBrowser.class);
        View root = browser.getWindow().getDecorView();
        button(root, "Instagram").performClick();
        // Runs the queued main-looper work so the fragment transaction and page load complete
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(browser.webFragment, browser.getSupportFragmentManager().findFragmentById(R.id.main_fragment));
        assertEquals("https://www.instagram.com/", shadowOf(browser.webFragment.webView).getLastLoadedUrl());
        // The site button's grandparent is taken as the list. Its rectangle must be non-empty and
        // lie inside the fragment container's rectangle, which shows the page sits over the list.
        Rect list = onScreen((View) button(root, "Instagram").getParent().getParent());
        assertTrue(list.height() > 0);
        assertTrue(onScreen(browser.findViewById(R.id.main_fragment)).contains(list));
        assertEquals(browser.findViewById(R.id.main_fragment), browser.webFragment.getView().getParent());

        browser.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops the web fragment, so the container holds no fragment before the second site is
        // chosen.
        assertNull(browser.getSupportFragmentManager().findFragmentById(R.id.main_fragment));
        button(root, "Reddit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.reddit.com/", shadowOf(browser.webFragment.webView).getLastLoadedUrl());
    }
}
