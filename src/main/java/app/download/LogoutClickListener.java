package app.download;

// Confirms the Facebook logout: clears cookies and the saved session.
public final class LogoutClickListener implements android.content.DialogInterface.OnClickListener {

    public final FacebookDownloadFragment owner;

    public LogoutClickListener(FacebookDownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // With no session logged in, the switch is turned off and nothing is cleared.
        if (!owner.storyRepository.isLoggedIn()) {
            owner.loginSwitch.setChecked(false);
        } else {
            owner.loginSwitch.setChecked(false);
            owner.storyRepository.writePref("login", "true");
            // Removes every cookie the WebView holds, not only Facebook's.
            android.webkit.CookieManager.getInstance().removeAllCookie();
            owner.storyRepository.clear();
            // The saved cookie value is blanked and written at once with commit.
            ixsano.photoeditor.photomontage.ApplicationClass.prefsEditor.putString("FbCOOKIES_Id", "").commit();
            owner.storyLayout.setVisibility(android.view.View.GONE);
        }
        dialog.cancel();
    }
}
