/*
 * Binds a list of tracks to rows showing title, artist, cover and a playback marker; the marker,
 * dimming and text colour depend on whether PlaybackQueue's current track matches the row. A tap
 * clears PlaybackQueue, fills it with the full track list (or only the tapped track) and reports a
 * play action with the row position. A long press or the options button opens TrackDialog for the
 * owning playlist, with this adapter as the AdapterListener so deleteItem can drop the row. Covers
 * are fetched on an RxJava io thread, with subscriptions kept in a CompositeDisposable that the
 * owner can read or replace. Playback state is read only when a row binds, so markers change only
 * after the adapter is notified.
 */
package com.calretra.thundernote.ui.artists.tracks;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.tracks.toptracks.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.tracks.TrackDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.ViewHolder> implements AdapterListener {

    private static final String TAG = TrackAdapter.class.getName();
    /**
     * These are the rows shown and indexed by position; deleteItem removes from this list.
     */
    private final List<Track> mValues;
    /**
     * This is the list queued for playback on a tap; when it is null or empty, only the tapped
     * track is queued.
     */
    private final List<Track> mTotalTracks;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    private final Integer mPlaylistId;
    private final String mPlaylistName;
    private final AdapterListener mAdapter;
    private boolean mDisableListeners;
    private CompositeDisposable disposables;

    public TrackAdapter(List<Track> items,
                        List<Track> totalTracks,
                        Integer playlistId
            ,String playlistName,
                        BaseFragment context,
                        OnListFragmentInteractionListener listener) {
        mValues = items;
        mTotalTracks = totalTracks;
        mListener = listener;
        mContext = context;
        mPlaylistId = playlistId;
        mPlaylistName = playlistName;
        // Handed to TrackDialog so the dialog can call back into this adapter.
        mAdapter = this;
        mDisableListeners = false;
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_row, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.mAuthor.setText(mValues.get(position).getArtist().getName());
        // Clearing is required because processCover only looks up a cover when the view has no
        // drawable; a recycled holder would otherwise keep the previous row's cover and skip the
        // lookup.
        holder.mCover.setImageDrawable(null);

        // Artist and title both go through AlertUtils.normalizeArtist before the lookup, and
        // covers here use low resolution.
        renderCover(holder, position, AlertUtils.normalizeArtist(mValues.get(position).getArtist().getName()),
                AlertUtils.normalizeArtist(mValues.get(position).getName()),
                holder.mCover, ImageUtils.RESOLUTION_LOW);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener && null!= mListener) {
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put(UtilsConstants.POSITION, position);

                    // The queue is cleared before the new browse list is installed, and both
                    // happen before the listener is told to play.
                    PlaybackQueue.clear();
                    List<Track> list;
                    // For example, with 20 total tracks the whole list of 20 is queued; with a
                    // null or empty total list the queue gets a one-element list holding this
                    // row's track.
                    if (mTotalTracks != null && mTotalTracks.size() > 0) {
                        list = mTotalTracks;
                    } else {
                        list = new ArrayList<>();
                        list.add(holder.mItem);
                    }
                    PlaybackQueue.setPlayListBrowserTemp(list, null);
                    extra.put(UtilsConstants.POSITION, position);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, extra);
                }
            }
        });
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This is the position captured at bind. deleteItem rebinds every row, so the
                // captured value is renewed after a removal.
                Track track = mValues.get(position);
                showOptions(track, position);
                // Returning true consumes the long press, so the ordinary click does not also fire
                // and start playback.
                return true;
            }
        });
        holder.mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Track track = mValues.get(position);
                TrackDao.get(mContext.getActivity());
                showOptions(track, position);
            }
        });
        // The selected row hides both indicators first and then shows one according to state: the
        // animated equalizer when playing, the progress bar when loading, otherwise the still
        // equalizer.
        if (isSelected(holder.mItem)) {
            holder.mPlay.setVisibility(View.GONE);
            holder.mLoading.setVisibility(View.GONE);
            if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                renderPlaying(holder);
            } else if (PlaybackQueue.getTrackCurrent().isLoading()) {
                renderLoading(holder);
            } else {
                renderPause(holder);
            }
            holder.mCover.setAlpha(0.2f);
            holder.mItem.setPlaying(true);
            if (mContext != null) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.selected_track_name_row));
            }

        } else {
            // Every visual change from the selected branch is reset here because holders are
            // recycled; a row that was once selected would otherwise keep its dim cover, marker
            // and colour.
            holder.mPlay.setVisibility(View.GONE);
            holder.mLoading.setVisibility(View.GONE);
            holder.mItem.setPlaying(false);
            holder.mCover.setAlpha(1);
            if (mContext != null) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_row));
            }
            // The not-available colour is applied after the normal colour, so it overrides it.
            if (isNotAvailable(holder.mItem)) {
                if (mContext != null) {
                    holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_not_available_row));
                }
            }
        }
    }


    /**
     * Returns the isNotAllow flag of the queued track that matches this row by artist and title.
     * The current track is checked first; otherwise the queue entry one before getCurrent() is
     * checked, so a getCurrent() of 3 checks index 2, while 0 and 1 both check index 0. A
     * non-matching entry gives false, and any exception while reading the queue is swallowed and
     * also gives false.
     */
    private boolean isNotAvailable(Track current) {

        if (PlaybackQueue.getTrackCurrent() != null
                && current.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && current.getArtist().getName() != null
                && current.getArtist().getName().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && current.getName() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && current.getName().equals(PlaybackQueue.getTrackCurrent().getName())) {

            return PlaybackQueue.getTrackCurrent().isNotAllow();
        } else {

            try {
                int currentVal = PlaybackQueue.getCurrent();
                if (currentVal > 0) {
                    currentVal = currentVal - 1;
                }
                if (PlaybackQueue.getPlayerbackQueue().get(currentVal) != null
                        && current.getArtist() != null
                        && PlaybackQueue.getPlayerbackQueue().get(currentVal).getArtist() != null
                        && current.getArtist().getName() != null
                        && current.getArtist().getName().equals(PlaybackQueue.getPlayerbackQueue().get(currentVal).getArtist())
                        && current.getName() != null
                        && PlaybackQueue.getPlayerbackQueue().get(currentVal).getName() != null
                        && current.getName().equals(PlaybackQueue.getPlayerbackQueue().get(currentVal).getName())
                ) {

                    return PlaybackQueue.getPlayerbackQueue().get(currentVal).isNotAllow();

                } else {
                    return false;
                }

            } catch (Exception e) {

            }
            return false;
        }
    }

    /**
     * The drawable is cast to AnimationDrawable and started only after it is attached and shown; a
     * failed load or cast is only logged.
     */
    private void renderPlaying(ViewHolder holder) {
        try {
            if (mContext != null) {
                AnimationDrawable animation = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                holder.mPlay.setImageDrawable(animation);
                holder.mPlay.setVisibility(View.VISIBLE);

                animation.start();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail in animation");
        }

    }

    /**
     * Shows the still equalizer; any failure is ignored, which leaves the marker as bind left it.
     */
    private void renderPause(ViewHolder holder) {
        try {
            if (mContext != null) {
                holder.mPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp));
                holder.mPlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the progress bar is shown; the equalizer stays hidden because bind hid it first.
     */
    private void renderLoading(ViewHolder holder) {
        holder.mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear after a notify
     * call.
     */
    public List<Track> getItems() {
        return mValues;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public final ImageView mPlay;
        public final ProgressBar mLoading;
        public final View mOption;
        public final ImageView mDownloadedImage;
        public Track mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mCover = (ImageView) view.findViewById(R.id.cover_view);
            mPlay = (ImageView) view.findViewById(R.id.play_eq);
            mLoading = (ProgressBar) view.findViewById(R.id.play_loading);
            mOption = view.findViewById(R.id.options);
            mDownloadedImage = (ImageView) view.findViewById(R.id.downloaded_mark);
        }

    }


    /**
     * Converts the top-tracks model into the playlists Track model, carrying only the artist name
     * and title, then opens the options dialog for this playlist. mPlaylistId is unboxed here, so
     * it must not be null.
     */
    private void showOptions(Track track, int position) {
        TrackDao.get(mContext.getActivity());
        com.calretra.thundernote.model.playlists.Track trackAux = new com.calretra.thundernote.model.playlists.Track();
        trackAux.setArtist(track.getArtist().getName());
        trackAux.setTitle(track.getName());


        TrackDialog.showTrackOptions(mContext, mPlaylistName, Long.valueOf(mPlaylistId), trackAux, mAdapter, position);
    }

    /**
     * notifyDataSetChanged makes every row rebind, which refreshes the positions captured by the
     * click listeners; the position must be within mValues.
     */
    @Override
    public void deleteItem(int position) {
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String newName) {

    }


    /**
     * Every artist and title value must be non-null and equal under case-sensitive equals; a row
     * with artist "A" and title "B" is selected only if the current track reports exactly those
     * values.
     */
    private boolean isSelected(Track current) {
        return PlaybackQueue.getTrackCurrent() != null
                && current.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && current.getArtist().getName() != null
                && current.getArtist().getName().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && current.getName() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && current.getName().equals(PlaybackQueue.getTrackCurrent().getName());
    }


    private void renderCover(final ViewHolder holder,
                             final int position,
                             final String artist,
                             final String track,
                             final ImageView imageview,
                             final int resolution) {

        // Subscriptions are not removed from the set when they finish; they stay until the owner
        // clears or disposes it. The empty error handler keeps lookup failures from reaching
        // RxJava's global error handler.
        disposables.add(Observable
                .fromCallable(() -> {
                    processCover(holder, position, artist, track, imageview, resolution);
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                }, throwable -> {
                }));
    }

    private void processCover(ViewHolder holder,
                              int position,
                              String artist,
                              String track,
                              ImageView imageview,
                              int resolution) {
        // The lookup is skipped when the cover already has an image, and the callback loads the
        // reported URL at the same resolution that was requested.
        if (holder.mCover.getDrawable() == null) {
            ImageUtils.setTrackImage(artist, track, null,
                    imageview, resolution,
                    mContext.getContext(),
                    new OnImageLoadedListener() {
                        @Override
                        public void onLoadedImageView(String url, ImageView imageView) {
                            ImageUtils.setImage(url, imageView, resolution, mContext.getContext());
                        }
                    }
            );
        }
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Later renderCover calls add to the new set; subscriptions already added stay in the old one.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
