/*
 * Handles a click on one sub-category row. It waits 100 ms on a Handler and then opens that row's
 * details screen through DetailsOpenRunnable.
 */
package ui.hashtag;

import android.os.Handler;
import android.view.View;

import java.util.Objects;

import ixsano.photoeditor.photomontage.hashtag_copy.Activity_SubCategory;
import ixsano.photoeditor.photomontage.hashtag_copy.CategoryAdapter;

public final class SubCategoryClickListener implements View.OnClickListener {

  public final CategoryAdapter adapter;
  public final int position;

  public SubCategoryClickListener(CategoryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    CategoryAdapter adapter = this.adapter;
    int position = this.position;
    // The adapter's listener must be the Activity_SubCategory itself. Any other listener type
    // makes this cast throw ClassCastException.
    Activity_SubCategory activity = (Activity_SubCategory) adapter.listener;
    Objects.requireNonNull(activity);
    new Handler().postDelayed(new DetailsOpenRunnable(activity, position), 100L);
  }
}
