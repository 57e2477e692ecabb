// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): the end-of-download callback.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
