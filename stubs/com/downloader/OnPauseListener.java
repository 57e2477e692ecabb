// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): pause callback (this
// stand-in never pauses, so it is never called).
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
