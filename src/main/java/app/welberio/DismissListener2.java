/*
 * Dialog button listener that only dismisses its dialog; the shared INSTANCE can be reused because
 * it holds no state.
 */
package app.welberio;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnClickListener {

    public static final DismissListener2 INSTANCE = new DismissListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
