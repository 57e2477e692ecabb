/*
 * Shows one media item whose location comes from the "url" argument. Glide loads it into iv_image
 * with DATA disk caching, and btn_play is hidden only when the url contains ".jpg". The image gets
 * a MediaClickListener, and activity is taken from ActivityWhatsappImageView.instance when the
 * view is created.
 */
package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.listeners.MediaClickListener;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;

public class ImageViewFragment extends Fragment {

    public ActivityWhatsappImageView activity;

    /**
     * Starts as an empty string, so with no arguments nothing is loaded and no click listener is
     * set.
     */
    public String url = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_showimage, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        activity = ActivityWhatsappImageView.instance;

        if (getArguments() != null) {
            try {
                url = getArguments().getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!url.equals("")) {
            // This is a plain substring test. For example "a.jpg?x=1" also hides the play button,
            // while ".jpeg" or ".png" shows it.
            if (url.contains(".jpg")) {
                view.findViewById(R.id.btn_play).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.btn_play).setVisibility(View.VISIBLE);
            }
            Glide.with(ImageViewFragment.this).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into((ImageView) view.findViewById(R.id.iv_image));
            view.findViewById(R.id.iv_image).setOnClickListener(new MediaClickListener(this, 3));
        }

    }
}
