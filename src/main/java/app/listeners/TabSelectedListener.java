package app.listeners;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;

public final class TabSelectedListener implements TabLayout.d_2 {

  public final ActivityWhatsApp activity;

  @Override
  public final void a() {}

  @Override
  public final void b() {}

  @Override
  public final void c(TabLayout.g_2 tab) {
    // Clears the tooltip of every tab
    for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
      TabLayout.g_2 currentTab = activity.tabLayout.i(i);
      Objects.requireNonNull(currentTab);
      // Every tab is visited, not only the one passed in. A null tab throws, and the tabs after it
      // are skipped.
      androidx.appcompat.widget.f1_2.a(currentTab.g, null);
    }
  }

  public TabSelectedListener(ActivityWhatsApp activity) {
    this.activity = activity;
  }
}
