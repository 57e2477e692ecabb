/*
 * Lets the user build a profile picture: a chosen photo in a masked frame under a ring image
 * loaded from the intent's link, with a tabbed, categorised thumbnail list below. onCreate sizes
 * the square preview and loads the ring. It also flattens ApplicationClass.allCategories into one
 * adapter list and gives the per-category start offsets to TabSyncController, which keeps the tabs
 * and the list aligned. A photo returned to gallery() under request 2020 is loaded into the mask.
 * saveImage captures rel_main, and SaveImageTask writes it in the background through
 * saveBitmapToFile, then scans the file and opens ProfileShareActivity. The static fields feed
 * applySelection.
 */
package ixsano.photoeditor.photomontage.dpcreater;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;

import touch.MaskTouchListener;
import rewarded.RewardedClickListener;

import androidx.appcompat.app.AppCompatActivity;

import tabsync.SyncStates;
import tabsync.TabSyncController;

import thumbnails.ImageGroup;
import thumbnails.ImageItem;
import thumbnails.ThumbnailAdapter;

import category.CategoryData;
import category.CategoryImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dpcreater.creation.ProfileShareActivity;
import ixsano.photoeditor.photomontage.dpcreater.view.Maskable_FLayout;

import app.listeners.ActionClickListener3;
import listeners.BackClickListener;
import app.listeners.OpenFileClickListener2;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import app.photoselect.ActivityScrollListener;
import app.photoselect.HideProgressRunnable;
import app.photoselect.ProgressAnimationListener;
import app.photoselect.TabSelectionListener;

public class ProfileCreaterActivity extends AppCompatActivity {

    /**
     * Shows the photo picked in onActivityResult and takes touch input through MaskTouchListener.
     */
    public ImageView maskImage;
    /**
     * Snapshot of rel_main, set by saveImage just before SaveImageTask runs; saveBitmapToFile
     * reads it on the background thread.
     */
    public Bitmap bitmap;
    /**
     * Path written by SaveImageTask; an empty string means saving failed, and onPostExecute
     * branches on that.
     */
    public String imagePath;

    /**
     * Asks the system media scanner to index one saved file: the constructor connects, the scan
     * starts only once the connection callback arrives, and the connection is closed when that
     * scan reports completion.
     */
    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public final MediaScannerConnection connection;
        public final String filePath;

        public MediaScanClient(Context context, File file) {
            filePath = file.getAbsolutePath();
            connection = new MediaScannerConnection(context, this);
            connection.connect();
        }

