package app.listeners;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

/**
 * Every callback has an empty body, so page changes are ignored.
 */
public class PageChangeNoOpListener implements ViewPager.OnPageChangeListener {
    @Override
    @SuppressLint({"ResourceAsColor"})
    public void b(int i) {

    }

    @Override 
    public void d(int i, float v) {

    }

    @Override 
    public void a(int i) {

    }
}
