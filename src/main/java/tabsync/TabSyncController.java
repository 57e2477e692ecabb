package tabsync;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Keeps a TabLayout and a RecyclerView of grouped items in step. offsets holds the first item
 * index of each tab's group, followed by the total item count: tapping a tab brings its first
 * item to the start of the list, and scrolling the list selects the tab of the first visible item.
 * The owner attaches scrollListener and tabSelectionListener once and marks initialized.
 */
public final class TabSyncController {
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final List<Integer> offsets;

    public boolean initialized = false;
    public final Scroller scroller = new Scroller();
    public final Tracker tracker = new Tracker();
    public final RecyclerView.OnScrollListener scrollListener = new ListScrollListener();
    public final TabLayout.OnTabSelectedListener tabSelectionListener = new TabListener();

    public TabSyncController(TabLayout tabLayout, RecyclerView recyclerView, List<Integer> offsets) {
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.offsets = offsets;
    }

    /** Index of the tab whose group holds the item at position, or -1 when there is none. */
    public final int tabOf(int position) {
        for (int i = 0; i < offsets.size() - 1; i++) {
            if (position >= offsets.get(i) && position < offsets.get(i + 1)) {
                return i;
            }
        }
        return -1;
    }

    public final class Scroller {
        public SyncStates.Mode state = SyncStates.Mode.SETTLED;

        /** Scrolls the list to the first item of tab tabIndex and selects that tab. */
        public final void scrollTo(int tabIndex) {
            if (tabIndex < 0 || tabIndex >= offsets.size() - 1) {
                return;
            }
            state = SyncStates.Mode.SCROLLING;
            int position = offsets.get(tabIndex);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
            TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    public final class Tracker {
        /**
         * Selects the tab of the item shift places after the first visible one, unless the list
         * is being moved to a tab.
         */
        public final void update(int shift) {
            if (scroller.state != SyncStates.Mode.SETTLED) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                return;
            }
            int tabIndex = tabOf(first + shift);
            TabLayout.Tab tab = tabIndex >= 0 ? tabLayout.getTabAt(tabIndex) : null;
            if (tab != null && !tab.isSelected()) {
                scroller.state = SyncStates.Mode.TRACKING;
                tab.select();
                scroller.state = SyncStates.Mode.SETTLED;
            }
        }
    }

    public final class ListScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A drag by the user ends any move to a tab.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scroller.state = SyncStates.Mode.SETTLED;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            tracker.update(0);
        }
    }

    public final class TabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (scroller.state == SyncStates.Mode.SETTLED) {
                scroller.scrollTo(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (scroller.state == SyncStates.Mode.SETTLED) {
                scroller.scrollTo(tab.getPosition());
            }
        }
    }
}
