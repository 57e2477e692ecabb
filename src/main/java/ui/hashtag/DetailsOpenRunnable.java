/*
 * Opens the details screen for one tag of the sub-category screen. The tag's name and detail text
 * go to that screen as intent extras.
 */
package ui.hashtag;

import android.content.Intent;

import java.util.Objects;

import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Details;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_SubCategory;

public final class DetailsOpenRunnable implements Runnable {

  public final Activity_SubCategory activity;
  public final int position;

  public DetailsOpenRunnable(Activity_SubCategory activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void run() {
    Activity_SubCategory activity = this.activity;
    int position = this.position;
    Objects.requireNonNull(activity);
    Intent intent = new Intent(activity, Activity_Details.class);
    // position must index an entry of activity.tags when run executes, which is after the posting
    // delay, not when the runnable was built.
    intent.putExtra("tag_name", activity.tags.get(position).tagName);
    intent.putExtra("tag_name_detail", activity.tags.get(position).tagNameDetail);
    activity.startActivity(intent);
  }
}
