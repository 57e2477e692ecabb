package app.photoselect;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import imageload.ImageLoadListener;
import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;

/**
 * Shows the progress bar while an image loads, then hides it and spins ringImage once.
 */
public final class ProgressAnimationListener implements ImageLoadListener<Drawable> {
    @Override
    public final void onLoadStarted() {
        ProfileCreaterActivity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResourceReady(Object obj) {
        ProfileCreaterActivity.progressBar.setVisibility(View.GONE);
        // Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5f pivots put the centre of rotation at
        // the middle of the view. The result is one full turn in 1000 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ProfileCreaterActivity.ringImage.startAnimation(rotateAnimation);
    }
}
