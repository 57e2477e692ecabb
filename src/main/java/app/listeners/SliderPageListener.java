/*
 * Keeps the image slider's title and counter in step with the pager. It also records the page in
 * currentPosition, which the slider's share action reads.
 */
package app.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;

public final class SliderPageListener implements ViewPager.OnPageChangeListener {

  public final ActivityImgSlider slider;

  @Override
  public final void onPageScrollStateChanged(int from) {}

  @Override
  public final void onPageSelected(int pageNo) {}

  /**
   * All the work runs here, which fires repeatedly during a swipe, rather than in onPageSelected.
   * The counter is one-based; for example, pos 0 of 5 paths shows 1 / 5.
   */
  @Override
  public final void onPageScrolled(int pos, float posOff, int positionOffsetPixels) {
    ((TextView) slider.findViewById(R.id.text_name))
        .setText(new File(slider.mediaPaths.get(pos)).getName());
    ((TextView) slider.findViewById(R.id.total))
        .setText((pos + 1) + " / " + slider.mediaPaths.size());
    slider.currentPosition = pos;
  }

  public SliderPageListener(ActivityImgSlider slider) {
    this.slider = slider;
  }
}
