// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): why a download failed.
package com.downloader;

public class Error {
    public final String message;

    public Error(String message) {
        this.message = message;
    }
}
