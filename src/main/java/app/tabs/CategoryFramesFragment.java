/*
 * Reads a category index from its arguments and looks up that category's frames in the static
 * ApplicationClass.tabs list. The nested FramesAdapter shows them in a three-column grid. Each
 * bound cell loads its picture with Glide, shows a lock badge when the frame is marked selected,
 * and gets a FrameClickListener. That listener reads this fragment's position field when tapped,
 * so onCreateView must have set it first.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import category.CategoryImage;
import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;

/**
 * One page of the frame categories screen: a grid of the frames of the category at the page's
 * position in ApplicationClass.tabs. A tap opens the creator with that frame (FrameClickListener).
 */
public class CategoryFramesFragment extends Fragment {
    /**
     * Same key as the "Position_Category" extra that FrameClickListener puts on the creator
     * intent.
     */
    public static final String ARG_POSITION = "Position_Category";

    public int position;

    /**
     * The index goes in the arguments bundle rather than a constructor, so a fragment the
     * framework recreates keeps the same category.
     */
    public static CategoryFramesFragment newInstance(int position) {
        CategoryFramesFragment fragment = new CategoryFramesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_frames, container, false);
        // Missing arguments fall back to category 0.
        position = getArguments() != null ? getArguments().getInt(ARG_POSITION, 0) : 0;
        ArrayList<CategoryImage> images = new ArrayList<>();
        // An index past the end, such as position 5 with 3 categories, leaves the empty list and
        // an empty grid instead of throwing. A negative index is not guarded.
        if (position < ApplicationClass.tabs.size()) {
            images = ApplicationClass.tabs.get(position).images;
        }
        RecyclerView grid = view.findViewById(R.id.frames_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(new FramesAdapter(images));
        return view;
    }

    public final class FramesAdapter extends RecyclerView.Adapter<FrameHolder> {
        public final ArrayList<CategoryImage> images;

        public FramesAdapter(ArrayList<CategoryImage> images) {
            this.images = images;
        }

        @Override
        public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_frame, parent, false));
        }

        @Override
        public void onBindViewHolder(FrameHolder holder, int i) {
            CategoryImage image = images.get(i);
            // Binding Glide to the fragment ties the load to the fragment's lifecycle.
            Glide.with(CategoryFramesFragment.this).load(image.imagePath).into(holder.frame);
            // Visibility is set in both directions because a recycled holder keeps the previous
            // cell's badge state.
            holder.lock.setVisibility(image.selected ? View.VISIBLE : View.GONE);
            // A new listener on each bind makes a recycled cell open the frame that is bound to it
            // now.
            holder.itemView.setOnClickListener(new FrameClickListener(CategoryFramesFragment.this, image));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    public static final class FrameHolder extends RecyclerView.ViewHolder {
        public final ImageView frame;
        public final ImageView lock;

        public FrameHolder(View view) {
            super(view);
            frame = view.findViewById(R.id.img_frame);
            lock = view.findViewById(R.id.img_frame_lock);
        }
    }
}
