/*
 * Opens the how-to screens and checks which section is expanded and which picture each slider
 * shows. The home info screen is an accordion of five sections, each with its own slider. Each
 * downloader has a single how-to screen whose slider sits in R.id.imageSlider. The open helper
 * clicks a button, idles the main looper and follows to the expected screen. The pager helper and
 * shownPicture find the ViewPager inside a slider and read the drawable resource of the page
 * currently on screen.
 */
package ixsano.photoeditor.photomontage.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityInstagram;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityTwitter;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.FaceBookActivity;
import ixsano.photoeditor.photomontage.activity.FaceBookHowToUse;
import ixsano.photoeditor.photomontage.activity.HowToUseActivity;
import ixsano.photoeditor.photomontage.activity.HowToUseProfile;
import ixsano.photoeditor.photomontage.activity.InstagramHowToUse;
import ixsano.photoeditor.photomontage.activity.TwitterHowToUse;
import ixsano.photoeditor.photomontage.activity.WhatsappHowToUse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The how-to screens: the accordion from home and the single screens of each downloader. */
@RunWith(RobolectricTestRunner.class)
public class HowToTest {

    /**
     * The looper is idled so work posted by the click runs before the started screen is followed.
     */
    private static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return AppRun.follow(from, screen);
    }

    /**
     * The slider view's first child is taken to be the ViewPager that holds the pages.
     */
    private static ViewPager pager(Activity screen, int slider) {
        return (ViewPager) ((ViewGroup) screen.findViewById(slider)).getChildAt(0);
    }

    /** The picture on the page the pager shows now. */
    private static int shownPicture(ViewPager pager) {
        // Idling lets the layout settle after setCurrentItem, so the scroll offset matches the
        // selected page.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps neighbouring pages as children too, so the page on screen is the one
            // whose left edge equals the pager's horizontal scroll.
            if (page.getLeft() == pager.getScrollX()) {
                return shadowOf(((ImageView) page.findViewById(R.id.iv_auto_image_slider)).getDrawable()).getCreatedFromResId();
            }
        }
        // No child lines up with the scroll, which means no page is being shown.
        throw new AssertionError("no page shown");
    }

    @Test
    public void eachHeaderOpensItsOwnSectionAndSlider() {
        HowToUseActivity howTo = open(AppRun.home(), R.id.btn_info, HowToUseActivity.class);
        int[] sections = {R.id.instagramLl, R.id.facebookll, R.id.whatsAppLl, R.id.twitterLl, R.id.dpLl};
        // When the screen opens, only the profile picture section is expanded.
        assertOpen(howTo, sections, R.id.dpLl);
        assertEquals(R.drawable.dpdown1, shownPicture(pager(howTo, R.id.dpSlider)));

        howTo.findViewById(R.id.instagram).performClick();
        assertOpen(howTo, sections, R.id.instagramLl);
        ViewPager pager = pager(howTo, R.id.instaSlider);
        // The Instagram slider has four pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(R.drawable.instagram1, shownPicture(pager));
        // Passing false jumps to page 1 without a smooth scroll, so no animation has to run before
        // the check.
        pager.setCurrentItem(1, false);
        assertEquals(R.drawable.instagram2, shownPicture(pager));

        // Clicking the open section's header again collapses it; passing 0 matches no section id,
        // so every section must be GONE.
        howTo.findViewById(R.id.instagram).performClick();
        assertOpen(howTo, sections, 0);
        howTo.findViewById(R.id.back).performClick();
        assertTrue(howTo.isFinishing());
    }

    private static void assertOpen(Activity howTo, int[] sections, int open) {
        // Idled first so visibility changes posted by the click are applied before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int section : sections) {
            assertEquals(section == open ? View.VISIBLE : View.GONE, howTo.findViewById(section).getVisibility());
        }
    }

    @Test
    public void eachDownloaderHowToShowsItsSliderAndGoesBack() {
        // The video downloader hub is gated on storage, so the permission is granted first.
        AppRun.grantStorage();
        Activity_Main home = AppRun.home();
        ActivityVideoDownloader hub = open(home, R.id.VideoDownloader, ActivityVideoDownloader.class);
        // Each downloader's how-to screen is reached through its own screen; Twitter uses
        // btn_information, and the profile downloader is reached through more tools.
        Activity[] screens = {
                open(open(hub, R.id.btn_wp, ActivityWhatsApp.class), R.id.btn_info, WhatsappHowToUse.class),
                open(open(hub, R.id.btn_insta, ActivityInstagram.class), R.id.btn_info, InstagramHowToUse.class),
                open(open(hub, R.id.btn_fb, FaceBookActivity.class), R.id.btn_info, FaceBookHowToUse.class),
                open(open(hub, R.id.btn_twitter, ActivityTwitter.class), R.id.btn_information, TwitterHowToUse.class),
                open(open(open(home, R.id.moreTools, ActivityMoreTool.class), R.id.btn_dp_downloader,
                        ActivityProfileDownloader.class), R.id.btn_info, HowToUseProfile.class)};
        // These are the first pictures, in the same order as the screens above.
        int[] first = {R.drawable.whats, R.drawable.instagram1, R.drawable.fb1, R.drawable.twitter1, R.drawable.dpdown1};
        for (int i = 0; i < screens.length; i++) {
            ViewPager pager = pager(screens[i], R.id.imageSlider);
            assertEquals(first[i], shownPicture(pager));
            pager.setCurrentItem(1, false);
            // Only checks that page 1 shows a picture different from the first one.
            assertTrue(shownPicture(pager) != first[i]);
            screens[i].findViewById(R.id.btn_back).performClick();
            assertTrue(screens[i].isFinishing());
        }
    }
}
