/*
 * Hands a URL to Android's system DownloadManager, which fetches it in the background into the
 * given directory and file name and sends along the WebView cookies for that URL.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import java.io.File;

public final class FileDownloader
{
    public final Context context;

    public final void download(String url, String directory, String fileName)
    {
        // Only spaces are percent-encoded, so "a b.jpg" becomes "a%20b.jpg"; the cookie lookup
        // below still uses the raw url.
        String str = url.replaceAll(" ", "%20");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));

        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.setDescription("Downloading file...");
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();

        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays after the download
        // ends.
        request.setNotificationVisibility(1);
        request.setDestinationUri(Uri.fromFile(new File(directory + File.separator + fileName)));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // If the service is unavailable, the request is dropped without any error.
        if (manager != null)
        {
            manager.enqueue(request);
        }
    }

    public FileDownloader(Context context)
    {
        this.context = context;
    }
}
