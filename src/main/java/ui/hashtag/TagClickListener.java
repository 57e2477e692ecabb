/*
 * Handles a click on a hashtag row. The row's name is read from the adapter items at click time,
 * and after a 100 ms delay the sub-category screen opens for that name via HashtagOpenRunnable.
 */
package ui.hashtag;

import android.os.Handler;
import android.view.View;

import java.util.Objects;

import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Home_Tag;
import ixsano.photoeditor.photomontage.hashtag_copy.HashtagAdapter;

public final class TagClickListener implements View.OnClickListener {

  public final HashtagAdapter adapter;
  public final int position;

  public TagClickListener(HashtagAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    HashtagAdapter adapter = this.adapter;
    int position = this.position;
    HashtagAdapter.OnItemClickListener listener = adapter.listener;
    String name = adapter.items.get(position).getName();
    // The cast requires the adapter's listener to be the Activity_Home_Tag. A different
    // implementation throws ClassCastException here.
    Activity_Home_Tag activity = (Activity_Home_Tag) listener;
    Objects.requireNonNull(activity);
    new Handler().postDelayed(new HashtagOpenRunnable(activity, name), 100L);
  }
}
