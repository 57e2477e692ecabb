/*
 * Performs one of two main-thread jobs chosen by kind. With kind 0, target is a StoryFeedLoader,
 * and the stories saved by the download fragment's repository are copied into that fragment and
 * its adapter. With any other kind, target is a SplashScreen whose content is replaced by a
 * spinner centred at the bottom. StoryFeedLoader posts it with kind 0 through a main-looper
 * Handler after each saved page, so adapter changes happen on the UI thread.
 */
package facebook.story;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.welberio.FacebookStoryAdapter;
import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;

import app.download.FacebookDownloadFragment;
import app.listeners.ProfileResponseCallback;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.SplashScreen;
import ixsano.photoeditor.photomontage.model.FaceBookStoryModel;

import java.util.List;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: only 0 has its own case, and every other value falls to the
     * splash layout.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // The cast throws ClassCastException unless target is a SplashScreen, so any
                // non-zero kind must be paired with one.
                AppCompatActivity activity = (SplashScreen)this.target;
                Objects.requireNonNull(activity);
                ViewGroup relativeLayout = new RelativeLayout(activity);
                ProgressBar progressBar = new ProgressBar(activity,null,android.R.attr.progressBarStyleLarge);
                Sprite circularProgressDrawable = new Circle();
                circularProgressDrawable.setColor(activity.getResources().getColor(R.color.black));
                progressBar.setIndeterminateDrawable(circularProgressDrawable);
                // 80 by 80 are raw pixels, not density-scaled units, as is the 50-pixel bottom
                // margin below.
                RelativeLayout.LayoutParams layoitrams = new RelativeLayout.LayoutParams(80,80);
                layoitrams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoitrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoitrams.setMargins(0,0,0,50);
                relativeLayout.addView(progressBar,layoitrams);
                activity.setContentView(relativeLayout);
                return;
            }
            case 0: {
                // The fragment is reached through the loader's listener, which must be a
                // ProfileResponseCallback whose owner is a FacebookDownloadFragment; otherwise
                // this cast throws on the main thread.
                FacebookDownloadFragment fragment = (FacebookDownloadFragment)((ProfileResponseCallback)((StoryFeedLoader)this.target).listener).owner;
                // loadStories is called again for each check, three times here; a null or empty
                // result leaves the fragment and adapter unchanged.
                if (fragment.storyRepository.loadStories() != null) {
                    if (fragment.storyRepository.loadStories().size() > 0) {
                        List<FaceBookStoryModel> storyBuckets = fragment.storyRepository.loadStories();
                        fragment.stories = storyBuckets;
                        FacebookStoryAdapter facebookStoryAdapter = fragment.storyAdapter;
                        Objects.requireNonNull(facebookStoryAdapter);
                        if (storyBuckets != null) {
                            // The adapter's list is cleared and refilled rather than replaced, so
                            // the adapter keeps its own list instance.
                            facebookStoryAdapter.stories.clear();
                            facebookStoryAdapter.stories.addAll(storyBuckets);
                            facebookStoryAdapter.refresh();

                        }
                    }
                }

                return;
            }
        }
    }
}
