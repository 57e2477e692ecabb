/*
 * On every tab selection, removes the tooltip from each tab in the WhatsApp screen's tab layout.
 * Unselect and reselect do nothing.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

  public final ActivityWhatsApp activity;

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {}

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {}

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    // Clears the tooltip of every tab
    for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
      TabLayout.Tab currentTab = activity.tabLayout.getTabAt(i);
      // The loop bounds keep the index within the tab count, and a null tab would throw here
      // rather than reach setTooltipText.
      Objects.requireNonNull(currentTab);
      androidx.appcompat.widget.TooltipCompat.setTooltipText(currentTab.view, null);
    }
  }

  public TabSelectedListener(ActivityWhatsApp activity) {
    this.activity = activity;
  }
}
