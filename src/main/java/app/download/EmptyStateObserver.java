package app.download;

// Shows the empty view once all saved statuses are removed.
public final class EmptyStateObserver extends androidx.recyclerview.widget.RecyclerView.AdapterDataObserver {

    public final WhatsAppSavedFragment fragment;

    public EmptyStateObserver(WhatsAppSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        // Reads the adapter's static statuses list, not the fragment's.
        if (app.welberio.WhatsAppSavedAdapter.statuses.size() <= 0) {
            fragment.noDataView.setVisibility(android.view.View.VISIBLE);
        }
    }
}
