/*
 * Routes a click by kind to one of four owners, each cast from a plain Object. Kinds 0 and 1 share
 * a file through the system chooser, using a content URI from the authority made of the package
 * name plus .provider. Kind 2 saves the status shown in the viewer's pager and swaps the download
 * control for the delete control. Any other kind comes from an image fragment and switches the
 * viewer into video playback when the fragment's URL maps to a video MIME type.
 */
package app.listeners;

import android.os.Environment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;
import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

import app.download.ImageViewFragment;

/** Click listener whose action depends on {@code kind}: share, save or play media. */
public final class MediaClickListener implements View.OnClickListener {

  public final int kind;
  /**
   * Must be the type the kind's branch casts to: the slider for 0, the single image screen for 1,
   * the viewer for 2 and the fragment otherwise.
   */
  public final Object owner;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          ActivityImgSlider slider = (ActivityImgSlider) owner;
          Intent intent = new Intent("android.intent.action.SEND");
          // Both the MIME type and the shared file come from the path at the slider's
          // currentPosition, which SliderPageListener updates as pages scroll.
          intent.setType(FileUtils.getMimeType(slider.mediaPaths.get(slider.currentPosition)));
          Uri uri =
              FileProvider.getUriForFile(
                  slider,
                  slider.getPackageName() + ".provider",
                  new File(slider.mediaPaths.get(slider.currentPosition)));
          // Puts a text line with a store link, built from this app's package name, next to the
          // file stream.
          intent.putExtra(
              "android.intent.extra.TEXT",
              "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id="
                  + slider.getPackageName());
          intent.putExtra("android.intent.extra.STREAM", uri);
          slider.startActivity(Intent.createChooser(intent, "Share via"));
          return;
        }
      case 1:
        {
          ActivitySingleImage singleImage = (ActivitySingleImage) owner;
          // Unlike kind 0, failures here, such as a path outside the provider's configured roots,
          // are printed rather than thrown.
          try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(FileUtils.getMimeType(singleImage.imagePath));
            intent.putExtra(
                "android.intent.extra.STREAM",
                FileProvider.getUriForFile(
                    singleImage,
                    singleImage.getPackageName() + ".provider",
                    new File(singleImage.imagePath)));
            singleImage.startActivity(Intent.createChooser(intent, "Share via"));
          } catch (Exception e) {
            e.printStackTrace();
          }
          return;
        }
      case 2:
        {
          ActivityWhatsappImageView activity = (ActivityWhatsappImageView) owner;
          try {
            ArrayList<ModelWpStatus> statuses = activity.statuses;
            if (statuses != null && statuses.size() != 0) {
              // From API 30 the file goes to saveToGallery. On 29 and below it is copied into a
              // fixed folder.
              if (Build.VERSION.SDK_INT > 29) {
                activity.saveToGallery(
                    activity,
                    activity.statuses.get(activity.viewPager.getCurrentItem()).getFull_path());
              } else {
                activity.copyRecursive(
                    activity.statuses.get(activity.viewPager.getCurrentItem()).getFull_path(),
                    Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/");
              }
              // Reached only when the save call returns without throwing, so the controls switch
              // only after a save.
              activity.deleteLayout.setVisibility(View.VISIBLE);
              activity.downloadLayout.setVisibility(View.GONE);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          return;
        }
      default:
        {
          ImageViewFragment fragment = (ImageViewFragment) owner;
          // An extension MimeTypeMap cannot map, or no extension, leaves mimeType null and the
          // click does nothing. For example, a URL ending in .mp4 maps to video/mp4 and starts
          // playback.
          String fileExtension = MimeTypeMap.getFileExtensionFromUrl(fragment.url);
          String mimeType;
          if (fileExtension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
          } else {
            mimeType = null;
          }
          if (mimeType != null && mimeType.contains("video")) {
            ActivityWhatsappImageView activity = fragment.activity;
            String path = fragment.url;
            activity.findViewById(R.id.llvideo).setVisibility(View.VISIBLE);
            activity.videoView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.llseek).setVisibility(View.VISIBLE);
            // Hides the pager and the download view while showing the video views, so the video
            // takes the place of the pages.
            activity.viewPager.setVisibility(View.GONE);
            activity.findViewById(R.id.view_download).setVisibility(View.GONE);
            activity.videoView.setVideoPath(path);
            // The prepared listener is attached before setVideoURI and start, so it is already set
            // when preparation finishes.
            activity.videoView.setOnPreparedListener(new VideoPreparedListener(activity));
            try {
              activity.videoView.setVideoURI(Uri.parse(path));
              activity.videoView.start();
              activity.pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          return;
        }
    }
  }

  public MediaClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
