package ixsano.photoeditor.photomontage.dp_download.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.database.AppDatabase;
import ixsano.photoeditor.photomontage.dp_download.models.InstagramUserModelBanner;

import app.listeners.ActionButtonClickListener;

import com.google.gson.Gson;

import ui.listeners.ActionClickListener;
import ui.listeners.ClickRouter;
import ui.listeners.ImageLoadListener;

import com.squareup.picasso.Picasso;

public class ActivityProfileLowQuality
        extends androidx.appcompat.app.AppCompatActivity
{
    public static final int DEFAULT_FLAG = 0;
    public AppDatabase database;
    public InstagramUserModelBanner userModel;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dp_lowqulityimage);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if(getIntent().getExtras() != null) {
            userModel = (new Gson()).fromJson(getIntent().getExtras().getString("user"), InstagramUserModelBanner.class);
        }
        if (AppDatabase.instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "instadp");
            builder.fallbackToDestructiveMigration();
            builder.fallbackToDestructiveMigrationOnDowngrade();
            builder.allowMainThreadQueries();
            AppDatabase.instance = (AppDatabase)builder.build();
        }
        database = AppDatabase.instance;
        final TextView progressBar = (TextView)findViewById(R.id.tvLoading);
        findViewById(R.id.btn_back).setOnClickListener(new ClickRouter(this,0));
        try {
            Picasso.get().load(userModel.getProfile_pic_url()).into((ImageView)findViewById(R.id.photo_view), new ImageLoadListener(this,progressBar));
        } catch (Exception e) {
            new ImageLoadListener(this, progressBar).onError(e);
        }
        findViewById(R.id.btnRetry).setOnClickListener(new ActionClickListener(this,progressBar,0));
        ((TextView)findViewById(R.id.a1)).setText(new StringBuilder().append("@").append(userModel.username).append("\n").append(userModel.full_name).toString());
        findViewById(R.id.button).setOnClickListener(new ActionButtonClickListener(this,2));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
