/*
 * Starts the sub-category screen from the home tag screen. The chosen category name is passed
 * under the "category" extra.
 */
package ui.hashtag;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Objects;

import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Home_Tag;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_SubCategory;
import ixsano.photoeditor.photomontage.model.Hashtag_Model;

public final class HashtagOpenRunnable implements Runnable {

  public final Activity_Home_Tag activity;
  public final String category;

  public HashtagOpenRunnable(Activity_Home_Tag activity, String category) {
    this.activity = activity;
    this.category = category;
  }

  @Override
  public final void run() {
    Context context = this.activity;
    String category = this.category;
    ArrayList<Hashtag_Model.Data> list = Activity_Home_Tag.tagCategories;
    // A null activity throws NullPointerException here, before the intent is built or any screen
    // starts.
    Objects.requireNonNull(context);
    Intent intent = new Intent(context, Activity_SubCategory.class);
    intent.putExtra("category", category);
    context.startActivity(intent);
  }
}
