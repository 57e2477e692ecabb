package ixsano.photoeditor.photomontage.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.welberio.WhatsAppStatusAdapter;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusesTest {

    @Before
    public void runTasksAtOnce() {
        WaRun.fresh();
    }

    @Test
    public void grantedFolderListsImageAndVideoStatusesNewestFirst() throws Exception {
        WaRun.put(WaRun.STATUSES + "/old.jpg", 10, 1_000_000L);
        WaRun.put(WaRun.STATUSES + "/new.mp4", 10, 3_000_000L);
        WaRun.put(WaRun.STATUSES + "/.nomedia", 0, 2_000_000L);
        ActivityWhatsApp whatsApp = WaRun.openWhatsApp();
        assertEquals(View.VISIBLE, whatsApp.findViewById(R.id.lay_permission).getVisibility());

        Intent picker = WaRun.grantStatusFolder(whatsApp);
        WaRun.settle();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        RecyclerView grid = whatsApp.findViewById(R.id.rv_status);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(WhatsAppStatusAdapter.statuses.get(0).getFull_path().endsWith("new.mp4"));
        assertTrue(WhatsAppStatusAdapter.statuses.get(1).getFull_path().endsWith("old.jpg"));
        assertEquals(WaRun.STATUS_TREE.toString(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", ""));
        assertEquals(View.GONE, whatsApp.findViewById(R.id.lay_permission).getVisibility());
    }

    @Test
    public void grantIsKeptForTheNextVisit() throws Exception {
        WaRun.put(WaRun.STATUSES + "/a.jpg", 10, 1_000_000L);
        WaRun.openGrantedStatuses().finish();
        ActivityVideoDownloader hub = WaRun.openHub();
        hub.findViewById(R.id.btn_wp).performClick();
        ActivityWhatsApp again = WaRun.followGate(hub, ActivityWhatsApp.class);
        WaRun.settle();
        assertEquals(View.GONE, again.findViewById(R.id.lay_permission).getVisibility());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_status)).getAdapter().getItemCount());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() throws Exception {
        WaRun.put(WaRun.STATUSES + "/.nomedia", 0, 1_000_000L);
        ActivityWhatsApp whatsApp = WaRun.openGrantedStatuses();
        assertEquals(View.VISIBLE, whatsApp.findViewById(R.id.WpNoData).getVisibility());
        assertEquals(View.GONE, whatsApp.findViewById(R.id.rv_status).getVisibility());
    }

    @Test
    public void anotherFolderIsRefusedAndNotKept() throws Exception {
        WaRun.put(WaRun.STATUSES + "/a.jpg", 10, 1_000_000L);
        ActivityWhatsApp whatsApp = WaRun.openWhatsApp();
        whatsApp.findViewById(R.id.btn_permission).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(whatsApp).getNextStartedActivityForResult();
        shadowOf(whatsApp).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")));
        assertEquals("You Give Wrong Folder Permission", ShadowToast.getTextOfLatestToast());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", ""));
        assertEquals(View.VISIBLE, whatsApp.findViewById(R.id.lay_permission).getVisibility());
    }
}
