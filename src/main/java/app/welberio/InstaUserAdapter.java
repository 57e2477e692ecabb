/*
 * RecyclerView adapter listing user trays. Each row shows the user's full name and a round profile
 * picture loaded by Glide. A tap on the row layout runs a StoryClickListener built with this
 * adapter and the row position.
 */
package app.welberio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import callbacks.TwitterPermissionErrorListener;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.ModelInsta_Tray;

public final class InstaUserAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no bind reads it.
     */
    public final ArrayList<ModelInsta_Tray> trays;
    public final TwitterPermissionErrorListener listener;

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final CircleImageView circleImageView;
        public final RelativeLayout relativeLayout;

        public UserViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.real_name);
            this.circleImageView = view.findViewById(R.id.story_icon);
            this.relativeLayout = view.findViewById(R.id.RLStoryLayout);
        }
    }

    public InstaUserAdapter(Context context, ArrayList<ModelInsta_Tray> arrayList, TwitterPermissionErrorListener twitterPermissionErrorListener) {
        this.context = context;
        this.trays = arrayList;
        this.listener = twitterPermissionErrorListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList<ModelInsta_Tray> arrayList = this.trays;
        // A null list yields an empty list rather than a NullPointerException.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        userViewHolder.textView.setText(this.trays.get(i).getUser().getFull_name());
        // dontAnimate turns off Glide's transition, so the picture appears without a fade.
        Glide.with(this.context).load(this.trays.get(i).getUser().getProfile_pic_url()).dontAnimate().into(userViewHolder.circleImageView);
        // The listener is rebuilt per bind so it holds the position currently shown; the click
        // target is the enclosing layout, not just the picture.
        userViewHolder.relativeLayout.setOnClickListener(new StoryClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_insta_userlist, viewGroup, false));
    }
}
