/*
 * The selection callback loops over all getTabCount() tabs of the layout passed in, not only the
 * selected one. A tooltip set on any tab is therefore removed on each selection.
 */
package app.photoselect;

import androidx.appcompat.widget.TooltipCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

/**
 * Clears every tab view's tooltip on any selection; the other callbacks do nothing.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final TabLayout layout;

    public TabSelectionListener(TabLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        for (int i = 0; i < layout.getTabCount(); i++) {
            TabLayout.Tab item = layout.getTabAt(i);
            // A null tab throws NullPointerException here, before TooltipCompat sees it.
            Objects.requireNonNull(item);
            TooltipCompat.setTooltipText(item.view, null);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
