/*
 * Robolectric tests of the Twitter downloader screen, each reached through FbRun.open and served
 * by TwitterServer. The fetch helper types a tweet link into the box and taps download. Each test
 * then waits for the result card, a toast or an alert, and checks the files under Download/Video
 * Downloader/Twitter_Saver. Tests that replace the media hosts' handlers through
 * StandInServer.register call TwitterServer.start() in a finally block afterwards.
 */
package ixsano.photoeditor.photomontage.fbtw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.download.InstaDownloadFragment;
import app.download.TwitterDownloadFragment;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityTwitter;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.Media;
import standin.StandInServer;
import standin.TwitterServer;

/**
 * Robolectric lets activities, dialogs, toasts and the main looper run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

    /**
     * The tab fragment is looked up before the click and returned, so the caller can watch its
     * resultLayout. It must already exist, or FbRun.page throws.
     */
    private static TwitterDownloadFragment fetch(ActivityTwitter screen, String link) {
        TwitterDownloadFragment tab = FbRun.page(screen, TwitterDownloadFragment.class);
        ((EditText) screen.findViewById(R.id.et_text)).setText(link);
        screen.findViewById(R.id.btn_download).performClick();
        return tab;
    }

    @Test
    public void videoTweetSavesItsMp4Variant() throws Exception {
        ActivityTwitter screen = FbRun.open(R.id.btn_twitter, ActivityTwitter.class);
        // The link keeps its ?s=20 query, and the download is still expected to succeed.
        TwitterDownloadFragment tab = fetch(screen, "https://twitter.com/natgeo_stub/status/1600000000000000001?s=20");
        AppRun.idleUntil(() -> tab.resultLayout.getVisibility() == View.VISIBLE);
        // 120 * 1024 is 122880 bytes, the expected size of the saved video. Its name shows in
        // txtname, and the play icon is visible for this video result.
        assertEquals(120 * 1024, FbRun.saved("Twitter_Saver", "whale_breach.mp4").length());
        assertEquals("whale_breach.mp4", ((TextView) screen.findViewById(R.id.txtname)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.play).getVisibility());
    }

    @Test
    public void videoTweetAfterAlreadyDownloadedSavesItsOwnFile() throws Exception {
        ActivityTwitter screen = FbRun.open(R.id.btn_twitter, ActivityTwitter.class);
        TwitterDownloadFragment tab = fetch(screen, "https://twitter.com/catfacts_stub/status/1600000000000000003");
        AppRun.idleUntil(() -> tab.resultLayout.getVisibility() == View.VISIBLE);
        // Fetching the same tweet a second time gives the Already downloaded toast instead of a
        // new file.
        fetch(screen, "https://twitter.com/catfacts_stub/status/1600000000000000003");
        AppRun.idleUntil(() -> "Already downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // A different tweet must still save its own file after that toast. The wait keys on the
        // tweetPosts_ prefix of the name the screen shows.
        fetch(screen, "https://twitter.com/newsdesk_stub/status/1600000000000000002");
        TextView name = screen.findViewById(R.id.txtname);
        AppRun.idleUntil(() -> name.getText().toString().startsWith("tweetPosts_"));
        // The file is read by the shown name, and its whole content is compared against Media.mp4
        // of 122880 bytes, not just its length.
        assertArrayEquals(Media.mp4(120 * 1024), Files.readAllBytes(FbRun.saved("Twitter_Saver", name.getText().toString()).toPath()));
    }

    @Test
    public void aMediaServerErrorIsShownAndTheLinkStays() throws Exception {
        ActivityTwitter screen = FbRun.open(R.id.btn_twitter, ActivityTwitter.class);
        // The media hosts are down: they answer every file with 503.
        for (String host : new String[]{"video.twimg.com", "pbs.twimg.com"}) {
            // Both media hosts answer 503, whichever host a tweet's files come from.
            StandInServer.register(host, exchange -> StandInServer.send(exchange, 503, "text/plain", "down"));
        }
        try {
            // A video (one file), then a tweet of three photos.
            for (String link : new String[]{"https://twitter.com/natgeo_stub/status/1600000000000000001",
                    "https://twitter.com/natgeo_stub/status/1600000000000000005"}) {
                // The toast record is cleared each round, so the wait below cannot pass on the
                // previous round's toast.
                ShadowToast.reset();
                fetch(screen, link);
                AppRun.idleUntil(() -> "Server returned HTTP 503 Service Unavailable".equals(ShadowToast.getTextOfLatestToast()));
                // After the failure, the link is still in the box and the result card stays GONE.
                assertEquals(link, ((EditText) screen.findViewById(R.id.et_text)).getText().toString());
                assertEquals(View.GONE, FbRun.page(screen, TwitterDownloadFragment.class).resultLayout.getVisibility());
            }
        } finally {
            // Runs even when an assertion above fails.
            TwitterServer.start();
        }
    }

    @Test
    public void aDownloadThatFailsAfterTheScreenTurnsStillSaysSo() throws Exception {
        try {
            // A video (one file), then a tweet of three photos; the media hosts hold their 503
            // until the screen has turned.
            for (String link : new String[]{"https://twitter.com/natgeo_stub/status/1600000000000000001",
                    "https://twitter.com/natgeo_stub/status/1600000000000000005"}) {
                // A fresh screen is opened each round, because recreate destroyed the previous
                // one.
                ActivityTwitter screen = FbRun.open(R.id.btn_twitter, ActivityTwitter.class);
                // asked opens when a media host receives its first request. turned keeps that
                // request unanswered until the old screen is destroyed, so the 503 arrives after
                // the turn.
                CountDownLatch asked = new CountDownLatch(1);
                CountDownLatch turned = new CountDownLatch(1);
                for (String host : new String[]{"video.twimg.com", "pbs.twimg.com"}) {
                    StandInServer.register(host, exchange -> {
                        asked.countDown();
                        try {
                            // The wait is capped at 10 seconds, then the handler answers anyway,
                            // so a stalled round still ends.
                            turned.await(10, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            // The interrupt flag is restored before replying.
                            Thread.currentThread().interrupt();
                        }
                        StandInServer.send(exchange, 503, "text/plain", "down");
                    });
                }
                ShadowToast.reset();
                fetch(screen, link);
                AppRun.idleUntil(() -> asked.getCount() == 0);
                // recreate stands in for a screen rotation. Waiting for isDestroyed ensures the
                // old activity is gone before turned releases the reply.
                screen.recreate();
                AppRun.idleUntil(screen::isDestroyed);
                turned.countDown();
                // The failure toast must still appear, even though the screen that started the
                // download no longer exists.
                AppRun.idleUntil(() -> "Server returned HTTP 503 Service Unavailable".equals(ShadowToast.getTextOfLatestToast()));
            }
        } finally {
            TwitterServer.start();
        }
    }

    @Test
    public void linkSharedFromAnotherAppFillsTheBoxAndDownloads() throws Exception {
        // This test skips FbRun.open because the screen is reached through a share intent, so the
        // server and storage are set up by hand.
        TwitterServer.start();
        AppRun.grantStorage();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                "Look at this tweet https://twitter.com/natgeo_stub/status/1600000000000000005 wow");
        // The lookup goes through the package manager, so it checks the manifest: exactly one
        // activity, ActivityTwitter, accepts a text/plain ACTION_SEND.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0);
        assertEquals(1, found.size());
        assertEquals(ActivityTwitter.class.getName(), found.get(0).activityInfo.name);
        // The share intent is made explicit with the resolved component before launch.
        share.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        ActivityTwitter screen = Robolectric.buildActivity(ActivityTwitter.class, share).setup().get();
        TwitterDownloadFragment tab = FbRun.page(screen, TwitterDownloadFragment.class);
        // Only the tweet URL lands in the box; the words around it in the shared text are dropped.
        assertEquals("https://twitter.com/natgeo_stub/status/1600000000000000005",
                ((EditText) screen.findViewById(R.id.et_text)).getText().toString());
        screen.findViewById(R.id.btn_download).performClick();
        AppRun.idleUntil(() -> tab.resultLayout.getVisibility() == View.VISIBLE);
        // Each photo's bytes must equal Media.jpeg seeded with the hash of its path, for example
        // "/media/FkGlacier1.jpg".hashCode().
        for (String name : new String[]{"FkGlacier1.jpg", "FkGlacier2.jpg", "FkGlacier3.jpg"}) {
            assertArrayEquals(Media.jpeg(("/media/" + name).hashCode()), Files.readAllBytes(FbRun.saved("Twitter_Saver", name).toPath()));
        }
    }

    @Test
    public void photoTweetSavesItsPictureWhoseCardOpensTheViewer() throws Exception {
        ActivityTwitter screen = FbRun.open(R.id.btn_twitter, ActivityTwitter.class);
        TwitterDownloadFragment tab = fetch(screen, "https://twitter.com/natgeo_stub/status/1600000000000000004");
        AppRun.idleUntil(() -> tab.resultLayout.getVisibility() == View.VISIBLE);
        // For a photo, the file must be non-empty and the play icon stays GONE.
        assertTrue(FbRun.saved("Twitter_Saver", "FkAlpsMorning.jpg").length() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.play).getVisibility());

        // Tapping the result card opens ActivitySingleImage for the saved picture.
        tab.resultLayout.performClick();
        ActivitySingleImage viewer = AppRun.follow(screen, ActivitySingleImage.class);
        ImageView image = viewer.findViewById(R.id.img_qreka);
        AppRun.idleUntil(() -> image.getDrawable() != null);
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_instadown).getVisibility());
        // repost must start an intent for the com.whatsapp package. Its stream is a content Uri
        // whose type the content resolver can resolve.
        viewer.findViewById(R.id.repost).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertNotNull(viewer.getContentResolver().getType(stream));
    }

    @Test
    public void badLinkTweetWithoutMediaAndUnknownTweetGiveTheirMessages() throws Exception {
        ActivityTwitter screen = FbRun.open(R.id.btn_twitter, ActivityTwitter.class);
        // Links and messages pair up by index: a link that is no tweet, a tweet without media, and
        // a tweet the server does not have. The last one gives the check-internet string.
        String[] links = {"https://twitter.com/home", "https://twitter.com/newsdesk_stub/status/1600000000000000006",
                "https://twitter.com/newsdesk_stub/status/1600000000000000999"};
        String[] messages = {"Something went wrong with this URL.", "Something went wrong with this URL.",
                screen.getString(R.string.check_internet_connection)};
        for (int i = 0; i < links.length; i++) {
            fetch(screen, links[i]);
            Dialog alert = FbRun.dialogWith(R.id.text1);
            assertEquals(messages[i], ((TextView) alert.findViewById(R.id.text1)).getText().toString());
            // Each alert is closed and waited off, so the next round's dialogWith cannot return it
            // again.
            alert.findViewById(R.id.ok_btn).performClick();
            AppRun.idleUntil(() -> !alert.isShowing());
        }
    }

    @Test
    public void downloadsTabListsTwitterFilesOnly() throws Exception {
        File tweet = FbRun.saved("Twitter_Saver", "FkGlacier1.jpg");
        File insta = FbRun.saved("Insta_Saver", "post_1.jpg");
        // Two empty files are made before the screen opens, one in Twitter_Saver and one in
        // Insta_Saver.
        for (File f : new File[]{tweet, insta}) {
            f.getParentFile().mkdirs();
            new FileOutputStream(f).close();
        }
        ActivityTwitter screen = FbRun.open(R.id.btn_twitter, ActivityTwitter.class);
        // Page 1 of the pager is the downloads tab, an InstaDownloadFragment.
        screen.viewPager.setCurrentItem(1);
        InstaDownloadFragment downloads = FbRun.page(screen, InstaDownloadFragment.class);
        // The count must settle at 1, which rules out the Instagram file; that one entry is the
        // Twitter path.
        AppRun.idleUntil(() -> downloads.downloadPaths.size() == 1);
        assertEquals(tweet.getAbsolutePath(), downloads.downloadPaths.get(0));
    }
}
