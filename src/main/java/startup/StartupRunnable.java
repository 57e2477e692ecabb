package startup;

import android.content.ClipData;
import android.text.TextUtils;

import app.download.InstagramFragment;

/**
 * Runs shortly after a screen resumes. For an InstagramFragment (any type): keeps the clipboard
 * text as the fragment's savedUrl, which the paste button puts in the link box.
 */
public final class StartupRunnable implements Runnable {
    public final Object owner;
    public final int type;

    public StartupRunnable(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            default:
                InstagramFragment fragment = (InstagramFragment) owner;
                // An empty clip or a missing description is logged and ignored.
                try {
                    if (fragment.clipboard.hasPrimaryClip()) {
                        ClipData primaryClip = fragment.clipboard.getPrimaryClip();
                        CharSequence text = primaryClip.getItemAt(0).coerceToText(fragment.context);
                        fragment.savedUrl = TextUtils.isEmpty(text) ? "" : text.toString().trim();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
