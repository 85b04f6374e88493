package com.calretra.thundernote.ui;

import java.util.Map;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnListFragmentInteractionListener<T> {

    /**
     * @param item
     * @param action
     * @param extraInfo Extra data for the action, such as the position, the playlist name or
     *                  the cacheable flag
     */
    void onListFragmentInteraction(Object item, int action, Map<String, Boolean> extraInfo);

}
