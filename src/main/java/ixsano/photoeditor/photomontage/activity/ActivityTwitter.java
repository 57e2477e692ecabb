/*
 * Two-page screen: a ViewPager holds a TwitterDownloadFragment and an InstaDownloadFragment whose
 * "folder" argument points at the Twitter_Saver downloads. A TabLayout is linked to it.
 * TabPagerAdapter pairs each fragment with a title by index, and setting it on the pager fills the
 * tab row. Back first returns to the first page and closes the screen only from there.
 */
package ixsano.photoeditor.photomontage.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.swipe.ClickHandler;

import app.download.TwitterDownloadFragment;
import app.download.InstaDownloadFragment;

import java.util.ArrayList;
import java.util.Objects;

import ixsano.photoeditor.photomontage.R;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.ToolClickListener;
import app.listeners.ShareClickListener;
import app.listeners.TwitterTabListener;
import app.listeners.EmptyPageListener;

public class ActivityTwitter extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter);
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#F1F3F6"));
        findViewById(R.id.btn_information).setOnClickListener(new ClickHandler(this, 2));
        this.viewPager = (ViewPager) findViewById(R.id.twivp);
        TabLayout tabs = findViewById(R.id.tabll);
        this.tabLayout = tabs;
        TabLayout.Tab twitterTab = tabs.newTab();
        twitterTab.setText("Twitter");
        tabs.addTab(twitterTab);
        TabLayout.Tab downloadTab = this.tabLayout.newTab();
        downloadTab.setText("Download");
        this.tabLayout.addTab(downloadTab);
        this.tabLayout.setTabGravity(0);
        // Linked before the adapter is set; TabLayout's setupWithViewPager then makes the tab row
        // follow the adapter's page titles once setAdapter is called below.
        this.tabLayout.setupWithViewPager(this.viewPager);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            Objects.requireNonNull(tab);
            // Removes the long-press tooltip from each tab present at this point.
            TooltipCompat.setTooltipText(tab.view, null);
        }
        this.tabLayout.addOnTabSelectedListener(new TwitterTabListener(this));
        findViewById(R.id.backtwi).setOnClickListener(new ToolClickListener(this, 1));
        findViewById(R.id.LLOpenFacebbook).setOnClickListener(new ShareClickListener(this, 0));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        TwitterDownloadFragment homeFragment = new TwitterDownloadFragment();
        String twitterTitle = getResources().getString(R.string.twitter);
        tabPagerAdapter.fragments.add(homeFragment);
        tabPagerAdapter.titles.add(twitterTitle);
        InstaDownloadFragment historyFragment = new InstaDownloadFragment();
        // This tab lists the Twitter downloads, not Instagram's.
        Bundle folderArgs = new Bundle();
        // The path is relative, and the fragment reads it from its "folder" argument.
        folderArgs.putString("folder", "Download/Video Downloader/Twitter_Saver");
        historyFragment.setArguments(folderArgs);
        String downloadTitle = getResources().getString(R.string.insta_download);
        tabPagerAdapter.fragments.add(historyFragment);
        tabPagerAdapter.titles.add(downloadTitle);
        viewPager.setAdapter(tabPagerAdapter);
        // With 2 pages the limit is 1, so both fragments stay alive when the user swipes between
        // them.
        int offscreenPageLimit = 1;
        if (tabPagerAdapter.getCount() > 1) {
            offscreenPageLimit = tabPagerAdapter.getCount() - 1;
        }
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        this.viewPager.addOnPageChangeListener(new EmptyPageListener());
    }

    @Override
    public final void onBackPressed() {
        // From any page other than the first, back moves to page 0 instead of closing.
        if (viewPager.getCurrentItem() == 0) {
            finish();
        } else {
            this.viewPager.setCurrentItem(0);
        }
    }

    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists: entry i of one pairs with entry i of the other,
         * so they must be added in the same order.
         */
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        @SuppressLint("WrongConstant")
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            // Titles are cast on read, so only CharSequence values may be added.
            return (CharSequence) this.titles.get(i);
        }

        @Override
        public final Fragment getItem(int i) {
            return (Fragment) this.fragments.get(i);
        }
    }
}
