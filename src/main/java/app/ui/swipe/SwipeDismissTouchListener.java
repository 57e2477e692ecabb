/*
 * Drags a view vertically with a finger and reports a dismiss when it is released far enough from
 * rest. onTouch tracks raw screen coordinates from ACTION_DOWN and starts a drag once a
 * single-finger move passes the touch slop mostly vertically. It then moves the view's
 * translationY with growing resistance, clamps it to maxTranslation, and calls the SwipeCallback
 * on each drag step and on dismiss. Releasing short of dismissThreshold, or a second finger
 * landing, animates the view back to zero. forView builds an instance from the view's scaled touch
 * slop and half the display height.
 */
package app.ui.swipe;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SwipeDismissTouchListener implements View.OnTouchListener {
    public float downY;
    public float lastX;
    public float lastY;
    public final float maxTranslation;
    /**
     * Fixed at 20% of maxTranslation; with forView on a 2000 px tall display, maxTranslation is
     * 1000 and this is 200.
     */
    public final float dismissThreshold;
    /**
     * Set to INVALID_POINTER_ID when a second finger lands, which blocks dragging and dismissal
     * until the next ACTION_DOWN.
     */
    public int activePointerId;
    public int touchSlop;
    /**
     * True from the first qualifying move until release, cancel or a second pointer; while true, a
     * SwipeGuard refusing swipes no longer stops the gesture.
     */
    public boolean dragging;

    public SwipeCallback callback;

    public interface SwipeCallback {

        void onDismiss();

        void onDrag();
    }

    /**
     * A touched view implementing this can veto a swipe, but it is only consulted while no drag is
     * in progress.
     */
    public interface SwipeGuard {
        boolean canSwipe();
    }


    public SwipeDismissTouchListener(SwipeCallback callback, int touchSlop, float maxTranslation) {
        this.callback = callback;
        this.touchSlop = touchSlop;
        this.maxTranslation = maxTranslation;
        this.dismissThreshold = 0.20F * maxTranslation;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent event) {
        /*
         * Disallow swipes if View implements SwipeGuard and does not currently allow swipe.
         * Unless already dragging, in which case the event is still handled.
         */
        boolean a;
        if (!(v instanceof SwipeGuard) || ((SwipeGuard) v).canSwipe() || dragging) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    // downY stays fixed for the whole gesture to measure total vertical travel
                    // against the slop, while lastX and lastY follow each move to give per-event
                    // deltas.
                    downY = lastY = event.getRawY();
                    dragging = false;
                    activePointerId = event.getPointerId(event.getPointerCount() - 1);
                    a = false;
                    break;

                case MotionEvent.ACTION_MOVE:

                    float rawX = event.getRawX();
                    float rawY = event.getRawY();

                    float deltaY = rawY - downY;
                    float deltaX = rawX - lastX;
                    float translationDeltaY = rawY - lastY;

                    lastX = rawX;
                    lastY = rawY;

                    boolean pointerSet = activePointerId >= 0;
                    boolean singleFinger = pointerSet && event.getPointerCount() == 1;
                    // A drag starts only when total vertical travel since down exceeds the slop
                    // and this event moved more vertically than horizontally; once started, later
                    // moves continue in any direction.
                    if (singleFinger && (dragging || (Math.abs(deltaY) > touchSlop && Math.abs(translationDeltaY) > Math.abs(deltaX)))) {
                        dragging = true;

                        /*
                         * Dampen the translation delta the further the view has already moved.
                         */
                        float viewTranslation = v.getTranslationY();
                        float absTranslation = Math.abs(viewTranslation);
                        // The step shrinks quadratically with the current offset: at rest it
                        // applies in full, and at an offset equal to dismissThreshold, e.g. 200
                        // px, the factor is 1 - 200²/400² = 0.75.
                        double resistanceDampener = 1.0 - Math.pow(absTranslation, 2) / Math.pow((dismissThreshold * 2), 2);
                        float resistAwareTransDeltaY = (float) (resistanceDampener * translationDeltaY);

                        float newTranslation = viewTranslation + resistAwareTransDeltaY;

                        if (newTranslation < -maxTranslation) {
                            newTranslation = -maxTranslation;
                        } else if (newTranslation > maxTranslation) {
                            newTranslation = maxTranslation;
                        }

                        v.setTranslationY(newTranslation);

                        if (callback != null) {
                            callback.onDrag();
                        }
                    }

                    a = false;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean pointerSet1 = activePointerId >= 0;
                    boolean singleFinger1 = pointerSet1 && event.getPointerCount() == 1;
                    if (singleFinger1 && dragging) {
                        float translation = v.getTranslationY();

                        // Dismisses in either direction once the view sits beyond the threshold,
                        // and only then does the listener report the event as consumed.
                        if (translation > dismissThreshold || translation < -dismissThreshold) {
                            if (callback != null) {
                                callback.onDismiss();
                            }
                            a = true;
                        } else {
                            animateBack(v);
                            a = false;
                        }
                    } else {
                        a = false;
                    }
                    dragging = false;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // Another finger touched down.
                    animateBack(v);
                    dragging = false;
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    a = false;
                    break;

                default:
                    // Other events.
                    a = false;
                    break;
            }
        } else {
            // Swipe disallowed.
            a = false;
        }

        // Unless a dismiss consumed it, the event still reaches the view's own onTouchEvent, so
        // clicks and other handling keep working.
        return a || v.onTouchEvent(event);
    }

    public final void animateBack(View v) {
        // No animation runs when the view is already at rest.
        if (v.getTranslationY() != 0) {
            ObjectAnimator returnAnimator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, 0).setDuration(100L);
            returnAnimator.addUpdateListener(new ReturnUpdateListener(this));
            returnAnimator.start();
        }
    }

    // ##### Static Factories

    public static SwipeDismissTouchListener forView(View v, SwipeCallback callback) {
        Context context = v.getContext();
        return new SwipeDismissTouchListener(callback, ViewConfiguration.get(context).getScaledTouchSlop(), context.getResources().getDisplayMetrics().heightPixels * 0.5F);
    }

}
