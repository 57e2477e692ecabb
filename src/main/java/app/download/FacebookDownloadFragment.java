/*
 * Takes a pasted post link, fetches that page, pulls SD and HD video addresses or an og:image
 * picture out of its HTML, and downloads the chosen file into a fixed folder on external storage.
 * startDownload checks the link and starts FetchLinksTask. Its onPostExecute then does one of
 * three things: offers an SD/HD choice dialog, downloads the image through downloadFile, or shows
 * an error dialog or a login sheet. downloadFile hands the transfer to a DownloadRequest, and on
 * completion fills the preview card, records filePath and clears the input and clipboard. The
 * login switch and story list follow the StoryPrefs login state, which is read when the view is
 * created and when a request-code-100 result returns. User stories arrive as an event-bus post
 * handled by onComplete. onAttach must run before onCreateView, because the helpers built there
 * use the stored context.
 */
package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import naming.NameHelper;
import app.welberio.FacebookStoriesAdapter;
import app.welberio.FacebookStoryAdapter;
import app.listeners.BackOrUrlClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.FeedbackAndShareClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.OpenFileClickListener;
import app.listeners.ProfileResponseCallback;
import app.listeners.RatingClickListener;
import app.listeners.ShareStatusClickListener;
import app.listeners.UrlOrToastClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.downloader.request.DownloadRequestBuilder;
import com.downloader.request.DownloadRequest;

import app.listeners.PlayerPauseListener;

import story.FileSizeFormatter;
import facebook.story.MediaItem;
import facebook.story.StoryFeedLoader;
import facebook.story.StoryPrefs;

import callbacks.StoryCallback;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.FaceBookStoryModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import ui.listeners.ActionClickListener;

import com.downloader.OnDownloadListener;

public class FacebookDownloadFragment extends Fragment implements StoryCallback {
    public static final int INITIAL_STATE = 0x0;
    public Switch loginSwitch;
    public LinearLayout storyLayout;
    public TextView noDataText;
    public ProgressBar loadingBar;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public EditText linkInput;
    public LottieAnimationView loadingAnimation;
    /**
     * Absolute path of the last file whose download completed, built as saveDirectory plus the
     * file name; stays empty until then, and onResume uses it to decide whether the preview card
     * is shown.
     */
    public String filePath = "";
    /**
     * Trimmed text of the last link that reached the invalid-URL branch of startDownload; entering
     * that same link again returns before a second error dialog is shown.
     */
    public String lastUrl = "";
    /**
     * Trimmed link for which onPostExecute last started an image download; the same link does not
     * start another image download while it is stored here.
     */
    public String lastErrorUrl = "";
    /**
     * Ends with a slash so a bare file name can be appended directly, as downloadFile's completion
     * callback does; saveFolder below is the same path without the trailing slash.
     */
    public final String saveDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Facebook_Saver/";
    public RecyclerView storyList;
    public RecyclerView userStoryGrid;
    public FacebookStoryAdapter storyAdapter;
    /**
     * Chooses in onComplete whether posted media fills the user-story grid; onCreateView starts it
     * as false.
     */
    public boolean showingUserStories;
    public ClipboardManager clipboard;
    public TextView fileNameText;
    public TextView infoText;
    public ImageView thumbnailView;
    public ImageView playIcon;
    public CardView previewCard;
    /**
     * Set in onAttach and read by nearly every method, including the helper constructors in
     * onCreateView, so those calls depend on onAttach having run first.
     */
    public Context context;
    public RoundCornerProgressBar downloadProgress;
    public Dialog progressDialog;

    /**
     * Set to true once the no-internet dialog is actually shown; while true, showNoInternetDialog
     * builds no further dialog, which keeps dialogs from stacking.
     */
    public boolean noInternetShown = false;
    public String pendingLink = "";
    public String videoUrl = "", imageUrl = "";
    public final File saveFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Facebook_Saver");
    public StoryPrefs storyRepository;
    public FileSizeFormatter sizeFormatter;
    public StoryFeedLoader storyLoader;
    /**
     * Replaced by the cached story list whenever a request-code-100 result comes back.
     */
    public List<FaceBookStoryModel> stories = new ArrayList<>();

