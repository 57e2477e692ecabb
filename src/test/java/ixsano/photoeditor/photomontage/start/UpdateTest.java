/*
 * Tests the home screen's in-app update handling against the update library's
 * FakeAppUpdateManager, which a Robolectric shadow of AppUpdateManagerFactory hands out. Each test
 * gets a new PlayStore fake in @Before, stored in the shadow's static field before home is built.
 * The first test drives a flexible update from offer to install. The second feeds onActivityResult
 * the flow's result codes and checks the toasts. PlayStore records the request code the home
 * screen starts the flow with.
 */
package ixsano.photoeditor.photomontage.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import ixsano.photoeditor.photomontage.AppRun;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * In-app update. No Play Store is here, so the home screen gets the app-update library's own
 * FakeAppUpdateManager from AppUpdateManagerFactory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateTest.FakeFactory.class)
public class UpdateTest {

    /** Hands the fake update manager to whoever asks the factory. */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeFactory {
        /**
         * Static because shadow implementations are static; it is replaced before every test so no
         * fake is shared between tests.
         */
        static PlayStore store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Returns whatever was set in @Before, so every create call within a test gets the
            // same fake.
            return store;
        }
    }

    /** The library's fake, noting the request code the flow was started with. */
    static class PlayStore extends FakeAppUpdateManager {
        /**
         * Stays -1 until a flow is started, so any other value shows that home started one.
         */
        int requestCode = -1;

        PlayStore(Context context) {
            super(context);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            // The code is recorded before delegating, so the fake still updates its own dialog
            // state.
            this.requestCode = requestCode;
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }
    }

    private PlayStore store;

    @Before
    public void newStore() {
        // A new fake per test keeps update states from carrying over between tests.
        store = new PlayStore(RuntimeEnvironment.getApplication());
        FakeFactory.store = store;
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; returns null if none
     * does. Used for the snackbar, whose views are found here by text alone.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void flexibleUpdateDownloadsAndInstallsFromTheSnackbar() {
        // The update is made available before home is created, so the update check it runs at
        // startup finds it.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        Activity_Main home = AppRun.home();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isConfirmationDialogVisible());
        // Matches the request code that the result test feeds to onActivityResult.
        assertEquals(123, store.requestCode);
        // Takes the fake from acceptance through download to a completed download, which makes
        // home show its snackbar.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        assertTrue(withText(root, "New app is ready!") != null);
        // Tapping the snackbar's Install action makes the fake report its install splash screen as
        // visible.
        withText(root, "Install").performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void resultCodesOfTheFlowAreToldToTheUser() {
        Activity_Main home = AppRun.home();
        // No update is available when this home starts, so no flow runs; only the result codes are
        // fed in.
        home.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertEquals("Update cancel", ShadowToast.getTextOfLatestToast());
        home.onActivityResult(123, Activity.RESULT_OK, null);
        assertEquals("Update running in the background please wait!", ShadowToast.getTextOfLatestToast());
        // An update is made available before the failure code, so the retry has something to find.
        store.setUpdateAvailable(3, AppUpdateType.FLEXIBLE);
        home.onActivityResult(123, 1, null);
        assertEquals("Update Failed!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The fresh fake started at -1, so 123 here shows home started the flow again after the
        // failure, while staying open.
        assertEquals(123, store.requestCode);
        assertFalse(home.isFinishing());
    }
}
