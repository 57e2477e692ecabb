package app.listeners;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.FaceBookActivity;

/**
 * Only c reacts to tab events. a and b are left empty.
 */
public final class FaceBookTabListener implements TabLayout.d_2 {
    public final FaceBookActivity activity;

    public FaceBookTabListener(FaceBookActivity faceBookActivity) {
        this.activity = faceBookActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(TabLayout.g_2 selectedTab) {
        // Applies f1_2.a with null to every tab, and the selectedTab argument is not used.
        for (int i = 0; i < this.activity.tabLayout.getTabCount(); i++) {
            TabLayout.g_2 tab = this.activity.tabLayout.i(i);
            // A null tab at an index below getTabCount throws here.
            Objects.requireNonNull(tab);
            androidx.appcompat.widget.f1_2.a(tab.g, null);
        }
    }
}
