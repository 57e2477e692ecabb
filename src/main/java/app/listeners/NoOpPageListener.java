/*
 * Page change listener whose three callbacks do nothing, so scrolling and selection cause no
 * reaction.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageListener implements ViewPager.OnPageChangeListener {

  @Override
  public final void onPageScrollStateChanged(int curPos) {}

  @Override
  public final void onPageSelected(int curPos) {}

  @Override
  public final void onPageScrolled(int pos, float posOff, int positionOffsetPixels) {}
}
