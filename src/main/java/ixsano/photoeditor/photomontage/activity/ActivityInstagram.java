/*
 * Sets up the Instagram screen with a light status bar, a hidden action bar and a two-tab
 * ViewPager linked to a TabLayout. Fragments and titles are added to TabsAdapter in matching
 * order. Index 0 is InstagramFragment under insta_main, and index 1 is InstaDownloadFragment under
 * insta_download. The back key moves from the second tab to the first before it closes the screen.
 */
package ixsano.photoeditor.photomontage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.download.InstaDownloadFragment;
import app.download.InstagramFragment;
import app.listeners.FacebookLaunchClickListener;
import app.listeners.InstagramLaunchClickListener;

import ixsano.photoeditor.photomontage.R;

/**
 * The Instagram screen: a link/stories tab (InstagramFragment) and a tab of saved files
 * (InstaDownloadFragment), with back, how-to and "open Instagram" buttons.
 */
public class ActivityInstagram extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram);
        getWindow().setStatusBarColor(Color.parseColor("#F1F3F6"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        findViewById(R.id.backinsta).setOnClickListener(new FacebookLaunchClickListener(this, 0));
        findViewById(R.id.Btn_OpenInstagram).setOnClickListener(new InstagramLaunchClickListener(this, 0));
        findViewById(R.id.btn_info).setOnClickListener(v -> startActivity(new Intent(this, InstagramHowToUse.class)));
        viewPager = (ViewPager) findViewById(R.id.instavp);
        tabLayout = (TabLayout) findViewById(R.id.tabinsta);
        // The fragment and title lists must grow in step, because getPageTitle and getItem use the
        // same position for both.
        TabsAdapter tabsAdapter = new TabsAdapter(getSupportFragmentManager());
        tabsAdapter.fragments.add(new InstagramFragment());
        tabsAdapter.titles.add(getResources().getString(R.string.insta_main));
        tabsAdapter.fragments.add(new InstaDownloadFragment());
        tabsAdapter.titles.add(getResources().getString(R.string.insta_download));
        viewPager.setAdapter(tabsAdapter);
        // Keeps one page on each side alive, so with only two tabs both fragments stay created
        // while switching.
        viewPager.setOffscreenPageLimit(1);
        // Called after the adapter is set, so the tabs are built from getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // Back from the first page closes the screen; from the downloads page it returns to the
        // first page.
        if (viewPager.getCurrentItem() == 0) {
            finish();
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Serves fixed lists that are filled before the adapter is attached. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the resumed
     * state, and the other is held at started.
     */
    public static final class TabsAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
