package app.welberio;

import android.content.Intent;
import android.view.View;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

/**
 * Opens a saved status in the viewer with SAVED true and "del" as the del mode.
 */
public final class StatusOpenClickListener implements View.OnClickListener {

    public final WhatsAppSavedAdapter.WhatsAppViewHolder holder;

    public StatusOpenClickListener(WhatsAppSavedAdapter.WhatsAppViewHolder whatsAppViewHolder) {
        this.holder = whatsAppViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Skips the click when the list is empty or holder.getAdapterPosition() is negative, so get is never called
        // with a bad index.
        if (WhatsAppSavedAdapter.statuses.size() != 0 && holder.getAdapterPosition() >= 0) {
            ModelWpStatus modelWpStatus = WhatsAppSavedAdapter.statuses.get(holder.getAdapterPosition());
            // The mime type is stored on the adapter before the viewer starts.
            holder.adapter.mimeType = WhatsAppSavedAdapter.getMimeType(modelWpStatus.getFull_path());
            Intent intent = new Intent(holder.adapter.context, ActivityWhatsappImageView.class);
            intent.putExtra("video", modelWpStatus.getFull_path());
            // Sent as a String here, whereas OpenStatusClickListener passes getType() as is.
            intent.putExtra("type", modelWpStatus.getType() + "");
            intent.putExtra("atype", "1");
            intent.putExtra("SAVED", true);
            intent.putExtra("pos", holder.getAdapterPosition());
            intent.putExtra("del", "del");
            // The same flags as in OpenStatusClickListener: reorder an existing viewer to the
            // front, with no animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            holder.adapter.context.startActivity(intent);
        }
    }
}
