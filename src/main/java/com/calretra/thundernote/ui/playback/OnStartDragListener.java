package com.calretra.thundernote.ui.playback;

/**
 * Implemented by whoever hosts TrackAdapter rows, to begin a drag on one row.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void startSwipe(TrackAdapter.ViewHolder viewHolder);

}
