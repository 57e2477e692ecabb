/*
 * Shows a list of Instagram user entries in a RecyclerView, one inflated item_dp_user row per
 * entry. onCreateViewHolder inflates a row, and the holder looks up its three views once and
 * attaches its click listener. onBindViewHolder then fills those views from the entry at that
 * position. The constructor keeps the caller's list itself rather than a copy, so later changes to
 * it show only after the adapter is notified.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.listeners.ActionClickListener2;
import callbacks.MoreToolPermissionErrorListener;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.models.InstagramUserModelBanner;

/**
 * Users found by the DP search: picture, @username and full name per row. A row tap opens that
 * user's profile picture (ActionClickListener2 mode 2).
 */
public final class UserSearchAdapter extends RecyclerView.Adapter<UserSearchAdapter.ProfileViewHolder> {
    /**
     * A raw list: each element must be an InstagramUserModelBanner, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public final ArrayList items;
    public MoreToolPermissionErrorListener listener;

    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final UserSearchAdapter owner;
        public final ImageView picture;
        public final TextView username;
        public final TextView fullName;

        public ProfileViewHolder(UserSearchAdapter owner, View view) {
            super(view);
            this.owner = owner;
            this.picture = view.findViewById(R.id.user_pic);
            this.username = view.findViewById(R.id.user_name);
            this.fullName = view.findViewById(R.id.user_full_name);
            // Attached once, when the holder is created, not on each bind.
            view.setOnClickListener(new ActionClickListener2(this, 2));
        }
    }

    public UserSearchAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is ever requested.
        return items == null ? 0 : items.size();
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfileViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dp_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        InstagramUserModelBanner user = (InstagramUserModelBanner) items.get(position);
        // The name is shown with an "@" prefix, so "abc" shows as "@abc".
        holder.username.setText("@" + user.username);
        holder.fullName.setText(user.full_name);
        // With a null or empty URL, nothing is loaded and the ImageView is left unchanged.
        if (user.profile_pic_url != null && !user.profile_pic_url.isEmpty()) {
            Picasso.get().load(user.profile_pic_url).into(holder.picture);
        }
    }
}
