package com.calretra.thundernote.ui;

/**
 * Interface to manage some features from receiver part
 *
 */
public interface OnItemClickListener {

    /**
     * Method to invoke a click remotely from another part
     *
     * @param item     to which we want to apply the click
     * @param position
     */
    public void onClick(Object item, int position);
}
