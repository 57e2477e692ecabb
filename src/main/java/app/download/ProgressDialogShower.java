/*
 * Builds and shows a non-cancelable progress dialog each time a download starts or resumes. It
 * stores the dialog, its progress bar and its percent label on the owning fragment, where
 * DownloadProgressListener later updates them. Those fields must therefore be set before progress
 * callbacks arrive.
 */
package app.download;

// Shows the download progress dialog when a download starts.
public final class ProgressDialogShower implements com.downloader.OnStartOrResumeListener {

    public final FacebookDownloadFragment owner;

    public ProgressDialogShower(FacebookDownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStartOrResume() {
        FacebookDownloadFragment owner = this.owner;
        // Without a context no dialog is built, and the progress views stay as they were.
        if (owner.context != null) {
            owner.progressDialog = new android.app.Dialog(owner.context);
            owner.progressDialog.setContentView(ixsano.photoeditor.photomontage.R.layout.dialog_fb_download_progress);
            // Color 0 is fully transparent, so only the layout's own background shows.
            owner.progressDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            // Back presses and outside taps cannot close the dialog during the download.
            owner.progressDialog.setCancelable(false);
            // -1 and -2 are the layout values for matching the parent width and wrapping the
            // content height.
            owner.progressDialog.getWindow().setLayout(-1, -2);
            owner.downloadProgress = (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) owner.progressDialog.findViewById(ixsano.photoeditor.photomontage.R.id.seekbar);
            owner.infoText = (android.widget.TextView) owner.progressDialog.findViewById(ixsano.photoeditor.photomontage.R.id.tv_prog);
            try {
                // Showing a dialog on a finishing activity fails, so that case is skipped.
                if (!owner.requireActivity().isFinishing()) {
                    android.app.Dialog dialog = owner.progressDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        owner.progressDialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