        @Override
        public final void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            connection.scanFile(filePath, null);
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            connection.disconnect();
        }
    }

    /**
     * Created in SaveImageTask.onPreExecute and dismissed in onPostExecute if it is still showing.
     */
    public ProgressDialog progressDialog;
    /**
     * These statics are reassigned in every onCreate, so they point at the views of the most
     * recently created instance. The static applySelection depends on them.
     */
    public static SharedPreferences preferences;
    public static Context context;
    public static String link;
    public static int categoryPosition;
    public static Boolean isPro;
    public static RelativeLayout rewardedLayout;
    public static AppCompatImageView newImage;

    /**
     * Keeps the TabLayout and RecyclerView in step using positions; onActivityResult also resets
     * its scroller.
     */
    public TabSyncController tabSyncController;
    /**
     * Holds one start offset per category plus a final entry equal to the total item count; see
     * the worked example in onCreate.
     */
    public ArrayList<Integer> positions = new ArrayList<>();
    public ThumbnailAdapter adapter;

    /**
     * Static so that applySelection can reach it without an instance.
     */
    public static ImageView ringImage;
    public static ProgressBar progressBar;



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2020 && resultCode == RESULT_OK && data != null) {
            ApplicationClass.selectedImageUrl = data.getStringExtra("imgUrl");
            Glide.with(context).load(ApplicationClass.selectedImageUrl).into(maskImage);
            // Scrolls to the first category and then marks the sync scroller as settled.
            tabSyncController.scroller.scrollTo(0);
            tabSyncController.scroller.state = SyncStates.Mode.SETTLED;
            adapter.refresh();

            // Sets PhotoSelected to true, reversing the false written in onCreate.
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("PhotoSelected", true);
            edit.apply();

        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createdp);

        // The static field holds the application context, not the activity.
        context = getApplicationContext();
        preferences = getSharedPreferences("MyPREFERENCES", 0);

        // Each launch resets PhotoSelected to false and clears the app-wide selected URL; only
        // onActivityResult sets them again.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("PhotoSelected", false);
        edit.apply();

        ApplicationClass.selectedImageUrl = null;


        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this, 3));
        findViewById(R.id.img_gallery).setOnClickListener(new OpenFileClickListener2(this, 1));

        // Hidden by default; it is shown further down only for a pro link that is not yet recorded
        // in preferences.
        rewardedLayout = findViewById(R.id.rel_rewarded);
        rewardedLayout.setVisibility(View.GONE);
        rewardedLayout.setOnClickListener(new RewardedClickListener(this, 3));

        progressBar = findViewById(R.id.progres);

        final Maskable_FLayout maskFrame = findViewById(R.id.mask_main);
        maskImage = (ImageView) findViewById(R.id.mask_img_1);
        ringImage = (ImageView) findViewById(R.id.img_ring);
        final RelativeLayout rl_NewMain = findViewById(R.id.rel_main_new);
        final RelativeLayout rl_Center = findViewById(R.id.rel_main_center);

        // Square side = screen width in pixels minus the _20sdp dimension; e.g. a 1080 px wide
        // screen with the dimension at 40 px gives 1040, so rl_Center and rl_NewMain both become
        // 1040 × 1040.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i_width = displayMetrics.widthPixels - (int) (getResources().getDimension(R.dimen._20sdp));

        rl_Center.getLayoutParams().height = i_width;
        rl_Center.getLayoutParams().width = i_width;
        rl_Center.requestLayout();

        rl_NewMain.getLayoutParams().height = i_width;
        rl_NewMain.getLayoutParams().width = i_width;
        rl_NewMain.requestLayout();

        maskImage.setOnTouchListener(new MaskTouchListener());

        // link names the ring image to load and also serves as the preference key checked below;
        // Position_Category picks the starting tab and defaults to 0.
        link = getIntent().getStringExtra("link");
        isPro = getIntent().getBooleanExtra("isPro", false);
        categoryPosition = getIntent().getIntExtra("Position_Category", 0);

        newImage =  (AppCompatImageView) findViewById(R.id.img_new);

        // Example: with isPro true and preferences.getBoolean(link) false, the rewarded panel
        // slides in with bottom_up and the new badge shows. If isPro is false, or the link is
        // already stored as true, the badge is hidden and the panel stays hidden.
        if (!isPro || preferences.getBoolean(link, false)) {
            newImage.setVisibility(View.GONE);
        } else {
            rewardedLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_up));
            rewardedLayout.setVisibility(View.VISIBLE);
            newImage.setVisibility(View.VISIBLE);
        }



        findViewById(R.id.btnSave).setOnClickListener(new ActionClickListener3(this, 2));

        // The progress bar is shown before the ring load starts; ProgressAnimationListener
        // receives Glide's load outcome.
        progressBar.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(this);
        requestManager.applyDefaultRequestOptions(new RequestOptions());
        requestManager.load(link).listener(new ProgressAnimationListener()).into(ringImage);

        maskFrame.setMask(null);
        maskFrame.setMask(R.drawable.mask_circle);

        ArrayList categoryNames = new ArrayList();
        ArrayList extras = new ArrayList();
        // categoryIds must hold an entry for every index in allCategories, because both are read
        // with the same i.
        for (int i = 0; i < ApplicationClass.allCategories.size(); i++) {
            categoryNames.add(((CategoryData) ApplicationClass.allCategories.get(i)).name);
            extras.add(ApplicationClass.categoryIds.get(i));
        }
        // Builds one ImageGroup per category name, in allCategories order; each ImageItem gets its
        // index inside its own category, so numbering restarts at 0 in every group.
        ArrayList<ImageGroup> groups = new ArrayList<>();
        int categoryIndex = 0;
        int groupId = 0;
        for (Object categoryName : categoryNames) {
            int nextIndex = categoryIndex + 1;
            String title = categoryName.toString();
            ArrayList groupItems = new ArrayList();
            new ArrayList();
            Iterator<CategoryImage> imageIterator = ((CategoryData) ApplicationClass.allCategories.get(categoryIndex)).images.iterator();
            int position = 0;
            while (imageIterator.hasNext()) {
                Object next = imageIterator.next();
                int nextPosition = position + 1;
                CategoryImage item = (CategoryImage) next;
                // categoryName is passed as both the second and third ImageItem argument.
                groupItems.add(new ImageItem(position, item.categoryName, item.categoryName, item.imagePath, item.selected));
                position = nextPosition;
            }
            // groupId always equals the category's index in ApplicationClass.allCategories.
            groups.add(new ImageGroup(groupId, title, groupItems));
            categoryIndex = nextIndex;
            groupId++;
        }
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        this.adapter = new ThumbnailAdapter();

        // Flattens all groups, in order, into one list; the adapter's own items list is cleared
        // and refilled in place before refresh and before it is attached to the RecyclerView.
        ArrayList allItems = new ArrayList();

        Iterator<ImageGroup> groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            allItems.addAll(groupIterator.next().items);
        }
        ArrayList<ImageItem> items = this.adapter.items;
        items.clear();
        items.addAll(allItems);
        this.adapter.refresh();
        recyclerView.setAdapter(this.adapter);

        // Adds one tab per group, titled with the category name and in group order, so tab i
        // matches group i and positions entry i.
        TabLayout CategoryTab = findViewById(R.id.tabLayout);
        Iterator<ImageGroup> tabIterator = groups.iterator();
        while (tabIterator.hasNext()) {
            TabLayout.Tab tab = CategoryTab.newTab();
            tab.setText(tabIterator.next().title);
            CategoryTab.addTab(tab);
        }
        // Start offset of each category within the flat item list
        this.positions = new ArrayList<>();
        // Example: groups of 3, 5 and 2 items give [0, 3, 8, 10]. Each new entry is the last entry
        // plus the next group's size, so entry i is where category i starts in the flat list. With
        // no categories the list is just [0].
        this.positions.add(0);
        Iterator<ImageGroup> offsetIterator = groups.iterator();
        while (offsetIterator.hasNext()) {
            ArrayList<Integer> offsets = this.positions;
            this.positions.add(Integer.valueOf(offsets.get(offsets.size() - 1).intValue() + offsetIterator.next().items.size()));
        }
        this.tabSyncController = new TabSyncController(tabLayout, recyclerView, this.positions);

        TabSyncController tabSyncController = this.tabSyncController;
        // Listeners are added only while the controller is not marked initialized, and the flag is
        // set right after, so they are never attached twice to the same controller.
        if (!tabSyncController.initialized) {
            recyclerView.addOnScrollListener(tabSyncController.scrollListener);
            tabLayout.addOnTabSelectedListener(tabSyncController.tabSelectionListener);
            tabSyncController.initialized = true;
        }
        // Jumps to the category passed in Position_Category, then marks the scroller settled.
        this.tabSyncController.scroller.scrollTo(categoryPosition);
        this.tabSyncController.scroller.state = SyncStates.Mode.SETTLED;
        tabLayout.setSmoothScrollingEnabled(true);
        recyclerView.addOnScrollListener(new ActivityScrollListener(this));
        // Clears the tooltip on every tab view, so a long press on a tab shows none.
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            TooltipCompat.setTooltipText(tabAt.view, null);
        }
        // A second tab listener, added alongside the one owned by the controller.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(tabLayout));
    }


    /**
     * Only a null capture shows the retry toast; any exception from capturing or from starting the
     * task is swallowed without a message.
     */
    public final void saveImage() {
        try {
            Bitmap captured = captureLayout();
            if (captured != null) {
                this.bitmap = captured;
                new SaveImageTask().execute(new Void[0]);
                return;
            }
            Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the file write off the UI thread: onPreExecute and onPostExecute run on the UI thread
     * and doInBackground runs on a worker. bitmap must already be set, which saveImage does before
     * execute.
     */
    public final class SaveImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            // The dialog cannot be dismissed by tapping outside it.
            ProfileCreaterActivity.this.progressDialog = new ProgressDialog(ProfileCreaterActivity.this);
            ProfileCreaterActivity.this.progressDialog.setMessage("Please wait ...");
            ProfileCreaterActivity.this.progressDialog.setCanceledOnTouchOutside(false);
            ProfileCreaterActivity.this.progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            try {
                ProfileCreaterActivity profileCreaterActivity = ProfileCreaterActivity.this;
                // saveBitmapToFile reports a write failure by returning "" rather than throwing,
                // and that value lands in imagePath.
                profileCreaterActivity.imagePath = ProfileCreaterActivity.saveBitmapToFile(profileCreaterActivity);
                return null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(Void result) {
            if (ProfileCreaterActivity.this.progressDialog != null && ProfileCreaterActivity.this.progressDialog.isShowing()) {
                ProfileCreaterActivity.this.progressDialog.dismiss();
            }
            // An empty path gives an error toast. Otherwise the file goes to the media scanner and
            // ProfileShareActivity starts with the path parsed as the intent's data.
            if (ProfileCreaterActivity.this.imagePath.equals("")) {
                Toast.makeText(ProfileCreaterActivity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {
                new MediaScanClient(ProfileCreaterActivity.this.getApplicationContext(), new File(ProfileCreaterActivity.this.imagePath));
                Intent intent = new Intent().setClass(ProfileCreaterActivity.this, ProfileShareActivity.class);
                intent.setData(Uri.parse(ProfileCreaterActivity.this.imagePath));
                ProfileCreaterActivity.this.startActivity(intent);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Uses only the statics set by the most recent onCreate, so an activity must have been created
     * first. It must run on a thread with a Looper, because new Handler() binds to the current
     * thread's looper. A visible rewarded panel plays down1 and gets HideProgressRunnable posted
     * after 750 ms; then link is reloaded into ringImage with the progress bar shown.
     */
    public static void applySelection() {

        if(rewardedLayout.getVisibility() == View.VISIBLE){
            rewardedLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.down1));

            (new Handler()).postDelayed(HideProgressRunnable.instance, 750);
        }

        progressBar.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(context);
        requestManager.applyDefaultRequestOptions(new RequestOptions());
        // Returning false from each callback leaves Glide's normal handling of ringImage in place,
        // so the loaded drawable is still set by Glide.
        requestManager.load(link).listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) obj;
                progressBar.setVisibility(View.GONE);

                // A pivot type of 1 is Animation.RELATIVE_TO_SELF, so the 0.5f values spin
                // ringImage one full turn about its centre, at constant speed over 1000 ms.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new LinearInterpolator());

                ringImage.startAnimation(rotateAnimation);
                return false;
            }
        }).into(ringImage);
    }

    /**
     * Writes activity.bitmap as a quality-100 JPEG to Download/Video Downloader/DP Creater under
     * external storage, naming the file after the current time in milliseconds. Returns the full
     * path, or "" if opening or writing the file throws IOException.
     */
    public static String saveBitmapToFile(ProfileCreaterActivity activity) throws InterruptedException {
        Objects.requireNonNull(activity);

        File file = new File(Environment.getExternalStorageDirectory(), "Download/Video Downloader/DP Creater");
        long currentTimeMillis = System.currentTimeMillis();
        String format = currentTimeMillis + ".jpg";


        String filePath = file +
                "/" +
                format;

        // Creates the folder chain if it is absent; if the folder still cannot be created, the
        // FileOutputStream constructor throws and the method returns "".
        new File(filePath).getParentFile().mkdirs();

        // The stream is closed whether or not the write succeeds.
        try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
            activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return filePath;
    }

    public void gallery(View view) {
        // Request code 2020 is the one onActivityResult checks.
        startActivityForResult(new Intent(new Intent(this, ProfilePhotoSelectionActivity.class)), 2020);
    }


    /**
     * Draws rel_main into a new ARGB_8888 bitmap of the view's current size. Before rel_main has
     * been laid out its width or height is 0, so createBitmap throws, and saveImage's catch
     * absorbs it.
     */
    public final Bitmap captureLayout() {
        RelativeLayout relativeLayout = findViewById(R.id.rel_main);
        Bitmap captured = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        relativeLayout.draw(new Canvas(captured));


        return captured;
    }

}
