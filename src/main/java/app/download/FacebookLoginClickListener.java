/*
 * Handles a tap on a login choice in a bottom sheet by closing the sheet and opening
 * ActivityFaceBookLogin for a result. The owner fragment's onActivityResult therefore receives
 * request code 100 when that screen finishes.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ixsano.photoeditor.photomontage.activity.ActivityFaceBookLogin;

public final class FacebookLoginClickListener implements View.OnClickListener {

    public final FacebookDownloadFragment owner;

    public final BottomSheetDialog bottomSheet;

    public FacebookLoginClickListener(FacebookDownloadFragment facebookDownloadFragment, BottomSheetDialog bottomSheetDialog) {
        this.owner = facebookDownloadFragment;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FacebookDownloadFragment owner = this.owner;
        BottomSheetDialog bottomSheet = this.bottomSheet;
        // The sheet is closed before launching, so it is not left open behind the new activity.
        bottomSheet.dismiss();
        owner.startActivityForResult(new Intent(owner.context, ActivityFaceBookLogin.class), 100);
    }
}
