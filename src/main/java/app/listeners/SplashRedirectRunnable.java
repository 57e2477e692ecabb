/*
 * Moves from the splash screen to Activity_Main and then finishes the splash screen, so back
 * navigation from the main screen does not return to it.
 */
package app.listeners;

import android.content.Intent;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.SplashScreen;

public final class SplashRedirectRunnable implements Runnable {
    public final SplashScreen activity;

    public SplashRedirectRunnable(SplashScreen splashScreen) {
        this.activity = splashScreen;
    }

    @Override
    public final void run() {
        SplashScreen splashScreen = this.activity;
        int i = SplashScreen.DEFAULT_VALUE;
        Objects.requireNonNull(splashScreen);
        // An existing Activity_Main is reused and the activities above it are cleared.
        splashScreen.startActivity(new Intent(splashScreen, Activity_Main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Runs after startActivity, so the next screen has already been requested when the splash
        // closes.
        splashScreen.finish();
    }
}
