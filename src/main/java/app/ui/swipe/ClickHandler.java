package app.ui.swipe;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.smarteist.autoimageslider.SliderView;

import app.download.InstagramFragment;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import app.welberio.FacebookSliderAdapter;
import app.listeners.PermissionRequestErrorToastListener;
import app.listeners.ToolHashtagPermissionListener;
import app.listeners.VideoDownloaderPermissionListener;

import java.io.File;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.ActivityTwitter;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.HowToUseActivity;
import ixsano.photoeditor.photomontage.activity.TwitterHowToUse;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoginActivity;
import ixsano.photoeditor.photomontage.dpcreater.creation.ProfileShareActivity;

/**
 * Several onClick listeners merged into one.
 * The type field determines which piece of code to run.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * The type.
     * The type of onClick listener at this wrapper, as integer.
     */
    private final int type;
    /**
     * The target object.
     */
    private final Object target;

    /**
     * Instantiates a new Click listener.
     *
     * @param target the target object
     * @param type   the type of onClick listener at this wrapper, as integer.
     */
    public ClickHandler(Object target, int type) {
        // The type picks the branch in onClick. The target must be an instance of the class that
        // branch casts to, or a ClassCastException is thrown.
        this.type = type;
        this.target = target;
    }


    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {

        //MAP EXECUTION FLOW BASED ON TYPE OF CLICK-EVENT

        switch (type) {
            // Any type value not listed below lands here, so target must then be an
            // InstagramFragment.
            default:
                //Declare target
                InstagramFragment $target = (InstagramFragment) target;

                $target.loginSheet.dismiss();
                $target.startActivityForResult(new Intent($target.requireContext(), ProfileLoginActivity.class), 100);

                break;
            case 5:
                //Declare target
                ProfileShareActivity $target2 = (ProfileShareActivity) target;

                // Any failure in this block ends the click silently, with no chooser shown. One
                // such failure is getUriForFile rejecting a path outside the provider's configured
                // roots.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    String extension = MimeTypeMap.getFileExtensionFromUrl($target2.imagePath);
                    // With no extension the MIME type stays null.
                    String mimeType =
                            extension != null
                                    ? MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(extension)
                                    : null;
                    shareIntent.setType(mimeType);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                    shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            $target2.getResources().getString(R.string.app_name)
                                    + "\n\nhttps://play.google.com/store/apps/details?id="
                                    + $target2.getPackageName());
                    // The authority is the package name plus ".provider". It has to match a
                    // declared FileProvider, or getUriForFile throws.
                    shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                    $target2,
                                    $target2.getPackageName() + ".provider",
                                    new File($target2.imagePath)));
                    $target2.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                }

                break;
            // The other sections are collapsed first, so at most the Facebook section is left open
            // after the toggle.
            case 4:
                //Declare target
                HowToUseActivity $target3 = (HowToUseActivity) target;

                ((SliderView) $target3.findViewById(R.id.facebookSlider)).setSliderAdapter(new FacebookSliderAdapter($target3));

                ((SliderView) $target3.findViewById(R.id.facebookSlider)).setIndicatorAnimation(IndicatorAnimationType.WORM);

                HowToUseActivity.ViewCollapse($target3.findViewById(R.id.instagramLl));
                HowToUseActivity.ViewCollapse($target3.findViewById(R.id.whatsAppLl));
                HowToUseActivity.ViewCollapse($target3.findViewById(R.id.twitterLl));
                HowToUseActivity.ViewCollapse($target3.findViewById(R.id.dpLl));

                // Both GONE and INVISIBLE count as hidden, so either state leads to an expand.
                boolean expand =
                        !($target3.findViewById(R.id.facebookll).getVisibility() == View.VISIBLE);

                //Switch current visibility state status, or: "If visible, turn to gone".

                if (expand) {
                    HowToUseActivity.ViewExpand($target3.findViewById(R.id.facebookll));
                } else {
                    HowToUseActivity.ViewCollapse($target3.findViewById(R.id.facebookll));
                }

                break;
            // Both storage permissions are requested together. The result goes to
            // ToolHashtagPermissionListener and request errors show a toast. onSameThread
            // delivers the callbacks on the calling thread.
            case 1:
                //Declare target
                ActivityMoreTool $target4 = (ActivityMoreTool) target;

                //Start permission flow
                Dexter.withContext($target4)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new ToolHashtagPermissionListener($target4))
                        .withErrorListener(new PermissionRequestErrorToastListener($target4))
                        .onSameThread()
                        .check();

                break;
            // This is the same permission flow as type 1, but it reports to the video downloader
            // listener and PermissionRequestErrorToastListener.
            case 3:
                //Declare target
                Activity_Main $target5 = (Activity_Main) target;

                //Start permission flow
                Dexter.withContext($target5)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new VideoDownloaderPermissionListener($target5))
                        .withErrorListener(new PermissionRequestErrorToastListener($target5))
                        .onSameThread()
                        .check();

                break;
            case 2:

                //Declare target
                ActivityTwitter $target6 = (ActivityTwitter) target;

                // The application context only names the target component. The activity itself
                // starts it, so no new-task flag is needed.
                $target6.startActivity(new Intent(ApplicationClass.appContext, TwitterHowToUse.class));

                break;
        }
    }
}
