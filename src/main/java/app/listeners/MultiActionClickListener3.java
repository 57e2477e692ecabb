/*
 * Kind 0 opens the profile help screen from the profile downloader, kind 1 sends a back press to
 * the web browser, and any other kind fills the Twitter fragment's URL field from the clipboard.
 * The paste path stores the clipboard manager on the fragment. It then schedules a
 * ClipboardPasteRunnable for 200 ms later and pastes the first clip item at once.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import java.util.Objects;

import app.download.TwitterDownloadFragment;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityWebBrowser;
import ixsano.photoeditor.photomontage.activity.HowToUseProfile;

/** Click listener whose action depends on {@code kind}: show help, go back or paste a link. */
public final class MultiActionClickListener3 implements View.OnClickListener {

  public final int kind;
  public final Object owner;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          ActivityProfileDownloader receiver = (ActivityProfileDownloader) owner;
          // The intent is built with the application-wide context and started from the downloader
          // activity.
          receiver.startActivity(new Intent(ApplicationClass.appContext, HowToUseProfile.class));
          return;
        }
      case 1:
        ((ActivityWebBrowser) owner).onBackPressed();
        return;
      default:
        {
          TwitterDownloadFragment fragment = (TwitterDownloadFragment) owner;
          fragment.clipboardManager =
              (ClipboardManager) fragment.requireContext().getSystemService("clipboard");
          // Posted to the current thread's looper before the immediate paste below, so it runs
          // after that paste.
          new Handler().postDelayed(new ClipboardPasteRunnable(fragment, 2), 200L);
          try {
            ClipData primaryClip = fragment.clipboardManager.getPrimaryClip();
            // With no clip this throws; the catch prints it and leaves the field unchanged.
            Objects.requireNonNull(primaryClip);
            fragment.urlInput.setText(primaryClip.getItemAt(0).getText());
          } catch (Exception e) {
            e.printStackTrace();
          }
          return;
        }
    }
  }

  public MultiActionClickListener3(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
