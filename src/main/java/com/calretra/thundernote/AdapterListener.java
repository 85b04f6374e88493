/*
 * Callbacks an adapter uses to report deleting or renaming the item at a position.
 */
package com.calretra.thundernote;

public interface AdapterListener {
    void deleteItem(int position);

    void changeName(int position, String text);
}
