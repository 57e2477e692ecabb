/*
 * RelativeLayout that sizes itself to an aspect ratio read from the aspectRatioHeight and
 * aspectRatioWidth attributes, fitting the result inside the space the parent offers.
 */
package ixsano.photoeditor.photomontage.dpcreater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import ixsano.photoeditor.photomontage.R;

public class RelativeLayout_Scale extends RelativeLayout {


    public static final int[]
            aspectRatioAttrs = {R.attr.aspectRatioHeight, R.attr.aspectRatioWidth};

    /**
     * Each instance keeps the attributes it was inflated with.
     */
    public int ratioWidth = 360;
    public int ratioHeight = 640;


    public RelativeLayout_Scale(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Index 0 holds aspectRatioHeight and index 1 holds aspectRatioWidth, following the array
        // order; each falls back to 640 when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, aspectRatioAttrs);
        ratioHeight = a.getInt(0, 640);
        ratioWidth = a.getInt(1, 640);
        a.recycle();


    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With equal ratios the width spec goes to both dimensions here, and the code below then
        // yields a square whose side is the smaller offered side.
        if (ratioWidth == ratioHeight) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);


        // Derives a height as width × ratioWidth / ratioHeight: 360:640 with width 1080 gives 607.
        // If that exceeds the offered height, the width shrinks to height × ratioHeight /
        // ratioWidth and the height is kept; otherwise the height becomes 607.
        int widthScaled = (int) (((float) (ratioWidth * width)) / ratioHeight);
        if (widthScaled > height) {
            width = (int) (((float) (ratioHeight * height)) / ratioWidth);
        } else {
            height = widthScaled;

        }

        // Both sizes are passed as EXACTLY, so the children are laid out within the computed box.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

}
