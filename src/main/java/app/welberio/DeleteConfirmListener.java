/*
 * Yes-button handler for a story row: it deletes story_<cacheKey> from the adapter's save
 * directory if that file exists, resets the row to its not-downloaded look and rebinds every row.
 */
package app.welberio;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FacebookStoriesAdapter adapter;
    public final int i;
    public final FacebookStoriesAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The field this.i picks the item; the parameter i is the dialog's button code and plays
        // no part here.
        File file = new File(adapter.saveDirectory, "story_" + adapter.items.get(this.i).cacheKey);
        if (file.exists()) {
            file.delete();
        }
        this.holder.downloadLayout.setVisibility(View.GONE);
        this.holder.downloadText.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public DeleteConfirmListener(FacebookStoriesAdapter adapter, int i, FacebookStoriesAdapter.StoryViewHolder holder) {
        this.adapter = adapter;
        this.i = i;
        this.holder = holder;
    }
}
