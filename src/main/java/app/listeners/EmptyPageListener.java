/*
 * Gives every ViewPager page-change callback an empty body, for places that need a listener object
 * but take no action on scrolling or selection.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

public final class EmptyPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
