package view.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

import painters.ArcPainter;
import painters.BasePainter;
import painters.BorderPainter;
import painters.DotPainter;
import painters.GlowPainter;
import painters.OvalPainter;
import painters.RipplePainter;
import painters.RingPainter;
import painters.ShadowPainter;
import painters.SolidPainter;
import scaling.ScaleMode;
import store.BackingStore;

/**
 * Draws one indicator circle at (centerX, centerY); index is compared with the store's
 * selectedPosition to pick the color and paint.
 */
public final class CircleRenderer
{
    public BasePainter basePainter;
    public RingPainter ringPainter;
    public BorderPainter borderPainter;
    public SolidPainter solidPainter;
    public DotPainter dotPainter;
    public OvalPainter ovalPainter;
    public ShadowPainter shadowPainter;
    public ArcPainter arcPainter;
    public GlowPainter glowPainter;
    public RipplePainter ripplePainter;

    public int index;
    public int centerX;
    public int centerY;

    public CircleRenderer(BackingStore store)
    {
        Paint toggle = new Paint();
        toggle.setStyle(Paint.Style.FILL);
        toggle.setAntiAlias(true);

        basePainter = new BasePainter(toggle,store);
        ringPainter = new RingPainter(toggle,store);
        dotPainter = new DotPainter(toggle,store);
        solidPainter = new SolidPainter(toggle,store);
        borderPainter = new BorderPainter(toggle,store);
        shadowPainter = new ShadowPainter(toggle,store);
        glowPainter = new GlowPainter(toggle,store);
        ovalPainter = new OvalPainter(toggle,store);
        arcPainter = new ArcPainter(toggle,store);
        ripplePainter = new RipplePainter(toggle,store);
    }

    public void draw(Canvas canvas, boolean isUnchecked)
    {
        // Nothing is drawn while ringPainter is null.
        if(ringPainter == null) return;
        BackingStore store = (BackingStore) basePainter.store;
        float radius = store.radius;
        int stroke = store.strokeWidth;
        float scaledFraction = store.scaleFactor;
        int unselectedColor = store.unselectedColor;
        int selectedColor = store.selectedColor;
        int position = store.selectedPosition;

        Paint paint;
        //Calculate current color and radius
        ScaleMode scaleMode = store.getScaleMode();
        // SCALE multiplies the radius when isUnchecked is false, SCALE_DOWN when it is true; e.g.
        // radius 10 with scaleFactor 0.5 gives 5.
        if ((scaleMode == ScaleMode.SCALE && !isUnchecked) || (scaleMode == ScaleMode.SCALE_DOWN && isUnchecked))
        {
            radius = radius * scaledFraction;
        }
        int color = index != position ? unselectedColor : selectedColor;
        // In FILL mode unselected circles use strokePaint at strokeWidth; the selected circle, and
        // every circle in other modes, uses the base paint.
        if(scaleMode == ScaleMode.FILL && index != position)
        {
            paint = basePainter.strokePaint;
            paint.setStrokeWidth(stroke);
        }
        else
        {
            paint = (Paint) basePainter.paint;
        }
        // The color is set on the chosen paint on every draw, since one paint serves circles of
        // both colors.
        paint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }


}
