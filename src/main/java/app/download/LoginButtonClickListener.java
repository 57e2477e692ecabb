package app.download;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoginActivity;

/**
 * The login button of the fragment's message dialog: closes the dialog and opens the Instagram
 * login page (request code 100, handled in onActivityResult).
 */
public final class LoginButtonClickListener implements View.OnClickListener {
    public final InstagramFragment owner;
    public final Dialog dialog;

    public LoginButtonClickListener(InstagramFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        owner.startActivityForResult(new Intent(owner.context, ProfileLoginActivity.class), 100);
    }
}
