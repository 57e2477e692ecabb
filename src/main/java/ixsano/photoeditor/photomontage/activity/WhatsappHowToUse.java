/*
 * Shows the shared how-to layout as an image slider filled by WhatsAppSliderAdapter, with a
 * worm-style indicator. The back button gets a separate click listener, and the system back key
 * simply finishes the activity.
 */
package ixsano.photoeditor.photomontage.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderView;

import ixsano.photoeditor.photomontage.R;

import app.listeners.FeedbackAndShareClickListener;

import app.welberio.WhatsAppSliderAdapter;

public class WhatsappHowToUse extends AppCompatActivity
{
	private final static int DEFAULT_VALUE = 0;

	@Override
	public final void onBackPressed() {
		finish();
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);
		getWindow().setStatusBarColor(Color.parseColor("#FFFFFFFF"));
		// DEFAULT_VALUE + 1 evaluates to 1, the same value the Facebook how-to screen passes to
		// its listener.
		findViewById(R.id.btn_back).setOnClickListener(new FeedbackAndShareClickListener(this, DEFAULT_VALUE+1));
		((SliderView) findViewById(R.id.imageSlider)).setSliderAdapter(new WhatsAppSliderAdapter(this));
		((SliderView) findViewById(R.id.imageSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);
	}
}
