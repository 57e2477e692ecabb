/*
 * RecyclerView that trades places with an optional emptyView. On a full data change an empty
 * adapter shows emptyView and hides the list, and a non-empty adapter does the opposite.
 */
package ixsano.photoeditor.photomontage.dpcreater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmpty extends RecyclerView {
    public View emptyView;

    public final EmptyStateObserver observer = new EmptyStateObserver();

    public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

        /**
         * Only onChanged is overridden, so item-range notifications leave visibility as it is;
         * nothing changes while adapter or emptyView is null.
         */
        @Override
        public final void onChanged() {
            RecyclerView.Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public RecyclerViewEmpty(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Runs once right away so visibility matches the new adapter without waiting for a
        // notification.
        observer.onChanged();
    }

}
