/*
 * Builds and shows a full-height bottom-sheet dialog listing the playback queue around the current
 * track. showQueue sizes the sheet, adds a header row for the current track with its cover from
 * setDrawer, then posts a task that fills a RecyclerView. The list holds up to five tracks before
 * the current one and up to twenty from it on, each stamped with its queue index, and gets an
 * ItemQueueTouchHelper. Tapping a row saves the queue as the temporary browser playlist, hides the
 * player component, forwards the tap to the caller's listener and cancels the sheet. Dismissing or
 * cancelling the sheet clears the adapter's disposables.
 */
package com.calretra.thundernote.ui.playback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.service.ImageService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.youtube.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class QueueHelper {

    private final int MAX_PREV_ITEM= 5;
    private final int MAX_NEXT_ITEM= 20;

    /**
     * The fragment must be attached, since its getContext and getLayoutInflater supply the
     * dialog's context and the inflated layout.
     */
    public static void showQueue(BaseFragment context, final OnListFragmentInteractionListener mListener){

        final BottomSheetDialog d = new BottomSheetDialog(context.getContext());

        final View view = context.getLayoutInflater().inflate(R.layout.alert_queue, null);
        d.setContentView(view);
        d.setCancelable(true);

        // Uses the full physical display height in pixels; the Long wrapper just converts it back
        // to an int.
        int height = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();

        // view.getParent() exists only after setContentView has placed the layout in the sheet
        // container. A peek height equal to the screen height makes the sheet open fully expanded.
        BottomSheetBehavior.from((View)view.getParent()).setPeekHeight(height);

        LinearLayout linearLayout = view.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        linearLayout.setLayoutParams(params);

        // Wraps the caller's listener so that playing from the queue first updates playback state
        // and then closes the sheet.
        OnListFragmentInteractionListener listener = new OnListFragmentInteractionListener() {
            @Override
            public void onListFragmentInteraction(Object item, int mode, Map extra) {
                
                if (CollectionUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue()) && PlaybackQueue.getPlayerbackQueue().size() > 0) {
                    // Stores the whole queue with the current track's large image URL as the
                    // temporary browser playlist before the tapped track is played.
                    PlaybackQueue.setPlayListBrowserTemp(PlaybackQueue.getPlayerbackQueue(), PlaybackQueue.getTrackCurrent().getLargeUrl());
                }
                
                MainActivity mainActivity = SingleContext.getMainActivity();
                // ObjectUtils.isNotEmpty is false for null, so a missing main activity simply
                // skips hiding the player.
                if (ObjectUtils.isNotEmpty(mainActivity)) {
                    mainActivity.hidePlayerComponent();
                }

                // The mode is always replaced by PLAY_TRACK_ACTION_FROM_QUEUE; item and extra pass
                // through. cancel runs the cancel listener and then the dismiss listener.
                mListener.onListFragmentInteraction(item, UtilsConstants.PLAY_TRACK_ACTION_FROM_QUEUE, extra);
                d.cancel();
            }
        };

        // With no current track, neither the header nor the list is built, and the sheet opens
        // with an empty queue area.
        if (PlaybackQueue.getTrackCurrent() != null){
            LayoutInflater inflater = (LayoutInflater) context.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view1 = inflater.inflate(R.layout.item_track_playlist_row, null);
            ((TextView)view1.findViewById(R.id.name)).setText(PlaybackQueue.getTrackCurrent().getName());
            ((TextView)view1.findViewById(R.id.author)).setText( PlaybackQueue.getTrackCurrent().getArtist());
            // The header row reuses the playlist row layout, with the download mark and options
            // button hidden.
            view1.findViewById(R.id.downloaded_mark).setVisibility(View.GONE);
            view1.findViewById(R.id.options).setVisibility(View.GONE);

            ImageView v = view1.findViewById(R.id.cover_view);
            setDrawer(context.getContext(), v);

            ((LinearLayout) view.findViewById(R.id.current_track)).addView(view1);

            // A zero delay still defers list building until after this method returns, so d.show()
            // runs before the RecyclerView is filled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    final List<Track> dataCurrent = new ArrayList();
                    RecyclerView mRecyclerView = view.findViewById(R.id.queue);
                    List<Track> data = new ArrayList<Track>();
                    
                    // show up to 5 tracks before the current one
                    int fromIndex = 0;
                    final int current = PlaybackQueue.getCurrent();
                    // Example: current 8 gives fromIndex 3, so rows 3 to 7 come first; current 2
                    // gives fromIndex 0, so rows 0 and 1; current 0 adds no earlier rows.
                    if(current > 5) {
                        fromIndex = current - 5;
                    } 
                    
                    List<Track> subList = new ArrayList<>(); 
                    if (fromIndex < current) {
                        // The Track objects are the queue's own, so setPosition changes them
                        // inside the queue as well. i walks the sublist while pos carries each
                        // track's absolute queue index.
                        subList = PlaybackQueue.getPlayerbackQueue().subList(fromIndex , current);
                        int i = 0;
                        for (int pos = fromIndex; pos < current ; pos++ ) {
                            subList.get(i).setPosition(pos);
                            i++;
                        }
                    }
                    data.addAll(subList);

                    // and up to 20 tracks from the current one on
                    int toIndex = current + 20;
                    // Example: a queue of 12 with current 8 gives toIndex 28, clamped to 12, so
                    // rows 8 to 11 follow. subList requires current to be no greater than the
                    // queue size.
                    if (toIndex >= PlaybackQueue.getPlayerbackQueue().size()) {
                        toIndex = PlaybackQueue.getPlayerbackQueue().size();
                    }
                    List<Track> nextList = PlaybackQueue.getPlayerbackQueue().subList(current, toIndex);
                    int i = 0;
                    for (int pos = current; pos < toIndex; pos++ ) {
                        nextList.get(i).setPosition(pos);
                        i++;
                    }
                    data.addAll(nextList);


                    // The adapter gets its own list, not the queue's sublist views, so changes
                    // made through it do not alter the queue list's structure.
                    dataCurrent.addAll(data);
                    TrackAdapter trackAdapter = new TrackAdapter(dataCurrent, -1, "-", context, listener, 0);
                    mRecyclerView.setAdapter(trackAdapter);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    final LinearLayoutManager layoutManager = new LinearLayoutManager(context.getContext());
                    mRecyclerView.setLayoutManager(layoutManager);

                    mRecyclerView.setHasFixedSize(true);
                    // Scrolls to the current track, which sits right after the earlier rows; with
                    // five earlier rows it is index 5.
                    layoutManager.scrollToPosition(subList.size());

                    ItemQueueTouchHelper itemTouchHelperCallback = new ItemQueueTouchHelper(trackAdapter, SingleContext.context);
                    // Attaches the ItemQueueTouchHelper callback, built on the same adapter, to
                    // this list.
                    new ItemTouchHelper(itemTouchHelperCallback.getCallback()).attachToRecyclerView(mRecyclerView);

                }
            },0);
        }

        // dismiss skips the cancel listener, so only the dismiss cleanup runs.
        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                RecyclerView mRecyclerView = view.findViewById(R.id.queue);
                // The list may have no adapter if the posted task never ran, for example when
                // there was no current track.
                if (mRecyclerView == null){
                    return;
                }

                if (mRecyclerView.getAdapter() == null) {
                    return ;
                }

                if (((TrackAdapter)mRecyclerView.getAdapter()).getDisposables() == null) {
                    return;
                }
                ((TrackAdapter)mRecyclerView.getAdapter()).getDisposables().clear();
            }
        });

        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Same cleanup as on dismiss; a cancel also ends in a dismiss, so both listeners
                // can run.
                RecyclerView mRecyclerView = view.findViewById(R.id.queue);
                if (mRecyclerView == null){
                    return;
                }
                
                if (mRecyclerView.getAdapter() == null) {
                    return ;
                }
                
                if (((TrackAdapter)mRecyclerView.getAdapter()).getDisposables() == null) {
                    return;
                }
                ((TrackAdapter)mRecyclerView.getAdapter()).getDisposables().clear();
            }
        });

        d.show();
    }
    
    /**
     * Requires a current track. If the track has no URL, its normalized artist and name are used
     * to look up an album image at high resolution; the result is then loaded into the view at low
     * resolution, with "ic_player" passed as well.
     */
    public static void setDrawer(Context context, ImageView coverImage) {
        String artist = AlertUtils.normalizeArtist(PlaybackQueue.getTrackCurrent().getArtist());
        String name = AlertUtils.normalizeArtist(PlaybackQueue.getTrackCurrent().getName());
        String url = PlaybackQueue.getTrackCurrent().getUrl();
        if (url == null || "".equals(url)){
                url = ImageService.instance().findAlbumImage(artist, name, ImageUtils.RESOLUTION_HIGHT);
        }
        ImageUtils.setImage(url, "ic_player", coverImage,
                ImageUtils.RESOLUTION_LOW, context);
    }
}
