/*
 * Page transformer that leaves every ViewPager page untouched, so pages keep the default slide.
 */
package app.pagetransform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
    }
}
