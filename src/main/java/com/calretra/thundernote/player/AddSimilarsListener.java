/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.calretra.thundernote.player;

public interface AddSimilarsListener
{
    void added();
}
