package app.ui.swipe;

import android.animation.ValueAnimator;

/**
 * While a released view springs back to its rest position, reports each step to the swipe
 * callback as a drag.
 */
public final class ReturnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDismissTouchListener owner;

    public ReturnUpdateListener(SwipeDismissTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (owner.callback != null) {
            owner.callback.onDrag();
        }
    }
}
