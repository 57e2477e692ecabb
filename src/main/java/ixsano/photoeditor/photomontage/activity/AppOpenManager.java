/*
 * Keeps a reference to the activity most recently started or resumed, fed by two callback sources:
 * the per-activity callbacks registered on the application, and the process-wide lifecycle, whose
 * ON_START reaches onStart. Both registrations happen in the constructor, so it must run once with
 * the application object before any tracking occurs. The only state they share is currentActivity.
 */
package ixsano.photoeditor.photomontage.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Objects;

import ixsano.photoeditor.photomontage.ApplicationClass;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Null until the first activity starts and again after the tracked activity is destroyed, so
     * any reader must handle null.
     */
    public Activity currentActivity;
    public AppOpenManager(ApplicationClass applicationClass) {
        applicationClass.registerActivityLifecycleCallbacks(this);
        // Adding the observer to the process lifecycle means onStart fires when the app as a whole
        // comes to the foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The result is not used.
        Objects.toString(currentActivity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Also set on resume, so returning to an activity that stayed started still makes it the
        // current one.
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed, so a newer one stays tracked.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
