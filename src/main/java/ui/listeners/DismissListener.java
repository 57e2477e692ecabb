/*
 * Shared dialog button listener with an empty body, so a click only closes the dialog.
 */
package ui.listeners;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener
{
    public final static DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
