package ixsano.photoeditor.photomontage.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FeedbackAndShareClickListener;
import app.listeners.OpenFileClickListener;
import ixsano.photoeditor.photomontage.R;

/**
 * Feedback form: a title and a description posted to the feedback server.
 */
public class ActivityAppFeedBack extends AppCompatActivity {

    // Set while a feedback request is on its way, so a second tap sends nothing.
    public boolean isSending = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_feedback);
        findViewById(R.id.back).setOnClickListener(new OpenFileClickListener(this, 0));
        findViewById(R.id.btn_submit).setOnClickListener(new FeedbackAndShareClickListener(this, 0));
    }
}
