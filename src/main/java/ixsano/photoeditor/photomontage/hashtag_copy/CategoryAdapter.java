/*
 * Supplies the grid cells of Activity_SubCategory: one view per TagInfo, showing its tagName in a
 * sized box with a background. Each cell carries a SubCategoryClickListener built from this
 * adapter and the cell position.
 */
package ixsano.photoeditor.photomontage.hashtag_copy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ui.hashtag.SubCategoryClickListener;
import ui.hashtag.TagInfo;

import java.util.ArrayList;

import ixsano.photoeditor.photomontage.R;

public final class CategoryAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Held by reference, so it is the same list that Activity_SubCategory.loadTags clears and
     * refills.
     */
    public final ArrayList<TagInfo> items;
    public final OnCategoryClickListener listener;
    public final LayoutInflater inflater;

    public interface OnCategoryClickListener {
    }

    public CategoryAdapter(Context context, ArrayList<TagInfo> items, OnCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View inflate = this.inflater.inflate(R.layout.layout_game_list1, null);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.click);
        ((TextView) inflate.findViewById(R.id.txtName)).setText(this.items.get(position).tagName);
        RelativeLayout.LayoutParams layoutParams;
        // Odd and even positions get the same size and differ only in the rule added. The size
        // scales with the screen, at 577/1080 of its width and 132/1920 of its height. On a
        // 720x1280 screen that is 577*720/1080 = 384 (after integer division) by 132*1280/1920 =
        // 88 pixels.
        if (position % 2 == 1) {
            layoutParams = new RelativeLayout.LayoutParams((577 * this.context.getResources().getDisplayMetrics().widthPixels) / 1080, (132 * this.context.getResources().getDisplayMetrics().heightPixels) / 1920);
            layoutParams.addRule(11);
        } else {
            layoutParams = new RelativeLayout.LayoutParams((577 * this.context.getResources().getDisplayMetrics().widthPixels) / 1080, (132 * this.context.getResources().getDisplayMetrics().heightPixels) / 1920);
            layoutParams.addRule(9);
        }
        // The margins are raw pixels and do not scale with the screen the way the size does.
        layoutParams.setMargins(8, 8, 8, 8);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundResource(R.drawable.hashtag_back);
        inflate.setOnClickListener(new SubCategoryClickListener(this, position));
        return inflate;
    }
}
