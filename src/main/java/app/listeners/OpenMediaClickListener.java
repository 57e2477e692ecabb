/*
 * Opens the slider item at a fixed position according to its path. A path containing mp4 goes to
 * the in-app video player, and one containing mp3 goes to any app that handles audio through a
 * FileProvider content URI. Any other path is ignored.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;

public final class OpenMediaClickListener implements View.OnClickListener {

  public final ActivityImgSlider.SliderAdapter holder;
  public final int position;

  @Override
  public final void onClick(View view) {
    ActivityImgSlider.SliderAdapter adapter = holder;
    int position = this.position;

    // mp4 is tested first, so a path containing both mp4 and mp3 opens as video.
    if (adapter.mediaPaths.get(position).contains("mp4")) {
      if (adapter.mediaPaths.size() == 0) {
        return;
      }

      Intent intent = new Intent(adapter.context, ActivityVideoPlayer.class);
      intent.putExtra("path", adapter.mediaPaths.get(position));
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      adapter.context.startActivity(intent);
    } else if (adapter.mediaPaths.get(position).contains("mp3")) {
      if (adapter.mediaPaths.size() == 0) {
        return;
      }

      Intent audioIntent = new Intent();
      audioIntent.setAction("android.intent.action.VIEW");
      audioIntent.setDataAndType(
          FileProvider.getUriForFile(
              adapter.context,
              adapter.context.getPackageName() + ".provider",
              new File(adapter.mediaPaths.get(position))),
          "audio/*");
      audioIntent.addFlags(1);
      adapter.context.startActivity(audioIntent);
    }
  }

  public OpenMediaClickListener(ActivityImgSlider.SliderAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }
}
