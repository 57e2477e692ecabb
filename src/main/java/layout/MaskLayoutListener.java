package layout;

import android.view.ViewTreeObserver;

import ixsano.photoeditor.photomontage.dpcreater.view.Maskable_FLayout;

/**
 * Renders the mask of a Maskable_FLayout once its first layout gives it a size, then stops
 * listening.
 */
public final class MaskLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Maskable_FLayout layout;
    public final ViewTreeObserver observer;

    public MaskLayoutListener(Maskable_FLayout layout, ViewTreeObserver observer) {
        this.layout = layout;
        this.observer = observer;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver current = observer.isAlive() ? observer : layout.getViewTreeObserver();
        current.removeOnGlobalLayoutListener(this);
        layout.setMaskBitmap(layout.drawableToBitmap(layout.mask));
        layout.invalidate();
    }
}
