/*
 * Full-screen pager for ModelWpStatus items with save, delete, share and video controls. onCreate
 * reads the start position, the SAVED flag and the "del" mode from the intent. It then borrows the
 * static status list of WhatsAppSavedAdapter or WhatsAppStatusAdapter and builds one
 * ImageViewFragment per item, keyed by the item's full path. Whether the delete bar or the
 * download bar shows depends on whether a copy already exists in a fixed folder under external
 * storage. saveToGallery, shareStatus and copyFile write into that same folder and switch to the
 * delete bar once a copy is there. onResume, onBackPressed and onDestroy drive the video views,
 * and the static instance field points at the live screen between onCreate and onDestroy.
 */
package ixsano.photoeditor.photomontage.activity;

import android.os.Environment;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import listeners.BackClickListener;

import app.welberio.FragmentListAdapter;
import app.welberio.WhatsAppSavedAdapter;
import app.welberio.WhatsAppStatusAdapter;

import app.download.ImageViewFragment;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import app.listeners.ActionClickListener3;
import app.listeners.BackButtonClickListener;
import app.listeners.ImageActionClickListener;
import app.listeners.MediaClickListener;
import app.listeners.WhatsappClickListener;
import app.listeners.WhatsappPageListener;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public class ActivityWhatsappImageView extends AppCompatActivity {

    public ViewPager viewPager;


    /**
     * Starts empty and may be replaced in onCreate by a shared adapter list. After that assignment
     * this field refers to the same list object as the adapter, not a copy.
     */
    public ArrayList<ModelWpStatus> statuses = new ArrayList<>();
    public boolean saved;


    public LinearLayout downloadLayout;
    public LinearLayout deleteLayout;


    public int pageCount;


    public VideoView videoView;
    public SeekBar seekBar;
    public ImageView pauseButton;
    public int position;
    public String mode;
    public int lastIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewimage_pager);
        // The static field points at the newest instance. Each onCreate overwrites it, and
        // onDestroy clears it if it still points here.
        instance = this;
        this.downloadLayout = this.findViewById(R.id.btn_instadown);
        this.deleteLayout = this.findViewById(R.id.delete);
        this.videoView = this.findViewById(R.id.videoview);
        this.seekBar = this.findViewById(R.id.seekbar);
        this.pauseButton = this.findViewById(R.id.pause);

        try {
            // Without a "pos" extra the pager opens on page 0. A position past the end is clamped
            // later by setCurrentItem.
            position = getIntent().getIntExtra("pos", 0);
            saved = getIntent().getBooleanExtra("SAVED", false);
            mode = getIntent().getStringExtra("del");

            // A null mode leaves both bars as the layout declares them. Only the exact string
            // "del" shows the delete bar; any other value shows the download bar.
            if (mode != null) {
                if (mode.equals("del")) {
                    deleteLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                } else {

                    deleteLayout.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When the chosen shared list is null or empty, the empty field list stays in place.
            // The pager then gets no pages, and the name and bar logic further down is skipped.
            if (this.saved) {
                if (WhatsAppSavedAdapter.statuses != null && WhatsAppSavedAdapter.statuses.size() != 0) {
                    this.statuses = WhatsAppSavedAdapter.statuses;
                }
            } else if (WhatsAppStatusAdapter.statuses != null && WhatsAppStatusAdapter.statuses.size() != 0) {
                this.statuses = WhatsAppStatusAdapter.statuses;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        findViewById(R.id.delete).setOnClickListener(new ActionClickListener3(this,1));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this,1));
        findViewById(R.id.btn_share).setOnClickListener(new ImageActionClickListener(this,0));
        pauseButton.setOnClickListener(new BackButtonClickListener(this,2));
        downloadLayout.setOnClickListener(new MediaClickListener(this,2));

        findViewById(R.id.re_post).setOnClickListener(new WhatsappClickListener(this,1));


        ArrayList<Fragment> fragments = new ArrayList<>();
        this.viewPager = this.findViewById(R.id.wpviewpager);
        if (statuses != null && statuses.size() != 0) {

            // Each page gets its own fragment whose "url" argument is the item's full path. Page
            // index i therefore matches statuses index i, which the name logic and getFileUri rely
            // on.
            for (int i = 0; i < statuses.size(); i++) {
                ImageViewFragment imageViewFragment = new ImageViewFragment();
                fragments.add(imageViewFragment);
                Bundle bundle = new Bundle();
                bundle.putString("url", statuses.get(i).getFull_path());
                imageViewFragment.setArguments(bundle);
            }
        }

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        this.viewPager.setAdapter(fragmentListAdapter);
        this.viewPager.setCurrentItem(this.position);
        // Reads back the page actually shown, since setCurrentItem clamps an out-of-range position
        // to the last page.
        int position1 = this.viewPager.getCurrentItem();
        // Runs only with a non-empty list and a non-empty mode. In "del" mode the shown name is
        // the file's own name; otherwise it is cut out of the path.
        if (!(this.statuses == null || this.statuses.size() == 0 || this.mode == null || this.mode.equals(""))) {
            if (this.mode.equals("del")) {
                File file = new File(this.statuses.get(position1).getFull_path());
                ((TextView) this.findViewById(R.id.txtname)).setText(file.getName());
                // The bars follow whether a copy with this name exists in the save folder: a
                // present copy offers delete, a missing one offers download.
                File saveFile = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", file.getName());
                if (!saveFile.exists()) {
                    this.deleteLayout.setVisibility(View.GONE);
                    this.downloadLayout.setVisibility(View.VISIBLE);
                } else {

                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                }

            } else {
                // The name is the text after the last '%' in the full path. For "a%b%c.jpg" the
                // split gives [a, b, c.jpg] and the name is "c.jpg"; a path without '%' is used
                // whole.
                String name = this.statuses.get(position1).getFull_path().split("%")[this.statuses.get(position1).getFull_path().split("%").length - 1];
                ((TextView) this.findViewById(R.id.txtname)).setText(name);
                File saveFile = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", name);
                if (!saveFile.exists()) {
                    this.deleteLayout.setVisibility(View.GONE);
                    this.downloadLayout.setVisibility(View.VISIBLE);
                } else {
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                }
            }
        }

        this.viewPager.setOnPageChangeListener(new WhatsappPageListener(this));
    }


    /**
     * Copies the content behind the path URI into the save folder, naming it by the same last-'%'
     * rule as onCreate, and creates the folder first if needed. Data moves through the content
     * resolver in 1024-byte chunks. The media-scan broadcast is sent only after both streams are
     * closed, and an IOException is printed and ends the method before the broadcast.
     */
    public void saveToGallery(Context context, String path) {
        try {

            File filePath = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }

            File myFile = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/" + path.split("%")[path.split("%").length - 1]);
            Uri outputFileUri = Uri.fromFile(myFile);
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
            OutputStream out = context.getContentResolver().openOutputStream(outputFileUri, "w");

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(outputFileUri);
            context.sendBroadcast(scanIntent);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares one status through a chooser, with fixed promotional text and a FileProvider URI
     * under the authority "<package name>.provider".
     */
    public void shareStatus(String type, String status) {
        Intent intent;
        // Above API 29 the share always points at the copy in the save folder, which saveToGallery
        // makes first when it is missing. At API 29 and below, status is used as a plain file path
        // and shared directly.
        if (Build.VERSION.SDK_INT > 29) {
            String name = status.split("%")[status.split("%").length - 1];
            File saveFile = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/" + name);
            boolean exists = saveFile.exists();

            try {
                if (exists) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(type);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/" + name));
                    share.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \n" + "Download Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share, "Share via"));
                } else {
                    saveToGallery(this, status);
                    // A copy that could not be made leaves nothing to share.
                    if (!saveFile.exists()) {
                        Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // After a successful copy the item counts as saved, so the bars switch to
                    // delete just as copyFile does.
                    deleteLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(type);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/" + name));
                    share.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \n" + "Download Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share, "Share via"));
                }
            } catch (Exception e) {
                // Any exception in this branch is printed and nothing is shared. This includes the
                // IllegalArgumentException getUriForFile throws for a path outside the provider's
                // configured roots.
                e.printStackTrace();
            }
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(status));
            intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \n" + "Download Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Share via"));
        }
    }


    /**
     * Splits a duration into hours, minutes and seconds. For 3,725,000 ms: 3,725,000 / 3,600,000 =
     * 1 hour; 3,725,000 / 60,000 = 62, and 62 % 60 = 2 minutes; 3,725,000 % 60,000 = 5,000, and
     * 5,000 / 1,000 = 5 seconds, giving "01:02:05". Durations under one hour drop the hour field,
     * so 65,000 ms prints "01:05".
     */
    @SuppressLint("DefaultLocale")
    public String formatTime(long milliseconds) {
        int millis = (int) milliseconds;
        int hours = millis / 3600000;
        int minutes = millis / 60000 % 60;
        int seconds = millis % 60000 / 1000;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // Playback is stopped only while the video view is visible, the same visibility test
        // onResume uses.
        if (this.videoView.getVisibility() == View.VISIBLE) {
            this.videoView.stopPlayback();
        }
    }

    @Override
    public void onBackPressed() {
        // A visible llvideo container marks video mode. Back leaves that mode by hiding the video
        // parts and showing the pager and download view again, and closes the screen only when the
        // container is already hidden.
        if (this.findViewById(R.id.llvideo).getVisibility() == View.VISIBLE) {
            this.findViewById(R.id.llvideo).setVisibility(View.GONE);
            this.videoView.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.VISIBLE);
            this.findViewById(R.id.view_download).setVisibility(View.VISIBLE);
            this.findViewById(R.id.llseek).setVisibility(View.GONE);
            if (this.videoView.isPlaying()) {
                this.videoView.stopPlayback();
            }
        } else {
            finish();
        }

    }

    /**
     * This mirrors source into targetDir under its own name. A directory is recreated level by
     * level.
     * Any exception, including a null list() result, is printed and ends the rest of the copy.
     */
    public void copyRecursive(String source, String targetDir) {
        // file2 is the source's name placed inside targetDir. For example, copying directory
        // "/a/b" that holds "c.jpg" into "/t" recurses with target "/t/b" and writes "/t/b/c.jpg".
        try {
            File file = new File(source);
            File file2 = new File(targetDir, file.getName());
            if (file.isDirectory()) {
                for (String name : file.list()) {
                    copyRecursive(new File(file, name).getPath(), file2.getPath());
                }
                // Returning here keeps a directory from being passed to copyFile.
                return;
            }
            copyFile(file, file2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates missing parent folders and an empty target, then copies with file channels;
     * FileOutputStream truncates an existing target first. Both channels close when the try block
     * ends, even on error. Only a non-empty source is transferred, and only then does the method
     * toast and switch to the delete bar; an empty source leaves an empty target and shows no
     * message. An IOException goes to the caller, and copyRecursive prints it.
     */
    public void copyFile(File file, File file2) throws IOException {
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }
        try (FileChannel fileChannel = new FileInputStream(file).getChannel(); FileChannel fileChannel2 = new FileOutputStream(file2).getChannel()) {
            if (fileChannel != null && fileChannel.size() != 0) {
                fileChannel2.transferFrom(fileChannel, 0, fileChannel.size());
                Toast.makeText(this, "Status saved", Toast.LENGTH_SHORT).show();

                this.deleteLayout.setVisibility(View.VISIBLE);
                this.downloadLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // for starting the video after closing app
        if (videoView.getVisibility() == View.VISIBLE) {
            // The icon is set to pause so it matches the playback that restarts on the next line.
            pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            videoView.start();
        }
    }



    /**
     * Builds the share URI for the page on screen, so statuses must be non-empty and its index
     * must match the pager. getUriForFile throws if the path lies outside the provider's
     * configured roots.
     */
    public Uri getFileUri() {
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(statuses.get(this.viewPager.getCurrentItem()).getFull_path()));
    }

    public static ActivityWhatsappImageView instance;

}
