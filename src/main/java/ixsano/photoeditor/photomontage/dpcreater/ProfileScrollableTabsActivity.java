/*
 * Hosts a tabbed ViewPager. onCreate records the screen width, relaxes the main-thread StrictMode
 * policy and resets the shared tab and category collections in ApplicationClass. It then schedules
 * CreatorLoader for 50 ms later and requests storage permissions, whose grant triggers an image
 * load. setupViewPager turns ApplicationClass.tabs into pages and keeps the tab strip and the
 * pager in step.
 */
package ixsano.photoeditor.photomontage.dpcreater;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.TooltipCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.WhatsappClickListener;

import app.photoselect.CreatorLoader;
import app.photoselect.PagerTabSync;

import app.tabs.TabPagerAdapter;

public class ProfileScrollableTabsActivity extends AppCompatActivity {


    /**
     * Display width in pixels, written on each onCreate and shared statically.
     */
    public static int screenWidth;

    /**
     * Both storage permissions are checked together; the grant callback runs only once all of them
     * are granted.
     */
    public static final String[] permissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};




    /**
     * Builds the pager from ApplicationClass.tabs, so that list must be filled before this
     * runs.
     */
    public static void setupViewPager(ProfileScrollableTabsActivity screen) {
        ViewPager viewpager = screen.findViewById(R.id.wpviewpager);
        TabPagerAdapter adapter = new TabPagerAdapter(screen.getSupportFragmentManager(), ApplicationClass.tabs.size(), ApplicationClass.tabs);
        viewpager.setAdapter(adapter);
        int pageCount = adapter.pageCount;
        // Keeps every page besides the visible one alive off screen, with a floor of one: 5 pages
        // give a limit of 4, and 1 page gives 1.
        viewpager.setOffscreenPageLimit(pageCount > 1 ? pageCount - 1 : 1);

        viewpager.setCurrentItem(0);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewpager);
        // Clears each tab's tooltip so a long press shows no label; requireNonNull throws if a tab
        // index has no tab.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tabData = tabs.getTabAt(i);
            TooltipCompat.setTooltipText(Objects.requireNonNull(tabData).view, null);
        }

        // Added after setupWithViewPager, so it receives selections made on the tab strip.
        tabs.addOnTabSelectedListener(new PagerTabSync(viewpager, tabs));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scrollabledptabs);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // permitAll lets disk and network work run on the main thread without StrictMode
        // penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Fresh collections on each creation drop the data from an earlier visit before the
        // delayed CreatorLoader runs.
        ApplicationClass.categoryIds = new ArrayList<>();
        ApplicationClass.categoryIndexes = new ArrayList<>();
        ApplicationClass.tabs = new ArrayList<>();
        ApplicationClass.tabIndexes = new ArrayList<>();
        ApplicationClass.imagesByCategory = new HashMap<>();
        findViewById(R.id.btn_back).setOnClickListener(new WhatsappClickListener(this, 3));
        (new Handler()).postDelayed(new CreatorLoader(this), 50L);
        try {
            // No rationale or options are passed; a grant reaches PermissionGrantedCallback, which
            // loads the images.
            Permissions.check(this,
                    permissions,
                    null, null,
                    new PermissionGrantedCallback());
        } catch (Exception e) {
        }

    }


    @Override
    public void onBackPressed() {
        finish();
    }


}
