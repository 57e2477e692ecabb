// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): bytes written so far
// and the total from Content-Length (-1 when the server sends none).
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
