/*
 * Shows one image from the "path" extra with Glide and sets which action buttons are visible. The
 * download button is hidden for paths containing "Video Downloader", and share and repost are
 * hidden when the "check" extra is "insta". Button clicks go to listener objects that receive this
 * activity.
 */
package ixsano.photoeditor.photomontage.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ixsano.photoeditor.photomontage.R;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.BackButtonClickListener;
import app.listeners.InstaDownloadClickListener;
import app.listeners.MediaClickListener;
import app.listeners.WhatsappClickListener;

public class ActivitySingleImage extends AppCompatActivity {
    public String imagePath = "";
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);
        imagePath = getIntent().getStringExtra("path");
        // This is a substring test, so a path that has "Video Downloader" anywhere hides the
        // download button.
        if (imagePath.contains("Video Downloader")){
            findViewById(R.id.btn_instadown).setVisibility(View.GONE);
        }else {
            findViewById(R.id.btn_instadown).setVisibility(View.VISIBLE);
        }
        try {
            // When the "check" extra is missing, equals is called on null; the exception is caught
            // and both buttons keep their layout visibility.
            if(getIntent().getStringExtra("check").equals("insta")){
                findViewById(R.id.repost).setVisibility(View.GONE);
                findViewById(R.id.shareimg).setVisibility(View.GONE);
            }else {
                findViewById(R.id.shareimg).setVisibility(View.VISIBLE);
                findViewById(R.id.repost).setVisibility(View.VISIBLE);
            }


        }catch (Exception e){
            e.printStackTrace();
        }

        // The image is loaded only after both visibility blocks have run.
        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.img_qreka));
        findViewById(R.id.btn_back).setOnClickListener(new BackButtonClickListener(this, 1));
        findViewById(R.id.shareimg).setOnClickListener(new MediaClickListener(this, 1));
        findViewById(R.id.repost).setOnClickListener(new WhatsappClickListener(this, 0));
        findViewById(R.id.btn_instadown).setOnClickListener(new InstaDownloadClickListener(this, 1));
    }

}
