/*
 * Fixed three-page image carousel. Each page inflates the shared slider layout and shows one of
 * three drawables, chosen by position.
 */
package app.welberio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ixsano.photoeditor.photomontage.R;

import com.smarteist.autoimageslider.SliderViewAdapter;

public final class WhatsAppSliderAdapter extends SliderViewAdapter {
    /**
     * Used only to obtain the LayoutInflater when pages are created.
     */
    public final Context context;

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView sliderImage;

        public SliderViewHolder(View itemView) {
            super(itemView);
            sliderImage = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }

    public WhatsAppSliderAdapter(Context context) {
        this.context = context;
    }

    // ---- Overrides ----
    @Override
    public int getCount() {
        // Must match onBindViewHolder, where positions 0 and 1 are explicit and any other position
        // shows the third image.
        return 3;
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the layout params on the item root are not applied.
        return new SliderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_slider, null));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        // For example, position 2, and any larger value, reaches the else branch and shows the
        // third drawable.
        if (position == 0) {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.whats);
        } else if (position == 1) {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.whatsapp2);
        } else {
            ((SliderViewHolder) holder).sliderImage.setImageResource(R.drawable.whatsapp3);
        }
    }
}
