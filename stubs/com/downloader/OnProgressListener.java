// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): progress callback.
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
