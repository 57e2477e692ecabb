/*
 * Handles a tap in a bottom sheet by showing an alert that explains why login is asked for, then
 * closing the sheet. The alert is not cancelable, so back and outside taps do not close it; its
 * only button is Ok, handled by DismissClickListener.INSTANCE.
 */
package app.download;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FacebookLoginInfoClickListener implements View.OnClickListener {

    public final FacebookDownloadFragment owner;

    public final BottomSheetDialog bottomSheet;

    public FacebookLoginInfoClickListener(FacebookDownloadFragment facebookDownloadFragment, BottomSheetDialog bottomSheetDialog) {
        this.owner = facebookDownloadFragment;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FacebookDownloadFragment owner = this.owner;
        BottomSheetDialog bottomSheet = this.bottomSheet;
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle("Why do you need to login?");
        builder.setMessage("👉 According to Facebook's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   👉Private Account Photos, stories, Videos, reels, collections are downloadable after logging in.\n    👉 The website you will login is the Facebook official website. We won't get your information in any way\n    👉 After logging in, Facebook will probably send you an email. And we will save cookies locally to work properly.");
        builder.setPositiveButton("Ok", DismissClickListener.INSTANCE);
        builder.setCancelable(false);
        builder.show();
        // The sheet goes only after the alert is shown. The alert is built on owner.context, not
        // on the sheet, so it stays up after the sheet closes.
        bottomSheet.dismiss();
    }
}
