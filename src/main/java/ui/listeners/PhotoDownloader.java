/*
 * ActionCallback that saves the current profile picture to a folder under public Downloads. run
 * makes sure the folder exists and builds a timestamped file name from the username. It then
 * starts an ImageDownloadTask with the profile-picture URL.
 */
package ui.listeners;

import android.os.Environment;

import app.download.ImageDownloadTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import callbacks.ActionCallback;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

public final class PhotoDownloader implements ActionCallback
{


    public final ProfileImageActivity activity;

    @Override
    public final void run()
    {
        ProfileImageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The folder path is the public Downloads directory, then a separator, then "Video
        // Downloader/DP Downloader/".
        String path =
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) +
                        File.separator + "Video Downloader/DP Downloader/";

        File f = new File(path);
        if (f.exists())
        {
            System.out.println("Folder exits already");
        }
        else
        {
            // A failed mkdirs is only printed, and the download still starts with this path.
            if (f.mkdirs())
                System.out.println("Folder create");
            else
                System.out.println("Folder create failed?");
        }


        // File drops the trailing separator, so actualPath ends in ".../DP Downloader" without a
        // slash. ImageDownloadTask receives the folder and the file name separately.
        String actualPath = f.toString();

        Calendar c = Calendar.getInstance();
        // HH is the 24-hour hour, so a morning and an afternoon download differ; Locale.US keeps
        // month abbreviations in English.
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.US);
        String formattedDate = df.format(c.getTime());


        String username = activity.userModel.getUsername();

        // For username "user1" the name is "user1_I_" plus the timestamp plus ".jpg". Two
        // downloads in the same second get the same name.
        String fileName = username + "_I_" + formattedDate + ".jpg";


        new ImageDownloadTask(activity, actualPath, fileName)
                .execute(activity.userModel.getProfile_pic_url());
    }

    public PhotoDownloader(ProfileImageActivity activity)
    {
        this.activity = activity;
    }
}
