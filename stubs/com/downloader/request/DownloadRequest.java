// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): GETs the URL over
// HTTP on a worker thread into dirPath/fileName, reporting start, progress and the end on the main
// thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    public OnStartOrResumeListener startListener;
    public OnPauseListener pauseListener;
    public OnProgressListener progressListener;
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public int start(final OnDownloadListener listener) {
        mainHandler.post(() -> {
            if (startListener != null) {
                startListener.onStartOrResume();
            }
        });
        new Thread(() -> {
            try {
                download();
                mainHandler.post(listener::onDownloadComplete);
            } catch (Exception e) {
                e.printStackTrace();
                mainHandler.post(() -> listener.onError(new Error(String.valueOf(e))));
            }
        }, "PRDownloader").start();
        // Only the URL's hash code becomes the id here, so two downloads of one URL into different
        // files get the same id; PRDownloader builds its id from the URL, folder and file name
        // together.
        return url.hashCode();
    }

    private void download() throws IOException {
        if (dirPath == null || fileName == null) {
            throw new IOException("no target file");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("User-Agent", "PRDownloader");
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            final long total = connection.getContentLengthLong();
            File file = new File(dirPath, fileName);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, false)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long current = done;
                    if (progressListener != null) {
                        mainHandler.post(() -> progressListener.onProgress(new Progress(current, total)));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
