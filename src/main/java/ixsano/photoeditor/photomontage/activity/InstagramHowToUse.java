/*
 * Shows the shared how-to layout as an image slider filled by InstagramSliderAdapter, with a
 * worm-style indicator. The back button gets a separate click listener, and the system back key
 * finishes the activity.
 */
package ixsano.photoeditor.photomontage.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderView;

import ixsano.photoeditor.photomontage.R;

import app.listeners.InstagramUrlClickListener;

import app.welberio.InstagramSliderAdapter;

public class InstagramHowToUse extends AppCompatActivity
{
	@Override
	public final void onBackPressed(){
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_howtouse);
		getWindow().setStatusBarColor(Color.parseColor("#FFFFFFFF"));
		findViewById(R.id.btn_back).setOnClickListener(new InstagramUrlClickListener(this, 2));
		((SliderView) findViewById(R.id.imageSlider)).setSliderAdapter(new InstagramSliderAdapter());
		((SliderView) findViewById(R.id.imageSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);
	}
}
