package app.download;

// Updates the download progress dialog with the percentage done.
public final class DownloadProgressListener implements x3.c_2 {

    public final FacebookDownloadFragment owner;

    public DownloadProgressListener(FacebookDownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void d(x3.e_2 progressInfo) {
        FacebookDownloadFragment owner = this.owner;
        // Integer percentage of t over u: t 50 and u 200 gives 25, with fractions dropped.
        long progress = (progressInfo.t * 100L) / progressInfo.u;
        owner.downloadProgress.setProgress((int) progress);
        owner.infoText.setText(progress + "%");
    }
}
