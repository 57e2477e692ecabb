/*
 * Sets up a help screen whose buttons each get their own click listener object, then fires the
 * dpDown button's listener once at start. Also offers two static helpers that animate a view's
 * height closed or open, each with a duration derived from its pixel height.
 */
package ixsano.photoeditor.photomontage.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.swipe.ClickHandler;

import ixsano.photoeditor.photomontage.R;

import app.listeners.ActionClickListener;
import app.listeners.OptionClickListener;
import app.listeners.ShareClickListener;
import app.listeners.ShareDownloadClickListener;
import app.listeners.ToolClickListener;

public class HowToUseActivity extends AppCompatActivity
{
    public final static int DEFAULT_VALUE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_how_to_use);
		getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
		findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 1));
		findViewById(R.id.instagram).setOnClickListener(new OptionClickListener(this, 1));
		findViewById(R.id.facebook).setOnClickListener(new ClickHandler(this, 4));
		findViewById(R.id.whatsApp).setOnClickListener(new ToolClickListener(this, 3));
		findViewById(R.id.twitter).setOnClickListener(new ShareClickListener(this, 2));
		findViewById(R.id.dpDown).setOnClickListener(new ShareDownloadClickListener(this, 2));
		// Runs the dpDown listener right away, as if the button had been tapped when the screen
		// opened.
		findViewById(R.id.dpDown).performClick();
	}

	/**
	 * Shrinks the view linearly from its measured height to zero, then hides it with GONE on the
	 * final frame, so the layout stops reserving its space.
	 */
	public static void ViewCollapse(final View v) {
		final int initialHeight = v.getMeasuredHeight();
		Animation a = new Animation() {
			@Override
			public final void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1.0f) {
					v.setVisibility(View.GONE);
				} else {
					v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					v.requestLayout();
				}
			}

			@Override
			public final boolean willChangeBounds() {
				return true;
			}
		};
		// Duration in milliseconds equals the height in density-independent pixels: a 300 px view
		// at density 2 animates for 150 ms.
		a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
		v.startAnimation(a);
	}

	/**
	 * Grows the view from zero to its measured height, then switches to wrap-content so later
	 * content changes can still resize it.
	 */
	public static void ViewExpand(final View v) {
		v.measure(-1, -2);
		final int targetHeight = v.getMeasuredHeight();
		// Height is set to zero before the view is made visible, so it never flashes at full size
		// before the first frame.
		v.getLayoutParams().height = DEFAULT_VALUE;
		v.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			public final void applyTransformation(float interpolatedTime, Transformation t) {
				// At t = 0.5 with a 200 px target the height is 100 px; on the final frame -2
				// (wrap content) replaces the fixed size.
				v.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (targetHeight * interpolatedTime);
				v.requestLayout();
			}

			@Override
			public final boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
		v.startAnimation(a);
	}
}
