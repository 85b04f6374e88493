/*
 * Drives a `RecyclerView` of playlist tracks, binding title, artist, cover, a downloaded mark and
 * a playing indicator for each row. Covers load on an RxJava io thread, and each subscription is
 * kept in a `CompositeDisposable` that the owner can read or replace. Tapping a row forwards a
 * play action with its position to the listener. The option button or a long press opens
 * `TrackDialog` with this adapter as the `AdapterListener`, so removals made in the dialog come
 * back through `deleteItem`. The playing indicator compares each row with `PlaybackQueue`'s
 * current track by artist and title.
 */
package com.calretra.thundernote.ui.tracks;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.MediaPlayer;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Track}.
 */
public class TrackOfflineAdapter extends RecyclerView.Adapter<TrackOfflineAdapter.ViewHolder> implements AdapterListener {

    /**
     * Used as the log tag when the playing animation fails.
     */
    private static final String TAG = TrackOfflineAdapter.class.getName();

    /**
     * The caller's list, held by reference; `add` and `deleteItem` mutate it and `getItems`
     * returns it.
     */
    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    /**
     * Kept as a primitive, so the id passed to the dialog is never null.
     */
    private final long mPlaylistId;
    private final String mPlaylistName;
    /**
     * Points at this adapter so the dialog can call back into it.
     */
    private final AdapterListener mAdapter;
    /**
     * Collects cover-loading subscriptions; the getter and setter let the owner dispose or swap
     * them.
     */
    private CompositeDisposable disposables;

    private Utils utils;

    public TrackOfflineAdapter(List<Track> items, long playlistId, String playlistName, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mPlaylistId = playlistId;
        mListener = listener;
        mContext = context;
        mPlaylistName = playlistName;
        mAdapter = this;
        utils = new Utils();
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_playlist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getTitle());
        holder.mAuthor.setText(mValues.get(position).getArtist());

        // `processCover` loads only into an empty image view, so clearing the drawable here stops
        // a recycled holder from keeping the previous row's cover.
        holder.mCover.setImageDrawable(null);
        renderCover(holder, position, AlertUtils.normalizeArtist(mValues.get(position).getArtist()), AlertUtils.normalizeArtist(mValues.get(position).getTitle()), holder.mCover, ImageUtils.RESOLUTION_LOW);

