/*
 * Lists, in a grid, the tags of the one category named by the "category" intent extra. loadTags
 * copies the matching entries from Activity_Home_Tag.tagCategories into TagInfo objects and binds
 * a new CategoryAdapter over them. The screen therefore shows nothing unless that static list was
 * filled earlier.
 */
package ixsano.photoeditor.photomontage.hashtag_copy;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.Hashtag_Model;

import app.listeners.ActionClickListener;
import app.listeners.RefreshAndProgressListener;

import ui.hashtag.TagInfo;

public class Activity_SubCategory extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener {
    public static final int INITIAL_VALUE = 0;
    public CategoryAdapter gridAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Reused across loads; loadTags clears it before refilling, so a reload does not duplicate
     * entries.
     */
    public ArrayList<TagInfo> tags = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 4));
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("category"));
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_reload);
        swipeRefreshLayout.setOnRefreshListener(new RefreshAndProgressListener(this));
        loadTags();
    }

    public final void loadTags() {
        // The indicator is turned on and then off within this one synchronous call.
        swipeRefreshLayout.setRefreshing(true);
        if (this.tags.size() > 0) {
            this.tags.clear();
        }
        for (int i = 0; i < Activity_Home_Tag.tagCategories.size(); i++) {
            for (int i2 = 0; i2 < Activity_Home_Tag.tagCategories.get(i).getHashtag().size(); i2++) {
                // The name test sits inside the tag loop and is exact and case-sensitive. With
                // category A holding 3 tags, category B holding 2, and an extra of "B", only B's 2
                // tags become TagInfo entries.
                if (Activity_Home_Tag.tagCategories.get(i).getName().equals(getIntent().getStringExtra("category"))) {
                    TagInfo tagInfo = new TagInfo();
                    tagInfo.tagName = ((Hashtag_Model.Data.HashTag) Activity_Home_Tag.tagCategories.get(i).getHashtag().get(i2)).getTag_name();
                    tagInfo.tagNameDetail = ((Hashtag_Model.Data.HashTag) Activity_Home_Tag.tagCategories.get(i).getHashtag().get(i2)).getTag_name_detail();
                    this.tags.add(tagInfo);
                }
            }
        }
        this.gridAdapter = new CategoryAdapter(this, this.tags, this);
        ((GridView) findViewById(R.id.list_view)).setAdapter(this.gridAdapter);
        swipeRefreshLayout.setRefreshing(false);
    }
}
