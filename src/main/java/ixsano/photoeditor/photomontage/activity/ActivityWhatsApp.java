/*
 * Builds a two-page tabbed screen. onCreate fills the parallel fragments and titles lists of
 * TabPagerAdapter, attaches the adapter to the ViewPager, and then links the TabLayout to that
 * pager so the tabs follow the adapter. Titles come from string resources and must be added in the
 * same order as their fragments, because getPageTitle and getItem index both lists by the same
 * position. The header buttons get listener objects with fixed action codes, and onBackPressed
 * reads the pager's current item to decide between switching pages and finishing.
 */
package ixsano.photoeditor.photomontage.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import actions.OpenWhatsAppClickListener;

import app.download.WhatsAppSavedFragment;
import app.download.WhatsAppStatusListFragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import listeners.InfoClickListener;
import app.listeners.NoOpPageListener;
import app.listeners.OpenFileClickListener2;
import app.listeners.TabSelectedListener;

import ixsano.photoeditor.photomontage.R;

/**
 * This screen has two pages. WhatsAppStatusListFragment is page 0 and WhatsAppSavedFragment is
 * page 1. Back returns to page 0 before the activity closes.
 */
public class ActivityWhatsApp extends AppCompatActivity {

    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        getWindow().setStatusBarColor(Color.parseColor("#F1F3F6"));

        findViewById(R.id.btn_info).setOnClickListener(new InfoClickListener(this, 1));

        final ViewPager viewpager = findViewById(R.id.wpviewpager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        WhatsAppStatusListFragment imagesFragment = new WhatsAppStatusListFragment();
        String imagesTitle = getResources().getString(R.string.images);
        pagerAdapter.fragments.add(imagesFragment);
        pagerAdapter.titles.add(imagesTitle);
        WhatsAppSavedFragment savedFragment = new WhatsAppSavedFragment();
        String savedTitle = getResources().getString(R.string.Saved);
        pagerAdapter.fragments.add(savedFragment);
        pagerAdapter.titles.add(savedTitle);
        viewpager.setAdapter(pagerAdapter);

        // With two pages the limit is 2 - 1 = 1, which keeps the neighbour of the visible page
        // alive, so both fragments stay created. A single page or an empty adapter also gets 1,
        // the smallest value ViewPager accepts.
        int limit = (pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        viewpager.setOffscreenPageLimit(limit);
        viewpager.addOnPageChangeListener(new NoOpPageListener());

        tabLayout = findViewById(R.id.tabll);
        TabLayout.Tab Instagram = tabLayout.newTab();
        Instagram.setText("Instagram");
        tabLayout.addTab(Instagram);
        TabLayout.Tab Download = tabLayout.newTab();
        Download.setText("Download");
        tabLayout.addTab(Download);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // After this call the tab labels follow the adapter's page titles, and tapping a tab and
        // swiping the pager stay in step.
        tabLayout.setupWithViewPager(viewpager);

        // Clears the long-press tooltip on every tab. requireNonNull throws if getTabAt returns
        // null for an index below getTabCount.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab v = tabLayout.getTabAt(i);
            Objects.requireNonNull(v);
            TooltipCompat.setTooltipText(v.view, null);
        }

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        findViewById(R.id.btn_back).setOnClickListener(new OpenFileClickListener2(this, 0));
        findViewById(R.id.btn_openWhatsapp).setOnClickListener(new OpenWhatsAppClickListener(this, 2));
    }

    @Override
    public void onBackPressed() {
        if (((ViewPager) findViewById(R.id.wpviewpager)).getCurrentItem() == 0) {
            finish();
        } else {
            ((ViewPager) findViewById(R.id.wpviewpager)).setCurrentItem(0);
        }
    }

    /**
     * Pager adapter backed by two public lists that the activity fills before setAdapter. Both
     * lists must have the same length, because getCount counts only fragments while getPageTitle
     * indexes titles at the same position.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments;
        public final ArrayList<CharSequence> titles;

        public TabPagerAdapter(FragmentManager fm) {
            // Behavior flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's
            // fragment reaches the resumed state and the others stay started.
            super(fm, 1);
            fragments = new ArrayList();
            titles = new ArrayList();
        }

        // number of pages
        @Override
        public int getCount() {
            return this.fragments.size();
        }

        // title of the page at the position
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        // fragment of the page at the position
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }
}
