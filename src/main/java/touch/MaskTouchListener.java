/*
 * Keeps a gesture mode: one finger drags, a second switches to a pinch, and lifting any finger
 * ends both. Drags add raw finger movement to the translation; pinches scale from the scale at the
 * second touch.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user move the photo inside the creator's mask with one finger and resize it by
 * pinching with two.
 */
public final class MaskTouchListener implements View.OnTouchListener {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;

    public int mode = NONE;
    public float lastX;
    public float lastY;
    public float startDistance;
    public float startScale = 1f;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Each pinch is measured from this spacing and the current scale, so it continues
                // from the size the last one left.
                startDistance = spacing(event);
                startScale = view.getScaleX();
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Raw coordinates are used since the view moves under the finger.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (mode == ZOOM && event.getPointerCount() > 1 && startDistance > 10f) {
                    // Example: start spacing 200, start scale 1.5 and fingers now 300 apart give
                    // 1.5 * 300 / 200 = 2.25.
                    float scale = startScale * spacing(event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                break;
            // Once a pinch finger lifts, the other finger does not drag until a fresh first touch.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        return true;
    }

    /** Distance between the first two fingers. */
    public static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
