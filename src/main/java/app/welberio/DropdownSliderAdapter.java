/*
 * Fixed two-page image carousel. Each page inflates the shared slider layout and shows one of two
 * drawables, chosen by position.
 */
package app.welberio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ixsano.photoeditor.photomontage.R;

import com.smarteist.autoimageslider.SliderViewAdapter;

public final class DropdownSliderAdapter extends SliderViewAdapter {
    /**
     * Used only to obtain the LayoutInflater for new pages.
     */
    public final Context context;

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView sliderImage;

        public SliderViewHolder(View itemView) {
            super(itemView);
            sliderImage = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }

    public DropdownSliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed. onBindViewHolder maps position 0 to the first image and every other
        // position to the second, so raising this count would repeat the second image.
        return 2;
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated with a null parent, so the layout params declared on its root are
        // not applied.
        return new SliderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_slider, null));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        if (position == 0) {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.dpdown1);
        } else {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.dpdown2);
        }
    }
}
