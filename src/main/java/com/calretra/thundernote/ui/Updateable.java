package com.calretra.thundernote.ui;

/**
 * Interface that represents visual components updates
 */
public interface Updateable {

    /**
     * Method to update visual components in element of same type
     */
    public void updateUI();
}
