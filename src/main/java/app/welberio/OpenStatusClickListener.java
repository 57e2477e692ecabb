/*
 * Opens the viewer activity for the status at a fixed index of WhatsAppStatusAdapter's shared
 * list. The path, type, position and mode flags are passed as intent extras.
 */
package app.welberio;

import android.content.Intent;
import android.view.View;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public final class OpenStatusClickListener implements View.OnClickListener {

    public final WhatsAppStatusAdapter adapter;
    /**
     * Captured at bind time, and used for get on click. The shared list must still have an entry
     * at this index by then.
     */
    public final int position;

    public OpenStatusClickListener(WhatsAppStatusAdapter whatsAppStatusAdapter, int i) {
        adapter = whatsAppStatusAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        ModelWpStatus modelWpStatus = WhatsAppStatusAdapter.statuses.get(position);
        Intent intent = new Intent(adapter.context, ActivityWhatsappImageView.class);
        // "SAVED" is false and "del" is "abc" here, whereas StatusOpenClickListener sends true and
        // "del" for the same keys.
        intent.putExtra("video", modelWpStatus.getFull_path());
        intent.putExtra("type", modelWpStatus.getType());
        intent.putExtra("atype", "1");
        intent.putExtra("pos", position);
        intent.putExtra("del", "abc");
        intent.putExtra("SAVED", false);
        // An existing viewer is brought forward without a transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        adapter.context.startActivity(intent);
    }
}
