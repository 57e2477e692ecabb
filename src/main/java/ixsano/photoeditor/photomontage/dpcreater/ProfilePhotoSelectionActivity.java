/*
 * Lets the user pick photos from device folders, using a horizontal album strip, a three-column
 * grid of the chosen folder's images and a four-column list of current picks inside a sliding
 * panel. The picks live in the shared ApplicationClass, so the count label and the adapters are
 * refreshed from the same selectedImages list through the callbacks wired at the end of onCreate.
 * A pick made when the screen was not opened from preview returns the first pick's path as the
 * result and closes the screen. Leaving by back or by destruction clears the picks and reloads
 * images, unless the screen came from preview.
 */
package ixsano.photoeditor.photomontage.dpcreater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.BackButtonClickListener;
import app.photoselect.FolderAdapter;
import app.photoselect.FolderListAdapter;
import app.photoselect.ImageData;
import app.photoselect.SelectedImageAdapter;
import app.photoselect.SelectionListener;

public class ProfilePhotoSelectionActivity extends AppCompatActivity implements VerticalSlidePanel.PanelSlideListener {


    /**
     * Shared application instance holding selectedFolder, selectedImages and selectedImage, which
     * this screen reads and clears.
     */
    public ApplicationClass app;


    public RecyclerView imageRecyclerView;
    public RecyclerViewEmpty selectedImageList;

    /* used to refresh adapters when coming back to this screen */
    public boolean wasPaused = false;


    /**
     * True when the launching intent carries the extra_from_preview key; only its presence is
     * checked, never its value.
     */
    public boolean fromPreview = false;


    /**
     * Static list of the current folder's images, replaced in onCreate and whenever another album
     * is chosen; being static, it outlives this activity instance.
     */
    public static ArrayList<ImageData> selectedItems = new ArrayList<>();

    public TextView countText;
    public FolderListAdapter albumAdapter;
    public RecyclerView albumRecyclerView;
    public FolderAdapter imageAdapter;

    public VerticalSlidePanel slidePanel;

    public View settingArrow;
    public SelectedImageAdapter selectedAdapter;
    public View homePanel;


