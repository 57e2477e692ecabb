/*
 * Opens a help screen from a button, choosing what to do from a type code fixed when the listener
 * is built.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ixsano.photoeditor.photomontage.activity.WhatsappHowToUse;

/**
 * Info button: type 1 opens the WhatsApp how-to screen from the given activity.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public InfoClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 1 falls through the switch, so the click does nothing.
        switch (type) {
            case 1:
                activity.startActivity(new Intent(activity, WhatsappHowToUse.class));
                break;
        }
    }
}
