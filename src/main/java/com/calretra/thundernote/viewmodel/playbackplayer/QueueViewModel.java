/*
 * Pages through the shared PlaybackQueue list for the queue screen, publishing one page at a time
 * to the tracks LiveData. mPage and mPageSize (0 and 10 at start) decide which slice is read; the
 * caller moves with incrementPage or setPage and then calls getQueueTracks. getTotalPages and
 * isLastPage let the caller stop paging.
 */
package com.calretra.thundernote.viewmodel.playbackplayer;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.youtube.Track;

import java.util.ArrayList;
import java.util.List;

public class QueueViewModel extends AndroidViewModel {
    /**
     * Receives each page, or an empty list, from getQueueTracks through setValue, which LiveData
     * only allows on the main thread.
     */
    public MutableLiveData<List<Track>> tracks;

    private int mPage, mPageSize;
    private boolean mLoading;

    public QueueViewModel(Application application) {
        super(application);
        this.tracks = new MutableLiveData<>();
        mPage = 0;
        mPageSize = 10;
    }

    /**
     * When the queue is absent or already exhausted at the current page, an empty list is
     * published instead of a slice. With 25 queued and size 10, page 2 starts at 20 and yields
     * five tracks, while page 3 starts at 30 and yields an empty list.
     */
    public void getQueueTracks() {
        int currentSize = mPage * mPageSize;
        if(PlaybackQueue.getPlayerbackQueue() != null &&
                PlaybackQueue.getPlayerbackQueue().size() > currentSize) {
            tracks.setValue(getPageData(mPage));
        }
        else{
            tracks.setValue(new ArrayList<>());
        }
    }

    /**
     * The slice start comes from mPage; getQueueTracks checks beforehand that the queue is longer
     * than mPage * mPageSize, since subList throws when the start passes the end.
     */
    List<Track> getPageData (int pageNumner) {
        mLoading = true;
        int currentSize = mPage * mPageSize;
        int nextPageSize = currentSize + mPageSize;
        // The end index is clamped to the queue size. Page 2 with size 10 and 25 queued gives
        // a copy of subList(20, 25), detached from the queue.
        int nextPage = nextPageSize > (PlaybackQueue.getPlayerbackQueue()).size() ?
                (PlaybackQueue.getPlayerbackQueue()).size() : nextPageSize;

        mLoading = false;

        return new ArrayList<>(PlaybackQueue.getPlayerbackQueue().subList(currentSize, nextPage));
    }

    public void setPage(int page) {
        mPage = page;
    }

    public void incrementPage() {
        mPage++;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * Rounds up: 25 queued with size 10 gives 25 / 10 = 2, and since 20 < 25 one page is added for
     * 3. A page size of zero makes the division throw.
     */
    public int getTotalPages() {
        int total = PlaybackQueue.getPlayerbackQueue().size() / mPageSize;
        if (mPageSize * total < PlaybackQueue.getPlayerbackQueue().size())
            total += 1;

        return total;
    }

    /**
     * Pages count from 0, so with 3 total pages this turns true once mPage has been incremented to
     * 3, after pages 0, 1 and 2.
     */
    public boolean isLastPage() {
        return mPage == getTotalPages();
    }

    public boolean isLoading() {
        return mLoading;
    }
}