    /**
     * Handles only request code 100, which re-reads the login state after another screen returns.
     * The switch and story layout are synced to that state, the feed loader is refreshed, and the
     * cached stories are copied into the adapter. If loadStories returns null, the stories field
     * becomes null but the adapter keeps its previous items. Any exception is printed and
     * swallowed, so a failure here never reaches the host activity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 100) {
                if (storyRepository.isLoggedIn()) {
                    loginSwitch.setChecked(true);
                    storyLayout.setVisibility(View.VISIBLE);
                } else {
                    loginSwitch.setChecked(false);
                    storyLayout.setVisibility(View.GONE);
                }
                storyLoader.refresh();
                List<FaceBookStoryModel> cached = storyRepository.loadStories();
                stories = cached;
                FacebookStoryAdapter adapter = storyAdapter;
                if (cached != null) {
                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced, so the adapter keeps the same list object it was built with before
                    // refresh is called.
                    adapter.stories.clear();
                    adapter.stories.addAll(cached);
                    adapter.refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout and builds the preference-backed helpers from the context stored in
     * onAttach. It then binds the views, syncs the login switch and story layout to the stored
     * login state, starts a feed refresh, makes sure the save folder exists and attaches the click
     * listeners. Each listener gets this fragment plus an integer argument.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fb_main, container, false);
        // Registers this fragment's @Subscribe methods with the event bus
        EventBus.getDefault().register(this);
        // The "rate" preferences file is also where onPostExecute stores the current link under
        // the key "link" before showing the login sheet.
        prefs = requireActivity().getSharedPreferences("rate", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        storyRepository = new StoryPrefs(context);
        sizeFormatter = new FileSizeFormatter(context);
        storyLoader = new StoryFeedLoader(context, new ProfileResponseCallback(this));
        loginSwitch = rootView.findViewById(R.id.SwitchLoginfb);
        storyLayout = rootView.findViewById(R.id.storyll);
        noDataText = rootView.findViewById(R.id.txt_nodata);
        loadingBar = rootView.findViewById(R.id.pr_loading_bar);
        storyList = rootView.findViewById(R.id.RV_fbStoryList);
        // Story feed scrolls horizontally in a single row; the user-story grid below uses two
        // columns and stays hidden until onComplete reveals it.
        storyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        storyAdapter = new FacebookStoryAdapter(context, this);
        storyList.setAdapter(storyAdapter);
        userStoryGrid = rootView.findViewById(R.id.RVUserStories);
        userStoryGrid.setVisibility(View.GONE);
        showingUserStories = false;
        userStoryGrid.setLayoutManager(new GridLayoutManager(context, 2));
        linkInput = rootView.findViewById(R.id.et_fblink);
        thumbnailView = rootView.findViewById(R.id.img_qreka);
        playIcon = rootView.findViewById(R.id.play);
        fileNameText = rootView.findViewById(R.id.txtname);
        previewCard = rootView.findViewById(R.id.dialog);
        previewCard.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        loadingAnimation = rootView.findViewById(R.id.animationView);
        // The animation asset starts playing at once; only its visibility is toggled later, by
        // startDownload and FetchLinksTask.
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.playAnimation();
        if (storyRepository.isLoggedIn()) {
            loginSwitch.setChecked(true);
            storyLayout.setVisibility(View.VISIBLE);
        } else {
            loginSwitch.setChecked(false);
            storyLayout.setVisibility(View.GONE);
        }
        storyLoader.refresh();
        // mkdirs creates every missing parent of the save path in one call; its boolean result is
        // not checked here.
        if (!saveFolder.exists()) {
            saveFolder.mkdirs();
        }
        // The clipboard manager is fetched again in onResume, so the runnable posted there works
        // with a current instance.
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        previewCard.setOnClickListener(new OpenFileClickListener(this, 3));
        rootView.findViewById(R.id.shareimg).setOnClickListener(new FeedbackAndShareClickListener(this, 2));
        rootView.findViewById(R.id.btn_fbdownload).setOnClickListener(new UrlOrToastClickListener(this, 1));
        rootView.findViewById(R.id.btn_fbpaste).setOnClickListener(new BackOrUrlClickListener(this, 1));
        rootView.findViewById(R.id.btn_loginFB).setOnClickListener(new MultiActionClickListener2(this, 2));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each resume posts ClipboardLinkCheckRunnable 200 ms later on the current thread's looper,
     * which is the main thread for this lifecycle callback. It then re-checks whether the last
     * saved file still exists on disk.
     */
    @Override
    public final void onResume() {
        super.onResume();
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        new Handler().postDelayed(new ClipboardLinkCheckRunnable(this), 200);
        try {
            // An empty filePath means nothing has been saved yet by this instance. Otherwise
            // the preview card is shown only while that file still exists on disk.
            if (!filePath.equals("")) {
                File savedFile = new File(filePath);
                if (savedFile.exists()) {
                    previewCard.setVisibility(View.VISIBLE);
                } else {
                    previewCard.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in order: ensure the folder exists, ignore blank input, parse the host, check the
     * network, then branch on the host. Blank input returns silently. A link that does not parse
     * as a URL throws MalformedURLException, which is caught, so no dialog appears. With no
     * network, the no-internet dialog is shown before the host is even looked at. A host
     * containing facebook.com or fb.watch starts FetchLinksTask. Every other host falls through to
     * the second block, which shows the invalid-URL dialog.
     */
    public final void startDownload() {
        try {
                if (!saveFolder.exists()) {
                    saveFolder.mkdirs();
                }
                if (linkInput.getText().toString().trim().equals("")) {
                    return;
                }
                // The untrimmed text is parsed, while the blank test above used trimmed text.
                String host = new URL(linkInput.getText().toString()).getHost();
                if (!FileUtils.isNetworkAvailable(requireContext())) {
                    showNoInternetDialog();
                    return;
                }
                if (host.contains("facebook.com") || host.contains("fb.watch")) {
                    loadingAnimation.setVisibility(View.VISIBLE);
                    // The argument given to execute is not read by doInBackground, which reads
                    // linkInput again and normalizes it itself.
                    new FetchLinksTask().execute(linkInput.getText().toString());
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        try {
            if (!lastUrl.equals("")) {
                if (lastUrl.equals(linkInput.getText().toString())) {
                    return;
                }
                lastUrl = linkInput.getText().toString().trim();
                if (requireActivity().isFinishing()) {
                    return;
                }
            } else {
                lastUrl = linkInput.getText().toString().trim();
                if (requireActivity().isFinishing()) {
                    return;
                }
            }
            showErrorDialog("Please enter valid URL for download facebook posts, try different URL.");
        } catch (Exception e) {
        }
    }

    /**
     * Accepts any media type; the first parameter is the source address whatever the type. A
     * fileName that resolves outside the save folder is refused with a toast. For Image, Audio,
     * and Video whose address contains ".mp4", the folder is created if needed and any existing
     * file with the same name is deleted, so the new download takes its place. For any other
     * mediaType, and for Video without ".mp4", destinationDir stays null when the request is
     * built.
     */
    public final void downloadFile(String imageUrl, final String fileName, String mediaType) {
        String destinationDir = null;
        File outputDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Facebook_Saver/");
        if (fileName != null && !isInsideFolder(outputDir, fileName)) {
            Toast.makeText(context, "Something went wrong....", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mediaType.equalsIgnoreCase("Video")) {
            if (imageUrl.contains(".mp4")) {
                if (!outputDir.exists()) {
                    outputDir.mkdir();
                }
                destinationDir = outputDir.getAbsolutePath();
                File existingFile = new File(destinationDir, fileName);
                if (existingFile.exists()) {
                    existingFile.delete();
                }
            }
        } else if (mediaType.equalsIgnoreCase("Audio")) {
            if (!outputDir.exists()) {
                outputDir.mkdir();
            }
            destinationDir = outputDir.getAbsolutePath();
            File existingFile2 = new File(destinationDir, fileName);
            if (existingFile2.exists()) {
                existingFile2.delete();
            }
        } else if (mediaType.equalsIgnoreCase("Image")) {
            if (!outputDir.exists()) {
                outputDir.mkdir();
            }
            destinationDir = outputDir.getAbsolutePath();
            File existingFile3 = new File(destinationDir, fileName);
            if (existingFile3.exists()) {
                existingFile3.delete();
            }
        }
        // The listeners are assigned to the request's public fields before start, so all of them
        // are in place when the transfer begins; the completion and error callbacks are passed to
        // start itself.
        DownloadRequest downloaderInstance = new DownloadRequest(new DownloadRequestBuilder(imageUrl, destinationDir, fileName));
        downloaderInstance.startListener = new ProgressDialogShower(this);
        downloaderInstance.pauseListener = PlayerPauseListener.modeOneInstance;
        downloaderInstance.progressListener = new DownloadProgressListener(this);
        downloaderInstance.start(new OnDownloadListener() {
            @Override
            public final void onDownloadComplete() {
                // The scanner broadcast uses saveDirectory plus fileName, which names the same
                // file as outputDir plus fileName because both are built from the same base path.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveDirectory + fileName))));
                previewCard.setVisibility(View.VISIBLE);
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fileNameText.setText(new File(fileName).getName());
                filePath = saveDirectory + fileName;
                // Input and clipboard are cleared only after the finished file is confirmed on
                // disk, so a failed write leaves the link in place to retry.
                if (new File(filePath).exists()) {
                    linkInput.setText("");
                    clipboard.setText("");
                }
                try {
                    if (context != null) {
                        // An .mp3 path gets the headphone drawable as a placeholder while Glide
                        // loads; the play icon below is shown only when the name contains ".mp4".
                        if (filePath.contains(".mp3")) {
                            Glide.with(context).load(filePath).placeholder(R.drawable.headphone).into(thumbnailView);
                        } else {
                            Glide.with(context).load(filePath).into(thumbnailView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                playIcon.setVisibility(new File(fileName).getName().contains(".mp4") ? View.VISIBLE : View.GONE);
            }

            @Override
            public final void onError(com.downloader.Error error) {
                Toast.makeText(context, "Something went wrong....", Toast.LENGTH_SHORT).show();
                // isAdded is tested first so that requireActivity, which throws when the fragment
                // is detached, is reached only while attached.
                if (isAdded() && !requireActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before comparing. The separator
     * appended to the base stops a sibling folder that shares the prefix from passing. For
     * example, with base ".../Facebook_Saver", the name "../Facebook_Saver2/a.mp4" resolves to
     * ".../Facebook_Saver2/a.mp4", which does not start with ".../Facebook_Saver/", so the result
     * is false. An IOException also gives false, so the download is refused.
     */
    private static boolean isInsideFolder(File base, String name) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(base, name).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stores the host context before onCreateView runs; the helpers and listeners created there
     * are built from this field.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * EventBus delivers each posted ArrayList to this method on the main thread. Because generic
     * type arguments are erased at runtime, matching is by ArrayList alone. In grid mode the grid
     * is shown, the loading bar is hidden, the no-data text is shown only for an empty list, and a
     * new adapter is built for every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(ArrayList<MediaItem> data) {
        if (showingUserStories) {
            userStoryGrid.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            try {
                if (data.size() != 0) {
                    noDataText.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
                FacebookStoriesAdapter adapter = new FacebookStoriesAdapter(context, data);
                userStoryGrid.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            storyRepository.loadStories();
        }
    }

    /**
     * Builds a title-less alert dialog. Width -1 is MATCH_PARENT, height -2 is WRAP_CONTENT, and
     * gravity 17 is Gravity.CENTER. ColorDrawable(0) is fully transparent, so only the layout's
     * own background shows. Any exception is printed and swallowed, including the
     * IllegalStateException requireActivity throws when the fragment is detached.
     */
    public final void showErrorDialog(String message) {
        try {
            Dialog alert = new Dialog(requireActivity());
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.setContentView(R.layout.dialog_alert);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(alert.getWindow().getAttributes());
            params.width = -1;
            params.height = -2;
            params.gravity = 17;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            alert.getWindow().setAttributes(params);
            TextView textView = alert.findViewById(R.id.text1);
            textView.setText(message);
            alert.findViewById(R.id.ok_btn).setOnClickListener(new DialogDismissListener(alert, 3));
            if (!alert.isShowing()) {
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getFileNameFromUrl(String url) {
        try {
            return new File(new URL(url).getPath()).getName() + ".mp4";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Builds the dialog only while noInternetShown is false and a context exists. The flag is set
     * only after a successful show on a non-finishing activity. The back-key listener is attached
     * after the show attempt, so it is set whether or not the dialog appeared.
     */
    public final void showNoInternetDialog() {
        try {
            if (!noInternetShown && context != null) {
                Dialog dialog1 = new Dialog(context);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog1.setContentView(R.layout.dialog_nointernetconnection);
                dialog1.findViewById(R.id.tryagain).setOnClickListener(new RatingClickListener(this, dialog1, 2));
                dialog1.setOnDismissListener(new DismissFlagListener(this, 0));
                try {
                    if (!requireActivity().isFinishing() && !dialog1.isShowing()) {
                        if (!dialog1.isShowing()) {
                            dialog1.show();
                        }
                        noInternetShown = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog1.setOnKeyListener(new DialogBackKeyListener(this, dialog1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a connection wrapped by Firebase Performance monitoring, sends the request and reads
     * only the Content-Length header; the body is never read. A server that sends no length gives
     * -1, which is passed to the formatter unchanged. This is network I/O, so it is called from
     * doInBackground rather than the main thread. Any IOException yields "Unknown".
     */
    public final String getFileSize(String link) {
        try {
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(link).openConnection());
            connection.connect();
            int fileLength = connection.getContentLength();
            connection.disconnect();
            return this.sizeFormatter.format(fileLength);
        } catch (IOException e2) {
            e2.printStackTrace();
            return "Unknown";
        }
    }

    /**
     * The result fields are written on the worker thread in doInBackground and read on the main
     * thread in onPostExecute; AsyncTask orders the two, so onPostExecute sees the final values.
     * The returned Document is always null, so results travel only through these fields.
     */
    public final class FetchLinksTask extends AsyncTask<String, Void, Document> {
        public String sdVideoUrl;
        public String sdVideoSize;
        public String hdVideoUrl;
        public String hdVideoSize;
        public String thumbnailUrl;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            loadingAnimation.setVisibility(View.VISIBLE);
        }

        @Override
        public final Document doInBackground(String... params) {
            String htmlContent;
            try {
                String urlInput = linkInput.getText().toString().trim()
                        .replace("https://m.", "https://www.")
                        .replace("https://mbasic.", "https://www.");
                FileSizeFormatter formatter = sizeFormatter;
                Document mDocument = null;
                try {
                    // get() blocks this background thread until the page fetch finishes. A new
                    // single-thread executor is created for each call, and shut down once the
                    // fetch is in, so its thread ends with the fetch.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Future<Document> fetch = executor.submit(formatter.new DocumentFetchTask(urlInput));
                    executor.shutdown();
                    mDocument = fetch.get();
                    // htmlContent is the re-serialized parsed document rather than the raw
                    // response bytes, and the key searches below run on that text.
                    htmlContent = mDocument.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    htmlContent = null;
                }
                // Pulls the SD and HD video URLs out of the page source
                try {
                    // The +15 skips the 13 characters of `playable_url"` plus the two characters
                    // `:"` that follow it, so start lands on the first character of the URL value.
                    // If the fetch failed, htmlContent is null, and the exception lands in the
                    // catch below, leaving both SD fields empty.
                    // A page without the SD link (indexOf -1) must not yield a junk address.
                    if (!htmlContent.contains("playable_url\":\"")) throw new IllegalStateException("no SD video link");
                    // The closing quote in the search key keeps this from matching the HD key,
                    // since "playable_url_quality_hd" continues with an underscore rather than a
                    // quote.
                    int start = htmlContent.indexOf("playable_url\"") + 15;
                    String rawSdUrl = htmlContent.substring(start, htmlContent.indexOf("\"", start));
                    sdVideoUrl = rawSdUrl.replaceAll("\\\\/", "/").replaceAll("\\\\u0025", "%");
                    // Each address found costs one extra network round trip to read its size, and
                    // the SD and HD sizes are fetched one after the other.
                    sdVideoSize = getFileSize(sdVideoUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    sdVideoUrl = "";
                    sdVideoSize = "";
                }
                try {
                    // The +26 is the full length of `playable_url_quality_hd":"` (23 + 3), so
                    // start is the first character after the opening quote. If this fails, both HD
                    // fields become empty strings.
                    // Likewise a page without an HD link (e.g. "playable_url_quality_hd":null).
                    if (!htmlContent.contains("playable_url_quality_hd\":\"")) throw new IllegalStateException("no HD video link");
                    int start = htmlContent.indexOf("playable_url_quality_hd\":\"") + 26;
                    String rawHdUrl = htmlContent.substring(start, htmlContent.indexOf("\"", start));
                    hdVideoUrl = rawHdUrl.replaceAll("\\\\/", "/").replaceAll("\\\\u0025", "%");
                    hdVideoSize = getFileSize(hdVideoUrl);
                } catch (Exception e) {
                    hdVideoUrl = "";
                    hdVideoSize = "";
                }
                try {
                    // The page is parsed again from the string. When no og:image meta tag exists,
                    // the exception path sets thumbnailUrl to an empty string.
                    Document doc = Jsoup.parse(htmlContent);
                    String ogImageUrl = doc.select("meta[property=\"og:image\"]").last().attr("content");
                    // The generic site icon is not taken as a thumbnail; thumbnailUrl then keeps
                    // its previous value, which is null on a fresh task, and onPostExecute treats
                    // null and empty alike.
                    if (!ogImageUrl.equals("https://www.facebook.com/images/fb_icon_325x325.png")) {
                        thumbnailUrl = doc.select("meta[property=\"og:image\"]").last().attr("content");
                    }
                } catch (Exception e) {
                    thumbnailUrl = "";
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * Chooses among three outcomes. If neither address contains ".mp4" and there is no
         * thumbnail, a logged-in user gets an error dialog and a logged-out user gets the login
         * sheet. A thumbnail containing ".jpg" or ".png" is downloaded as an image, and any other
         * thumbnail leads to no action. If either address contains ".mp4", a dialog offering the
         * SD and HD downloads is shown.
         */
        @Override
        public final void onPostExecute(Document document) {
            loadingAnimation.setVisibility(View.GONE);
            if (!sdVideoUrl.contains(".mp4") && !hdVideoUrl.contains(".mp4")) {
                if (thumbnailUrl == null || thumbnailUrl.equals("")) {
                    if (storyRepository.isLoggedIn()) {
                        showErrorDialog("There is issue with this url please try different url.");
                    } else {
                        // The current link is saved under "link" in the "rate" preferences before
                        // the login sheet opens.
                        prefsEditor.putString("link", linkInput.getText().toString());
                        prefsEditor.apply();
                        View mView1 = View.inflate(requireActivity(), R.layout.dialog_logininsta, null);
                        BottomSheetDialog dialogFeedBack = new BottomSheetDialog(requireActivity(), 0);
                        ((TextView) mView1.findViewById(R.id.txt1)).setText(getResources().getString(R.string.loginfb_info));
                        ((TextView) mView1.findViewById(R.id.txt2)).setText(getResources().getString(R.string.loginfb_note));
                        ((TextView) mView1.findViewById(R.id.txt3)).setText(getResources().getString(R.string.loginfb_infotxt));
                        // The shared sheet layout has its Instagram login button hidden and the
                        // Facebook one shown, and the three text fields are filled with the
                        // Facebook login strings.
                        mView1.findViewById(R.id.btn_logininsta).setVisibility(View.GONE);
                        mView1.findViewById(R.id.btn_loginFacebook).setVisibility(View.VISIBLE);
                        mView1.findViewById(R.id.btn_ppc).setOnClickListener(new ActionClickListener(FacebookDownloadFragment.this, dialogFeedBack, 1));
                        mView1.findViewById(R.id.btn_whylogin).setOnClickListener(new FacebookLoginInfoClickListener(FacebookDownloadFragment.this, dialogFeedBack));
                        mView1.findViewById(R.id.btn_loginFacebook).setOnClickListener(new FacebookLoginClickListener(FacebookDownloadFragment.this, dialogFeedBack));
                        dialogFeedBack.setContentView(mView1);
                        dialogFeedBack.show();
                    }
                } else if (thumbnailUrl.contains(".jpg") || thumbnailUrl.contains(".png")) {
                    // Decodes five percent-escapes (%3A to ":", %2F to "/", %3F to "?", %3D to "="
                    // and %26 to "&") before the file name is derived; the download itself still
                    // uses the undecoded thumbnailUrl.
                    String thumbnailUrlNew = thumbnailUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
                    String imageName = NameHelper.toFileName(NameHelper.unescapeUrl(thumbnailUrlNew));
                    loadingAnimation.setVisibility(View.GONE);
                    // An existing file of that name is not downloaded again. The toast appears
                    // only while the static FileUtils.alreadyDownloadedToastShown flag is false,
                    // and showing it sets the flag.
                    if (!new File(saveDirectory + imageName).exists()) {
                        if (lastErrorUrl.equals("") || !lastErrorUrl.equals(linkInput.getText().toString().trim())) {
                            lastErrorUrl = linkInput.getText().toString().trim();
                            downloadFile(thumbnailUrl, imageName, "Image");
                        }
                    } else if (!FileUtils.alreadyDownloadedToastShown) {
                        FileUtils.alreadyDownloadedToastShown = true;
                        Toast.makeText(requireActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Context context = FacebookDownloadFragment.this.context;
                String sdDetails = sdVideoSize;
                String sdVideoUrl2 = sdVideoUrl;
                String hdDetails = hdVideoSize;
                String hdVideoUrl2 = hdVideoUrl;
                // The dialog cannot be cancelled by back or outside taps and closes only through
                // its close button; the layout call makes it full width and wrap-content height.
                Dialog dialog2 = new Dialog(context);
                dialog2.setContentView(R.layout.dialog_videodown);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog2.setCancelable(false);
                dialog2.getWindow().setLayout(-1, -2);
                dialog2.findViewById(R.id.btn_close).setOnClickListener(new ShareStatusClickListener(dialog2, 2));
                ConstraintLayout sdButton = dialog2.findViewById(R.id.btn_sddownload);
                ConstraintLayout hdButton = dialog2.findViewById(R.id.btn_hddownload);
                String sdFileName = "";
                // A quality button is made visible and labelled with its size only when its
                // address is non-empty; the file name stays empty otherwise.
                if (!java.util.Objects.equals(sdVideoUrl2, "")) {
                    sdButton.setVisibility(View.VISIBLE);
                    ((TextView) dialog2.findViewById(R.id.txt_sddetails)).setText(sdDetails);
                    // fb.watch links keep the extracted name as it is, while other links get the
                    // same five percent-decodings as images. downloadFile's folder check then
                    // decides whether the resulting name stays under the save folder.
                    sdFileName = linkInput.getText().toString().contains("fb.watch")
                            ? getFileNameFromUrl(sdVideoUrl2)
                            : getFileNameFromUrl(sdVideoUrl2).replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
                }
                String hdFileName = "";
                if (!java.util.Objects.equals(hdVideoUrl2, "")) {
                    hdButton.setVisibility(View.VISIBLE);
                    ((TextView) dialog2.findViewById(R.id.txt_hddetails)).setText(hdDetails);
                    hdFileName = linkInput.getText().toString().contains("fb.watch")
                            ? getFileNameFromUrl(hdVideoUrl2)
                            : getFileNameFromUrl(hdVideoUrl2).replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
                }
                sdButton.setOnClickListener(new VideoDownloadClickListener(FacebookDownloadFragment.this, sdFileName, sdVideoUrl2, dialog2));
                hdButton.setOnClickListener(new VideoDownloadDialogClickListener(FacebookDownloadFragment.this, hdFileName, hdVideoUrl2, dialog2));
                // The stored context is cast to Activity, and the dialog is shown only while that
                // activity is not finishing.
                if (!((Activity) context).isFinishing()) {
                    dialog2.show();
                }
            }
        }
    }
}
