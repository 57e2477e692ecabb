/*
 * Tab selection listener tied to a FaceBookActivity; each selection walks the activity's tabLayout
 * and clears the tooltip on every tab view, and unselect and reselect events are ignored.
 */
package app.listeners;

import androidx.appcompat.widget.TooltipCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.FaceBookActivity;

public final class FaceBookTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Source of the tabLayout read on each selection, so the layout must exist before any tab is
     * selected.
     */
    public final FaceBookActivity activity;

    public FaceBookTabListener(FaceBookActivity faceBookActivity) {
        this.activity = faceBookActivity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab selectedTab) {
        // Applies TooltipCompat.setTooltipText with null to every tab, and the selectedTab argument is not used.
        for (int i = 0; i < this.activity.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.activity.tabLayout.getTabAt(i);
            Objects.requireNonNull(tab);
            TooltipCompat.setTooltipText(tab.view, null);
        }
    }
}
