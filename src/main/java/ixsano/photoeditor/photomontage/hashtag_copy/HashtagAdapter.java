/*
 * Binds the category list to the home grid. Each cell shows an icon and a label chosen from the
 * category's name, and a click goes to a TagClickListener built with this adapter and the cell
 * position. TagListCallback creates this adapter over Activity_Home_Tag.tagCategories, after
 * filtering out categories that have no hashtags; Activity_SubCategory later reads that same
 * static list. onCreateViewHolder inflates a cell and caches its two views, and onBindViewHolder
 * fills them for each position.
 */
package ixsano.photoeditor.photomontage.hashtag_copy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import ui.hashtag.TagClickListener;

import java.util.ArrayList;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.Hashtag_Model;

/**
 * Uses the raw RecyclerView.Adapter type, so onCreateViewHolder returns, and onBindViewHolder
 * receives, the base ViewHolder, which is cast back to HashtagViewHolder.
 */
public final class HashtagAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate cells and to load drawables through ContextCompat.
     */
    public final Context context;
    /**
     * Held by reference, so getItemCount reads the size of whatever list was passed in at the time
     * of each call.
     */
    public ArrayList<Hashtag_Model.Data> items;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
    }

    /**
     * Looks up the icon and label views once per inflated cell, so binding does not search the
     * layout again.
     */
    public static final class HashtagViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView textView;

        public HashtagViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.icon_latter);
            this.textView = (TextView) view.findViewById(R.id.hashtagtext);
        }
    }

    public HashtagAdapter(Context context, ArrayList<Hashtag_Model.Data> items, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Counts every item, including those whose names match no branch, so each of them still
        // gets a cell.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the inflated cell layout params from
        // the RecyclerView while leaving the attaching to the RecyclerView.
        return new HashtagViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_game_list, parent, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HashtagViewHolder instances.
        HashtagViewHolder viewHolder = (HashtagViewHolder) holder;
        // Names are tested in order, ignoring case, and the first match wins. For example, a name
        // of "SOCIAL/PEOPLE" takes the Social/People branch and shows "Social" and "People" on two
        // lines. The label is the fixed text of the branch, not the name from the data.
        if (this.items.get(position).getName().equalsIgnoreCase("Popular")) {
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_popular_01_new));
            viewHolder.textView.setText("Popular");
        } else if (this.items.get(position).getName().equalsIgnoreCase("Family")) {
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_family_01_new));
            viewHolder.textView.setText("Family");
        } else if (this.items.get(position).getName().equalsIgnoreCase("Social/People")) {
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_social_people_01_new));
            viewHolder.textView.setText("Social \nPeople");
        } else if (this.items.get(position).getName().equalsIgnoreCase("Holidays / Celebrations")) {
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_holiday_celebration_01_new));
            viewHolder.textView.setText("Holidays\nCelebration");
        } else if (this.items.get(position).getName().equalsIgnoreCase("Food")) {
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_food_01_new));
            viewHolder.textView.setText("Food");
        } else if (this.items.get(position).getName().equalsIgnoreCase("Art/Photography")) {
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_art_photogrphy_01_new));
            viewHolder.textView.setText("Art\nPhotography");
        } else if (this.items.get(position).getName().equalsIgnoreCase("Nature")) {
            // From here on the branches set the text before the icon; the order has no effect,
            // since the two views are independent.
            viewHolder.textView.setText("Nature");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_nature_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Weather/Seasons")) {
            viewHolder.textView.setText("Weather\nSeasons");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_weather_season_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Animals")) {
            viewHolder.textView.setText("Animals");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_animal_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Celebrities")) {
            viewHolder.textView.setText("Celebrities");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_celebrities_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Halloween")) {
            viewHolder.textView.setText("Halloween");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.other));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Christmas")) {
            viewHolder.textView.setText("Christmas");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.other));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Celebrities")) {
            viewHolder.textView.setText("Celebrities");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_celebrities_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Follow/Shoutout/Like/Comment")) {
            viewHolder.textView.setText("Follow Shoutout\nLike Comment");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_follow_shortcut_01));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Electronics ")) {
            viewHolder.textView.setText("Electronics");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_electronics_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Entertainment")) {
            viewHolder.textView.setText("Entertainment");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_entertainment_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Travel/Active/Sports")) {
            viewHolder.textView.setText("Travel Active\nSports");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_travel_active_01));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Funny")) {
            viewHolder.textView.setText("Funny");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.other));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Text Art")) {
            viewHolder.textView.setText("Text Art");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_art_photogrphy_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Celebrities")) {
            viewHolder.textView.setText("Celebrities");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_celebrities_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Fashion")) {
            viewHolder.textView.setText("Fashion");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_fashion_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Tiktok")) {
            viewHolder.textView.setText("Tiktok");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_tiktok_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Instagram")) {
            viewHolder.textView.setText("Instagram");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_instagram_01_new_hash));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Sports")) {
            viewHolder.textView.setText("Sports");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_sports_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Architecture")) {
            viewHolder.textView.setText("Architecture");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_architecture_01_new));
        } else if (this.items.get(position).getName().equalsIgnoreCase("Eid")) {
            viewHolder.textView.setText("Eid");
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_eid_01_new));
        }
        // A name matching none of the branches sets neither text nor icon, so a recycled holder
        // keeps what its previous position showed. The click listener is replaced on every bind,
        // so it always carries the current position.
        viewHolder.itemView.setOnClickListener(new TagClickListener(this, position));
    }
}