    @Override
    public final void onBackPressed() {
        // An expanded panel absorbs the back press by collapsing, so only a later press leaves the
        // screen.
        if (slidePanel.isPanelExpanded()) {
            slidePanel.collapsePanel();
        } else {
            // From preview the picks are kept and the caller just gets RESULT_OK without data.
            if (fromPreview) {
                setResult(RESULT_OK);
                finish();
            } else {
                // Otherwise every pick is dropped, including the single selectedImage, and images
                // are reloaded before the activity is popped.
                clearSelection();
                /**
                 Clear picks
                 */
                app.selectedImage = null;
                app.selectedImages.clear();
                System.gc();
                app.loadImages();
                super.onBackPressed();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selection);
        selectedItems = new ArrayList<>();
        app = ApplicationClass.instance;
        fromPreview = getIntent().hasExtra("extra_from_preview") ? true : false;
        countText = findViewById(R.id.ovr_txt_count);
        settingArrow = findViewById(R.id.ovr_setting_arrow);
        albumRecyclerView = findViewById(R.id.ovr_rv_album);
        selectedImageList = findViewById(R.id.ovr_rv_selected_img_list);
        slidePanel = findViewById(R.id.include_overview_panel);
        // Only the header view starts panel drags; slide events come back to this activity through
        // the PanelSlideListener methods below.
        slidePanel.setEnableDragViewTouchEvents(true);
        slidePanel.setDragView(findViewById(R.id.ovr_setting_header));
        slidePanel.setPanelSlideListener(this);
        homePanel = findViewById(R.id.ovr_lin_default_home_screen_panel);

        albumAdapter = new FolderListAdapter(this);
        selectedItems = new ArrayList<>();
        // Fills the grid's source from whichever folder the application already has selected.
        selectedItems = app.getImagesOfFolder(app.selectedFolder);
        imageAdapter = new FolderAdapter(this);
        selectedAdapter = new SelectedImageAdapter(this);

        albumRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        albumRecyclerView.setItemAnimator(new DefaultItemAnimator());
        albumRecyclerView.setAdapter(albumAdapter);


        imageRecyclerView = findViewById(R.id.ovr_rv_img_album);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        imageRecyclerView.setHasFixedSize(true);
        imageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        imageRecyclerView.setAdapter(imageAdapter);


        selectedImageList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        selectedImageList.setItemAnimator(new DefaultItemAnimator());
        selectedImageList.setAdapter(selectedAdapter);

        // This is set after setAdapter, whose immediate check sees no empty view, so the empty
        // view's visibility is first set on the adapter's next full change notification.
        selectedImageList.emptyView = findViewById(R.id.linear_list_empty);


        // Picks already held by the application are counted, so the label can start above zero.
        countText.setText(String.valueOf(app.selectedImages.size()));
        findViewById(R.id.btn_back).setOnClickListener(new BackButtonClickListener(this, 4));

        findViewById(R.id.ovr_btn_clear).setOnClickListener(new ProfilePhotoSelectionActivity.ClearButtonListener());
        // Choosing an album reloads the grid, a pick in the grid may finish the screen, and a
        // change in the picks list updates the count and the grid.
        albumAdapter.listener = new AlbumSelectionCallback();
        imageAdapter.listener = new SelectDoneCallback();
        selectedAdapter.listener = new CountChangeCallback();
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Same cleanup as a back press, but it is skipped when the panel is still expanded at
        // destruction, when the picks go back to preview, and when the screen is only recreated
        // (rotation).
        if (slidePanel.isPanelExpanded()) {
            slidePanel.collapsePanel();
        } else if (!fromPreview && !isChangingConfigurations()) {
            clearSelection();
            /**
             Clear picks
             */
            app.selectedImage = null;
            app.selectedImages.clear();
            System.gc();
            app.loadImages();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void clearSelection() {
        // Removes from the last index down so each removal leaves the indexes still to visit
        // unchanged; with three picks it removes index 2, then 1, then 0.
        for (int i = app.selectedImages.size() - 1; i >= 0; i--) {
            app.removeSelectedImage(i);
        }
        countText.setText("0");
        selectedAdapter.notifyDataSetChanged();
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After a pause the shared picks may have changed elsewhere, so the count and both lists
        // are redrawn once; the flag is reset so a resume without a pause skips this.
        if (wasPaused) {
            wasPaused = false;
            countText.setText(String.valueOf(app.selectedImages.size()));
            imageAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        wasPaused = true;
    }

    public final class CountChangeCallback implements SelectionListener<Object> {
        @Override
        public final void onSelectionChanged() {
            // Recounts from the shared picks and redraws the grid, which reads the same shared
            // state.
            countText.setText(String.valueOf(app.selectedImages.size()));
            imageAdapter.notifyDataSetChanged();
        }
    }

    public final class AlbumSelectionCallback implements SelectionListener<Object> {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public final void onSelectionChanged() {
            // Rebuilds the grid's source from app.selectedFolder after another album is chosen,
            // then redraws the grid.
            selectedItems = null;
            selectedItems = new ArrayList<>();
            selectedItems = app.getImagesOfFolder(app.selectedFolder);
            imageAdapter.notifyDataSetChanged();

        }
    }

    public final class ClearButtonListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            clearSelection();
        }
    }

    public final class SelectDoneCallback implements SelectionListener<Object> {
        @Override
        public final void onSelectionChanged() {
            // Acts only when at least one image is picked and the screen was not opened from
            // preview; otherwise the screen stays open with its picks.
            if (app.selectedImages.size() > 0 && !fromPreview) {

                // The first pick's path has to be read here, because clearSelection on the next
                // line empties the shared list.
                String displayBaseImageUrl = app.selectedImages.size() > 0 ? app.selectedImages.get(0).imagePath : new ImageData().imagePath;
                clearSelection();
                Intent intent = new Intent();
                // The caller receives that path under the imgUrl key together with RESULT_OK.
                intent.putExtra("imgUrl", displayBaseImageUrl);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    @Override
    public void onPanelCollapsed(View panel) {
        // Collapsing shows the home panel again and turns fullyLoaded off on the picks adapter
        // before redrawing it; expanding below does the reverse.
        if (homePanel != null) {
            homePanel.setVisibility(View.VISIBLE);
        }
        selectedAdapter.fullyLoaded = false;
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelExpanded(View panel) {
        if (homePanel != null) {
            homePanel.setVisibility(View.GONE);
        }
        selectedAdapter.fullyLoaded = true;
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * The anchored and shown panel states need no handling on this screen.
     */
    @Override
    public void onPanelAnchored(View panel) {

    }

    @Override
    public void onPanelShown(View panel) {

    }

    /**
     * Both onCreateView overrides only delegate to the superclass.
     */
    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

}
