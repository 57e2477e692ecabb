/*
 * Handles a click, with the action code choosing both owner and work. Code 0 asks for storage
 * permissions through WhatsAppPermissionListener, and code 1 shares a store link to this app. Code
 * 2 rebuilds the how-to slider and toggles the profile section, code 3 goes back from the profile
 * loader, and any other code shares the Instagram fragment's last downloaded file. Each case casts
 * the owner to one class, so a code paired with the wrong owner throws ClassCastException on the
 * first click.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;
import app.download.InstagramFragment;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import app.welberio.DropdownSliderAdapter;
import utils.FileUtils;

import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.HowToUseActivity;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

public final class ShareDownloadClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ShareDownloadClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    ActivityVideoDownloader activity = (ActivityVideoDownloader) owner;
                    // Same storage request as PermissionOrShareClickListener code 0; only the
                    // result listener differs.
                    Dexter.withContext(activity)
                            .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new WhatsAppPermissionListener(activity))
                            .withErrorListener(new PermissionErrorHandler(activity)).onSameThread().check();
                    return;
                }
            case 1:
                {
                    Context context = (Activity_Main) owner;
                    // The link starts with a newline so it sits on its own line after the share
                    // message. The package name makes it point to this app's own store page.
                    String link = "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", context.getString(ixsano.photoeditor.photomontage.R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT",
                            context.getString(ixsano.photoeditor.photomontage.R.string.share_app_message) + link);
                    intent.setType("text/plain");
                    context.startActivity(Intent.createChooser(intent, "Share"));
                    return;
                }
            case 2:
                {
                    // Each click builds a new DropdownSliderAdapter and sets the worm indicator,
                    // so the slider starts over instead of resuming.
                    AppCompatActivity activity = (HowToUseActivity) owner;
                    ((SliderView) activity.findViewById(ixsano.photoeditor.photomontage.R.id.dpSlider))
                            .setSliderAdapter(new DropdownSliderAdapter(activity));
                    ((SliderView) activity.findViewById(ixsano.photoeditor.photomontage.R.id.dpSlider))
                            .setIndicatorAnimation(IndicatorAnimationType.WORM);
                    // The four other sections are collapsed on every click before the profile
                    // section is toggled.
                    HowToUseActivity.ViewCollapse(activity.findViewById(ixsano.photoeditor.photomontage.R.id.instagramLl));
                    HowToUseActivity.ViewCollapse(activity.findViewById(ixsano.photoeditor.photomontage.R.id.facebookll));
                    HowToUseActivity.ViewCollapse(activity.findViewById(ixsano.photoeditor.photomontage.R.id.whatsAppLl));
                    HowToUseActivity.ViewCollapse(activity.findViewById(ixsano.photoeditor.photomontage.R.id.twitterLl));
                    // toggle the profile section
                    int visibility = activity.findViewById(ixsano.photoeditor.photomontage.R.id.dpLl).getVisibility();
                    View section = activity.findViewById(ixsano.photoeditor.photomontage.R.id.dpLl);
                    // Visibility 0 is VISIBLE. A shown section collapses and a GONE or INVISIBLE
                    // one expands, so repeated clicks alternate.
                    if (visibility == 0) {
                        HowToUseActivity.ViewCollapse(section);
                    } else {
                        HowToUseActivity.ViewExpand(section);
                    }
                    return;
                }
            case 3:
                {
                    ComponentActivity activity = (ProfileLoadingActivity) owner;
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    InstagramFragment fragment = (InstagramFragment) owner;
                    try {
                        // With an empty lastDownloadedPath the click does nothing. A path whose
                        // file no longer exists shows the short Data Deleted toast.
                        if (!fragment.lastDownloadedPath.equals("")) {
                            if (new File(fragment.lastDownloadedPath).exists()) {
                                Intent intent = new Intent("android.intent.action.SEND");
                                // The MIME type is worked out from the file path, so the chooser
                                // offers apps that accept that media type.
                                intent.setType(FileUtils.getMimeType(fragment.lastDownloadedPath));
                                File file = new File(fragment.lastDownloadedPath);
                                intent.putExtra("android.intent.extra.STREAM",
                                        FileProvider.getUriForFile(fragment.context, fragment.context.getPackageName() + ".provider", file));
                                intent.putExtra("android.intent.extra.TEXT",
                                        fragment.context.getString(ixsano.photoeditor.photomontage.R.string.share_app_message)
                                        + "\nhttps://play.google.com/store/apps/details?id=" + fragment.context.getPackageName());
                                fragment.startActivity(Intent.createChooser(intent, "Share via"));
                            } else {
                                Toast.makeText(fragment.context, "Data Deleted.", 0).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
