package app.listeners;

import androidx.viewpager.widget.ViewPager;

/**
 * All three callbacks are empty, so page events are received and dropped.
 */
public final class EmptyPageChangeListener implements ViewPager.i_2 {


    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void d(int i, float f) {
    }
}
