/*
 * On every tab selection on the Twitter screen, removes the tooltip text from each tab view in the
 * activity's tab layout; unselecting and reselecting a tab do nothing.
 */
package app.listeners;

import androidx.appcompat.widget.TooltipCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.ActivityTwitter;

public final class TwitterTabListener implements TabLayout.OnTabSelectedListener {
    public final ActivityTwitter activity;

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab selectedTab) {
        // clear the tooltip of every tab
        for (int index = 0; index < activity.tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(index);
            // The loop keeps index below getTabCount, and requireNonNull turns any null tab from
            // getTabAt into a NullPointerException.
            Objects.requireNonNull(tab);
            TooltipCompat.setTooltipText(tab.view, null);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public TwitterTabListener(ActivityTwitter activity) {
        this.activity = activity;
    }
}
