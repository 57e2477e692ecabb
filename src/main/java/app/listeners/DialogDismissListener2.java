/*
 * Dialog button listener with two shared instances, OK_BUTTON and CANCEL_BUTTON. Both kinds, and
 * any other kind value, dismiss the dialog and ignore which button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

/** Dialog button listener that dismisses the dialog. */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

  public static final DialogDismissListener2 OK_BUTTON = new DialogDismissListener2(0);
  public static final DialogDismissListener2 CANCEL_BUTTON = new DialogDismissListener2(1);

  public final int kind;

  @Override
  public final void onClick(DialogInterface dialog, int clickButton) {
    switch (kind) {
      case 0:
        {
          dialog.dismiss();
        }
        return;
      default:
        dialog.dismiss();
    }
  }

  public DialogDismissListener2(int kind) {
    this.kind = kind;
  }
}
