/*
 * Lists statuses held in a static list that its click listeners read directly. Each row gets a
 * Glide thumbnail, a play icon for anything that is not a jpg, and a download button that is shown
 * only while no copy with the same name exists in the save folder. DownloadStatusClickListener
 * saves a status in one of two ways: copyRecursive and copyFile for file-system paths, or
 * saveStatus for content URIs above API 29. Both ways then notify the media scanner. Because the
 * list is static, constructing a new adapter replaces the list that every listener reads.
 */
package app.welberio;

import android.os.Environment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import app.listeners.MultiActionClickListener2;
import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public final class WhatsAppStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Static and set by each constructor, so the most recently built adapter decides what every
     * listener and holder sees.
     */
    public static ArrayList<ModelWpStatus> statuses;

    public final class StatusViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        /**
         * An explicit outer reference, so code that holds only the holder can still reach the
         * adapter.
         */
        public final WhatsAppStatusAdapter owner = WhatsAppStatusAdapter.this;

        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final ImageView shareButton;
        public final ImageView downloadButton;

        public StatusViewHolder(View view) {
            super(view);
            this.playIcon = (ImageView) view.findViewById(R.id.btn_play);
            ((CardView) view.findViewById(R.id.card_view_order_cancel)).setLayerType(1, null);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView);
            this.shareButton = (ImageView) view.findViewById(R.id.img_btn_share);
            // Set once when the holder is created, not on each bind, unlike the download and item
            // listeners.
            this.shareButton.setOnClickListener(new MultiActionClickListener2(this, 1));
            this.downloadButton = (ImageView) view.findViewById(R.id.img_btn_download);
        }
    }

    public WhatsAppStatusAdapter(Context context, ArrayList<ModelWpStatus> arrayList) {
        statuses = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Reads the static list, which the constructor must have set.
        return statuses.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position is its own view type, so a holder is never reused for a different
        // position. onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        ModelWpStatus modelWpStatus = statuses.get(position);
        // The tags record the bound position on the row and on both buttons.
        statusViewHolder.itemView.setTag(Integer.valueOf(position));
        statusViewHolder.downloadButton.setTag(Integer.valueOf(position));
        statusViewHolder.shareButton.setTag(Integer.valueOf(position));
        Glide.with(this.context).load(modelWpStatus.getFull_path()).into(statusViewHolder.thumbnail);
        File file = new File(modelWpStatus.getFull_path());
        // Checks API level 30 and above, where full paths are content URIs rather than plain file
        // paths.
        if (Build.VERSION.SDK_INT > 29) {
            // On newer versions the path is an encoded URI; the saved name is its last "%"-separated part.
            String[] split = modelWpStatus.getFull_path().split("%");
            // Uses the same name rule as DownloadStatusClickListener and saveStatus. For example,
            // a path ending in "%2Fabc.jpg" is checked as "2Fabc.jpg".
            String split2 = modelWpStatus.getFull_path().split("%")[split.length - 1];
            if (!new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", split2).exists()) {
                statusViewHolder.downloadButton.setVisibility(View.VISIBLE);
                statusViewHolder.downloadButton.setImageResource(R.drawable.wp_download_clickout);
            } else {
                statusViewHolder.downloadButton.setVisibility(View.GONE);
            }
        } else if (!new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", file.getName()).exists()) {
            statusViewHolder.downloadButton.setVisibility(View.VISIBLE);
            statusViewHolder.downloadButton.setImageResource(R.drawable.wp_download_clickout);
        } else {
            statusViewHolder.downloadButton.setVisibility(View.GONE);
        }
        // Anything not ending in ".jpg" shows the play icon, so both ".png" and ".mp4" get it.
        if (!modelWpStatus.getFull_path().endsWith(".jpg")) {
            statusViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            statusViewHolder.playIcon.setVisibility(View.GONE);
        }
        // Rebound on every bind with the current position.
        statusViewHolder.downloadButton.setOnClickListener(new DownloadStatusClickListener(this, position, statusViewHolder));
        statusViewHolder.itemView.setOnClickListener(new OpenStatusClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wp_pictures, parent, false));
    }

    public final void copyRecursive(String str, String str2, StatusViewHolder statusViewHolder) {
        try {
            File file = new File(str);
            File file2 = new File(str2, file.getName());
            if (file.isDirectory()) {
                // list() returns null for a directory that cannot be read. The exception this
                // causes is caught by the catch below.
                for (String str3 : file.list()) {
                    copyRecursive(new File(file, str3).getPath(), file2.getPath(), statusViewHolder);
                }
                return;
            }
            copyFile(file, file2, statusViewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void copyFile(File file, File file2, StatusViewHolder statusViewHolder) throws IOException {
        // The parent directories are created first so that the output stream can be opened.
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }
        // Both channels are closed by try-with-resources, even if the transfer throws.
        try (FileChannel channel = new FileInputStream(file).getChannel();
             FileChannel channel2 = new FileOutputStream(file2).getChannel()) {
            // Copies the whole source, from position 0 for channel.size() bytes, into the target
            // file.
            channel2.transferFrom(channel, 0, channel.size());
            if (file2.exists()) {
                statusViewHolder.downloadButton.setVisibility(View.GONE);
                // The scan broadcast lets gallery apps index the new copy.
                this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
            } else {
                statusViewHolder.downloadButton.setVisibility(View.VISIBLE);
                statusViewHolder.downloadButton.setImageResource(R.drawable.wp_download_clickout);
            }
        }
    }

    // Copies the content behind the given URI into the WhatsApp download folder and asks the media scanner to index it.
    public final void saveStatus(Context context, String str) {
        // The save folder is created on first use.
        if (!new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/").exists()) {
            new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/").mkdirs();
        }
        // The target is named by the last "%"-separated part of the URI string, the same rule
        // onBindViewHolder uses to decide whether to show the button.
        Uri fromFile = Uri.fromFile(new File(FileUtils.join(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/", str.split("%")[str.split("%").length - 1])));
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(Uri.parse(str));
            // Mode "w" opens the target for writing.
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(fromFile, "w");
            // Copies in chunks of up to 1024 bytes.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = openInputStream.read(bArr);
                // read returns -1 at end of stream, which takes the else branch that closes both
                // streams and returns.
                if (read > 0) {
                    openOutputStream.write(bArr, 0, read);
                } else {
                    openInputStream.close();
                    openOutputStream.flush();
                    openOutputStream.close();
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    // The scan broadcast carries the new file's URI as its data.
                    intent.setData(fromFile);
                    context.sendBroadcast(intent);
                    return;
                }
            }
        } catch (IOException e) {
            // Only IOException is caught; any other exception reaches the caller.
            e.printStackTrace();
        }
    }
}
