/*
 * Draws a FrameLayout's children and then lays a mask bitmap over them with a chosen Porter-Duff
 * mode. The mask drawable and the mode come from the mask and porterduffxfermode styled
 * attributes, or later from setMask. When the drawable changes, the view is resized or an animated
 * mask invalidates itself, the drawable is rendered to a bitmap of the measured size. That bitmap
 * replaces and recycles the previous one. dispatchDraw puts the mode on the shared paint only
 * while it draws that bitmap. Animated masks run through this view's scheduling callbacks, which
 * post frames on a Handler, and a MaskLayoutListener is added to the view tree's global layout
 * events.
 */
package ixsano.photoeditor.photomontage.dpcreater.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import layout.MaskLayoutListener;

import ixsano.photoeditor.photomontage.R.attr;

public class Maskable_FLayout extends FrameLayout {
    /**
     * Index order matters: 0 is anti_aliasing, 1 is mask, 2 is porterduffxfermode; the constructor
     * reads only indexes 1 and 2.
     */
    public static final int[] ATTRIBUTES;
    /**
     * Owned by this view: each replacement recycles the previous bitmap, so callers must not keep
     * using a bitmap they handed over.
     */
    public Bitmap maskBitmap;
    public Drawable mask;
    public Paint paint;
    /**
     * Created on the constructing thread; frames of an animated mask are posted to it.
     */
    public Handler handler;
    public PorterDuffXfermode xfermode;

    public Maskable_FLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mask = null;
        this.maskBitmap = null;
        this.paint = null;
        this.xfermode = null;
        this.handler = new Handler();
        this.setDrawingCacheEnabled(true);
        // A software layer makes the children and the mask draw into one off-screen bitmap, so the
        // mask's mode mixes with the children's pixels and not with whatever is behind the view.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The transfer mode is still null here, and dispatchDraw sets the real one on each draw.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(this.xfermode);
        this.paint = paint;
        Theme theme = context.getTheme();
        if (theme != null) {
            TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, ATTRIBUTES, 0, 0);

            try {
                // A missing mask attribute yields null, which setDrawable ignores, so no mask is
                // drawn until setMask is called.
                this.setDrawable(typedArray.getDrawable(1));
                // When the attribute is absent the default 0 is used, which createXfermode maps to
                // ADD.
                this.xfermode = this.createXfermode(typedArray.getInteger(2, 0));
                this.setDrawable(this.mask);
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }

            }
        }

        ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();
        // The listener is added only when the observer is alive, because a dead observer cannot
        // take listeners.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new MaskLayoutListener(this, viewTreeObserver));
        }

    }

    // Maps the porterduffxfermode attribute value to a transfer mode; unknown values use DST_IN
    public final PorterDuffXfermode createXfermode(int value) {
        Mode mode = null;
        // Value 5 has no case, so it falls to the default like any unknown number; for example 14
        // gives SRC_IN while 5 or 40 gives DST_IN.
        switch (value) {
            case 0:
                mode = Mode.ADD;
                break;
            case 1:
                mode = Mode.CLEAR;
                break;
            case 2:
                mode = Mode.DARKEN;
                break;
            case 3:
                mode = Mode.DST;
                break;
            case 4:
                mode = Mode.DST_ATOP;
                break;
            case 6:
                mode = Mode.DST_OUT;
                break;
            case 7:
                mode = Mode.DST_OVER;
                break;
            case 8:
                mode = Mode.LIGHTEN;
                break;
            case 9:
                mode = Mode.MULTIPLY;
                break;
            case 10:
                mode = Mode.OVERLAY;
                break;
            case 11:
                mode = Mode.SCREEN;
                break;
            case 12:
                mode = Mode.SRC;
                break;
            case 13:
                mode = Mode.SRC_ATOP;
                break;
            case 14:
                mode = Mode.SRC_IN;
                break;
            case 15:
                mode = Mode.SRC_OUT;
                break;
            case 16:
                mode = Mode.SRC_OVER;
                break;
            case 17:
                mode = Mode.XOR;
                break;
            default:
                mode = Mode.DST_IN;
        }

        return new PorterDuffXfermode(mode);
    }

    public final void setDrawable(Drawable mask) {
        // A null argument keeps the current mask; only an AnimationDrawable gets this view as its
        // callback, which routes its frame changes to invalidateDrawable and scheduleDrawable
        // below.
        if (mask != null) {
            this.mask = mask;
            if (this.mask instanceof AnimationDrawable) {
                this.mask.setCallback(this);
            }

        }
    }

    // Renders the drawable at the view's measured size; null until the view has been measured
    public final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        }
        // At zero width or height the result stays null; for example a 200x100 view gives a
        // 200x100 ARGB_8888 bitmap with the drawable stretched to fill it.
        if (this.getMeasuredWidth() > 0 && this.getMeasuredHeight() > 0) {
            bitmap = Bitmap.createBitmap(this.getMeasuredWidth(), this.getMeasuredHeight(), Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    public final void setMaskBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // A null bitmap, as returned before measurement, leaves the current mask bitmap in
            // place.
            if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
                this.maskBitmap.recycle();
            }

            this.maskBitmap = bitmap;
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the mask composites onto their pixels.
        super.dispatchDraw(canvas);
        if (this.maskBitmap != null && this.paint != null) {
            this.paint.setXfermode(this.xfermode);
            canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.paint);
            // Removing the mode afterwards leaves the paint with no transfer mode between draws.
            this.paint.setXfermode((Xfermode)null);
        }

    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        if (drawable != null) {
            // Each frame of an animated mask is rendered to a fresh bitmap, and the previous
            // frame's bitmap is recycled.
            this.setDrawable(drawable);
            this.setMaskBitmap(this.drawableToBitmap(drawable));
            this.invalidate();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A mask set before layout produced no bitmap, so the first real size rebuilds it, and
        // later resizes rebuild it at the new size.
        if (w > 0 && h > 0 && this.mask != null) {
            this.setMaskBitmap(this.drawableToBitmap(this.mask));
        }

    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        if (drawable != null && runnable != null) {
            // The time passed in is the one the drawable supplies for its next frame, and it is
            // handed to the Handler unchanged.
            this.handler.postAtTime(runnable, when);
        }

    }

    public void setMask(int resId) {
        Resources resources = this.getResources();
        if (resources != null) {
            // The single-argument getDrawable resolves the resource without applying a theme.
            this.setMask(resources.getDrawable(resId));
        }

    }

    public void setMask(Drawable drawable) {
        this.setDrawable(drawable);
        // This renders the stored mask, so a null argument re-renders the existing mask rather
        // than clearing it.
        this.setMaskBitmap(this.drawableToBitmap(this.mask));
        this.invalidate();
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        if (drawable != null && runnable != null) {
            // removeCallbacks drops every pending post of this runnable, whichever drawable
            // scheduled it.
            this.handler.removeCallbacks(runnable);
        }

    }

    static {
        ATTRIBUTES = new int[]{attr.anti_aliasing, attr.mask, attr.porterduffxfermode};
    }
}
