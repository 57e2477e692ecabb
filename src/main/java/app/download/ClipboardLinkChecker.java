/*
 * Runs as a task that reads the first clipboard item as text and acts only when it contains
 * "twitter.com". It puts that text into the owner's URL field and parses a tweet id from the
 * field. It then either asks the owner to fetch that tweet's media or hides the result area and
 * shows the invalid-link error. All state it touches lives on the owning fragment.
 */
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
                    owner.lastUrl = primaryClip.getItemAt(0).getText().toString();
                }
                // coerceToText turns any clip item, including a URI or intent item, into text, and
                // its result is what lastUrl finally holds.
                owner.lastUrl = primaryClip.getItemAt(0).coerceToText(owner.requireActivity()).toString();
                if (!TextUtils.isEmpty(owner.lastUrl) && owner.lastUrl.contains("twitter.com")) {
                    owner.urlInput.setText(owner.lastUrl);
                    // The id is parsed from the field's text after setText, so it is the same
                    // string the user now sees.
                    Long tweetId = owner.parseTweetId(owner.urlInput.getText().toString());
                    // The timestamp suffix gives each fetch its own tag, for example
                    // "tweetPosts_1700000000000".
                    String requestTag = "tweetPosts_" + System.currentTimeMillis();
                    if (tweetId != null) {
                        owner.fetchTweetMedia(tweetId, requestTag);
                    } else {
                        owner.resultLayout.setVisibility(View.GONE);
                        owner.showInvalidUrlError();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the clipboard read or the fetch start ends the check here instead of
            // reaching the caller.
            e.printStackTrace();
        }
    }
}
