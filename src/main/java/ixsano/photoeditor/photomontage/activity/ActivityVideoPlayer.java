/*
 * Plays the video named by the "path" extra in a JCVideoPlayerStandard, with a generated
 * thumbnail. The download button is hidden for paths under "Video Downloader/", and its listener
 * gets the path. downloadVideo runs a com.downloader request behind a progress dialog that cannot
 * be dismissed; both the completion and error callbacks close that dialog and show a toast.
 * onPause releases all players, and back is offered to the player first.
 */
package ixsano.photoeditor.photomontage.activity;

import app.errors.ErrorListener;

import android.app.ProgressDialog;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.downloader.OnDownloadListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import ixsano.photoeditor.photomontage.R;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.SettingsFeedbackClickListener;
import app.listeners.DownloadDialogClickListener;
import app.listeners.PlayerPauseListener;
import app.listeners.PlayerStopListener;

public class ActivityVideoPlayer extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on each downloadVideo call; the download callbacks dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        findViewById(R.id.btn_back).setOnClickListener(new SettingsFeedbackClickListener(this, 1));
        try {
            String fileUri = getIntent().getStringExtra("path");
            // If the extra is missing, contains throws on null and the catch skips the whole
            // setup, including the download listener.
            if (fileUri.contains("Video Downloader/")){
                findViewById(R.id.btn_instadown).setVisibility(View.GONE);
            }else {
                findViewById(R.id.btn_instadown).setVisibility(View.VISIBLE);
            }
            // null has already thrown above, so this branch only catches an empty string.
            if (!TextUtils.isEmpty(fileUri)) {
                JCVideoPlayerStandard jcVideoPlayerStandard = findViewById(R.id.videoplayer);
                jcVideoPlayerStandard.setUp(fileUri, 0, "");
                // The thumbnail is built from the file on the main thread before playback starts.
                jcVideoPlayerStandard.thumbImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(fileUri, 1));
                jcVideoPlayerStandard.startVideo();
            } else {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
            findViewById(R.id.btn_instadown).setOnClickListener(new DownloadDialogClickListener(this, fileUri, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is shown before the request starts, and setCancelable(false) keeps it on screen
     * until a callback dismisses it.
     */
    public final void downloadVideo(String url, String folderName, String fileName) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Downloading...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        DownloadRequest downloadTask = new DownloadRequest(new DownloadRequestBuilder(url, folderName, fileName));
        // The start and pause listeners are shared instances; the progress listener is a new
        // ErrorListener bound to this activity.
        downloadTask.startListener = PlayerStopListener.modeZeroInstance;
        downloadTask.pauseListener = PlayerPauseListener.modeZeroInstance;
        downloadTask.progressListener = new ErrorListener(this, 2);
        downloadTask.start(new OnDownloadListener() {

            @Override
            public void onDownloadComplete() {
                try {
                    // The dialog is dismissed only if it still exists and is showing; an exception
                    // from dismiss is caught so the toast still appears.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(ActivityVideoPlayer.this, "Download completed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(com.downloader.Error error) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(ActivityVideoPlayer.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Every player is released when the screen pauses, so playback does not go on in the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public final void onBackPressed() {
        // When JCVideoPlayer.backPress() returns true the player has taken the press; only
        // otherwise does the default back handling run.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
