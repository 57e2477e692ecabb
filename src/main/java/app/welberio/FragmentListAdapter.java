/*
 * Pager adapter that serves a fixed list of fragments by index, with the list size as the page
 * count. The 0 passed to FragmentPagerAdapter is its BEHAVIOR_SET_USER_VISIBLE_HINT constant.
 */
package app.welberio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentPagerAdapter {
    public final List<Fragment> pages;

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return pages.get(position);
    }

    public FragmentListAdapter(FragmentManager fragmentManager, List<Fragment> pages) {
        super(fragmentManager, 0);
        this.pages = pages;
    }
}
