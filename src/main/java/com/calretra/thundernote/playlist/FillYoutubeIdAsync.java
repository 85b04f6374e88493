/*
 * Runs Utils.fillYoutubeIds for a track list on a new thread. A static field keeps the last
 * started thread, and each run() sends it an interrupt before starting the next one.
 */
package com.calretra.thundernote.playlist;

import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.youtube.Utils;

import java.util.List;

public class FillYoutubeIdAsync {

    private List<Track> tracks;

    /**
     * Shared by all instances, so run() on one instance interrupts the thread started by another.
     */
    private static Thread thread;

    public FillYoutubeIdAsync(List<Track> tracks) {
        this.tracks = tracks;
    }

    public void run() {
        if (thread != null) {
            thread.interrupt();
        }
        thread = new Thread(new FillYoutubeThread(tracks));
        thread.start();
    }

    public class FillYoutubeThread implements Runnable {

        List<Track> tracks;

        public FillYoutubeThread(List<Track> tracks) {
            this.tracks = tracks;
        }

        @Override
        public void run() {
            Utils.fillYoutubeIds(tracks);
        }
    }
}
