/*
 * Tests the WhatsApp statuses tab through the folder grant. Before a grant the permission panel
 * shows. Granting the status tree lists image and video statuses newest first, stores the tree URI
 * in the whatsapp_pref preferences and closes the provider's cursor. Other tests check that the
 * grant is reused on a later visit and that a file reported by the folder watcher is added. They
 * also cover the empty states for an empty or unlistable folder, and a grant for another folder,
 * which is refused and not stored. Listings come from StatusFolderProvider, which reads the files
 * that WaRun.put writes.
 */
package ixsano.photoeditor.photomontage.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.FileObserver;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.download.WhatsAppStatusListFragment;
import app.welberio.WhatsAppStatusAdapter;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;
import java.io.File;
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
        // The count of 2 shows .nomedia is left out. new.mp4's larger last argument matches its
        // expected place first.
        WaRun.put(WaRun.STATUSES + "/.nomedia", 0, 2_000_000L);
        ActivityWhatsApp whatsApp = WaRun.openWhatsApp();
        assertEquals(View.VISIBLE, whatsApp.findViewById(R.id.lay_permission).getVisibility());

        // The returned intent is the picker request the app started, checked below to be an
        // open-document-tree request.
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
        // The app must close the listing cursor it received from the provider.
        assertTrue(StatusFolderProvider.lastCursor.isClosed());
    }

    @Test
    public void grantIsKeptForTheNextVisit() throws Exception {
        WaRun.put(WaRun.STATUSES + "/a.jpg", 10, 1_000_000L);
        // The first visit grants and then finishes, so the later visit through the hub is a new
        // activity that must find the kept grant.
        WaRun.openGrantedStatuses().finish();
        ActivityVideoDownloader hub = WaRun.openHub();
        hub.findViewById(R.id.btn_wp).performClick();
        ActivityWhatsApp again = WaRun.followGate(hub, ActivityWhatsApp.class);
        WaRun.settle();
        assertEquals(View.GONE, again.findViewById(R.id.lay_permission).getVisibility());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_status)).getAdapter().getItemCount());
    }

    /** The platform's watcher reports a file moved into the status folder, from its own thread. */
    private static void movedIn(ActivityWhatsApp whatsApp, String name) throws Exception {
        // Calls the first page fragment's observer from a separate thread, as the platform would.
        // join waits for the call, and settle then runs whatever it queued for the main thread.
        FileObserver watcher = ((WhatsAppStatusListFragment) whatsApp.pagerAdapter.getItem(0)).statusObserver;
        Thread thread = new Thread(() -> watcher.onEvent(FileObserver.MOVED_TO, name));
        thread.start();
        thread.join();
        WaRun.settle();
    }

    @Test
    public void aStatusMovedIntoTheEmptyFolderIsListed() throws Exception {
        // .nomedia alone leaves no statuses, so the list starts empty and the moved-in file makes
        // it 1.
        WaRun.put(WaRun.STATUSES + "/.nomedia", 0, 1_000_000L);
        ActivityWhatsApp whatsApp = WaRun.openGrantedStatuses();
        File first = WaRun.put(WaRun.STATUSES + "/first.jpg", 10, 2_000_000L);
        movedIn(whatsApp, "first.jpg");
        assertEquals(1, ((RecyclerView) whatsApp.findViewById(R.id.rv_status)).getAdapter().getItemCount());
        whatsApp.finish();
        // Deleting first.jpg before the revisit means the later count of 1 is second.mp4 alone,
        // reported to the new screen's watcher.
        first.delete();
        // The next visit watches the folder with the grant it kept.
        ActivityVideoDownloader hub = WaRun.openHub();
        hub.findViewById(R.id.btn_wp).performClick();
        ActivityWhatsApp again = WaRun.followGate(hub, ActivityWhatsApp.class);
        WaRun.settle();
        WaRun.put(WaRun.STATUSES + "/second.mp4", 10, 3_000_000L);
        movedIn(again, "second.mp4");
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_status)).getAdapter().getItemCount());
    }

    @Test
    public void aSavedFolderThatCannotBeListedShowsAsEmpty() throws Exception {
        // A plain file where the saved folder should be: it exists, and lists as null.
        WaRun.put("Download/Video Downloader/WhatsApp", 10, 1_000_000L);
        ActivityWhatsApp whatsApp = WaRun.openWhatsApp();
        whatsApp.tabLayout.getTabAt(1).select();
        WaRun.settle();
        // Listing the saved path yields nothing here, so the saved tab's empty-state view must be
        // visible.
        assertEquals(View.VISIBLE, whatsApp.pagerAdapter.getItem(1).getView().findViewById(R.id.WpcreNoData).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() throws Exception {
        WaRun.put(WaRun.STATUSES + "/.nomedia", 0, 1_000_000L);
        ActivityWhatsApp whatsApp = WaRun.openGrantedStatuses();
        // With only .nomedia in the granted folder, the empty view shows and the grid is hidden.
        assertEquals(View.VISIBLE, whatsApp.findViewById(R.id.WpNoData).getVisibility());
        assertEquals(View.GONE, whatsApp.findViewById(R.id.rv_status).getVisibility());
    }

    @Test
    public void anotherFolderIsRefusedAndNotKept() throws Exception {
        WaRun.put(WaRun.STATUSES + "/a.jpg", 10, 1_000_000L);
        ActivityWhatsApp whatsApp = WaRun.openWhatsApp();
        whatsApp.findViewById(R.id.btn_permission).performClick();
        // The picker is answered with a Download tree, which differs from the status tree, so the
        // app must reject the result.
        ShadowActivity.IntentForResult asked = shadowOf(whatsApp).getNextStartedActivityForResult();
        shadowOf(whatsApp).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")));
        assertEquals("You Give Wrong Folder Permission", ShadowToast.getTextOfLatestToast());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", ""));
        assertEquals(View.VISIBLE, whatsApp.findViewById(R.id.lay_permission).getVisibility());
    }
}
