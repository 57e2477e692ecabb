package rewarded;

import android.content.SharedPreferences;
import android.view.View;

import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;

/**
 * The "watch ad to unlock" panel of the DP creator (type 3). The app has no ad network, so the
 * reward is granted at once: the frame's link is stored as unlocked, the badge hides and the frame
 * loads.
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
        switch (type) {
            default:
                ProfileCreaterActivity creator = (ProfileCreaterActivity) target;
                SharedPreferences.Editor editor = ProfileCreaterActivity.preferences.edit();
                editor.putBoolean(ProfileCreaterActivity.link, true);
                editor.apply();
                ProfileCreaterActivity.newImage.setVisibility(View.GONE);
                ProfileCreaterActivity.applySelection();
                break;
        }
    }
}
