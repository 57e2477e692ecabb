/*
 * RecyclerView adapter for a list of story owners. Each row shows a profile picture loaded with
 * Glide and a shortened name. The public stories list starts empty and is not watched, so callers
 * fill it and then call refresh. Tapping a picture runs FinishOrSyncFeedClickListener with this
 * adapter, the model and the argument 1.
 */
package app.welberio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.FaceBookStoryModel;

import app.listeners.FinishOrSyncFeedClickListener;

import callbacks.StoryCallback;

public final class FacebookStoryAdapter extends RecyclerView.Adapter {

    public ArrayList<FaceBookStoryModel> stories = new ArrayList<>();
    public Context context;
    public StoryCallback listener;

    public FacebookStoryAdapter(Context context, StoryCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Redraws the tray after stories was refilled. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FacebookStoryViewHolder facebookStoryViewHolder = (FacebookStoryViewHolder) viewHolder;
        FaceBookStoryModel faceBookStoryModel = stories.get(i);

        Glide.with(this.context).load(faceBookStoryModel.getDp()).into(facebookStoryViewHolder.dp);
        String userName = faceBookStoryModel.getName();
        // A null name becomes empty so the length check below cannot throw.
        if (userName == null) {
            userName = "";
        }
        // Names longer than ten characters keep their first nine plus "..."; for example
        // "abcdefghijk" (11 chars) becomes "abcdefghi...", while a name of exactly ten is shown
        // whole.
        if (userName.length() > 10) {
            userName = userName.substring(0, 9) + "...";
        }
        facebookStoryViewHolder.userName.setText(userName);
        // The listener is rebuilt on each bind so it holds the model now at this position.
        facebookStoryViewHolder.dp.setOnClickListener(new FinishOrSyncFeedClickListener(this, faceBookStoryModel, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FacebookStoryAdapter.FacebookStoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_fbstory, viewGroup, false));
    }

    public static final class FacebookStoryViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView dp;
        public TextView userName;

        public FacebookStoryViewHolder(View itemView) {
            super(itemView);
            this.dp = itemView.findViewById(R.id.dp);
            this.userName = itemView.findViewById(R.id.username);
        }
    }
}
