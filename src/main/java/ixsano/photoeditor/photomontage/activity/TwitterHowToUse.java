/*
 * Shows the shared how-to layout as an image slider filled by TwitterSliderAdapter, with a
 * worm-style indicator. The back button gets its own click listener, and the system back key
 * finishes the activity.
 */
package ixsano.photoeditor.photomontage.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderView;

import ixsano.photoeditor.photomontage.R;

import app.listeners.OpenFileClickListener;

import app.welberio.TwitterSliderAdapter;

public class TwitterHowToUse extends AppCompatActivity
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
		// Each how-to screen reuses the same btn_back id but attaches a different listener class,
		// so the button's effect depends on the screen.
		findViewById(R.id.btn_back).setOnClickListener(new OpenFileClickListener(this, 2));
		((SliderView) findViewById(R.id.imageSlider)).setSliderAdapter(new TwitterSliderAdapter());
		((SliderView) findViewById(R.id.imageSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);
	}
}
