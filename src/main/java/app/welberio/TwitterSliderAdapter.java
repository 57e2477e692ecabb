/*
 * Fixed four-page image carousel. Each page shows one of four drawables chosen by position, and
 * pages are inflated with the parent's context, so the adapter holds no context.
 */
package app.welberio;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ixsano.photoeditor.photomontage.R;

import com.smarteist.autoimageslider.SliderViewAdapter;

public final class TwitterSliderAdapter extends SliderViewAdapter {
    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView sliderImage;

        public SliderViewHolder(View itemView) {
            super(itemView);
            sliderImage = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }

    @Override
    public int getCount() {
        // Must match the branches in onBindViewHolder. Positions 0 to 2 are explicit, and any
        // higher position shows the fourth image.
        return 4;
    }

    @Override
    @SuppressLint("InflateParams")
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent supplies only the context and the inflation root is null, which is why the
        // lint warning is suppressed.
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, null));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int pos) {
        SliderViewHolder viewHolder = (SliderViewHolder) holder;
        // For example, pos 1 shows the second image and pos 3 falls to the else branch.
        if (pos == 0) {
            viewHolder.sliderImage.setImageResource(R.drawable.twitter1);
        } else if (pos == 1) {
            viewHolder.sliderImage.setImageResource(R.drawable.twitter2);
        } else if (pos == 2) {
            viewHolder.sliderImage.setImageResource(R.drawable.twitter3);
        } else {
            viewHolder.sliderImage.setImageResource(R.drawable.twitter4);
        }
    }
}
