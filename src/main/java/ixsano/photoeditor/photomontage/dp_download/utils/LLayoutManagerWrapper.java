/*
 * A LinearLayoutManager for RecyclerView that turns off predictive item animations and lets a
 * layout pass end quietly when it hits an IndexOutOfBoundsException.
 */
package ixsano.photoeditor.photomontage.dp_download.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LLayoutManagerWrapper extends LinearLayoutManager {
    public LLayoutManagerWrapper(Context context) {
        super(context);
    }

    /**
     * This is the four-argument constructor RecyclerView looks for when the layout manager is
     * named in layout XML.
     */
    public LLayoutManagerWrapper(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false means RecyclerView skips the pre-layout pass used for predictive animations.
     */
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    // Index errors thrown while laying out children are ignored
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
