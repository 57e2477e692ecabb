/*
 * Opens the downloader hub with storage granted and, for each of four buttons in turn, clicks it,
 * lets the storage gate pass and checks the class name of the next started activity. The button
 * ids and screen names are paired by index, so both arrays must keep the same length and order.
 */
package ixsano.photoeditor.photomontage.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Test
    public void eachButtonPassesTheStorageGateAndOpensItsScreen() {
        AppRun.grantStorage();
        ActivityVideoDownloader hub = WaRun.openHub();
        int[] buttons = {R.id.btn_wp, R.id.btn_insta, R.id.btn_fb, R.id.btn_twitter};
        String[] screens = {"ActivityWhatsApp", "ActivityInstagram", "FaceBookActivity", "ActivityTwitter"};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            Intent next = WaRun.nextAfterGate(hub);
            assertEquals("ixsano.photoeditor.photomontage.activity." + screens[i], next.getComponent().getClassName());
        }
    }
}
