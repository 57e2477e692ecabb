/*
 * Makes ViewPager pages flip vertically in place. Each page is pinned over the viewport and
 * rotated about its X axis in proportion to its distance from the centre, with only the page
 * nearer the centre shown.
 */
package app.pagetransform;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class RotatingPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {

        // Keep the page in place and flip it around the X axis instead of sliding
        page.setTranslationX(-position * (float) page.getWidth());
        // A large camera distance reduces perspective stretching while the page rotates.
        page.setCameraDistance(20000.0F);
        // Only one of two neighbouring pages is visible at a time: for example, position -0.3 is
        // shown and 0.6 is hidden.
        if (position < 0.5D && position > -0.5D) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }
        if (position < -1.0F) {
            page.setAlpha(0.0F);
        } else if (position <= 0.0F) {
            page.setAlpha(1.0F);
            // For example, position -0.25 gives 180*(1-0.25+1) = 315 degrees, and position 0 gives
            // 360, which renders flat.
            page.setRotationX(180.0F * (1.0F - Math.abs(position) + 1.0F));
            Log.e("HORIZONTAL", "position <= 0     " + 180.0F * (1.0F - Math.abs(position) + 1.0F));
        } else if (position <= 1.0F) {
            page.setAlpha(1.0F);
            page.setRotationX(-180.0F * (1.0F - Math.abs(position) + 1.0F));
            Log.e("HORIZONTAL", "position <= 1     " + -180.0F * (1.0F - Math.abs(position) + 1.0F));
        } else {
            page.setAlpha(0.0F);
        }
    }
}
