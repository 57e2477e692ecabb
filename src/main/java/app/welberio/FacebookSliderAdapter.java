/*
 * Fixed four-page image carousel. Each page inflates the shared slider layout and shows one of
 * four drawables, chosen by position in onBindViewHolder.
 */
package app.welberio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ixsano.photoeditor.photomontage.R;

import com.smarteist.autoimageslider.SliderViewAdapter;

public final class FacebookSliderAdapter extends SliderViewAdapter {
    /**
     * Used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    public final Context context;

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView sliderImage;

        public SliderViewHolder(View itemView) {
            super(itemView);
            sliderImage = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }

    public FacebookSliderAdapter(Context context) {
        this.context = context;
    }

    // ---- Overrides ----
    @Override
    public int getCount() {
        // Must stay in step with the branches in onBindViewHolder. Positions 0 to 2 each get their
        // own image, and every later position falls to the last branch.
        return 4;
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated with a null parent, so the layout params declared on the item
        // root are ignored.
        return new SliderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_slider, null));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        // For example, position 1 shows the second image and position 3 reaches the else branch
        // and shows the fourth.
        if (position == 0) {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.fb1);
        } else if (position == 1) {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.fb2);
        } else if (position == 2) {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.fb3);
        } else {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.fb4);
        }
    }
}
