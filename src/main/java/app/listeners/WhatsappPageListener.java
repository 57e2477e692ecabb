/*
 * When the status pager settles on a page, shows that status's file name and switches between the
 * delete and download layouts. The choice depends on whether a file of that name already exists in
 * the Video Downloader/WhatsApp folder under external storage. In del mode the name is the last
 * path segment; in every other mode it is the text after the last percent sign.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;

public final class WhatsappPageListener implements ViewPager.OnPageChangeListener {
  public final ActivityWhatsappImageView activity;

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  @Override
  public final void onPageScrolled(int position, float offset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    // A null or empty status list leaves the label and both layouts as they are.
    if (activity.statuses != null && activity.statuses.size() != 0) {
      // the delete option is shown only when the status is already saved in the download folder
      if (activity.mode.equals("del")) {
        File file = new File((activity.statuses.get(position)).getFull_path());
        ((TextView) activity.findViewById(R.id.txtname)).setText(file.getName());
        file = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", file.getName());
        if (file.exists()) {
          activity.deleteLayout.setVisibility(View.VISIBLE);
          activity.downloadLayout.setVisibility(View.GONE);
          return;
        } 
      } else {
        // For example, a path ending in a%b%clip.mp4 gives clip.mp4, and a path without any %
        // keeps the whole path as the name.
        String str1 = (activity.statuses.get(position)).getFull_path().split("%")[(activity.statuses.get(position)).getFull_path().split("%").length - 1];
        ((TextView) activity.findViewById(R.id.txtname)).setText(str1);
        File file = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", str1);
        if (file.exists()) {
          activity.deleteLayout.setVisibility(View.VISIBLE);
          activity.downloadLayout.setVisibility(View.GONE);
          return;
        } 
      } 
      // This is reached in either mode when no saved copy exists.
      activity.deleteLayout.setVisibility(View.GONE);
      activity.downloadLayout.setVisibility(View.VISIBLE);
    } 
  }

  public WhatsappPageListener(ActivityWhatsappImageView activity) {
    this.activity = activity;
  }
}
