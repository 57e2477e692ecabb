package app.listeners;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener that ignores every pager event.
 */
public final class EmptyPageListener implements ViewPager.i_2 {
    @Override
    public final void a(int state) {
    }

    @Override
    public final void b(int position) {
    }

    @Override
    public final void d(int position, float offset) {
    }
}
