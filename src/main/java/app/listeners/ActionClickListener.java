/*
 * Routes a view click to one of five actions, chosen by the int type given at construction, and
 * casts the shared Object target to the class that action needs. Type 0 requests both storage
 * permissions through Dexter. Types 1 and 2 run the host's back handling. Type 3 closes the
 * fragment's login sheet and opens a web page. Any other type finishes the sub-category activity.
 * The caller must pair each type with a target of the matching class, or the cast throws
 * ClassCastException on click.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.karumi.dexter.Dexter;

import java.util.Objects;

import app.download.InstagramFragment;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.HowToUseActivity;
import ixsano.photoeditor.photomontage.dpcreater.creation.ProfileShareActivity;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_SubCategory;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ActivityMoreTool moreTool = (ActivityMoreTool) target;
                Objects.requireNonNull(moreTool);
                // Grant results go to ToolScrollableTabsPermissionListener and request errors to
                // the toast listener, so this method does nothing further once check() returns.
                Dexter.withContext(moreTool).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new ToolScrollableTabsPermissionListener(moreTool)).withErrorListener(new PermissionRequestErrorToastListener(moreTool)).onSameThread().check();
                break;
            case 1:
                HowToUseActivity howTo = (HowToUseActivity) target;
                int howToDefault = HowToUseActivity.DEFAULT_VALUE;
                howTo.onBackPressed();
                break;
            case 2:
                ProfileShareActivity profileShare = (ProfileShareActivity) target;
                int shareDefault = ProfileShareActivity.DEFAULT_VALUE;
                profileShare.onBackPressed();
                break;
            case 3:
                InstagramFragment fragment = (InstagramFragment) target;
                // The sheet is dismissed before the browser opens, so it is not still showing when
                // the user comes back; startActivity throws ActivityNotFoundException if no app
                // handles the view intent.
                fragment.loginSheet.dismiss();
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/home")));
                break;
            default:
                Activity_SubCategory activity_subcategory = (Activity_SubCategory) target;
                int initialValue = Activity_SubCategory.INITIAL_VALUE;
                activity_subcategory.finish();
                break;
        }
    }

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
