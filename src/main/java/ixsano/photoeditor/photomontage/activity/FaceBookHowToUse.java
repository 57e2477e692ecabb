/*
 * Shows a how-to screen built as an image slider with a worm-style page indicator, filled by
 * FacebookSliderAdapter. The back button gets a separate click listener, and the system back key
 * just closes the screen.
 */
package ixsano.photoeditor.photomontage.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderView;

import ixsano.photoeditor.photomontage.R;

import app.listeners.InstagramLaunchClickListener;

import app.welberio.FacebookSliderAdapter;

public class FaceBookHowToUse extends AppCompatActivity
{
	@Override
	public final void onBackPressed() {
		finish();
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_howtouse);
		getWindow().setStatusBarColor(Color.parseColor("#FFFFFFFF"));
		findViewById(R.id.btn_back).setOnClickListener(new InstagramLaunchClickListener(this, 1));
		((SliderView) findViewById(R.id.imageSlider)).setSliderAdapter(new FacebookSliderAdapter(this));
		((SliderView) findViewById(R.id.imageSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);
	}
}
