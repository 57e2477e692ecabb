/*
 * Makes the given view visible when a VerticalSlidePanel animation starts. When the animation
 * ends, it requests a new layout and clears the panel's runningAnimation, marking that no
 * animation is in progress. Repeats are ignored.
 */
package app.photoselect;

import android.view.View;
import android.view.animation.Animation;

import ixsano.photoeditor.photomontage.dpcreater.VerticalSlidePanel;

public final class SlideAnimationListener implements Animation.AnimationListener {

    public final VerticalSlidePanel panel;
    public final View view;

    public SlideAnimationListener(VerticalSlidePanel panel1, View view1) {
        panel = panel1;
        view = view1;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        panel.requestLayout();
        panel.runningAnimation = null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }
}
