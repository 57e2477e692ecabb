/*
 * RecyclerView adapter for saved status files. Each holder wires its share, download and row-click
 * listeners once, when it is created. Each bind stores the row position as a tag on those three
 * views, loads a centre-cropped thumbnail with Glide and decides whether to show a play button.
 * The status list is a static field, so every instance of this adapter shares it and the newest
 * constructor call replaces it.
 */
package app.welberio;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.listeners.ActionClickListener2;
import app.listeners.ShareStatusClickListener;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public final class WhatsAppSavedAdapter extends RecyclerView.Adapter {

    public static ArrayList<ModelWpStatus> statuses;

    /**
     * Scratch value, overwritten on every bind by the MIME lookup for the row being bound.
     */
    public String mimeType;

    public final Context context;

    public final class WhatsAppViewHolder extends RecyclerView.ViewHolder {
        public static final int INITIAL_VALUE = 0;
        public final WhatsAppSavedAdapter adapter = WhatsAppSavedAdapter.this;

        public WhatsAppViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageView);
            this.playButton = view.findViewById(R.id.btn_play);
            ImageView viewById = view.findViewById(R.id.img_btn_share);
            this.shareButton = viewById;
            // Listeners are made once per holder, not per bind; onBindViewHolder keeps the row
            // position in each view's tag as holders are reused.
            viewById.setOnClickListener(new ShareStatusClickListener(this, 1));
            ImageView viewById2 = view.findViewById(R.id.img_btn_download);
            this.downloadButton = viewById2;
            viewById2.setOnClickListener(new ActionClickListener2(this, 1));
            view.setOnClickListener(new StatusOpenClickListener(this));
        }

        public final ImageView imageView, playButton, shareButton, downloadButton;

    }

    public WhatsAppSavedAdapter(Context context, ArrayList<ModelWpStatus> modelWpStatuses){
        statuses = modelWpStatuses;
        this.context = context;
    }

    /**
     * Maps a path's extension to a MIME type; for example /dir/a.mp4 gives mp4 and then video/mp4,
     * while a missing or unknown extension ends in null.
     */
    public static String getMimeType(String str){
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        if(fileExtensionFromUrl != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return statuses.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WhatsAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wp_saved, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WhatsAppViewHolder whatsAppViewHolder = (WhatsAppViewHolder) holder;
        ModelWpStatus modelWpStatus = statuses.get(position);
        // Position tags are refreshed on every bind because holders, and the listeners attached in
        // their constructor, are reused across rows.
        whatsAppViewHolder.downloadButton.setTag(Integer.valueOf(position));
        whatsAppViewHolder.shareButton.setTag(Integer.valueOf(position));
        whatsAppViewHolder.itemView.setTag(Integer.valueOf(position));
        // The full path is both the Glide source and the input to the play-button decision below.
        Glide.with(this.context).load(modelWpStatus.getFull_path()).apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(whatsAppViewHolder.imageView);
        // Without a known MIME type, anything that is not a JPG or PNG gets the play button
        if(TextUtils.isEmpty(this.mimeType = getMimeType(modelWpStatus.getFull_path()))?(!modelWpStatus.getFull_path().endsWith(".jpg")&&!modelWpStatus.getFull_path().endsWith(".png")):this.mimeType.contains("video")) {
            // The suffix checks in the condition are case-sensitive.
            whatsAppViewHolder.playButton.setVisibility(View.VISIBLE);
        } else {
            // Reached, for example, for a.jpg, because image/jpeg does not contain video, or for a
            // file with no MIME type whose name ends in .png.
            whatsAppViewHolder.playButton.setVisibility(View.GONE);
        }
    }

}
