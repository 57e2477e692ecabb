/*
 * Dialog button listener that dismisses the dialog for type 0 and cancels it for any other type;
 * the two shared instances cover both cases.
 */
package app.welberio;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
  public static final DialogButtonListener DISMISS_LISTENER = new DialogButtonListener(0);

  public static final DialogButtonListener CANCEL_LISTENER = new DialogButtonListener(1);

  public final int type;

  public DialogButtonListener(int type) {
    this.type = type;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    switch (this.type) {
      case 0:
        dialog.dismiss();
        break;
      default: {
        // Unlike dismiss, cancel also runs the dialog's cancel listener before closing it.
        dialog.cancel();
      }
    }
  }
}
