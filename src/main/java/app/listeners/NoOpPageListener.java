package app.listeners;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener that ignores every callback; all bodies are empty.
 */
public final class NoOpPageListener implements ViewPager.i_2 {

  @Override
  public final void a(int curPos) {}

  @Override
  public final void b(int curPos) {}

  @Override
  public final void d(int pos, float posOff) {}
}
