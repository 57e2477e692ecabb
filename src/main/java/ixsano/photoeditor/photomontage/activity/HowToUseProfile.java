/*
 * Shows the shared how-to layout as an image slider filled by DropdownSliderAdapter, with a
 * worm-style indicator. The back button gets its own click listener, and the system back key
 * closes the screen.
 */
package ixsano.photoeditor.photomontage.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderView;

import ixsano.photoeditor.photomontage.R;

import app.listeners.PermissionOrShareClickListener;

import app.welberio.DropdownSliderAdapter;

public class HowToUseProfile extends AppCompatActivity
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
		// This screen passes 2 to its button listener, unlike the Facebook and WhatsApp screens,
		// which pass 1.
		findViewById(R.id.btn_back).setOnClickListener(new PermissionOrShareClickListener(this, 2));
		((SliderView) findViewById(R.id.imageSlider)).setSliderAdapter(new DropdownSliderAdapter(this));
		((SliderView) findViewById(R.id.imageSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);
	}
}
