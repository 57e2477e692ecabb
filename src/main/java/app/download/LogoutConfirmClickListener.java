/*
 * Logs out when the confirm dialog's button is pressed. It clears the login flag and four stored
 * session values through LoginSessionChecker, then sets InstagramFragment's switch and views from
 * isLoggedIn and cancels the dialog.
 */
package app.download;

import android.content.DialogInterface;
import android.view.View;

import api.LoginSessionChecker;

import ixsano.photoeditor.photomontage.R;

public final class LogoutConfirmClickListener implements DialogInterface.OnClickListener {

    public final InstagramFragment owner;

    public LogoutConfirmClickListener(InstagramFragment instagramFragment) {
        this.owner = instagramFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        InstagramFragment owner = this.owner;
        LoginSessionChecker.getInstance(owner.context).prefs.edit().putBoolean("IsInstaLogin", false).apply();
        LoginSessionChecker.getInstance(owner.context).setValue("Cookies", "");
        LoginSessionChecker.getInstance(owner.context).setValue("csrf", "");
        LoginSessionChecker.getInstance(owner.context).setValue("session_id", "");
        LoginSessionChecker.getInstance(owner.context).setValue("user_id", "");
        // isLoggedIn is asked again rather than assumed false, so the switch follows what the
        // checker reports after the clears. Only the logged-out branch hides both lists, resets
        // the label and shows the login prompt.
        if (LoginSessionChecker.getInstance(owner.context).isLoggedIn()) {
            owner.loginSwitch.setChecked(true);
        } else {
            owner.loginSwitch.setChecked(false);
            owner.userList.setVisibility(View.GONE);
            owner.storiesList.setVisibility(View.GONE);
            owner.storiesLabel.setText(owner.context.getResources().getText(R.string.view_stories));
            owner.loginText.setVisibility(View.VISIBLE);
            owner.loginLayout.setVisibility(View.VISIBLE);
        }
        dialogInterface.cancel();
    }
}
