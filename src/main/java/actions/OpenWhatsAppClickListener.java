package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Opens an app from the screen that owns the button: kind 2 launches WhatsApp ("com.whatsapp").
 * When the app is not installed a toast says so.
 */
public final class OpenWhatsAppClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity owner;

    public OpenWhatsAppClickListener(Activity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                Intent launchIntent = owner.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                if (launchIntent != null) {
                    owner.startActivity(launchIntent);
                    return;
                }
                Toast.makeText(owner, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
