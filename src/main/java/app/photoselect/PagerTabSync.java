package app.photoselect;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

/**
 * Moves the pager to the selected tab's index first, then clears the tooltip of every tab, as
 * TabSelectionListener does.
 */
public final class PagerTabSync implements TabLayout.OnTabSelectedListener {

    public final ViewPager pager;
    public final TabLayout layout;

    public PagerTabSync(ViewPager pager1, TabLayout tablayout) {
        this.pager = pager1;
        this.layout = tablayout;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        pager.setCurrentItem(i);
        for (int j = 0; j < this.layout.getTabCount(); j++) {
            TabLayout.Tab item = this.layout.getTabAt(j);
            // A null tab fails here rather than inside TooltipCompat.
            Objects.requireNonNull(item);
            TooltipCompat.setTooltipText(item.view, null);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
