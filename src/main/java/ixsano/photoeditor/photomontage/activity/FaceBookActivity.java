/*
 * Shows a two-page screen, a main page and a downloads page, in a ViewPager linked to a TabLayout,
 * plus back, info and launch buttons handled by separate listener objects. onCreate builds
 * everything in order: tabs, then the pager link, then the adapter filled with fragment and title
 * pairs. TabsAdapter serves pages from two parallel lists, so a page's fragment and title share
 * one index. Back press returns to the first page before it closes the screen.
 */
package ixsano.photoeditor.photomontage.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.download.FacebookDownloadFragment;
import app.download.FacebookDownloadsFragment;
import listeners.BackClickListener;
import app.listeners.EmptyPageChangeListener;
import app.listeners.FaceBookTabListener;
import app.listeners.FacebookLaunchClickListener;
import app.listeners.WhatsappClickListener;

import java.util.ArrayList;
import java.util.Objects;

import ixsano.photoeditor.photomontage.R;

public class FaceBookActivity extends AppCompatActivity {
	public ViewPager viewPager;
	public TabLayout tabLayout;

	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fb);
		getWindow().setStatusBarColor(Color.parseColor("#F1F3F6"));
		findViewById(R.id.btn_info).setOnClickListener(new WhatsappClickListener(this,MIN_FONT));
		viewPager = (ViewPager)findViewById(R.id.fbvp);
		findViewById(R.id.backfb).setOnClickListener(new BackClickListener(this,MIN_FONT));
		findViewById(R.id.Btn_OpenFacebook).setOnClickListener(new FacebookLaunchClickListener(this,MAX_FONT));
		tabLayout = (TabLayout)findViewById(R.id.tabll);
		TabLayout tabLayout2 = tabLayout;
		tabLayout2.addTab(tabLayout2.newTab().setText("Facebook"));
		TabLayout tabLayout3 = tabLayout;
		tabLayout3.addTab(tabLayout3.newTab().setText("Download"));
		// Gravity 0 is TabLayout's fill mode, so the tabs share the full width.
		tabLayout.setTabGravity(DEFAULT_VALUE);
		// Once linked, the tab strip takes its labels from the pager adapter's page titles, so
		// those titles are the labels that end up shown.
		tabLayout.setupWithViewPager(viewPager);
		// Clears the tooltip of every tab
		for (int i2 = DEFAULT_VALUE; i2 < tabLayout.getTabCount(); i2++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i2);
			// Fails fast with a NullPointerException rather than passing a null tab's view on.
			Objects.requireNonNull(tab);
			TooltipCompat.setTooltipText(tab.view,null);
		}
		tabLayout.addOnTabSelectedListener(new FaceBookTabListener(this));
		ViewPager viewPager2 = viewPager;
		// Fragments and titles must be added in pairs; a title list shorter than the fragment list
		// would make getPageTitle throw for the later pages.
		TabsAdapter tabsAdapter = new TabsAdapter(getSupportFragmentManager());
		FacebookDownloadFragment mainFragment = new FacebookDownloadFragment();
		String mainTitle = getResources().getString(R.string.fb_main);
		tabsAdapter.fragments.add(mainFragment);
		tabsAdapter.titles.add(mainTitle);
		FacebookDownloadsFragment downloadsFragment = new FacebookDownloadsFragment();
		String downloadsTitle = getResources().getString(R.string.insta_download);
		tabsAdapter.fragments.add(downloadsFragment);
		tabsAdapter.titles.add(downloadsTitle);
		viewPager2.setAdapter(tabsAdapter);
		// With two pages and the constant 1, the count 2 is greater than 1, so the limit is 2 - 1
		// = 1, one page kept alive on each side; with one page or none it falls back to 1.
		viewPager2.setOffscreenPageLimit(tabsAdapter.getCount() > MAX_FONT ? tabsAdapter.getCount() - MAX_FONT : MAX_FONT);
		viewPager2.addOnPageChangeListener(new EmptyPageChangeListener());
	}
	
	@Override
	public final void onBackPressed() {
		// From any other page, back goes to page 0 first, so two presses are needed to leave from
		// the downloads page.
		if (viewPager.getCurrentItem() == 0)
			finish();
		else
			viewPager.setCurrentItem(0);
	}

	public static final class TabsAdapter extends FragmentPagerAdapter {
		public final ArrayList<Fragment> fragments;
		public final ArrayList<String> titles;

		@SuppressLint("WrongConstant")
		public TabsAdapter(FragmentManager fragmentManager) {
			// Mode 1 is the FragmentPagerAdapter behavior where only the visible fragment is moved
			// to the resumed state; off-screen pages stay started.
			super(fragmentManager, 1);
			fragments = new ArrayList<>();
			titles = new ArrayList<>();
		}

		@Override
		public final int getCount() {
			// Page count comes from the fragment list alone.
			return fragments.size();
		}

		@Override
		public final CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

		@Override
		public final Fragment getItem(int position) {
			return fragments.get(position);
		}
	}

	private final static int MAX_FONT = 1;
	private final static int MIN_FONT = 2;
	final static int DEFAULT_VALUE = 0;
}
