/*
 * Picks one of three click actions by mode. Mode 0 opens a custom five-star rating dialog from
 * ActivityAppSettings unless the check_rate preference is already set. Mode 1 shares a status from
 * WhatsAppStatusAdapter as a FileProvider content URI and picks the file location by Android
 * version. Any other mode either sends a logged-out user to ActivityFaceBookLogin or shows a
 * yes/cancel dialog whose yes button runs LogoutClickListener on FacebookDownloadFragment. Each
 * target type must match its mode, or the cast throws.
 */
package app.listeners;

import android.os.Environment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import app.download.CancelClickListener;
import app.download.FacebookDownloadFragment;
import app.download.LogoutClickListener;
import app.welberio.WhatsAppStatusAdapter;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.ActivityFaceBookLogin;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityAppSettings activity = (ActivityAppSettings) this.target;
                 // RatingClickListener sets check_rate when a rating above three is submitted;
                 // once it is set, a toast replaces this dialog.
                 if (!activity.prefs.getBoolean("check_rate", false)) {
                 final Dialog dialog = new Dialog(activity);
                 // Color 0 is fully transparent, so only the layout's own drawing is visible.
                 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                 // Feature 1 is Window.FEATURE_NO_TITLE, and the platform requires it to be
                 // requested before setContentView.
                 boolean requestWindowFeature = dialog.requestWindowFeature(1);
                 dialog.setContentView(R.layout.dailog_rating);
                 // Back presses and outside touches do not close the dialog; only its own click
                 // handlers can.
                 dialog.setCancelable(false);
                 final ImageView star1 = (ImageView) dialog.findViewById(R.id.img1);
                 final ImageView star2 = (ImageView) dialog.findViewById(R.id.img2);
                 final ImageView star3 = (ImageView) dialog.findViewById(R.id.img3);
                 final ImageView star4 = (ImageView) dialog.findViewById(R.id.img4);
                 final ImageView star5 = (ImageView) dialog.findViewById(R.id.img5);
                 // Each star gets its own listener class, and every one receives all five star
                 // views and the dialog, so a single tap can reach the whole row.
                 star1.setOnClickListener(new RateDialogClickListener(activity, dialog, star1, star2, star3, star4, star5, 0));
                 star2.setOnClickListener(new RatingStarsClickListener(activity, dialog, star1, star2, star3, star4, star5, 0));
                 star3.setOnClickListener(new RatingFeedbackSelectListener(activity, dialog, star1, star2, star3, star4, star5, 0));
                 star4.setOnClickListener(new RatingFourSelectListener(activity, dialog, star1, star2, star3, star4, star5, 0));
                 star5.setOnClickListener(new RatingFiveSelectListener(activity, dialog, star1, star2, star3, star4, star5, 0));
                 dialog.findViewById(R.id.txt_notnow).setOnClickListener(new DialogDismissListener(dialog, 0));
                 // Submit goes to RatingClickListener in mode 0, which closes the dialog and
                 // routes by the activity's selectedRating.
                 dialog.findViewById(R.id.txt_submit).setOnClickListener(new RatingClickListener(activity, dialog, 0));
                 dialog.show();
                 return;
                }
                 Toast.makeText(activity, "The rate is already given", 0).show();
                 return;
            case 1:
                 WhatsAppStatusAdapter.StatusViewHolder holder = (WhatsAppStatusAdapter.StatusViewHolder) this.target;
                 int defaultType = WhatsAppStatusAdapter.StatusViewHolder.defaultType;
                 // A negative position (RecyclerView.NO_POSITION) means the holder is unbound, and
                 // the click is ignored.
                 if (holder.getAdapterPosition() >= 0) {
                 ModelWpStatus status = WhatsAppStatusAdapter.statuses.get(holder.getAdapterPosition());
                 // For an unknown extension mimeType stays null, and setType(null) leaves the send
                 // intent without a type.
                 String extension = MimeTypeMap.getFileExtensionFromUrl(status.getFull_path());
                 String mimeType = null;
                 if (extension != null) {
                 MimeTypeMap mime = MimeTypeMap.getSingleton();
                 mimeType = mime.getMimeTypeFromExtension(extension);
                }
                 WhatsAppStatusAdapter adapter = holder.owner;
                 String full_path = status.getFull_path();
                 Objects.requireNonNull(adapter);
                 // On newer Android versions the status is shared from its copy in the downloads folder
                 if (Build.VERSION.SDK_INT > 29) {
                 String storageDirectory = Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/";
                 // The file name is the last '%'-separated segment of full_path: "a%b%clip.mp4"
                 // gives "clip.mp4", which is looked up in the fixed download folder.
                 String name = full_path.split("%")[full_path.split("%").length - 1];
                 File file2 = new File(storageDirectory + name);
                 // An existing copy is shared directly; otherwise saveStatus runs first and the
                 // share points at the same download-folder path, so it expects saveStatus to have
                 // placed the file there.
                 if (file2.exists()) {

                try {
                  Intent sendIntent = new Intent("android.intent.action.SEND");
                  sendIntent.setType(mimeType);
                  File obj = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/" + name);
                  // FileProvider turns the file into a content URI that the receiving app can
                  // read; the authority packageName + ".provider" must match a provider the app
                  // declares, or getUriForFile throws and the catch only logs it.
                  Uri apkURI = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", obj);
                  sendIntent.putExtra("android.intent.extra.TEXT", "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
                  // The chooser carries both a promotional text with the app's store listing and
                  // the file itself as EXTRA_STREAM.
                  sendIntent.putExtra("android.intent.extra.STREAM", apkURI);
                  adapter.context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                 } catch (Exception e_2) {
                 e_2.printStackTrace();
                 return;
                }

                }


                 else {

                adapter.saveStatus(adapter.context, Uri.parse(full_path).toString());

                try {
                 Intent sendIntent2 = new Intent("android.intent.action.SEND");
                 sendIntent2.setType(mimeType);
                 File obj2 = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/" + name);
                 Uri apkURI2 = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", obj2);
                 sendIntent2.putExtra("android.intent.extra.TEXT", "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
                 sendIntent2.putExtra("android.intent.extra.STREAM", apkURI2);
                 adapter.context.startActivity(Intent.createChooser(sendIntent2, "Share via"));
                } catch (Exception e_3) {
                e_3.printStackTrace();
                return;
               }

                }

                }
                 else if (new File(full_path).exists()) {

                Intent sendIntent3 = new Intent("android.intent.action.SEND");
                sendIntent3.setType(mimeType);
                File obj3 = new File(full_path);
                Uri apkURI3 = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", obj3);
                sendIntent3.putExtra("android.intent.extra.TEXT", "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
                sendIntent3.putExtra("android.intent.extra.STREAM", apkURI3);
                adapter.context.startActivity(Intent.createChooser(sendIntent3, "Share via"));

                }


                 else {

                // Reached only at API 29 and below, when the original file no longer exists.
                Toast.makeText(adapter.context, "Something went wrong", 0).show();

                }
                }
                return;
            default:
                 FacebookDownloadFragment fragment = (FacebookDownloadFragment) this.target;
                // A logged-out user is sent to ActivityFaceBookLogin, started for a result with
                // request code 100.
                if (!fragment.storyRepository.isLoggedIn()) {
                    fragment.startActivityForResult(new Intent(fragment.context, ActivityFaceBookLogin.class), 100);
                    return;

                }


                 else {
                    // A logged-in user gets a confirmation dialog instead; yes runs
                    // LogoutClickListener and cancel uses the shared CancelClickListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                    builder.setPositiveButton(fragment.getResources().getString(R.string.yes), new LogoutClickListener(fragment));
                    builder.setNegativeButton(fragment.getResources().getString(R.string.cancel), CancelClickListener.INSTANCE);
                    AlertDialog create = builder.create();
                    create.setTitle(fragment.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
                    try {
                        // The dialog is shown only while the host activity is not finishing;
                        // requireActivity throws on a detached fragment, and the catch logs that.
                        if (!fragment.requireActivity().isFinishing()) {
                            create.show();
                        }
                    } catch (Exception e) {
                         e.printStackTrace();
                    }
               }
                 return;
        }
    }

    public MultiActionClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
