/*
 * Launches the app under Robolectric, confirms that its application object is an ApplicationClass,
 * and checks that the home screen shows its eight shortcut buttons.
 */
package ixsano.photoeditor.photomontage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToHomeWithItsButtons() {
        Activity_Main home = AppRun.home();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        // Each id must resolve and be VISIBLE; an id missing from the home layout would make
        // findViewById return null and stop the loop.
        int[] buttons = {R.id.VideoDownloader, R.id.moreTools, R.id.btn_web_browser, R.id.btn_creation,
                R.id.btn_shareapp, R.id.btn_rateapp, R.id.btn_setting, R.id.btn_info};
        for (int id : buttons) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }
}
