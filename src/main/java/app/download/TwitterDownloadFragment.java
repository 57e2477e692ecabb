/*
 * Turns a tweet link into files saved on the device and shows the last saved file on a result
 * card. onCreateView sets up the Twitter SDK and fills the link field from a shared text. A tweet
 * id from parseTweetId goes to fetchTweetMedia, which looks the tweet up asynchronously and queues
 * media URLs in mediaItems. It then starts SingleDownloadTask or MultiDownloadTask, which stream
 * the queued URLs into downloadDir. The tasks share state with the fragment through mediaItems,
 * saveDirectory, fileName and filePath, and Twitter.initialize must run before fetchTweetMedia
 * reaches TwitterCore.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import actions.ActionClickListener;
import app.listeners.MultiActionClickListener3;
import app.listeners.OpenFileClickListener2;
import utils.FileUtils;
import app.listeners.DialogDismissListener;
import com.twitter.sdk.android.core.models.Tweet;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.DownloaderModel;

import ui.listeners.ClickRouter;
import utils.UrlUtils;

public class TwitterDownloadFragment extends androidx.fragment.app.Fragment {
    /**
     * Every saved file lands here. onCreateView creates it if it is missing, fetchTweetMedia
     * checks it for files already saved, and both tasks write into it under each item's name.
     */
    public final File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Twitter_Saver");
    /**
     * Filled by fetchTweetMedia and read by the download tasks. Each fetch and each task clears it,
     * so the next fetch starts again at index 0.
     */
    public final ArrayList<DownloaderModel> mediaItems = new ArrayList();
    public EditText urlInput;
    public LinearLayout resultLayout, loginLayout;
    public View rootView;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public ClipboardManager clipboardManager;
    /**
     * Full path of the last file a task saved. It stays empty until a download succeeds, and while
     * it is empty onResume leaves both layouts as they are.
     */
    public String filePath = "";
    /**
     * Set together with fileName by a task's background loop, with a trailing slash, so
     * onPostExecute can join the two strings into a path.
     */
    public String saveDirectory = "";
    /**
     * Name of the file just saved. A task's onPostExecute shows the result card only when this is
     * non-empty.
     */
    public String fileName = "";
    public String lastUrl = "";
    /**
     * showMessageDialog shows a dialog only while this is false and sets it to true when it does,
     * so a second message is dropped while this stays set.
     */
    public boolean dialogShown = false;
    public static final int DEFAULT_FLAG = 0;
    public TwitterDownloadFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        // The view is not attached to the parent here because the fragment returns it for the
        // framework to attach.
        rootView = layoutInflater.inflate(R.layout.fragment_twitter, viewgroup, false);
        // mkdirs also creates the missing parent folders. This runs before any task can open a
        // stream into the folder.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        loadingAnimation = rootView.findViewById(R.id.animationView);
        // The loading animation starts at once, and the fetch callbacks and the download tasks
        // hide it when they finish or fail.
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.playAnimation();
        resultLayout = rootView.findViewById(R.id.dialog);
        loginLayout = rootView.findViewById(R.id.llLogin);
        urlInput = rootView.findViewById(R.id.et_text);

        rootView.findViewById(R.id.shareimg).setOnClickListener(new ClickRouter(this, 1));

        // The SDK configuration gets the application context, so it does not hold a reference to
        // the activity.
        Context context = requireActivity().getApplicationContext();

        DefaultLogger logLevel = new DefaultLogger(3);

        TwitterAuthConfig twitterAuthConfig = new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");

        TwitterConfig twitterConfig = new TwitterConfig.Builder(context).logger(logLevel).twitterAuthConfig(twitterAuthConfig).debug(true).build();

        // initialise the Twitter SDK only once
        // Later fragment instances reuse the first configuration, and this one is discarded.
        Twitter.initialize(twitterConfig);

        // A link shared from another app arrives as an ACTION_SEND intent with plain text, and the
        // text is copied into the link field.
        Intent intent = requireActivity().getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String stringUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (stringUrl != null) {
                    try {
                        // The shared text is split on single spaces. Text with more than one piece
                        // gives its fifth piece (index 4), and text with one piece is used whole.
                        // Text with two to four pieces throws an index error, which the empty
                        // catch swallows, so the field stays blank.
                        if (stringUrl.split("\\ ").length > 1) {
                            urlInput.setText(stringUrl.split("\\ ")[4]);
                        } else {
                            urlInput.setText(stringUrl.split("\\ ")[0]);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        progressBar = new ProgressBar(requireActivity());

        rootView.findViewById(R.id.btn_paste).setOnClickListener(new MultiActionClickListener3(this, 2));

        rootView.findViewById(R.id.btn_download).setOnClickListener(new ActionClickListener(this, 4));

        rootView.findViewById(R.id.dialog).setOnClickListener(new OpenFileClickListener2(this, 2));

        return rootView;
    }



    @Override
    public final void onResume() {
        super.onResume();
        // The clipboard service is fetched again on each resume, and the checker posted below
        // reads it 200 ms later on this thread's looper.
        this.clipboardManager = (ClipboardManager) requireActivity().getSystemService("clipboard");
        new Handler().postDelayed(new ClipboardLinkChecker(this), 200);
        try {
            // When the last saved file still exists, the result card (the same view as
            // resultLayout) is shown and the input layout is hidden. When the file has been
            // deleted, the input layout comes back. Here 0 is View.VISIBLE and 8 is View.GONE.
            if (!this.filePath.equals("")) {
                if (new File(this.filePath).exists()) {
                    this.rootView.findViewById(R.id.dialog).setVisibility(0);
                    this.loginLayout.setVisibility(8);
                } else {
                    this.rootView.findViewById(R.id.dialog).setVisibility(8);
                    this.loginLayout.setVisibility(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fileName parameter hides the field of the same name. It is used only to name a file
     * downloaded through the .m3u8 branch, as fileName plus ".mp4".
     */
    public final void fetchTweetMedia(Long tweetId, String fileName) {
        progressBar.setVisibility(View.VISIBLE);
        // no active session: use the shared client, created on first use
        TwitterApiClient apiClient = TwitterCore.getInstance().getApiClient();
        // The lookup is asynchronous, so this method returns at once and all later work happens in
        // the callback below. The three nulls leave the optional query flags unset.
        apiClient.getStatusesService().show(tweetId, null, null, null).enqueue(new Callback<Tweet>() {

            @Override
            public void failure(TwitterException twitterException) {
                loadingAnimation.setVisibility(View.GONE);
                showMessageDialog(rootView.getContext().getString(R.string.check_internet_connection));
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void success(Result<Tweet> result) {
                // Items left from an earlier tweet (one already on disk stays queued) must not be downloaded in its place.
                mediaItems.clear();
                // Neither extended entities nor entity media means the response has nothing this
                // screen can download.
                if (result.data.extendedEntities == null && result.data.entities.media == null) {
                    loadingAnimation.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    showMessageDialog("Something went wrong with this URL.");
                } else if (result.data.extendedEntities != null) {
                    // Extended entities with an empty list are reported as unsupported, not as a
                    // network error.
                    if (result.data.extendedEntities.media.size() <= 0) {
                        loadingAnimation.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        showMessageDialog(rootView.getContext().getString(R.string.not_supported));

                    } else if (result.data.extendedEntities.media.get(0).type.equals("video") || result.data.extendedEntities.media.get(0).type.equals("animated_gif")) {
                        String fileName1 = fileName + ".mp4";
                        // Only the first variant's URL is checked. A URL that contains both
                        // "video" and ".mp4" is downloaded directly. One that contains ".m3u8"
                        // makes the code take the second variant instead. A URL without "video"
                        // adds nothing and gives the user no message.
                        String mediaUrl = result.data.extendedEntities.media.get(0).videoInfo.variants.get(0).url;

                        if (mediaUrl.contains("video")) {

                            if (mediaUrl.contains(".mp4")) {
                                try {
                                    if (result.data.extendedEntities.media.get(0).videoInfo.variants.get(0) != null) {
                                        String mUrl = result.data.extendedEntities.media.get(0).videoInfo.variants.get(0).url;
                                        DownloaderModel downloaderModel = new DownloaderModel();
                                        downloaderModel.setPath(mUrl);
                                        // The saved name comes from the URL itself, cleaned. The
                                        // existence check below uses the same cleaned name, so a
                                        // file saved earlier is found again and not fetched twice.
                                        downloaderModel.setName(UrlUtils.cleanFileName(UrlUtils.getFileName(mUrl)));
                                        // The type string is stored as it stands. The shown tasks
                                        // never read it and use only the path and the name.
                                        downloaderModel.setType("vmate");
                                        mediaItems.add(downloaderModel);
                                        loadingAnimation.setVisibility(View.GONE);
                                        String filePath = downloadDir + "/" + UrlUtils.cleanFileName(UrlUtils.getFileName(mUrl));
                                        File file = new File(filePath);

                                        if (!file.exists()) {
                                              new SingleDownloadTask().execute();

                                        } else {
                                            Toast.makeText(requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    loadingAnimation.setVisibility(View.GONE);
                                }
                            } else if (mediaUrl.contains(".m3u8")) {
                                // The second variant is taken on the assumption that it is a
                                // direct file. Its name comes from the caller's fileName, and no
                                // check is made for an earlier copy.
                                if (result.data.extendedEntities.media.get(0).videoInfo.variants.get(1) != null) {
                                    String mUrl = result.data.extendedEntities.media.get(0).videoInfo.variants.get(1).url;
                                    DownloaderModel downloaderModel = new DownloaderModel();
                                    downloaderModel.setPath(mUrl);
                                    downloaderModel.setName(fileName1);
                                    downloaderModel.setType("video");
                                    mediaItems.add(downloaderModel);
                                    loadingAnimation.setVisibility(View.GONE);
                                    new SingleDownloadTask().execute();

                                }
                            }


                        }
                    } else if (result.data.extendedEntities.media.get(0).type.equals("photo")) {
                        String downloadUrl = null;
                        // Every item with a non-null mediaUrlHttps is queued. downloadUrl ends as the
                        // last such URL, and only that file is checked for existence below.
                        for (int i = 0; result.data.extendedEntities.media.size() > i; i++) {
                            try {
                                if (result.data.extendedEntities.media.get(i).mediaUrlHttps != null) {
                                    downloadUrl = result.data.extendedEntities.media.get(i).mediaUrlHttps;
                                    DownloaderModel downloaderModel = new DownloaderModel();
                                    downloaderModel.setPath(downloadUrl);
                                    downloaderModel.setName(UrlUtils.getFileName(downloadUrl));
                                    downloaderModel.setType("photo");

                                    mediaItems.add(downloaderModel);
                                    loadingAnimation.setVisibility(View.GONE);
                                }
                            } catch (IndexOutOfBoundsException e) {
                                loadingAnimation.setVisibility(View.GONE);
                            }
                        }


                        // Only the last queued photo's name is checked. If that one exists,
                        // nothing is downloaded, even when other photos of the tweet are missing.
                        String filePath = downloadDir + "/" + UrlUtils.getFileName(downloadUrl);
                        File file = new File(filePath);

                        if (!file.exists()) {
                            // Two or more photos go to MultiDownloadTask. A single photo uses
                            // SingleDownloadTask, which reads only index 0.
                            if (mediaItems.size() > 1) {
                                 new MultiDownloadTask().execute();
                            } else {
                                 new SingleDownloadTask().execute();
                            }
                        } else {
                            Toast.makeText(requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        loadingAnimation.setVisibility(View.GONE);
                        showMessageDialog(rootView.getContext().getString(R.string.not_supported));
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    loadingAnimation.setVisibility(View.GONE);
                    showMessageDialog(rootView.getContext().getString(R.string.not_supported));
                }


            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public final class SingleDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;



        public SingleDownloadTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by a touch or by Back, so only this task can dismiss
            // it.
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final String doInBackground(String... strings) {
            try {
                InputStream is = null;
                OutputStream os = null;
                HttpURLConnection connection = null;

                try {
                    URL url = new URL(mediaItems.get(0).getPath());
                    // The connection is wrapped for Firebase Performance network tracing and then
                    // used as a plain HttpURLConnection.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.connect();
                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                    }
                    // this will be useful to display download percentage
                    // might be -1: server did not report the length
                    int fileLength = connection.getContentLength();
                    // download the file
                    is = connection.getInputStream();
                    // Opening with append false overwrites any file of the same name instead of
                    // adding to it.
                    os = new FileOutputStream(downloadDir + "/" + mediaItems.get(0).getName(), false);

                    byte[] data = new byte[4096];
                    long total = 0;
                    int count;
                    while ((count = is.read(data)) != -1) {
                        // stop when the task was cancelled
                        if (isCancelled()) {
                            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so
                            // the dialog is not dismissed on this path.
                            is.close();
                            return null;
                        }
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) {// only if total length is known
                            // The percentage is computed in long before the cast. For example,
                            // 2048 bytes of a 4096-byte file gives 2048 * 100 / 4096 = 50, against
                            // the dialog's default maximum of 100.
                            publishProgress((int) (total * 100 / fileLength));

                        }
                        os.write(data, 0, count);

                    }
                } catch (Exception e) {
                    // The error text becomes the task result. The finally block still closes the
                    // streams and the connection first.
                    return e.toString();
                } finally {
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Set only when the transfer loop completes. A failed download returns its error, and
                // onPostExecute then shows it instead of these values.
                saveDirectory = downloadDir + "/";
                fileName = mediaItems.get(0).getName();
                return null;
            } catch (Exception e) {
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(Integer... progress) {
            // The dialog may already be gone, either dismissed by an error path or never shown.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setProgress(progress[0]);
            }
        }

        @Override
        public final void onPostExecute(String s) {

            try {
                // The field and clipboard are cleared here only when the result is null and the
                // file exists. The same clearing is repeated in the success path below.
                if (s == null && new File(saveDirectory + fileName).exists()) {
                    urlInput.setText("");
                    clipboardManager.setText("");
                }
                // The queue is emptied on success and on failure, so the next fetch does not reuse
                // these items.
                if (mediaItems.size() != 0) {
                    mediaItems.clear();
                }
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            } catch (Exception ex) {
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            }

            // The shared flag is set whether or not the download worked.
            FileUtils.downloadFinished = true;
            // A failed download shows its error and leaves the result card and the link as they
            // were.
            if (s != null) {
                Toast.makeText(rootView.getContext().getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // The media scanner broadcast makes the new file show up in gallery apps.
                requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(saveDirectory + fileName))));
                filePath = saveDirectory + fileName;
                if (new File(filePath).exists()) {
                    urlInput.setText("");
                    clipboardManager.setText("");
                }
                // An empty name means no task has saved a file yet, so the input layout stays in
                // front.
                if (!fileName.equals("")) {
                    resultLayout.setVisibility(View.VISIBLE);
                    loginLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(saveDirectory + fileName)) {
                        com.bumptech.glide.Glide.with(TwitterDownloadFragment.this).load(saveDirectory + fileName).into((ImageView) rootView.findViewById(R.id.img));
                    }
                    ((TextView) rootView.findViewById(R.id.txtname)).setText(fileName);
                    // The play overlay is shown only for names that contain ".mp4", so photos
                    // never show it.
                    if (!fileName.contains(".mp4")) {
                        rootView.findViewById(R.id.play).setVisibility(View.GONE);
                    } else {
                        rootView.findViewById(R.id.play).setVisibility(View.VISIBLE);
                    }
                } else {
                    resultLayout.setVisibility(View.GONE);
                    loginLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
                ex.printStackTrace();
            }
        }
    }

    /**
     * Downloads every queued item in order. The connection and streams are kept in fields and
     * reused for each item. Progress counts items, not bytes.
     */
    public final class MultiDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;
        public HttpURLConnection connection;
        public FileOutputStream os;
        public InputStream is;

        public MultiDownloadTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            // The maximum is the number of items, and each progress step is the index of the item
            // being read. With 3 photos the bar reads 0, then 1, then 2 out of 3.
            progressDialog.setMax(mediaItems.size());
            progressDialog.setCancelable(false);
            try {
                // The dialog is shown only while the activity is not finishing, since showing a
                // dialog on a finishing activity can throw.
                if (!getActivity().isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final String doInBackground(String... strings) {
            try {
                for (int i = 0; i < mediaItems.size(); i++) {
                    try {
                        URL url = new URL(mediaItems.get(i).getPath());
                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        connection.connect();
                        // The first non-200 reply ends the whole loop. Files already written stay
                        // on disk, and the rest of the queue is skipped.
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            return "Server returned HTTP " + connection.getResponseCode()
                                    + " " + connection.getResponseMessage();
                        }
                        // might be -1: server did not report the length
                        int fileLength = connection.getContentLength();
                        // download the file
                        is = connection.getInputStream();
                        // Each item overwrites any file of the same name in downloadDir.
                        os = new FileOutputStream(downloadDir + "/" + mediaItems.get(i).getName(), false);

                        byte[] data = new byte[4096];
                        int count;
                        while ((count = is.read(data)) != -1) {
                            // stop when the task was cancelled
                            if (isCancelled()) {
                                is.close();
                                return null;
                            }
                            // publishing the progress....
                            if (fileLength > 0) {// only if total length is known
                                publishProgress(i);
                            }
                            os.write(data, 0, count);
                        }
                    } catch (Exception e) {
                        return e.toString();
                    } finally {
                        try {
                            // The streams are fields, so if the next item fails before they are
                            // reassigned, the previous item's already-closed streams are closed
                            // again, which has no effect.
                            if (os != null) {
                                os.close();
                            }
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException ignored) {
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    //path of the file
                    saveDirectory = downloadDir + "/";
                    fileName = mediaItems.get(i).getName();
                }
            } catch (Exception e) {
                // An error outside the per-item try returns null, and onPostExecute handles it as
                // success.
                return null;
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        public final void onPostExecute(String s) {

            // The queue is emptied before the result is checked, the same as in
            // SingleDownloadTask.
            if (mediaItems.size() != 0) {
                mediaItems.clear();
            }

            FileUtils.downloadFinished = true;
            loadingAnimation.setVisibility(View.GONE);
            try {
                if (!getActivity().isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception ignored) {
            }
            // As in SingleDownloadTask, a failed item's error is shown, and the card stays as it
            // was.
            if (s != null) {
                Toast.makeText(rootView.getContext().getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Only the last saved file is sent to the media scanner. The earlier photos of the
                // same tweet are not.
                requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(saveDirectory + fileName))));
                if (new File(saveDirectory + fileName).exists()) {
                    urlInput.setText("");
                    clipboardManager.setText("");
                }
                if (!fileName.equals("")) {
                    resultLayout.setVisibility(View.VISIBLE);
                    loginLayout.setVisibility(View.GONE);
                    // filePath is set only in this branch, so onResume tracks the last file of the
                    // batch.
                    filePath = saveDirectory + fileName;

                    if (!TextUtils.isEmpty(filePath)) {
                        androidx.fragment.app.FragmentActivity p = requireActivity();
                        // Glide is bound to the activity here, while SingleDownloadTask binds it
                        // to the fragment. Either way the image loads from the local path.
                        com.bumptech.glide.Glide.with(p).load(filePath).into((ImageView) rootView.findViewById(R.id.img));
                    }

                    ((TextView) rootView.findViewById(R.id.txtname)).setText(fileName);
                    if (!fileName.contains(".mp4")) {
                        rootView.findViewById(R.id.play).setVisibility(View.GONE);
                    } else {
                        rootView.findViewById(R.id.play).setVisibility(View.VISIBLE);
                    }
                } else {
                    resultLayout.setVisibility(View.GONE);
                    loginLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Builds a fresh alert dialog on each call and shows it only while no other message is marked
     * as shown. Any exception while building it is printed and not rethrown.
     */
    public final void showMessageDialog(String message) {
        try {
            Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // The current window attributes are copied first, so only the width, height and
            // gravity change and every other value keeps its default.
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            // A transparent window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setAttributes(lp);
            dialog.findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.login).setVisibility(View.GONE);
            ((TextView) dialog.findViewById(R.id.text1)).setText(message);
            dialog.findViewById(R.id.ok_btn).setOnClickListener(new DialogDismissListener(dialog, 4));

            // A dialog that was just created is never already showing, so dialogShown is the real
            // guard against stacking messages.
            if (!dialog.isShowing() && !dialogShown) {
                dialog.show();
                dialogShown = true;
            }

            dialog.setOnDismissListener(new DismissFlagListener(this, 1));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final Long parseTweetId(String url) {
        try {
            return Long.parseLong(url.split("\\/")[5].split("\\?")[0]);
        } catch (Exception e) {
            showInvalidUrlError();
        }
        return null;
    }

    public final void showInvalidUrlError() {
        // This is the same text fetchTweetMedia shows when a tweet has no media at all.
        showMessageDialog("Something went wrong with this URL.");
    }

}
