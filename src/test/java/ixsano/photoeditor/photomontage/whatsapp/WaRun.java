package ixsano.photoeditor.photomontage.whatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.karumi.dexter.DexterActivity;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.StorageVolumeBuilder;

/** Steps of this area's jobs that several tests share. */
final class WaRun {

    private WaRun() {
    }

    /** Home, then the video-downloader hub. */
    static ActivityVideoDownloader openHub() {
        Activity_Main home = AppRun.home();
        home.findViewById(R.id.VideoDownloader).performClick();
        return AppRun.follow(home, ActivityVideoDownloader.class);
    }

    /** The screen {@code from} started, after Dexter's permission screen (if any) has run. */
    static Intent nextAfterGate(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            Robolectric.buildActivity(DexterActivity.class, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Opens the screen behind a gate: the started intent must name {@code expected}. */
    static <T extends Activity> T followGate(Activity from, Class<T> expected) {
        Intent next = nextAfterGate(from);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The WhatsApp status folder, under the storage root. */
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /** The tree the folder picker hands back for it (the only one the app accepts). */
    static final Uri STATUS_TREE = Uri.parse("content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");

    /** Home, hub, WhatsApp button through the storage gate: the WhatsApp screen. */
    static ActivityWhatsApp openWhatsApp() {
        Robolectric.setupContentProvider(StatusFolderProvider.class, StatusFolderProvider.AUTHORITY);
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(),
                "Internal storage", android.os.UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        AppRun.grantStorage();
        ActivityVideoDownloader hub = openHub();
        hub.findViewById(R.id.btn_wp).performClick();
        return followGate(hub, ActivityWhatsApp.class);
    }

    /** Taps "allow" on the statuses tab and picks the status folder in the system picker. */
    static Intent grantStatusFolder(ActivityWhatsApp whatsApp) {
        whatsApp.findViewById(R.id.btn_permission).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(whatsApp).getNextStartedActivityForResult();
        shadowOf(whatsApp).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(STATUS_TREE));
        while (shadowOf(whatsApp).getNextStartedActivity() != null) {
            // the picker is done with
        }
        return asked.intent;
    }

    /** The WhatsApp screen with the status folder granted and listed. */
    static ActivityWhatsApp openGrantedStatuses() {
        ActivityWhatsApp whatsApp = openWhatsApp();
        grantStatusFolder(whatsApp);
        settle();
        return whatsApp;
    }

    /** The row at {@code position} of the grid {@code gridId} on the screen. */
    static View row(Activity screen, int gridId, int position) {
        return row(screen.getWindow().getDecorView(), gridId, position);
    }

    /** The row at {@code position} of the grid {@code gridId} under {@code root}. */
    static View row(View root, int gridId, int position) {
        RecyclerView grid = root.findViewById(gridId);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The folder where statuses are saved. */
    static File savedDir() {
        return new File(Environment.getExternalStorageDirectory(), "Download/Video Downloader/WhatsApp");
    }

    /** A fresh start: the AsyncTasks the screens queue run at once. */
    static void fresh() {
        settle();
    }

    /** Runs the AsyncTasks and main-looper work the screens queue. */
    static void settle() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A file of {@code size} bytes (its own, not zeros) under the storage root, with the given age. */
    static File put(String relPath, int size, long lastModified) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), relPath);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                bytes[i] = (byte) (relPath.hashCode() + i);
            }
            out.write(bytes);
        }
        f.setLastModified(lastModified);
        return f;
    }
}
