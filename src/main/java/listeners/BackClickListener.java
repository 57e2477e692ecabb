package listeners;

import android.view.View;

import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.activity.FaceBookActivity;
import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Home_Tag;

/**
 * Back button of several screens: type picks the screen the target is (1 image viewer, 2
 * Facebook, 3 DP creator, anything else the hashtag home), and each goes back.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BackClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1:
                ((ActivityWhatsappImageView) target).onBackPressed();
                break;
            case 2:
                ((FaceBookActivity) target).onBackPressed();
                break;
            case 3:
                ((ProfileCreaterActivity) target).onBackPressed();
                break;
            default:
                ((Activity_Home_Tag) target).onBackPressed();
                break;
        }
    }
}