        // The bound position is captured in these listeners, so they rely on rows being rebound
        // after removals.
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
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put(UtilsConstants.POSITION, position);

                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, params);
                }
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Track track = mValues.get(position);
                showOptions(track, position);
                // Returning true consumes the long press, so releasing the finger does not also
                // deliver a click.
                return true;
            }
        });


        // Reset on every bind because holders are recycled; the mark is shown again only if a file
        // exists for the resolved video id.
        holder.mDownloadedImage.setVisibility(View.INVISIBLE);
        String videoId = holder.mItem.getYoutubeId();

        // Same local-store fallback as the dialog: with no stored YouTube id, the id is found by
        // artist and title.
        if (videoId == null && holder.mItem != null && holder.mItem.getTitle() != null && holder.mItem.getArtist() != null) {
            videoId = utils.findVideoInInLocalStore(holder.mItem.getArtist(), holder.mItem.getTitle());
        }

        if (Extractor.existFile(videoId)) {
            holder.mDownloadedImage.setVisibility(View.VISIBLE);
        }

        // For the current track, playing or buffering shows the pause icon when the media player
        // status is PAUSE_STATUS and the animated icon otherwise. Stopped shows the animated icon,
        // and any other status shows the pause icon.
        if (isSelected(holder.mItem)) {
            if (PlaybackQueue.getTrackCurrent().getStatus() == com.calretra.thundernote.youtube.Track.PLAY_STATUS || PlaybackQueue.getTrackCurrent().getStatus() == com.calretra.thundernote.youtube.Track.BUFFERING_STATUS) {
                holder.mPlay.setVisibility(View.VISIBLE);

                if(MediaPlayer.getMediaPlayerStatus() == PlaybackStatus.PAUSE_STATUS){
                    renderPause(holder);
                } else {
                    renderPlaying(holder);
                }
            } else if (PlaybackQueue.getTrackCurrent().getStatus() == com.calretra.thundernote.youtube.Track.STOP_STATUS) {
                renderPlaying(holder);
            } else {
                renderPause(holder);
            }

        } else {
            // Non-current rows hide the indicator so a recycled holder does not keep a stale one.
            holder.mPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mValues == null ? 0 : mValues.size();
    }

    public void addAll(List<Track> tracks) {
        for (Track track : tracks) {
            add(track);
        }
    }

    /**
     * Appends at the end and notifies only that slot, so existing rows are not rebound.
     */
    public void add(Track r) {
        mValues.add(r);
        notifyItemInserted(mValues.size() - 1);
    }

    public List<Track> getItems() {
        return mValues;
    }


    /**
     * Passes the dialog a copy carrying only artist, title and id. The dialog's writes (playlist
     * id, cleared id) land on the copy, not the list item, and the dialog's like check and cover
     * see no cover fields.
     */
    private void showOptions(Track track, int position) {

        TrackDao dao = TrackDao.get(mContext.getActivity());
        Track fromFavourite = new Track();
        fromFavourite.setArtist(track.getArtist());
        fromFavourite.setTitle(track.getTitle());
        fromFavourite.setId(track.getId());

        TrackDialog.showTrackOptions(mContext, mPlaylistName, mPlaylistId, fromFavourite, mAdapter, position);

    }

    /**
     * Called back by the dialog after a removal. `notifyDataSetChanged` rebinds every row, which
     * refreshes the positions captured in each row's listeners.
     */
    @Override
    public void deleteItem(int position) {
        mValues.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Renaming has no effect on this adapter.
     */
    @Override
    public void changeName(int position, String newName) {

    }

    /**
     * A row counts as the current track when its artist and title equal the current track's artist
     * and name, with every value null-checked. Two rows with the same artist and title both light
     * up.
     */
    private boolean isSelected(Track track) {
        return PlaybackQueue.getTrackCurrent() != null
                && track.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && track.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && track.getTitle() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && track.getTitle().equals(PlaybackQueue.getTrackCurrent().getName());
    }

    /**
     * Sets the animated equalizer drawable and starts it; any exception, such as a failed cast or
     * a detached fragment, is only logged.
     */
    private void renderPlaying(final ViewHolder holder) {
        try {
            if (mContext != null) {
                AnimationDrawable playing = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                holder.mPlay.setImageDrawable(playing);
                holder.mPlay.setVisibility(View.VISIBLE);
                playing.start();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail in animation");
        }
    }

    /**
     * Shows the static equalizer frame; exceptions are swallowed silently.
     */
    private void renderPause(final ViewHolder holder) {
        try {
            if (mContext != null) {
                holder.mPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp));
                holder.mPlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs `processCover` on an io thread and observes on the main thread with an empty consumer.
     * The result is ignored and only the disposable is kept.
     */
    private void renderCover(final ViewHolder holder, final int position, final String artist, final String track, final ImageView imageview, final int resolution) {
        disposables.add(Observable.fromCallable(() -> {
            processCover(holder, position, artist, track, imageview, resolution);
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }));
    }

    private void processCover(final ViewHolder holder, final int position, final String artist, final String track, final ImageView imageview, final int resolution) {

        // Skips loading when the view already holds a drawable. The large cover is preferred over
        // the regular cover when it is not null.
        if (holder.mCover.getDrawable() == null) {

            String cover = mValues.get(position).getCover();
            ImageUtils.setTrackImage(artist, track, (mValues.get(position).getLargeCover() != null) ? mValues.get(position).getLargeCover() : cover, imageview, resolution,
                    mContext.getContext(), new OnImageLoadedListener() {
                        @Override
                        public void onLoadedImageView(String url, ImageView imageView) {
                            ImageUtils.setImage(url, imageView, resolution, mContext.getContext());
                        }
                    }
            );

        }

    }

    public CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }


    /**
     * Looks up each row's child views once, when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public final ImageView mPlay;
        public final View mOption;
        public final ImageView mDownloadedImage;

        /**
         * Replaced on every bind with the track at the bound position.
         */
        public Track mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mAuthor = view.findViewById(R.id.author);
            mCover = view.findViewById(R.id.cover_view);
            mPlay = view.findViewById(R.id.play_eq);
            mOption = view.findViewById(R.id.options);
            mDownloadedImage = view.findViewById(R.id.downloaded_mark);
        }

    }
}
