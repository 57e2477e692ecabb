package ui.listeners;

import android.content.DialogInterface;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

public final class DismissListener implements DialogInterface.OnClickListener
{
    /**
     * Holds no state, so one shared instance serves every dialog; onClick itself does nothing.
     */
    public final static DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        int i = ProfileImageActivity.DEFAULT_FLAG;
    }
}
