/*
 * Handles Yes in the image viewer's delete dialog for the page the viewer's pager shows. It builds
 * a file path by API level and mode, deletes the file if it exists and asks the media scanner to
 * rescan that path. In del mode it also drops the entry from the statuses list. The viewer then
 * closes when the list is empty, or else restarts with its own intent. Exceptions are printed.
 */
package app.listeners;

import android.os.Environment;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

  public final ActivityWhatsappImageView activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ActivityWhatsappImageView activity = this.activity;
    try {
      // A null list means nothing to delete; an empty list is skipped by the next check.
      if (activity.statuses == null) {
        return;
      }

      if (activity.statuses.size() != 0) {
        String uri =
            Uri.parse(activity.statuses.get(activity.viewPager.getCurrentItem()).getFull_path())
                .toString();
        // Keeps only the text after the last percent sign. With no percent sign the whole URI
        // string is kept; for example x%y gives y.
        String[] splitList = uri.split("%");
        String fileName = splitList[splitList.length - 1];

        File fileToDelete;
        // From API 30, del mode uses that text as the path itself and other modes join it to the
        // download folder. At 29 and below, the plain file name of the full path is joined to that
        // folder instead.
        if (Build.VERSION.SDK_INT > 29) {
          if (activity.mode.equals("del")) {
            fileToDelete = new File(fileName);
          } else {
            fileToDelete = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/" + fileName);
          }
        } else {
          fileToDelete =
              new File(
                  Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/",
                  new File(activity.statuses.get(activity.viewPager.getCurrentItem()).getFull_path()).getName());
        }
        if (fileToDelete.exists()) {
          fileToDelete.delete();
          MediaScannerConnection.scanFile(
              activity,
              new String[] {String.valueOf(fileToDelete)},
              null,
              ScanCompletedNoOpListener.INSTANCE
          );
        }

        try {
          if (!activity.mode.equals("") && activity.mode.equals("del")) {
            activity.statuses.remove(activity.viewPager.getCurrentItem());
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }

        // Only del mode shrinks the list, so other modes restart the screen with the same entries.
        if (activity.statuses != null) {
          if (activity.statuses.size() == 0) {
            activity.finish();
          } else {
            // Restarts the screen without animation to show the updated list
            activity.finish();
            activity.overridePendingTransition(0, 0);
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public DeleteConfirmListener(ActivityWhatsappImageView activity) {
    this.activity = activity;
  }
}
