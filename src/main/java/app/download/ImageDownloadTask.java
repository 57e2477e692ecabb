/*
 * Downloads one image URL to a file on a background thread while a blocking progress dialog shows
 * the percent done, then reports the outcome on the calling activity and closes it. onPreExecute
 * shows the dialog. doInBackground streams the HTTP body to filePath and returns that path, or an
 * empty string on failure. onProgressUpdate rewrites the dialog text. onPostExecute either
 * registers the saved file with the media scanner or, using the URL that doInBackground stored,
 * falls back to FileDownloader.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

/**
 * The raw AsyncTask is used with a String URL parameter, Integer percent progress values and a
 * String path result.
 */
public final class ImageDownloadTask extends AsyncTask
{
    public final String directory;

    @SuppressLint("StaticFieldLeak")
    public final ProfileImageActivity activity;

    public final String fileName;

    public final String filePath;

    /**
     * Created in onPreExecute; onProgressUpdate and onPostExecute rely on it being set by then.
     */
    public ProgressDialog progressDialog;

    public final SharedPreferences preferences;

    /**
     * Stored by doInBackground so that onPostExecute can give the same URL to the fallback
     * downloader.
     */
    public String url;

    public ImageDownloadTask(ProfileImageActivity activity, String directory, String fileName)
    {
        this.activity = activity;
        filePath = directory + File.separator + fileName;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public final void onPostExecute(Object o)
    {
        String result = (String) o;
        super.onPostExecute(result);
        // doInBackground returns either filePath or the empty string, never null; empty means an
        // exception or a non-200 response.
        if (!result.equals(""))
        {
            String path = filePath;
            try
            {
                File file = new File(path);
                // Scanning makes the saved image show up in gallery apps; scan errors are ignored
                // and the success toast still appears.
                MediaScannerConnection.scanFile(activity, new String[] {file.toString()}, null, null);
            }
            catch (Exception ignored)
            {
            }
            Toast.makeText(activity, activity.getString(R.string.strImageDownloaded), Toast.LENGTH_LONG).show();
        }
        else
        {
            // Fall back to the system download manager
            try
            {
                FileDownloader downloader = new FileDownloader(activity);
                downloader.download(url, directory, fileName);
            }
            catch (Exception unused)
            {
                Toast.makeText(activity, activity.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(activity, activity.getString(R.string.strImageDownloadedBar), Toast.LENGTH_LONG).show();
        }
        // Both paths dismiss the dialog and finish the activity, so the activity closes right
        // after its toast is queued.
        progressDialog.dismiss();
        activity.finish();
    }

    @Override
    public final Object doInBackground(Object[] objects)
    {
        String param = (String) objects[0];
        String result = "";
        url = param;
        int contentLength;

        try
        {
            URL newUrl = new URL(param);
            // A first connection is only opened to read the content length
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(newUrl.openConnection());
            HttpURLConnection http = (HttpURLConnection) connection;
            // getContentLength gives -1 when the server sends no length; the value only gates
            // progress reporting in the copy loop.
            contentLength = http.getContentLength();
            http.disconnect();
            connection = (URLConnection) FirebasePerfUrlConnection.instrument(newUrl.openConnection());
            http = (HttpURLConnection) connection;
            // This limits only connection setup, not reading the body.
            http.setConnectTimeout(5000);
            http.setRequestMethod("GET");
            http.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            http.setRequestProperty("Accept-Language", "");
            http.setRequestProperty("Charset", "UTF-8");
            http.setRequestProperty("User-Agent", preferences.getString("user_agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9) Gecko"));
            http.setRequestProperty("Connection", "Keep-Alive");
            // Any status other than 200 skips the copy and falls through to return the empty
            // result, which sends onPostExecute to the DownloadManager fallback.
            if (http.getResponseCode() == 200)
            {
                InputStream input = http.getInputStream();
                FileOutputStream output = new FileOutputStream(filePath);
                int totalSize = 0;
                byte[] buffer = new byte[1024];
                while (true)
                {
                    int size = input.read(buffer);
                    if (size == -1)
                    {
                        break;
                    }
                    output.write(buffer, 0, size);
                    totalSize += size;
                    if (contentLength > 0)
                    {
                        // The percent is integer arithmetic, e.g. 512000 of 1024000 bytes gives
                        // 512000*100/1024000 = 50.
                        publishProgress(new Integer[] {totalSize * 100 / contentLength});
                    }
                }
                output.close();
                input.close();
                http.disconnect();
                // Returning the path is what tells onPostExecute the download succeeded.
                return filePath;
            }
        }
        catch (Exception ignored)
        {
        }
        // Reached after any exception or a non-200 status.
        return result;
    }

    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.strPleaseWait));
        // Not cancelable, so the user cannot dismiss the dialog while the download runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final void onProgressUpdate(Object[] objects)
    {
        Integer[] progress = (Integer[]) objects;
        super.onProgressUpdate(progress);
        // The wait text is rebuilt on every update, with the latest percent appended after a
        // space.
        progressDialog.setMessage(activity.getString(R.string.strPleaseWait) + " " + progress[0] + "%");
    }
}
