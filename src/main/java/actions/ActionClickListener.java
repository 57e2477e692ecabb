package actions;

import android.view.View;

import app.download.TwitterDownloadFragment;

/**
 * Click listener whose action depends on {@code kind}. kind 4 (TwitterDownloadFragment owner) reads
 * the tweet link from the input and loads its media; a link without a tweet id hides the result
 * card and shows the invalid-link dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                TwitterDownloadFragment fragment = (TwitterDownloadFragment) owner;
                Long tweetId = fragment.parseTweetId(fragment.urlInput.getText().toString());
                if (tweetId != null) {
                    fragment.loadingAnimation.setVisibility(View.VISIBLE);
                    fragment.fetchTweetMedia(tweetId, "tweetPosts_" + System.currentTimeMillis());
                } else {
                    fragment.resultLayout.setVisibility(View.GONE);
                    fragment.showInvalidUrlError();
                }
            }
        }
    }
}
