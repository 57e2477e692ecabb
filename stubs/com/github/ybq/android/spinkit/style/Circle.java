// Stand-in for com.github.ybq:Android-SpinKit (not served here): twelve dots on a circle that fade
// one after another.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {
    private static final int DOTS = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dot = radius / 6f;
        int lead = (int) (progress * DOTS) % DOTS;
        paint.setColor(getColor());
        for (int i = 0; i < DOTS; i++) {
            int age = (lead - i + DOTS) % DOTS;
            // Each dot fades by alpha here, whereas SpinKit's Circle scales its dots; FadingCircle
            // is the SpinKit style that fades.
            paint.setAlpha(getAlpha() * (DOTS - age) / DOTS);
            double angle = 2 * Math.PI * i / DOTS;
            canvas.drawCircle(bounds.exactCenterX() + (float) Math.sin(angle) * (radius - dot),
                    bounds.exactCenterY() - (float) Math.cos(angle) * (radius - dot), dot, paint);
        }
    }
}
