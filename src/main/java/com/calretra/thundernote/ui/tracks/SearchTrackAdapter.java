/*
 * RecyclerView adapter for search-result tracks shown in the context of one playlist. Each row
 * shows name, artist, cover, a downloaded mark and a playback state, found by comparing the row
 * with PlaybackQueue's current track. Covers load on an io thread through the shared disposables
 * container, which the owner can fetch or replace. A tap makes a one-track queue and asks the
 * listener to play it; a long press or the options view goes through showOptions to TrackDialog
 * with this adapter's playlist name and id. add and addAll append items with one insert
 * notification each.
 */
package com.calretra.thundernote.ui.tracks;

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
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.youtube.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTrackAdapter extends RecyclerView.Adapter<SearchTrackAdapter.ViewHolder> implements AdapterListener {

    private static final String TAG = TrackAdapter.class.getName();
    private final List<Track> mValues;
    /**
     * Passed with mPlaylistName to TrackDialog in showOptions.
     */
    private final long mPlaylistId;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    private final String mPlaylistName;
    private final AdapterListener mAdapter;
    private boolean mDisableListeners;
    /**
     * Used in bind to find a track's video key in the local store when the item carries none.
     */
    private Utils utils;
    /**
     * Gathers the subscription of every cover load across all binds; this class never disposes it,
     * and getDisposables lets the owner do so.
     */
    private CompositeDisposable disposables;

    public SearchTrackAdapter(List<Track> items, long playlistId, String playlistName, BaseFragment context,  OnListFragmentInteractionListener listener) {
        mValues = items;
        mPlaylistId = playlistId;
        mListener = listener;
        mContext = context;
        mPlaylistName = playlistName;
        mAdapter = this;
        mDisableListeners = false;
        utils = new Utils();
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_playlist_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.mAuthor.setText(mValues.get(position).getArtist());

        // Clearing the cover is what lets processCover's getDrawable()==null check pass. Otherwise
        // a recycled view would keep the previous row's image and skip the load.
        holder.mCover.setImageDrawable(null);
        // Artist and name are normalized with AlertUtils.normalizeArtist before the lookup;
        // processCover reads the url from mValues itself.
        renderCover(holder, position, AlertUtils.normalizeArtist(mValues.get(position).getArtist()), AlertUtils.normalizeArtist(mValues.get(position).getName()), holder.mCover, ImageUtils.RESOLUTION_LOW);

        holder.mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Track track = mValues.get(position);
                showOptions(track, position);
            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    Map action = new HashMap<>();
                    action.put(UtilsConstants.POSITION, position);
                    PlaybackQueue.clear();
                    List tracks = new ArrayList<>();
                    tracks.add(holder.mItem);
                    PlaybackQueue.setPlayListBrowserTemp(tracks, null);
                    action.put(UtilsConstants.POSITION, 0);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, action);
                }
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Track track = mValues.get(position);
                showOptions(track, position);
                // Returning true consumes the long press, so the click does not also fire.
                return true;
            }
        });

        // Show the downloaded mark when the track is already stored locally
        holder.mDownloadedImage.setVisibility(View.INVISIBLE);
        // Uses the item's own YouTube id when present, and otherwise the local-store lookup by
        // artist and name; Extractor.existFile makes the final call.
        String youtubeKey = holder.mItem.getYoutubeId();
        if (youtubeKey==null)
            youtubeKey = utils.findVideoInInLocalStore(holder.mItem.getArtist(), holder.mItem.getName());
        boolean exitsLocalFile = Extractor.existFile(youtubeKey);
        if (exitsLocalFile) {
            holder.mDownloadedImage.setVisibility(View.VISIBLE);
        }


        // Both indicators are hidden first, then exactly one render method shows one: the animated
        // equalizer if playing, the progress bar if loading, otherwise the static equalizer. The
        // selected cover is dimmed to 0.2 alpha.
        if (isSelected(holder.mItem)) {
            holder.mPlay.setVisibility(View.GONE);
            holder.mProgress.setVisibility(View.GONE);
            // Cannot be null here, because isSelected already checked getTrackCurrent.
            if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                renderPlaying(holder);
            } else if (PlaybackQueue.getTrackCurrent().isLoading()) {
                renderLoading(holder);
            } else {
                renderPause(holder);
            }
            holder.mCover.setAlpha(0.2f);
            // Writes the playing flag back into the model item, so the list data reflects the
            // selection too.
            holder.mItem.setPlaying(true);
            if (mContext != null) holder.mName.setTextColor(mContext.getResources().getColor(R.color.selected_track_name_row));
        } else {
            // The non-selected branch resets every selected-state change, so a recycled holder
            // keeps no dimming, indicator or highlight color.
            holder.mPlay.setVisibility(View.GONE);
            holder.mProgress.setVisibility(View.GONE);
            holder.mItem.setPlaying(false);
            holder.mCover.setAlpha(1f);
            if (mContext != null) holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_row));
            // Runs after the normal color is set, so a not-available track ends up with the
            // not-available color.
            if (isNotAvailable(holder.mItem)&& mContext != null) holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_not_available_row));
        }
    }


    @Override
    public int getItemCount() {
        if (mValues == null) return 0;
        return mValues.size();
    }

    /**
     * Each item goes through add, so the view gets one insert notification per track rather than
     * one range change.
     */
    public void addAll(List<Track> tracks) {
        for (Track track: tracks) {
            add(track);
        }
    }
    public void add(Track track) {
        mValues.add(track);
        // The new item is last, so its index is size-1; for example a list that grows to 5 reports
        // position 4.
        notifyItemInserted(mValues.size() - 1);
    }
    /**
     * Returns the adapter's own list object, so changes made through it send no notifications.
     */
    public List<Track> getItems() { return mValues;}

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public final ImageView mPlay;
        public final ProgressBar mProgress;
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
            mProgress = (ProgressBar) view.findViewById(R.id.play_loading);
            mOption = view.findViewById(R.id.options);
            mDownloadedImage = (ImageView) view.findViewById(R.id.downloaded_mark);
        }

    }

    /**
     * Copies artist and name (as title) into a playlist Track and opens TrackDialog with this
     * adapter's playlist name and id.
     */
    private void showOptions(Track data, int position) {
        TrackDao.get(mContext.getActivity());

        com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
        track.setArtist(data.getArtist());
        track.setTitle(data.getName());

        TrackDialog.showTrackOptions(mContext, mPlaylistName, mPlaylistId, track, mAdapter, position);
    }

    @Override
    public void deleteItem(int position) {
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String name) {

    }

    /**
     * Matches on equal artist and name strings, not on object identity or id, so two rows with the
     * same artist and name both count as selected. Any null artist or name gives false.
     */
    private boolean isSelected(Track track) {
        return  (PlaybackQueue.getTrackCurrent() != null
                && track.getArtist() !=null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && track.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && track.getName() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && track.getName().equals(PlaybackQueue.getTrackCurrent().getName()));
    }

    /**
     * Loads the equalizer drawable as an AnimationDrawable and starts it after attaching it; a
     * failed cast or lookup is caught and logged.
     */
    private void renderPlaying(ViewHolder holder) {
        try {
            if (mContext != null) {
                AnimationDrawable eq = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                holder.mPlay.setImageDrawable(eq);
                holder.mPlay.setVisibility(View.VISIBLE);
                eq.start();
            }
        } catch (Exception ex){
            Log.e(TAG,"fail in animation");
        }
    }

    /**
     * Shows the static equalizer frame; any exception is ignored and the indicator stays hidden.
     */
    private void renderPause(ViewHolder holder) {
        try {
            if (mContext != null) {
                holder.mPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp));
                holder.mPlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {}
    }

    private void renderLoading(ViewHolder holder) {
        holder.mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * When the track matches the current track by artist and name, that track's isNotAllow
     * decides. Otherwise the track is compared with the queue entry just before getCurrent() (the
     * same entry when the index is 0); for example index 3 checks entry 2. Any exception, such as
     * an empty queue or an index out of range, yields false.
     */
    private boolean isNotAvailable(Track track) {
        if (PlaybackQueue.getTrackCurrent() != null
                && track.getArtist() !=null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && track.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && track.getName() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && track.getName().equals(PlaybackQueue.getTrackCurrent().getName())) {
            return PlaybackQueue.getTrackCurrent().isNotAllow();
        } else {
            try {
                int currentIndex = PlaybackQueue.getCurrent();
                if (currentIndex > 0) currentIndex--;
                if (PlaybackQueue.getPlayerbackQueue().get(currentIndex) != null &&
                        track.getArtist() != null &&
                        PlaybackQueue.getPlayerbackQueue().get(currentIndex).getArtist() != null &&
                        track.getArtist().equals(PlaybackQueue.getPlayerbackQueue().get(currentIndex).getArtist()) &&
                        track.getName() != null &&
                        PlaybackQueue.getPlayerbackQueue().get(currentIndex).getName() != null &&
                        track.getName().equals(PlaybackQueue.getPlayerbackQueue().get(currentIndex).getName())) {
                    return PlaybackQueue.getPlayerbackQueue().get(currentIndex).isNotAllow();
                } else { return false;}
            } catch (Exception ex) { return false; }
        }
    }

    /**
     * The emitted value is ignored and errors are only logged. The dummy false return meets
     * fromCallable's non-null rule.
     */
    private void renderCover(ViewHolder holder, int position, String artist, String track, ImageView imageView, int resolution) {
        disposables.add(Observable.fromCallable(() -> {
            processCover(holder, position, artist, track, imageView, resolution);
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                        }, e -> Log.e(TAG, "fail in cover", e)));
    }

    /**
     * Runs on the io thread. It loads only when the view has no drawable yet, looking the image up
     * by normalized artist, track name and the item's url, and the fallback loads the given url at
     * the same resolution.
     */
    private void processCover(ViewHolder holder, int position, String artist, String track, ImageView imageView, int resolution) {
        if (holder.mCover.getDrawable() == null) {
            ImageUtils.setTrackImage(artist, track, mValues.get(position).getUrl(), imageView, resolution, mContext.getContext(), new OnImageLoadedListener() {
                @Override
                public void onLoadedImageView(String url, ImageView img) {
                    ImageUtils.setImage(url, img, resolution, mContext.getContext());
                }
            });
        }
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Later cover loads are added to the new container; the old one is left as it was.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
