/*
 * Runs one of three jobs on an Object target, picked by an integer mode: waiting while a login
 * activity is loading, or pasting a link from the clipboard into a downloader screen. The two
 * paste branches take the same path: read the primary clip, coerce its first item to text, store
 * it in a field on the owner, then either warn when the text lacks the expected host substring or
 * copy it into the input view. Exceptions in the paste branches are caught and printed instead of
 * being thrown to the caller.
 */
package app.listeners;

import android.content.ClipData;
import android.text.TextUtils;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.ActivityFaceBookLogin;
import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;

import app.download.TwitterDownloadFragment;

public final class ClipboardPasteRunnable implements Runnable {
    /**
     * 0 waits on ActivityFaceBookLogin, 1 pastes into ActivityProfileDownloader, and any other
     * value pastes into TwitterDownloadFragment.
     */
    public final int mode;
    /**
     * Cast in run to the type the mode expects; a mismatch throws ClassCastException before either
     * try block is reached.
     */
    public final Object target;

    public ClipboardPasteRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public void run() {
        switch (mode) {
            case 0:
                ActivityFaceBookLogin activityFaceBookLogin = (ActivityFaceBookLogin) target;
                // Polls every four seconds until the login screen stops loading
                while (activityFaceBookLogin.isLoading) {
                    // Sleeping blocks whichever thread runs this. An interrupt is printed and the
                    // loop goes on, so the wait ends only when isLoading turns false.
                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                ActivityProfileDownloader activityProfileDownloader = (ActivityProfileDownloader) target;
                Objects.requireNonNull(activityProfileDownloader);
                try {
                    // With an empty clipboard the branch does nothing and no alert is shown.
                    if (activityProfileDownloader.clipboard.hasPrimaryClip()) {
                        ClipData primaryClip = activityProfileDownloader.clipboard.getPrimaryClip();
                        if (primaryClip.getDescription().hasMimeType("text/plain")) {
                            activityProfileDownloader.query = primaryClip.getItemAt(0).getText().toString();
                        }
                        // coerceToText also turns non-text items such as URIs into text, and the
                        // value stored here is the one checked and shown below.
                        activityProfileDownloader.query = primaryClip.getItemAt(0).coerceToText(activityProfileDownloader).toString();
                        // Empty text, or text without the expected host such as a copied plain
                        // word, gets an alert and the search field is left unchanged.
                        if (TextUtils.isEmpty(activityProfileDownloader.query) || !activityProfileDownloader.query.contains("www.instagram.com")) {
                            activityProfileDownloader.showInvalidUrlAlert();
                            return;
                        }
                        activityProfileDownloader.searchField.setText(activityProfileDownloader.query);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            default:
                TwitterDownloadFragment twitterDownloadFragment = (TwitterDownloadFragment) target;
                int i2 = TwitterDownloadFragment.DEFAULT_FLAG;
                Objects.requireNonNull(twitterDownloadFragment);
                try {
                    if (twitterDownloadFragment.clipboardManager.hasPrimaryClip()) {
                        ClipData primaryClip2 = twitterDownloadFragment.clipboardManager.getPrimaryClip();
                        if (primaryClip2.getDescription().hasMimeType("text/plain")) {
                            twitterDownloadFragment.lastUrl = primaryClip2.getItemAt(0).getText().toString();
                        }
                        // Coerced through the host activity, because the fragment is not itself a
                        // Context.
                        twitterDownloadFragment.lastUrl = primaryClip2.getItemAt(0).coerceToText(twitterDownloadFragment.requireActivity()).toString();
                        // An empty clip or a link without the expected host shows a message
                        // dialog, and urlInput is not touched.
                        if (TextUtils.isEmpty(twitterDownloadFragment.lastUrl) || !twitterDownloadFragment.lastUrl.contains("twitter.com")) {
                            twitterDownloadFragment.showMessageDialog("No URL found...");
                            return;
                        }
                        twitterDownloadFragment.urlInput.setText(twitterDownloadFragment.lastUrl);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
        }
    }
}
