package ixsano.photoeditor.photomontage.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The picture viewer is opened by the Instagram, Facebook and Twitter screens once their download
 * is done (path of the saved picture, "check" = "wp"); that intent is used here after the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleImageTest {

    private ActivitySingleImage viewer;

    @Before
    public void openSavedPicture() throws Exception {
        WaRun.fresh();
        File picture = WaRun.putPicture("Download/Video Downloader/Insta_Saver/photo.png");
        AppRun.home();
        Intent open = new Intent().putExtra("path", picture.getPath()).putExtra("check", "wp");
        viewer = Robolectric.buildActivity(ActivitySingleImage.class, open).setup().get();
    }

    @Test
    public void savedPictureIsShownWithoutADownloadButton() {
        ImageView image = viewer.findViewById(R.id.img_qreka);
        AppRun.idleUntil(() -> image.getDrawable() != null);
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_instadown).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.repost).getVisibility());
    }

    @Test
    public void repostHandsWhatsAppAReadableUri() {
        viewer.findViewById(R.id.repost).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertNotNull(viewer.getContentResolver().getType(stream));
    }
}
