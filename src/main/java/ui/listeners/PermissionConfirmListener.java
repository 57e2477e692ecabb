/*
 * Dialog button handler that continues a pending DialogRequest by calling proceed on its
 * requester.
 */
package ui.listeners;

import android.content.DialogInterface;

import permission.DialogRequest;

public final class PermissionConfirmListener implements DialogInterface.OnClickListener
{
    public final DialogRequest request;

    public PermissionConfirmListener(DialogRequest request)
    {
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.request.requester.proceed();
    }
}
