package app.download;

import android.content.ClipData;
import android.text.TextUtils;
import android.view.View;

// Pastes a Twitter link found on the clipboard into the fragment and loads the tweet.
public final class ClipboardLinkChecker implements Runnable {

    public final TwitterDownloadFragment owner;

    public ClipboardLinkChecker(TwitterDownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TwitterDownloadFragment owner = this.owner;
        try {
            if (owner.clipboardManager.hasPrimaryClip()) {
                ClipData primaryClip = owner.clipboardManager.getPrimaryClip();
                if (primaryClip.getDescription().hasMimeType("text/plain")) {
                    owner.clipboardText = primaryClip.getItemAt(0).getText().toString();
                }
                // coerceToText also turns URI and intent clips into text; its result is what the
                // link check below reads.
                owner.clipboardText = primaryClip.getItemAt(0).coerceToText(owner.requireActivity()).toString();
                // Only text containing "twitter.com" is pasted; any other clip leaves the input
                // untouched.
                if (!TextUtils.isEmpty(owner.clipboardText) && owner.clipboardText.contains("twitter.com")) {
                    owner.linkInput.setText(owner.clipboardText);
                    Long tweetId = owner.parseTweetId(owner.linkInput.getText().toString());
                    String requestTag = "tweetPosts_" + System.currentTimeMillis();
                    if (tweetId != null) {
                        owner.loadTweet(tweetId, requestTag);
                    } else {
                        owner.previewLayout.setVisibility(View.GONE);
                        owner.onInvalidLink();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
