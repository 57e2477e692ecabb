package app.listeners;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.ActivityTwitter;

/**
 * Only selection does work; the other two callbacks are empty.
 */
public final class TwitterTabListener implements TabLayout.d_2 {
    public final ActivityTwitter activity;

    @Override
    public final void a() {
    }

    @Override
    public final void c(TabLayout.g_2 selectedTab) {
        // clear the tooltip of every tab
        for (int index = 0; index < activity.tabLayout.getTabCount(); index++) {
            TabLayout.g_2 tab = activity.tabLayout.i(index);
            // A null tab at an index below getTabCount fails here with NullPointerException.
            Objects.requireNonNull(tab);
            androidx.appcompat.widget.f1_2.a(tab.g, null);
        }
    }

    @Override
    public final void b() {
    }

    public TwitterTabListener(ActivityTwitter activity) {
        this.activity = activity;
    }
}
