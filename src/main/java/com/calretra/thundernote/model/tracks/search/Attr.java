/*
 * Empty class with only a no-argument constructor; it holds no data.
 */
package com.calretra.thundernote.model.tracks.search;

public class Attr {

    public Attr() {
    }
}
