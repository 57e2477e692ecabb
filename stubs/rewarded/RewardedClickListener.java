// Stand-in for the rewarded-ad service of the DP creator (no ad network here): the listener of its
// "watch ad to unlock" panel.
package rewarded;

import android.view.View;

/**
 * The "watch ad to unlock" panel of the DP creator (type 3): a plain stand-in for the rewarded-ad
 * service, which this build does not have. No ad is shown, so no reward is earned and the pro
 * frame stays locked (saving still answers "Watch ad to unlock.").
 */
public final class RewardedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RewardedClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
    }
}
