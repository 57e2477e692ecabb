package app.download;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import utils.FileUtils;

/**
 * "Try again" of the no-internet dialog: when the network is back the download is started again
 * and the dialog closed; otherwise a toast says there is still no connection.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    public final InstagramFragment owner;
    public final Dialog dialog;

    public TryAgainClickListener(InstagramFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (FileUtils.isOnline(owner.requireContext())) {
            owner.startDownload();
            try {
                if (!owner.requireActivity().isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Toast.makeText(owner.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
