/*
 * Backs a pager whose page count is passed in apart from the tabs list. It creates a new fragment
 * for each requested page and takes the page's title from the list.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import category.CategoryData;

/**
 * Pages of the frame categories screen: one CategoryFramesFragment per category, titled with the
 * category's name.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final int pageCount;
    public final ArrayList<CategoryData> tabs;

    public TabPagerAdapter(FragmentManager fm, int pageCount, ArrayList<CategoryData> tabs) {
        // With this behavior only the visible page is resumed; off-screen pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // pageCount must not exceed tabs.size(), or getPageTitle throws for the extra pages.
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the index is passed; the page reads its frames from ApplicationClass.tabs, not from
        // this adapter's list.
        return CategoryFramesFragment.newInstance(position);
    }
}
