/*
 * Turns each downloader progress report into a whole percentage and writes it to the bar and label
 * that ProgressDialogShower created.
 */
package app.download;

// Updates the download progress dialog with the percentage done.
public final class DownloadProgressListener implements com.downloader.OnProgressListener {

    public final FacebookDownloadFragment owner;

    public DownloadProgressListener(FacebookDownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(com.downloader.Progress progressInfo) {
        FacebookDownloadFragment owner = this.owner;
        // The bytes are multiplied before dividing so integer division keeps the percentage:
        // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
        long progress = (progressInfo.currentBytes * 100L) / progressInfo.totalBytes;
        owner.downloadProgress.setProgress((int) progress);
        owner.infoText.setText(progress + "%");
    }
}
