/*
 * Tests the saved tab of the WhatsApp screen against two files in the saved folder: listing order,
 * delete with confirmation, and share. The set-up selects the second tab and settles before taking
 * that fragment's view. The assertions read the adapter's static statuses list for the rows'
 * paths.
 */
package ixsano.photoeditor.photomontage.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.welberio.WhatsAppSavedAdapter;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SavedTabTest {

    private File older;
    private File newer;
    private View savedTab;
    private ActivityWhatsApp whatsApp;

    @Before
    public void twoSavedStatuses() throws Exception {
        WaRun.fresh();
        older = WaRun.put("Download/Video Downloader/WhatsApp/older.jpg", 10, 1_000_000L);
        // newer.mp4 gets the larger last argument, and the tests expect it at index 0 with
        // older.jpg at index 1, the positions they click.
        newer = WaRun.put("Download/Video Downloader/WhatsApp/newer.mp4", 10, 2_000_000L);
        whatsApp = WaRun.openWhatsApp();
        whatsApp.tabLayout.getTabAt(1).select();
        WaRun.settle();
        // The view is read only after settling, so the saved tab's fragment has created it.
        savedTab = whatsApp.pagerAdapter.getItem(1).getView();
    }

    @Test
    public void savedTabListsTheSavedFilesNewestFirst() {
        RecyclerView grid = savedTab.findViewById(R.id.rv_status);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(newer.getPath(), WhatsAppSavedAdapter.statuses.get(0).getFull_path());
        assertEquals(older.getPath(), WhatsAppSavedAdapter.statuses.get(1).getFull_path());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndTheRow() {
        // On row 1 (older.jpg) the img_btn_download button opens the delete confirmation. The file
        // must still exist until the positive button is pressed.
        WaRun.row(savedTab, R.id.rv_status, 1).findViewById(R.id.img_btn_download).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(older.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WaRun.settle();
        assertFalse(older.exists());
        assertEquals(1, ((RecyclerView) savedTab.findViewById(R.id.rv_status)).getAdapter().getItemCount());
        assertEquals(newer.getPath(), WhatsAppSavedAdapter.statuses.get(0).getFull_path());
    }

    @Test
    public void shareSendsTheSavedFile() {
        WaRun.row(savedTab, R.id.rv_status, 0).findViewById(R.id.img_btn_share).performClick();
        // Share goes through a chooser, whose EXTRA_INTENT holds the send intent for row 0,
        // newer.mp4.
        Intent chooser = shadowOf(whatsApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith("newer.mp4"));
    }
}
