package ixsano.photoeditor.photomontage.dp_download.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import f1.t_2;
import f1.w_2;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.database.AppDatabase;
import ixsano.photoeditor.photomontage.dp_download.models.InstagramUserModelBanner;

import app.listeners.ActionButtonClickListener;

import json.adapter.j_2;

import ui.listeners.ActionClickListener;
import ui.listeners.ClickRouter;
import ui.listeners.ImageLoadListener;

import wb.s_2;

public class ActivityProfileLowQuality
        extends g.e_2
{
    public static final int DEFAULT_FLAG = 0;
    public AppDatabase database;
    public InstagramUserModelBanner userModel;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dp_lowqulityimage);
        if (s() != null) {
            s().a();
        }
        if(getIntent().getExtras() != null) {
            userModel = (new j_2()).b(getIntent().getExtras().getString("user"), InstagramUserModelBanner.class);
        }
        if (AppDatabase.instance == null) {
            w_2.a_2 builder = t_2.a(getApplicationContext(), AppDatabase.class, "instadp");
            builder.i = false;
            builder.j = true;
            builder.h = true;
            AppDatabase.instance = (AppDatabase)builder.b();
        }
        database = AppDatabase.instance;
        final TextView progressBar = (TextView)findViewById(R.id.tvLoading);
        findViewById(R.id.btn_back).setOnClickListener(new ClickRouter(this,0));
        try {
            s_2.d().e(userModel.getProfile_pic_url()).c((ImageView)findViewById(R.id.photo_view), new ImageLoadListener(this,progressBar));
        } catch (Exception e) {}
        findViewById(R.id.btnRetry).setOnClickListener(new ActionClickListener(this,progressBar,0));
        ((TextView)findViewById(R.id.a1)).setText(new StringBuilder().append("@").append(userModel.username).append("\n").append(userModel.full_name).toString());
        findViewById(R.id.button).setOnClickListener(new ActionButtonClickListener(this,2));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
