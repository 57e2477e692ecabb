/*
 * Glide request listener for ProfileCreaterActivity's static views: a failed load shows
 * progressBar, and a ready image hides it and spins ringImage once.
 */
package app.photoselect;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;

public final class ProgressAnimationListener implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ProfileCreaterActivity.progressBar.setVisibility(View.VISIBLE);
        // Returning false lets Glide continue its usual handling of the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ProfileCreaterActivity.progressBar.setVisibility(View.GONE);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f, 0.5f rotates about the view's
        // centre. The animation makes one 360-degree turn at constant speed over 1000 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ProfileCreaterActivity.ringImage.startAnimation(rotateAnimation);
        return false;
    }
}
