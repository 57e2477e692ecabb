/*
 * Lets the user paste an Instagram link, fetches that link's JSON through ApiClient using the
 * logged-in session's cookie, and saves the media it names into one external-storage folder.
 * startDownload picks a parse mode from the link's host and loadPostJson sends the request.
 * responseCallback.onNext then reads the reply as a profile, a post or carousel, or a story, and
 * queues in mediaList each entry whose file is not yet on disk. SingleDownloadTask (first queued
 * entry) or AlbumDownloadTask (whole queue) writes the files on a background thread, records
 * folderPath and fileName, and shows the result card with a thumbnail. When a session exists,
 * loadStories fills a horizontal list of story-tray users through storiesCallback, and
 * detailCallback fills a three-column grid from one reel's items.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.LoginSessionChecker;
import utils.UrlUtils;
import app.welberio.WelbeRioAdapter;
import app.welberio.InstaUserAdapter;
import app.listeners.ActionClickListener;
import app.listeners.DownloadDialogClickListener;
import app.listeners.InstagramUrlClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.OptionClickListener;
import app.listeners.PermissionOrShareClickListener;
import app.listeners.RatingDialogClickListener;
import app.listeners.ShareClickListener;
import app.listeners.ShareDownloadClickListener;
import app.ui.swipe.ClickHandler;
import app.fentarix.DisposableSlot;
import callbacks.TwitterPermissionErrorListener;
import startup.StartupRunnable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.EdgeModel;
import ixsano.photoeditor.photomontage.model.EdgeSliderModel;
import ixsano.photoeditor.photomontage.model.InstagramResponseModel;
import ixsano.photoeditor.photomontage.model.ModelFullDetail;
import ixsano.photoeditor.photomontage.model.ModelInsta_Story;
import ixsano.photoeditor.photomontage.model.ModelInsta_Tray;
import ixsano.photoeditor.photomontage.model.PathModel;
import ixsano.photoeditor.photomontage.newmodels.StoryJsonModel;

public class InstagramFragment extends Fragment {
    /**
     * fileName and folderPath are written by the download tasks once a file is saved, and their
     * onPostExecute joins them into the path shown on the card. lastDownloadedPath keeps that
     * joined path so onResume can show or hide the card. lastLink holds the trimmed link for which
     * the login sheet was last opened, and currentUrl holds the profile photo URL while a profile
     * reply is handled.
     */
    public String fileName, currentUrl, folderPath, lastDownloadedPath, lastLink;
    public ProgressBar loadingBar;
    public LottieAnimationView loadingAnimation;
    public EditText linkInput;
    public RecyclerView userList, storiesList;
    public InstaUserAdapter userAdapter;
    public WelbeRioAdapter storyAdapter;
    public RelativeLayout loginLayout;
    public Switch loginSwitch;
    public TextView storiesLabel, noDataText;
    /**
     * Backed by the private preferences file "check_link"; the editor writes the key "link" when a
     * stories link is entered or when a request fails without a session.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView, so the view
     * setup below can read it directly.
     */
    public Context context;
    public TextView loginText;
    public CardView dialogCard;
    public ImageView playIcon, thumbnail;
    public BottomSheetDialog loginSheet;
    public View loginView;
    public TextView nameText;
    /**
     * Fetched again in each onResume; a finished download clears its text so the saved link is not
     * left on the clipboard.
     */
    public ClipboardManager clipboard;
    /**
     * photoUrl and videoUrl hold the last photo or video URL seen while a reply is parsed; onNext
     * tests the file named from them to choose between downloading and the "Already downloaded"
     * toast, and they are reset to empty once a task is started or finished.
     */
    public String photoUrl, videoUrl, savedUrl;
    /**
     * Download queue of PathModel entries (URL, file name, type) built by onNext and read by both
     * tasks; onNext empties it before parsing, and each task's onPostExecute empties it again when
     * it is not empty.
     */
    public final ArrayList<PathModel> mediaList;
    /**
     * Ends with a slash because the tasks and onPostExecute join it to a file name by plain string
     * concatenation, e.g. downloadDir + "a.jpg".
     */
    public final String downloadDir;
    /**
     * Set once the no-internet dialog is actually shown, so later calls to showNoInternetDialog
     * open no second dialog while it stays true.
     */
    public boolean noInternetShown;
    public ApiClient apiClient;
    public static final int NO_FLAG = 0;
    /**
     * Same folder as downloadDir but without the trailing slash; used for mkdirs and for
     * listFiles, whose empty result in onNext sends a reply straight to a download without
     * checking files.
     */
    public final File downloadFolder;
    public boolean bareDomainFlag;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_insta_main, viewGroup, false);
        // Mode 0 is the private mode, so only this app reads the stored link.
        prefs = context.getSharedPreferences("check_link", 0);
        prefsEditor = prefs.edit();
        linkInput = (EditText) view.findViewById(R.id.et_instalink);
        userList = (RecyclerView) view.findViewById(R.id.RVUserList);
        loginSwitch = (Switch) view.findViewById(R.id.SwitchLogin);
        loginText = (TextView) view.findViewById(R.id.tvLogin);
        loginLayout = (RelativeLayout) view.findViewById(R.id.lllogin);
        storiesList = (RecyclerView) view.findViewById(R.id.RVStories);
        storiesLabel = (TextView) view.findViewById(R.id.tvViewStories);
        loadingBar = (ProgressBar) view.findViewById(R.id.pr_loading_bar);
        nameText = (TextView) view.findViewById(R.id.txtname);
        thumbnail = (ImageView) view.findViewById(R.id.img_qreka);
        dialogCard = (CardView) view.findViewById(R.id.dialog);
        dialogCard.setLayerType(1, null);
        playIcon = (ImageView) view.findViewById(R.id.play);
        noDataText = (TextView) view.findViewById(R.id.txt_nodata);
        loadingAnimation = (LottieAnimationView) view.findViewById(R.id.animationView);
        // The loading animation plays from the "loading.json" asset at once; whether it is seen
        // depends on its visibility, which startDownload sets to visible and the reply callbacks
        // set to gone.
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.playAnimation();
        getActivity();
        // The client is created on the first onCreateView and stored in the static field, so later
        // fragment instances reuse the same ApiClient.
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient();
        }
        apiClient = ApiClient.instance;
        // The folder must exist before the tasks open a FileOutputStream inside it and before
        // onNext calls listFiles on it.
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs();
        }
        // "clipboard" is the platform's clipboard service name.
        clipboard = (ClipboardManager) context.getSystemService("clipboard");
        dialogCard.setOnClickListener(new ShareClickListener(this, 3));
        (view.findViewById(R.id.shareimg)).setOnClickListener(new ShareDownloadClickListener(this, 4));
        (view.findViewById(R.id.btn_instadownload)).setOnClickListener(new PermissionOrShareClickListener(this, 4));
        (view.findViewById(R.id.btn_instapaste)).setOnClickListener(new InstagramUrlClickListener(this, 3));
        // A one-span GridLayoutManager turned horizontal (orientation 0) lays the story users out
        // as a single scrolling row.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        userList.setLayoutManager(gridLayoutManager);
        userList.setNestedScrollingEnabled(false);
        gridLayoutManager.setOrientation(0);
        // With a stored session the login prompt is hidden and stories load at once; without one
        // the switch stays off and the prompt remains for the user.
        if (LoginSessionChecker.get(context).isLoggedIn()) {
            hideLoginPrompt();
            loadStories();
            loginSwitch.setChecked(true);
        } else {
            loginSwitch.setChecked(false);
        }
        loginText.setOnClickListener(new MultiActionClickListener(this, 2));
        (view.findViewById(R.id.btn_ll_Instalogin)).setOnClickListener(new RatingDialogClickListener(this, 3));
        // Three columns in vertical orientation (1) give the reel grid that detailCallback fills.
        LinearLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 3);
        storiesList.setLayoutManager(gridLayoutManager2);
        storiesList.setNestedScrollingEnabled(false);
        gridLayoutManager2.setOrientation(1);
        // The login sheet is built once here and reused: responseCallback.onError shows it when a
        // request fails without a session.
        loginView = View.inflate(context, R.layout.dialog_logininsta, null);
        loginSheet = new BottomSheetDialog(context, R.style.BaseBottomSheetDialog);
        loginSheet.setContentView(loginView);
        (loginView.findViewById(R.id.btn_loginFacebook)).setVisibility(8);
        loginView.findViewById(R.id.btn_ppc).setOnClickListener(new ActionClickListener(this, 3));
        loginView.findViewById(R.id.btn_whylogin).setOnClickListener(new OptionClickListener(this, 3));
        loginView.findViewById(R.id.btn_logininsta).setOnClickListener(new ClickHandler(this, 6));
        return view;
    }

    /**
     * downloadDir and downloadFolder are computed here from the external-storage root, so both
     * point at the same "Download/Video Downloader/Insta_Saver" folder for the fragment's life.
     */
    public InstagramFragment() {
        photoUrl = "";
        videoUrl = "";
        lastDownloadedPath = "";
        savedUrl = "";
        lastLink = "";
        downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver/";
        mediaList = new ArrayList<>();
        noInternetShown = false;
        downloadFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver");
        bareDomainFlag = false;
        currentUrl = "";
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // responseCallback is disposed when the fragment is destroyed, as it holds references to
        // this fragment's views.
        responseCallback.dispose();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume so the field holds a current service reference after the app
        // returns to the foreground.
        clipboard = (ClipboardManager) context.getSystemService("clipboard");
        // Handler() binds to the main looper because onResume runs on the main thread;
        // StartupRunnable runs 200 ms after the fragment resumes.
        new Handler().postDelayed(new StartupRunnable(this, 1), 200L);
        try {
            // An empty path means nothing was downloaded since the fragment was built, and the
            // card is left as it is; otherwise the card is shown only while the saved file still
            // exists, so a deleted file hides it.
            if (!lastDownloadedPath.equals("")) {
                if (new File(lastDownloadedPath).exists()) {
                    dialogCard.setVisibility(0);
                } else {
                    dialogCard.setVisibility(8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the folder, connectivity and host, then hands the link to loadPostJson with
     * bareDomainFlag set for the chosen parse mode. Any thrown exception is printed and the user
     * sees nothing.
     */
    public final void startDownload() {
        try {
            if (!downloadFolder.exists()) {
                downloadFolder.mkdirs();
            }
            // new URL throws for text without a scheme, e.g. "instagram.com/p/abc", so such input
            // ends in the catch below with no dialog.
            String str = new URL(linkInput.getText().toString()).getHost();
            if (FileUtils.isOnline(requireContext())) {
                // A link containing "/stories/" is never fetched here; it is saved and then
                // reaches the invalid-URL dialog.
                if (!linkInput.getText().toString().contains("/stories/")) {
                    if (str.equals("www.instagram.com")) {
                        bareDomainFlag = false;
                        loadingAnimation.setVisibility(0);
                        loadPostJson(linkInput.getText().toString());
                        return;
                    }
                    if (str.equals("instagram.com")) {
                        bareDomainFlag = true;
                        loadingAnimation.setVisibility(0);
                        loadPostJson(linkInput.getText().toString());
                        return;
                    }
                } else {
                    // apply writes the preference asynchronously; the link is kept under "link"
                    // before the dialog appears.
                    prefsEditor.putString("link", linkInput.getText().toString());
                    prefsEditor.apply();
                }
                showMessageDialog("Please enter valid URL for download instagram posts or reels, try different URL.");
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the story tray with a cookie built from the stored session, e.g. user id 123 and
     * session abc give "ds_user_id=123; sessionid=abc". The reply goes to storiesCallback; the
     * call is skipped without a client and replaced by the no-internet dialog when offline.
     */
    public final void loadStories() {
        try {
            if (FileUtils.isOnline(requireContext())) {
                if (apiClient != null) {
                    // Shown here and hidden by each of storiesCallback's onNext, onError and
                    // onComplete.
                    loadingBar.setVisibility(0);
                    StringBuilder sb = new StringBuilder();
                    sb.append("ds_user_id=");
                    sb.append(LoginSessionChecker.get(context).getValue("user_id"));
                    sb.append("; sessionid=");
                    sb.append(LoginSessionChecker.get(context).getValue("session_id"));
                    apiClient.fetchStories(storiesCallback, sb.toString());
                }
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips the query from the link, appends a fixed query and sends it with the session cookie;
     * the JSON reply arrives in responseCallback.
     */
    public final void loadPostJson(String str) {
        String str2;
        try {
            URI uri = new URI(str);
            str2 = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, getResources().getString(R.string.enter_valid_url), 0).show();
            str2 = "";
        }
        String str3 = str2 + "?__a=1&__d=dis";
        try {
            if (FileUtils.isOnline(requireContext())) {
                ApiClient client = this.apiClient;
                if (client != null) {
                    // The cookie has the same "ds_user_id=...; sessionid=..." form as in
                    // loadStories.
                    client.fetchPost(responseCallback, str3, "ds_user_id=" + LoginSessionChecker.get(context).getValue("user_id") + "; sessionid=" + LoginSessionChecker.get(context).getValue("session_id"));
                }
            } else {
                // No reply will come, so the animation shown by startDownload is hidden here
                // rather than in a callback.
                loadingAnimation.setVisibility(8);
                showNoInternetDialog();
            }
        } catch (Exception e2) {
            loadingAnimation.setVisibility(8);
            e2.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            if (i == 100 && i2 == -1) {
                // A valid session switches the screen to its logged-in state, the same three steps
                // onCreateView takes; otherwise only the switch is turned off.
                if (LoginSessionChecker.get(context).isLoggedIn()) {
                    loginSwitch.setChecked(true);
                    hideLoginPrompt();
                    loadStories();
                    return;
                }
                loginSwitch.setChecked(false);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Replaces the label with the stories title and hides the login text and layout (8 is GONE);
     * it expects onCreateView to have bound these views.
     */
    public final void hideLoginPrompt() {
        storiesLabel.setText(context.getResources().getString(R.string.stories));
        loginText.setVisibility(8);
        loginLayout.setVisibility(8);
    }

    @SuppressLint("StaticFieldLeak")
    public final class SingleDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Horizontal style (1) with the default maximum of 100 matches the percentage sent by
            // publishProgress; the dialog cannot be dismissed by touch or back press while the
            // file downloads.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(1);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strArr) {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            HttpURLConnection httpURLConnection = null;
            try {
                // FirebasePerfUrlConnection.instrument wraps the connection for Firebase
                // Performance network tracing; the cast works because the queued URLs use HTTP or
                // HTTPS.
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(mediaList.get(0).getPath()).openConnection());
                httpURLConnection.connect();
                // Any status other than 200 ends the download with no file written, and the result
                // is a message such as "Server returned HTTP 404 Not Found".
                if (httpURLConnection.getResponseCode() != 200) {
                    httpURLConnection.disconnect();
                    // The status code and message are read after disconnect, from the response
                    // already received.
                    return "Server returned HTTP " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage();
                }
                // -1 when the server sends no length; progress is then never published and the bar
                // stays at 0 while bytes are still written.
                int contentLength = httpURLConnection.getContentLength();
                inputStream = httpURLConnection.getInputStream();
                // append false overwrites any file with the same name rather than adding to it.
                fileOutputStream = new FileOutputStream(downloadDir + mediaList.get(0).getName(), false);
                byte[] bArr = new byte[4096];
                long j = 0;
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    } else if (isCancelled()) {
                        inputStream.close();
                        try {
                            fileOutputStream.close();
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                        httpURLConnection.disconnect();
                        return null;
                    } else {
                        j += read;
                        if (contentLength > 0) {
                            // Computed in long so j * 100 cannot overflow: in int it would pass
                            // 2,147,483,647 after about 21.4 MB. Example: 1,500,000 of 3,000,000
                            // bytes gives 150,000,000 / 3,000,000 = 50 percent.
                            publishProgress((int) ((j * 100) / ((long) contentLength)));
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                }
                try {
                    fileOutputStream.close();
                    inputStream.close();
                } catch (IOException ignored) {
                }
                httpURLConnection.disconnect();
                // Set only after the whole file is written; AsyncTask makes these writes visible
                // to onPostExecute on the main thread.
                folderPath = downloadDir;
                fileName = mediaList.get(0).getName();
                // A finished or cancelled download returns null; a failed one returns its error.
                return null;
            } catch (Exception e) {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ignored) {
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                return e.toString();
            } catch (Throwable th) {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ignored) {
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                throw th;
            }
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            this.progressDialog.setProgress(numArr[0]);
        }

        @Override
        public void onPostExecute(String str) {
            try {
                if (mediaList.size() != 0) {
                    mediaList.clear();
                    photoUrl = "";
                    videoUrl = "";
                }
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception unused) {
            }
            // onNext's "Already downloaded" branches return without a toast while this static flag
            // is true, so after a download finishes those branches stay silent.
            FileUtils.toastShown = true;
            // A failed download shows its error and leaves the card, the link and the clipboard
            // as they were.
            if (str != null) {
                Toast.makeText(context, str, 0).show();
                return;
            }
            try {
                // The scan broadcast asks the media scanner to index the new file so gallery apps
                // can list it.
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(folderPath + fileName))));
                if (!fileName.equals("")) {
                    dialogCard.setVisibility(View.VISIBLE);
                    lastDownloadedPath = folderPath + fileName;
                    // The input and clipboard are cleared only when the file is confirmed on disk,
                    // so a missing file leaves the link available to retry.
                    if (new File(lastDownloadedPath).exists()) {
                        linkInput.setText("");
                        clipboard.setText("");
                    }
                    if (!TextUtils.isEmpty(lastDownloadedPath)) {
                        Glide.with(context).load(lastDownloadedPath).into(thumbnail);
                    }
                    nameText.setText(fileName);
                    // Names containing ".mp4" get the play overlay on the thumbnail; every other
                    // name, e.g. "a.jpg", hides it.
                    if (fileName.contains(".mp4")) {
                        playIcon.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        playIcon.setVisibility(View.GONE);
                        return;
                    }
                }
                dialogCard.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads every queued entry in order, each to downloadDir plus its own name, counting
     * finished items on the progress bar; it stops at the first failure and otherwise shows the
     * last saved item on the card.
     */
    public final class AlbumDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Kept as fields, not locals, so the cleanup in each exit path can close whichever item's
         * streams are open when the batch stops.
         */
        public InputStream inputStream;
        public HttpURLConnection connection;
        public FileOutputStream outputStream;
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(1);
            progressDialog.setCanceledOnTouchOutside(false);
            // The bar's maximum is the number of queued items, e.g. 3 for a three-item carousel.
            progressDialog.setMax(mediaList.size());
            progressDialog.setCancelable(false);
            try {
                // getActivity() can be null when the fragment is detached; the exception is caught
                // and the dialog is simply not shown.
                if (!getActivity().isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... strArr) {
            // Index into mediaList; the loop returns null once it reaches the queue size, which
            // means every item was saved.
            int i = 0;
            while (true) {
                try {
                    if (i < mediaList.size()) {
                        this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(mediaList.get(i).getPath()).openConnection());
                        this.connection.connect();
                        // A non-200 reply stops the whole batch. Items already saved stay on disk,
                        // and the result is a message such as "Server returned HTTP 404 Not
                        // Found", which onPostExecute shows.
                        if (this.connection.getResponseCode() != 200) {
                            String str = "Server returned HTTP " + this.connection.getResponseCode() + " " + this.connection.getResponseMessage();
                            try {
                                if (this.outputStream != null) {
                                    this.outputStream.close();
                                }
                                if (this.inputStream != null) {
                                    this.inputStream.close();
                                }
                            } catch (IOException ignored) {
                            }
                            if (this.connection != null) {
                                this.connection.disconnect();
                            }
                            return str;
                        }
                        int contentLength = this.connection.getContentLength();
                        this.inputStream = this.connection.getInputStream();
                        // Each item is written under its own queued name, replacing any existing
                        // file of that name.
                        this.outputStream = new FileOutputStream(downloadDir + mediaList.get(i).getName(), false);
                        byte[] bArr = new byte[4096];
                        while (true) {
                            int read = this.inputStream.read(bArr);
                            if (read == -1) {
                                break;
                            } else if (isCancelled()) {
                                this.inputStream.close();
                                try {
                                    if (this.outputStream != null) {
                                        this.outputStream.close();
                                    }
                                    if (this.inputStream != null) {
                                        this.inputStream.close();
                                    }
                                } catch (IOException ignored) {
                                }
                                if (this.connection != null) {
                                    this.connection.disconnect();
                                }
                                return null;
                            } else {
                                // progress counts finished items, not bytes
                                if (contentLength > 0) {
                                    // Publishes the index of the item being written, so with 3
                                    // items the bar shows 0, 1 and then 2 of 3 and never reaches 3
                                    // before the dialog is closed.
                                    publishProgress(i);
                                }
                                this.outputStream.write(bArr, 0, read);
                            }
                        }
                        try {
                            if (this.outputStream != null) {
                                this.outputStream.close();
                            }
                            if (this.inputStream != null) {
                                this.inputStream.close();
                            }
                        } catch (IOException ignored) {
                        }
                        if (this.connection != null) {
                            this.connection.disconnect();
                        }
                        // Updated after each item, so onPostExecute sees the last saved item; a
                        // batch that fails midway keeps the previous item's name here.
                        folderPath = downloadDir;
                        fileName = mediaList.get(i).getName();
                        i++;
                    } else {
                        return null;
                    }
                } catch (Exception e2) {
                    // The exception text, e.g. "java.net.UnknownHostException: ...", becomes the
                    // result that onPostExecute shows as a toast.
                    String str2 = e2.toString();
                    try {
                        if (this.outputStream != null) {
                            this.outputStream.close();
                        }
                        if (this.inputStream != null) {
                            this.inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (this.connection == null) {
                        return str2;
                    }
                    this.connection.disconnect();
                    return str2;
                } catch (Throwable th) {
                    try {
                        if (this.outputStream != null) {
                            this.outputStream.close();
                        }
                        if (this.inputStream != null) {
                            this.inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (this.connection != null) {
                        this.connection.disconnect();
                    }
                    throw th;
                }
            }
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            super.onProgressUpdate(numArr);
            this.progressDialog.setProgress(numArr[0]);
        }

        @Override
        public void onPostExecute(String str) {
            // Runs even when the batch failed, so a failed batch's queue is discarded and the next
            // link starts from an empty list.
            if (mediaList.size() != 0) {
                mediaList.clear();
                photoUrl = "";
                videoUrl = "";
            }
            FileUtils.toastShown = true;
            try {
                if (!getActivity().isFinishing() && this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception unused) {
            }
            // As in SingleDownloadTask, a failed batch shows its error and leaves the card as it
            // was.
            if (str != null) {
                Toast.makeText(context, str, 0).show();
                return;
            }
            try {
                // With a queue of [a.jpg, b.mp4] the scan, the card, the thumbnail and the play
                // icon all refer to b.mp4, the last item saved.
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(InstagramFragment.this.folderPath + fileName))));
                if (!fileName.equals("")) {
                    dialogCard.setVisibility(View.VISIBLE);
                    lastDownloadedPath = InstagramFragment.this.folderPath + fileName;
                    if (new File(lastDownloadedPath).exists()) {
                        linkInput.setText("");
                        clipboard.setText("");
                    }
                    // context is tested before Glide.with because a null context would throw
                    // there.
                    if (!(context == null || TextUtils.isEmpty(lastDownloadedPath))) {
                        Glide.with(context).load(lastDownloadedPath).into(thumbnail);
                    }
                    nameText.setText(fileName);
                    if (fileName.contains(".mp4")) {
                        playIcon.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        playIcon.setVisibility(View.GONE);
                        return;
                    }
                }
                dialogCard.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a one-button message dialog with the given text when the fragment is attached; any
     * failure while building it is printed and nothing is shown.
     */
    public final void showMessageDialog(String str) {
        try {
            if (context != null) {
                final Dialog dialog = new Dialog(context);
                // Feature 1 removes the title bar; the layout below supplies the dialog's own
                // look.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_alert);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // copyFrom keeps the window's other attributes, then width -1 (match parent),
                // height -2 (wrap content) and gravity 17 (centered) are set, over a transparent
                // background.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.gravity = 17;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.ok_btn).setVisibility(0);
                // The login button is hidden (8 is GONE) though it still gets a listener, and only
                // the OK button is offered.
                dialog.findViewById(R.id.login).setVisibility(8);
                dialog.findViewById(R.id.login).setOnClickListener(new LoginButtonClickListener(this, dialog));
                ((TextView) dialog.findViewById(R.id.text1)).setText(str);
                dialog.findViewById(R.id.ok_btn).setOnClickListener(new DownloadDialogClickListener(this, dialog, 1));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * photoFileName and videoFileName derive the same cleaned name from a URL; onNext uses it both
     * for the on-disk check and as the queued file name, so one URL maps to one file in
     * downloadDir.
     */
    public final String photoFileName(String str) {
        return UrlUtils.cleanFileName(UrlUtils.getFileName(str));
    }

    public final String videoFileName(String str) {
        return UrlUtils.cleanFileName(UrlUtils.getFileName(str));
    }

    /**
     * Opens the no-internet dialog unless one was already shown, wiring its try-again button,
     * dismiss listener and key listener to this fragment.
     */
    public final void showNoInternetDialog() {
        try {
            if (!noInternetShown && context != null) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.dialog_nointernetconnection);
                ((TextView) dialog.findViewById(R.id.tryagain)).setOnClickListener(new TryAgainClickListener(this, dialog));
                dialog.setOnDismissListener(new DialogDismissListener(this));
                try {
                    // The flag is set only when the dialog is shown, so a finishing activity
                    // leaves it false and the next call can try again.
                    if (!requireActivity().isFinishing() && !dialog.isShowing()) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        noInternetShown = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set after show, on the same dialog object, so key presses reach
                // DialogKeyListener while the dialog is open.
                dialog.setOnKeyListener(new DialogKeyListener(this, dialog));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Receives the JSON reply of loadPostJson; onError offers login or an error message, and
     * onNext parses the reply and starts the matching download.
     */
    public final DisposableSlot<JsonObject> responseCallback = new DisposableSlot<JsonObject>() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable th) {
            // The animation shown by startDownload is hidden first, whatever the error.
            try {
                loadingAnimation.setVisibility(8);
                if (!LoginSessionChecker.get(context).isLoggedIn()) {
                    // Without a session the login sheet opens once per distinct link: link A fails
                    // and the sheet opens with lastLink = A; A fails again and nothing opens; link
                    // B fails and the sheet opens for B. The stored preference keeps the untrimmed
                    // text.
                    if (lastLink.equals("")) {
                        lastLink = linkInput.getText().toString().trim();
                        prefsEditor.putString("link", linkInput.getText().toString());
                        prefsEditor.apply();
                        loginSheet.show();
                    } else if (!lastLink.equals(linkInput.getText().toString().trim())) {
                        lastLink = linkInput.getText().toString().trim();
                        prefsEditor.putString("link", linkInput.getText().toString());
                        prefsEditor.apply();
                        loginSheet.show();
                    }
                } else {
                    // With a session, a failed request points to the link itself, so a message
                    // dialog replaces the login sheet.
                    showMessageDialog("There is an issue with this URL, please try a different URL.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            th.printStackTrace();
        }

        @Override
        public void onNext(JsonObject jsonValue) {
            // Entries left from an earlier link (a profile photo already on disk stays queued) must
            // not be downloaded in place of this link's media.
            mediaList.clear();
            // Profile mode: the reply is expected to carry graphql.user with a profile picture
            // URL, which is queued as a single photo.
            if (bareDomainFlag) {
                try {
                    // Hidden first, so a reply that is not a profile (no graphql.user) leaves no
                    // endless loading.
                    loadingAnimation.setVisibility(8);
                    // InstagramResponseType supplies the generic type Gson maps the reply into.
                    InstagramResponseModel instagramResponseModel = new Gson().fromJson(jsonValue.toString(), new InstagramResponseType().getType());
                    if (instagramResponseModel != null && instagramResponseModel.getGraphql() != null && instagramResponseModel.getGraphql().getUser_media() != null) {
                        currentUrl = instagramResponseModel.getGraphql().getUser_media().getProfile_url();
                        PathModel pathModel = new PathModel();
                        pathModel.setPath(currentUrl);
                        pathModel.setName(photoFileName(currentUrl));
                        pathModel.setType("photo");
                        mediaList.add(pathModel);
                        // Reset only after a profile was read, so the next reply defaults to post
                        // parsing.
                        bareDomainFlag = false;
                        Toast toast;
                        // An empty folder skips the existence check and downloads at once, as no
                        // file can match.
                        if (downloadFolder.listFiles().length != 0) {
                            if (new File(downloadDir, photoFileName(currentUrl)).exists()) {
                                loadingAnimation.setVisibility(8);
                                // With toastShown already true the branch returns silently;
                                // otherwise the toast shows once and the flag is set.
                                if (FileUtils.toastShown) {
                                    return;
                                }
                                FileUtils.toastShown = true;
                                currentUrl = "";
                                toast = Toast.makeText(context, "Already downloaded", 0);
                            } else {
                                loadingAnimation.setVisibility(8);
                                if (FileUtils.isOnline(requireContext())) {
                                    // SingleDownloadTask saves mediaList's first entry, which is
                                    // the profile photo queued just above.
                                    new SingleDownloadTask().execute(currentUrl, downloadDir, photoFileName(currentUrl));
                                    currentUrl = "";
                                    return;
                                }
                                toast = Toast.makeText(context, "Check Internet Connection", 0);
                            }
                        } else {
                            loadingAnimation.setVisibility(8);
                            if (FileUtils.isOnline(requireContext())) {
                                new SingleDownloadTask().execute(currentUrl, downloadDir, photoFileName(currentUrl));
                                return;
                            }
                            toast = Toast.makeText(context, "Check Internet Connection", 0);
                        }
                        toast.show();
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // For a post link the reply holds graphql.shortcode_media; when a field in
                    // this chain is missing, the chained getters throw and the catch below tries
                    // the story format instead.
                    InstagramResponseModel instagramResponseModel2 = new Gson().fromJson(jsonValue.toString(), new InstagramShortcodeType().getType());
                    EdgeSliderModel edge_sidecar_to_children = instagramResponseModel2.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                    Toast toast;
                    if (edge_sidecar_to_children != null) {
                        List<EdgeModel> edges = edge_sidecar_to_children.getEdges();
                        // Each child that is a video queues its video URL, each photo child queues
                        // its largest listed resource, and children already on disk are skipped.
                        for (int i = 0; i < edges.size(); i++) {
                            if (edges.get(i).getNode().isIs_video()) {
                                videoUrl = edges.get(i).getNode().getVideo_url();
                                if (!new File(downloadDir, videoFileName(videoUrl)).exists()) {
                                    PathModel pathModel3 = new PathModel();
                                    pathModel3.setPath(videoUrl);
                                    pathModel3.setName(videoFileName(videoUrl));
                                    pathModel3.setType("video");
                                    InstagramFragment.this.mediaList.add(pathModel3);
                                }
                            } else {
                                // Takes the last entry of display_resources, e.g. with three
                                // resources index 2; this is the image queued for the photo child.
                                photoUrl = edges.get(i).getNode().getDisplay_resources().get(edges.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                                if (!new File(downloadDir, photoFileName(photoUrl)).exists()) {
                                    PathModel pathModel4 = new PathModel();
                                    pathModel4.setPath(photoUrl);
                                    pathModel4.setType("photo");
                                    pathModel4.setName(photoFileName(photoUrl));
                                    mediaList.add(pathModel4);
                                }
                            }
                        }
                        // After the loop, photoUrl and videoUrl hold the last child's URLs. The
                        // checks below look at those and at the queue: AlbumDownloadTask downloads
                        // whatever was queued.
                        if (downloadFolder.listFiles().length == 0) {
                            // With an empty folder every child was queued, so the whole queue goes
                            // to AlbumDownloadTask.
                            loadingAnimation.setVisibility(8);
                            if (FileUtils.isOnline(requireContext())) {
                                new AlbumDownloadTask().execute(videoUrl, downloadDir, videoFileName(videoUrl));
                                return;
                            }
                            toast = Toast.makeText(context, "Check Internet Connection", 0);
                        } else {
                            File file = new File(downloadDir, photoFileName(photoUrl));
                            File file2 = new File(downloadDir, videoFileName(videoUrl));
                            // With no video in the post, the decision rests on the photo file.
                            // Otherwise it rests on the video file; queued items are downloaded
                            // either way.
                            if (videoUrl.equals("")) {
                                // Example: three photos where the first two are new and the last
                                // is on disk leave two entries queued, so the batch runs even
                                // though the last photo exists; only an empty queue with the photo
                                // present gives "Already downloaded".
                                if (!file.exists() || !mediaList.isEmpty()) {
                                    loadingAnimation.setVisibility(8);
                                    if (FileUtils.isOnline(requireContext())) {
                                        new AlbumDownloadTask().execute(photoUrl, downloadDir, photoFileName(photoUrl));
                                        photoUrl = "";
                                        return;
                                    }
                                    toast = Toast.makeText(context, "Check Internet Connection", 0);
                                } else {
                                    loadingAnimation.setVisibility(8);
                                    if (FileUtils.toastShown) {
                                        return;
                                    }
                                    FileUtils.toastShown = true;
                                    photoUrl = "";
                                    toast = Toast.makeText(context, "Already downloaded", 0);
                                }
                            } else if (file2.exists() && mediaList.isEmpty()) {
                                loadingAnimation.setVisibility(8);
                                if (FileUtils.toastShown) {
                                    return;
                                }
                                FileUtils.toastShown = true;
                                videoUrl = "";
                                toast = Toast.makeText(context, "Already downloaded", 0);
                            } else {
                                loadingAnimation.setVisibility(8);
                                if (FileUtils.isOnline(requireContext())) {
                                    new AlbumDownloadTask().execute(videoUrl, downloadDir, videoFileName(videoUrl));
                                    videoUrl = "";
                                    return;
                                }
                                toast = Toast.makeText(context, "Check Internet Connection", 0);
                            }
                        }
                    } else {
                        // Single item: either its video URL or its largest display resource is
                        // queued, unless its file already exists.
                        if (instagramResponseModel2.getGraphql().getShortcode_media().isIs_video()) {
                            videoUrl = instagramResponseModel2.getGraphql().getShortcode_media().getVideo_url();
                            if (!new File(downloadDir, videoFileName(videoUrl)).exists()) {
                                PathModel pathModel5 = new PathModel();
                                pathModel5.setPath(videoUrl);
                                pathModel5.setType("video");
                                pathModel5.setName(videoFileName(videoUrl));
                                InstagramFragment.this.mediaList.add(pathModel5);
                            }
                        } else {
                            photoUrl = instagramResponseModel2.getGraphql().getShortcode_media().getDisplay_resources().get(instagramResponseModel2.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                            if (!new File(downloadDir, photoFileName(photoUrl)).exists()) {
                                PathModel pathModel7 = new PathModel();
                                pathModel7.setPath(photoUrl);
                                pathModel7.setType("photo");
                                pathModel7.setName(photoFileName(photoUrl));
                                InstagramFragment.this.mediaList.add(pathModel7);
                            }
                        }
                        // Empty folder: the one queued item goes to SingleDownloadTask, which
                        // saves mediaList's first entry.
                        if (downloadFolder.listFiles().length == 0) {
                            loadingAnimation.setVisibility(8);
                            if (FileUtils.isOnline(requireContext())) {
                                new SingleDownloadTask().execute(videoUrl, downloadDir, videoFileName(videoUrl));
                                return;
                            }
                            toast = Toast.makeText(context, "Check Internet Connection", 0);
                        } else {
                            File file3 = new File(downloadDir, photoFileName(photoUrl));
                            File file4 = new File(downloadDir, videoFileName(videoUrl));
                            // The entry was queued above only when its file was missing, so
                            // testing the file here gives the same answer as testing the queue for
                            // the current item.
                            if (videoUrl.equals("")) {
                                if (!file3.exists()) {
                                    loadingAnimation.setVisibility(8);
                                    if (FileUtils.isOnline(requireContext())) {
                                        new SingleDownloadTask().execute(photoUrl, downloadDir, photoFileName(photoUrl));
                                        photoUrl = "";
                                        return;
                                    }
                                    toast = Toast.makeText(context, "Check Internet Connection", 0);
                                } else {
                                    loadingAnimation.setVisibility(8);
                                    if (FileUtils.toastShown) {
                                        return;
                                    }
                                    FileUtils.toastShown = true;
                                    photoUrl = "";
                                    toast = Toast.makeText(context, "Already downloaded", 0);
                                }
                            } else if (file4.exists()) {
                                loadingAnimation.setVisibility(8);
                                if (FileUtils.toastShown) {
                                    return;
                                }
                                FileUtils.toastShown = true;
                                videoUrl = "";
                                toast = Toast.makeText(context, "Already downloaded", 0);
                            } else {
                                loadingAnimation.setVisibility(8);
                                if (FileUtils.isOnline(requireContext())) {
                                    new SingleDownloadTask().execute(videoUrl, downloadDir, videoFileName(videoUrl));
                                    videoUrl = "";
                                    return;
                                }
                                toast = Toast.makeText(context, "Check Internet Connection", 0);
                            }
                        }
                    }
                    // Reached only by the branches that built a toast: the offline message or a
                    // first "Already downloaded".
                    toast.show();
                } catch (Exception e2) {
                    // Not a post response; try the story format
                    try {
                        // StoryJsonType supplies the generic type for the story reply, whose items
                        // list is walked below.
                        StoryJsonModel storyJsonModel = new Gson().fromJson(jsonValue.toString(), new StoryJsonType().getType());
                        for (int i2 = 0; i2 < storyJsonModel.getItems().size(); i2++) {
                            // A carousel item contributes one entry per child; an item without
                            // children contributes a single video or photo.
                            if (storyJsonModel.getItems().get(i2).getCarousel_media() != null) {
                                for (int i3 = 0; i3 < storyJsonModel.getItems().get(i2).getCarousel_media().size(); i3++) {
                                    if (storyJsonModel.getItems().get(i2).getCarousel_media().get(i3).getVideo_versions() != null) {
                                        // Stories take the first listed video version and, below,
                                        // the first image candidate, whereas posts take the last
                                        // display resource.
                                        StoryJsonModel.Items.Carousel_media.VideoVersion videoVersion = storyJsonModel.getItems().get(i2).getCarousel_media().get(i3).getVideo_versions().get(0);
                                        videoUrl = videoVersion.getUrl();
                                        if (!new File(downloadDir, videoFileName(videoUrl)).exists()) {
                                            PathModel pathModel8 = new PathModel();
                                            pathModel8.setPath(videoUrl);
                                            pathModel8.setType("video");
                                            pathModel8.setName(videoFileName(videoUrl));
                                            InstagramFragment.this.mediaList.add(pathModel8);
                                        }
                                    } else {
                                        StoryJsonModel.Items.Carousel_media.ImageVersionMulti.Candidates2 candidate = storyJsonModel.getItems().get(i2).getCarousel_media().get(i3).getImage_versions2().getCandidates().get(0);
                                        photoUrl = candidate.getUrl();
                                        if (!new File(downloadDir, photoFileName(photoUrl)).exists()) {
                                            PathModel pathModel9 = new PathModel();
                                            pathModel9.setPath(photoUrl);
                                            pathModel9.setType("photo");
                                            pathModel9.setName(photoFileName(photoUrl));
                                            InstagramFragment.this.mediaList.add(pathModel9);
                                        }
                                    }
                                }
                            } else if (storyJsonModel.getItems().get(i2).getVideo_versions() != null) {
                                InstagramFragment.this.videoUrl = storyJsonModel.getItems().get(i2).getVideo_versions().get(0).getUrl();
                                if (!new File(InstagramFragment.this.downloadDir, videoFileName(videoUrl)).exists()) {
                                    PathModel pathModel10 = new PathModel();
                                    pathModel10.setPath(InstagramFragment.this.videoUrl);
                                    pathModel10.setType("video");
                                    pathModel10.setName(videoFileName(videoUrl));
                                    InstagramFragment.this.mediaList.add(pathModel10);
                                }
                            } else {
                                InstagramFragment.this.photoUrl = storyJsonModel.getItems().get(i2).getImage_versions2().getCandidates().get(0).getUrl();
                                if (!new File(InstagramFragment.this.downloadDir, photoFileName(photoUrl)).exists()) {
                                    PathModel pathModel11 = new PathModel();
                                    pathModel11.setPath(InstagramFragment.this.photoUrl);
                                    pathModel11.setType("photo");
                                    pathModel11.setName(photoFileName(photoUrl));
                                    InstagramFragment.this.mediaList.add(pathModel11);
                                }
                            }
                        }
                        // Both files are named from the last URLs seen in the loop and decide
                        // between "Already downloaded" and a download.
                        File file7 = new File(InstagramFragment.this.downloadDir, InstagramFragment.this.photoFileName(InstagramFragment.this.photoUrl));
                        File file8 = new File(InstagramFragment.this.downloadDir, InstagramFragment.this.videoFileName(InstagramFragment.this.videoUrl));
                        // As in the post path, the last video URL takes priority, and the photo
                        // file is checked only when no video was seen. Queued items are always
                        // downloaded.
                        if (!InstagramFragment.this.videoUrl.equals("")) {
                            // A queue entry means at least one story file was missing, so even
                            // with the last video on disk the batch runs.
                            if (file8.exists() && InstagramFragment.this.mediaList.isEmpty()) {
                                InstagramFragment.this.loadingAnimation.setVisibility(8);
                                if (!FileUtils.toastShown) {
                                    FileUtils.toastShown = true;
                                    InstagramFragment.this.videoUrl = "";
                                    Toast.makeText(InstagramFragment.this.context, "Already downloaded", 0).show();
                                }
                            } else {
                                InstagramFragment.this.loadingAnimation.setVisibility(8);
                                if (FileUtils.isOnline(InstagramFragment.this.requireContext())) {
                                    new AlbumDownloadTask().execute(InstagramFragment.this.videoUrl, InstagramFragment.this.downloadDir, InstagramFragment.this.videoFileName(InstagramFragment.this.videoUrl));
                                    InstagramFragment.this.videoUrl = "";
                                } else {
                                    Toast.makeText(InstagramFragment.this.context, "Check Internet Connection", 0).show();
                                }
                            }
                        } else if (file7.exists() && InstagramFragment.this.mediaList.isEmpty()) {
                            InstagramFragment.this.loadingAnimation.setVisibility(8);
                            if (!FileUtils.toastShown) {
                                FileUtils.toastShown = true;
                                InstagramFragment.this.photoUrl = "";
                                Toast.makeText(InstagramFragment.this.context, "Already downloaded", 0).show();
                            }
                        } else {
                            InstagramFragment.this.loadingAnimation.setVisibility(8);
                            if (FileUtils.isOnline(InstagramFragment.this.requireContext())) {
                                // More than one queued entry needs AlbumDownloadTask; a single
                                // entry is saved by SingleDownloadTask, which reads mediaList's
                                // first entry. Example: two new photos start the batch, one new
                                // photo starts the single task.
                                if (InstagramFragment.this.mediaList.size() > 1) {
                                    new AlbumDownloadTask().execute(InstagramFragment.this.photoUrl, InstagramFragment.this.downloadDir, InstagramFragment.this.videoFileName(InstagramFragment.this.videoUrl));
                                } else {
                                    new SingleDownloadTask().execute(InstagramFragment.this.photoUrl, InstagramFragment.this.downloadDir, InstagramFragment.this.photoFileName(InstagramFragment.this.photoUrl));
                                }
                                InstagramFragment.this.photoUrl = "";
                            } else {
                                Toast.makeText(InstagramFragment.this.context, "Check Internet Connection", 0).show();
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    // Runs after the story attempt whether or not it succeeded, so the animation
                    // is hidden even when both formats fail to parse.
                    loadingAnimation.setVisibility(8);
                    e2.printStackTrace();
                }
            }
        }
    };

    /**
     * Receives the story tray requested by loadStories and shows its users in the horizontal list.
     */
    public final StoriesCallback storiesCallback = new StoriesCallback() {
        @Override
        public void onNext(Object obj) {
            ModelInsta_Story modelInsta_Story = (ModelInsta_Story) obj;
            try {
                ArrayList<ModelInsta_Tray> arrayList = new ArrayList<>();
                // Tray entries without a user are dropped, so the adapter receives only entries
                // with a user.
                for (int i = 0; i < modelInsta_Story.getTray().size(); i++) {
                    if (modelInsta_Story.getTray().get(i).getUser() != null) {
                        arrayList.add(modelInsta_Story.getTray().get(i));
                    }
                }
                userList.setVisibility(0);
                loadingBar.setVisibility(8);
                try {
                    // An empty filtered list leaves the list's previous adapter in place rather
                    // than clearing it.
                    if (arrayList.size() != 0) {
                        // Here this is the StoriesCallback instance, not the fragment; the
                        // listener can reach the fragment through its fragment field.
                        userAdapter = new InstaUserAdapter(context, arrayList, new TwitterPermissionErrorListener(this));
                        userList.setAdapter(userAdapter);
                        userAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable th) {
            // Hides the bar shown by loadStories so a failed request leaves no spinner.
            loadingBar.setVisibility(8);
            th.printStackTrace();
        }

        @Override
        public void onComplete() {
            loadingBar.setVisibility(8);
        }
    };
    /**
     * The story-tray callback type; row taps in the user list read the fragment back from it.
     */
    public abstract class StoriesCallback extends DisposableSlot<Object> {
        /**
         * Captured from the enclosing instance when the callback is built with the fragment, so it
         * always points at the fragment that made the request.
         */
        public final InstagramFragment fragment = InstagramFragment.this;
    }

    /**
     * Receives a full reel detail and shows its items in the three-column grid, with the no-data
     * text shown when the first reel has no items.
     */
    public final DisposableSlot detailCallback = new DisposableSlot() {
        @Override
        public void onNext(Object obj) {
            ModelFullDetail modelFullDetail = (ModelFullDetail) obj;
            userList.setVisibility(0);
            loadingBar.setVisibility(8);
            try {
                // Reads only the first reel; an empty reelsMedia array throws, the exception is
                // caught, and the grid is left as it was.
                if (modelFullDetail.getReelsMedia()[0].getItems().size() != 0) {
                    noDataText.setVisibility(8);
                } else {
                    noDataText.setVisibility(0);
                }
                // Set even for an empty item list, so the grid is emptied when the text says there
                // is nothing to show.
                storyAdapter = new WelbeRioAdapter(context, modelFullDetail.getReelsMedia()[0].getItems());
                storiesList.setAdapter(storyAdapter);
                storyAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable th) {
            // Hides the bar so a failed detail request leaves no spinner.
            loadingBar.setVisibility(8);
            th.printStackTrace();
        }

        @Override
        public void onComplete() {
            loadingBar.setVisibility(8);
        }
    };
}
