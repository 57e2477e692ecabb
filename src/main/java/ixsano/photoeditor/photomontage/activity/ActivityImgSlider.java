/*
 * Shows the paths from the "arraylist" extra as swipeable pages, starting at the "pos" extra, or 0
 * if it is absent. SliderAdapter inflates one page per path and loads it with Glide. Tapping the
 * picture goes to OpenMediaClickListener with that page's position. SliderPageListener follows
 * page changes, and the back and share buttons get listeners of type 0 with this activity.
 */
package ixsano.photoeditor.photomontage.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.listeners.BackButtonClickListener;
import app.listeners.MediaClickListener;
import app.listeners.OpenMediaClickListener;
import app.listeners.SliderPageListener;
import app.pagetransform.NoOpPageTransformer;

import ixsano.photoeditor.photomontage.R;

/**
 * Full-screen pager over a folder's files ("arraylist"), opened at "pos". Swiping shows each file
 * with its name and "i / n"; a tap plays a video or audio file; share sends the current one.
 */
public class ActivityImgSlider extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public ArrayList<String> mediaPaths = new ArrayList<>();
    /**
     * Index of the page on screen, taken from "pos" at start.
     */
    public int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgslider);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("arraylist");
        // Without the extra the list stays empty, and the pager shows no pages.
        if (paths != null) {
            mediaPaths = paths;
        }
        currentPosition = getIntent().getIntExtra("pos", DEFAULT_INDEX);

        ViewPager viewPager = findViewById(R.id.slider_pager);
        viewPager.setPageTransformer(true, new NoOpPageTransformer());
        viewPager.setAdapter(new SliderAdapter(this, mediaPaths));
        viewPager.addOnPageChangeListener(new SliderPageListener(this));
        // Called after the adapter is set, because before that the pager has no items to move to.
        // ViewPager clamps a "pos" past the end to the last page.
        viewPager.setCurrentItem(currentPosition);

        findViewById(R.id.btn_back).setOnClickListener(new BackButtonClickListener(this, 0));
        findViewById(R.id.btn_share).setOnClickListener(new MediaClickListener(this, 0));
    }

    /** One page per path: the picture (or a video's frame), tapped to play. */
    public class SliderAdapter extends PagerAdapter {
        public final Context context;
        /**
         * This is the same list object the activity holds, not a copy.
         */
        public final ArrayList<String> mediaPaths;

        public SliderAdapter(Context context, ArrayList<String> mediaPaths) {
            this.context = context;
            this.mediaPaths = mediaPaths;
        }

        @Override
        public int getCount() {
            return mediaPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(context).inflate(R.layout.item_img_slider, container, false);
            ImageView imageView = page.findViewById(R.id.imageView);
            Glide.with(context).load(mediaPaths.get(position)).into(imageView);
            imageView.setOnClickListener(new OpenMediaClickListener(this, position));
            // ViewPager expects instantiateItem to add the page to the container. destroyItem
            // later removes that same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
