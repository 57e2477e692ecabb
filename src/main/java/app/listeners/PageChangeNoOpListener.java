/*
 * Implements each ViewPager.OnPageChangeListener callback with an empty body, so attaching it
 * makes page selection, scrolling and scroll-state changes do nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

public class PageChangeNoOpListener implements ViewPager.OnPageChangeListener {
    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onPageSelected(int i) {

    }

    @Override 
    public void onPageScrolled(int i, float v, int offsetPixels) {

    }

    @Override 
    public void onPageScrollStateChanged(int i) {

    }
}
