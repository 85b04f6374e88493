package com.calretra.thundernote.ui.playback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder the rows of the queue sheet. A long press starts the drag, and each step moves
 * the row by one through TrackAdapter.moveItem, which also reorders the playback queue.
 */
public class ItemQueueTouchHelper {

    private final TrackAdapter mAdapter;

    public ItemQueueTouchHelper(TrackAdapter adapter, Context context) {
        mAdapter = adapter;
    }

    /**
     * Only up and down drags are offered; TrackAdapter.removeItem removes nothing, so rows are not
     * swiped away.
     */
    public ItemTouchHelper.Callback getCallback() {
        return new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                mAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                mAdapter.removeItem(viewHolder.getAdapterPosition());
            }
        };
    }
}
