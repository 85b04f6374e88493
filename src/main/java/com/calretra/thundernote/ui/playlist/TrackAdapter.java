/*
 * Shows a playlist's tracks as RecyclerView rows and links taps to playback. onBindViewHolder
 * fills in title and artist and sets a downloaded mark when Extractor.existFile accepts the
 * track's YouTube id. It also compares the track with PlaybackQueue's current track, by artist and
 * title, to choose the playing, loading or paused indicator and the cover opacity. A tap passes
 * the whole list to PlaybackQueue, tells the player status listener, then sends PLAY_TRACK_ACTION
 * to the interaction listener with position, shuffle flag and playlist details. An option tap or a
 * long press opens TrackDialog with this adapter as its AdapterListener. Cover lookups start on an
 * io thread when a row is attached, and their subscriptions are gathered in one
 * CompositeDisposable.
 */
package com.calretra.thundernote.ui.playlist;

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
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.OnPlayerStatusListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.tracks.TrackDialog;
import com.calretra.thundernote.youtube.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Track} and makes a call to the
 * specified {@link OnListFragmentInteractionListener}.
 */
public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.ViewHolder> implements AdapterListener {

    private static final String TAG = TrackAdapter.class.getName();
    /**
     * Backing list. add and deleteItem change it in place, and a tap hands it to PlaybackQueue.
     */
    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final OnPlayerStatusListener mStatusPlayerListener;
    private final BaseFragment mContext;
    /**
     * Playlist id and name are passed to TrackDialog; the id also goes into the extras of every
     * play tap.
     */
    private final long mPlaylistId;
    private final String mPlaylistName;
    /**
     * Always this adapter. It is passed to TrackDialog as the AdapterListener that exposes
     * deleteItem and changeName.
     */
    private final AdapterListener mAdapter;
    /**
     * Set from outside through setmShuffleActive and copied into the extras of each play tap. The
     * adapter itself reorders nothing.
     */
    private boolean mShuffleActive;
    /**
     * Used only to look up a YouTube id by artist and title when a track has none.
     */
    private Utils utils;
    /**
     * Gathers every cover-loading subscription started by renderCover. It can be read through
     * getDisposables and swapped through setDisposables.
     */
    private CompositeDisposable disposables;

    public TrackAdapter(List<Track> items, long playlistId, String playlistName, BaseFragment context, OnListFragmentInteractionListener listener, OnPlayerStatusListener statusPlayerListener) {
        mValues = items;
        mPlaylistId = playlistId;
        mListener = listener;
        mStatusPlayerListener = statusPlayerListener;
        mContext = context;
        mPlaylistName = playlistName;
        mAdapter = this;
        utils = new Utils();
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, with the parent's layout
        // params applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_playlist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder keeps the bound track, which the click handler and the status checks below
        // read.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getTitle());
        holder.mAuthor.setText(mValues.get(position).getArtist());
        String artist = AlertUtils.normalizeArtist(mValues.get(position).getArtist());
        String track = AlertUtils.normalizeArtist(mValues.get(position).getTitle());
        ImageView image = holder.mCover;
        // The option button and a long press both go to showOptions, with the track and position
        // captured at this bind.
        holder.mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Track trackHolder = mValues.get(position);
                showOptions(trackHolder, position);
            }
        });
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Defaults for a host that is neither playlist fragment: no name, no Spotify
                    // id and source 0.
                    String playlistName = null;
                    String spotifyId = null;
                    Integer source = 0;
                    // For the local PlaylistFragment whose view model has a name, that name is
                    // used and the view model's play-button flag is set.
                    if(mContext != null && mContext instanceof PlaylistFragment && ((PlaylistFragment) mContext).getPlayListViewModel() != null && ((PlaylistFragment) mContext).getPlayListViewModel().getName() != null){
                        playlistName = ((PlaylistFragment) mContext).getPlayListViewModel().getName();
                        source = 0;
                        ((PlaylistFragment) mContext).getPlayListViewModel().setPlayBtnLaunched(true);
                    }
                    // A host from the spotify package supplies the name, the Spotify id and source
                    // 2. It also sets the play-button flag on its draw playlist when that exists.
                    if(mContext != null && mContext instanceof com.calretra.thundernote.ui.spotify.PlaylistFragment && ((com.calretra.thundernote.ui.spotify.PlaylistFragment) mContext).getPlayListViewModel() != null && ((com.calretra.thundernote.ui.spotify.PlaylistFragment) mContext).getPlayListViewModel().getName() != null){
                        playlistName = ((com.calretra.thundernote.ui.spotify.PlaylistFragment) mContext).getPlayListViewModel().getName();
                        spotifyId = ((com.calretra.thundernote.ui.spotify.PlaylistFragment) mContext).getPlayListViewModel().getSpotifyId();
                        source = 2;
                        if(((com.calretra.thundernote.ui.spotify.PlaylistFragment) mContext).getDrawPlaylist() != null){
                            ((com.calretra.thundernote.ui.spotify.PlaylistFragment) mContext).getDrawPlaylist().setPlayBtnLaunched(true);
                        }
                    }
                    // The whole list, not just the tapped track, goes to PlaybackQueue before the
                    // listener is told which position to play.
                    PlaybackQueue.setPlayListBrowserTemp(mValues, source, playlistName, spotifyId, null);
                    if(mStatusPlayerListener != null) {
                        mStatusPlayerListener.startPlaying();
                    }
                    // Example: tapping the third row of playlist 7 with shuffle off sends position
                    // 2, shuffle_active false and playlist_id 7, together with the name and
                    // Spotify id found above. For a local host the Spotify id is null.
                    Map<String, Object> extraVariables = new HashMap<String, Object>();
                    extraVariables.put(UtilsConstants.POSITION, position);
                    extraVariables.put("shuffle_active", mShuffleActive);
                    extraVariables.put("playlist_name", playlistName);
                    extraVariables.put("playlist_id", mPlaylistId);
                    extraVariables.put("spotify_id", spotifyId);
                    if(mStatusPlayerListener != null) {
                        mStatusPlayerListener.startPlaying();
                    }
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, extraVariables);
                }
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same action as the option button.
                Track trackHolder = mValues.get(position);
                showOptions(trackHolder, position);
                // Returning true consumes the long press.
                return true;
            }
        });

        // Hidden first, so a recycled row never keeps the downloaded mark of the track it showed
        // before.
        holder.mDownloadedImage.setVisibility(View.INVISIBLE);
        String youtubeId = holder.mItem.getYoutubeId();
        // If the track has no YouTube id but does have artist and title, the id is looked up in
        // the local store. The result may still be null and is passed to Extractor.existFile as it
        // is.
        if(youtubeId == null && holder.mItem != null && holder.mItem.getTitle() != null && holder.mItem.getArtist() != null){
            youtubeId = utils.findVideoInInLocalStore(holder.mItem.getArtist(), holder.mItem.getTitle());
        }
        if(Extractor.existFile(youtubeId)){
            holder.mDownloadedImage.setVisibility(View.VISIBLE);
        }
        // The selected row gets one of three indicators: playing, loading or paused.
        if (isSelected(holder.mItem)) {
            holder.mPlay.setVisibility(View.GONE);
            // getTrackCurrent cannot be null here, because isSelected returns true only after
            // checking it.
            if(PlaybackQueue.getTrackCurrent().isPlaying()){
                renderPlaying(holder);
            } else if(PlaybackQueue.getTrackCurrent().isLoading()) {
                renderLoading(holder);
            } else {
                renderPause(holder);
            }
            // The current track's cover is dimmed to 0.2 opacity. The else branch sets it back to
            // 1 for recycled rows.
            holder.mCover.setAlpha(new Float(0.2));
            // setPlaying writes to the Track object itself, so the entry in mValues is marked, not
            // only the view.
            holder.mItem.setPlaying(true);
            if(mContext != null){
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.selected_track_name_row));
            }
        } else {
            // Both indicators are hidden on rows that aren't current.
            holder.mPlay.setVisibility(View.GONE);
            holder.mLoading.setVisibility(View.GONE);
            holder.mItem.setPlaying(false);
            holder.mCover.setAlpha(new Float(1));
            if(mContext != null) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_row));
            }
            // This runs after the normal colour is set, so the unavailable colour replaces it.
            if (isNotAvailable(holder.mItem) && mContext != null) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_not_available_row));
            }
        }
    }

    @Override
    public int getItemCount() {
        if(mValues == null){
            return 0;
        } else {
            return mValues.size();
        }
    }

    /**
     * Every track goes through add, so each one gets its own notifyItemInserted at the end of the
     * list. An empty list changes nothing.
     */
    public void addAll(List<Track> tracks){
        for(Track track: tracks){
            add(track);
        }
    }

    public void add(Track track){
        mValues.add(track);
        // Example: with 4 items, the list holds 5 after the add, and position 4 is notified.
        notifyItemInserted(mValues.size() -1);
    }

    public List<Track> getItems(){
        // Returns the backing list itself, so changes made by the caller bypass the notify calls.
        return mValues;
    }

    /**
     * Builds a new Track holding only artist, title and id. Fields such as the YouTube id or the
     * covers are not passed to the dialog.
     */
    private void showOptions(final Track track, final int position) {
        final TrackDao trackDao  = TrackDao.get(mContext.getActivity());
        com.calretra.thundernote.model.playlists.Track trackToProcess = new com.calretra.thundernote.model.playlists.Track();
        trackToProcess.setArtist(track.getArtist());
        trackToProcess.setTitle(track.getTitle());
        trackToProcess.setId(track.getId());
        TrackDialog.showTrackOptions(mContext, this.mPlaylistName, this.mPlaylistId, trackToProcess, this.mAdapter, position);
    }

    @Override
    public void deleteItem(int position) {
        // Removing an item shifts later rows up. notifyDataSetChanged rebinds every row, which
        // also renews the positions captured in the click listeners.
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String newName) {

    }

    /**
     * Matches on artist, and on title against the queue track's getName. Any null on either side
     * means no match. Ids are not compared, so two entries with the same artist and title both
     * show as selected.
     */
    private boolean isSelected(Track track){
        if(PlaybackQueue.getTrackCurrent() != null &&
                track.getArtist() != null && PlaybackQueue.getTrackCurrent().getArtist() != null &&
                track.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist()) &&
                track.getTitle() != null && PlaybackQueue.getTrackCurrent().getName() != null &&
                track.getTitle().equals(PlaybackQueue.getTrackCurrent().getName())){
            return true;
        }
        return false;
    }

    /**
     * For the current track, the result is its isNotAllow flag. Otherwise the track is compared
     * with the entry before the current index: current 5 checks entry 4. Any exception, such as an
     * index out of range, gives false.
     */
    private boolean isNotAvailable(Track track){
        if(PlaybackQueue.getTrackCurrent() != null &&
                track.getArtist() != null && PlaybackQueue.getTrackCurrent().getArtist() != null &&
                track.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist()) &&
                track.getTitle() != null && PlaybackQueue.getTrackCurrent().getName() != null &&
                track.getTitle().equals(PlaybackQueue.getTrackCurrent().getName())){
            return PlaybackQueue.getTrackCurrent().isNotAllow();
        } else {
            try {
                // Compare against the previous entry in the playback queue
                int current = PlaybackQueue.getCurrent();
                // Index 0 has no earlier entry, so entry 0 itself is checked.
                if(current > 0){
                    current = current - 1;
                }
                if(PlaybackQueue.getPlayerbackQueue().get(current) != null &&
                        track.getArtist()  != null && PlaybackQueue.getPlayerbackQueue().get(current).getArtist() != null &&
                        track.getArtist().equals(PlaybackQueue.getPlayerbackQueue().get(current).getArtist()) &&
                        track.getTitle() != null && PlaybackQueue.getPlayerbackQueue().get(current).getName() != null &&
                        track.getTitle().equals(PlaybackQueue.getPlayerbackQueue().get(current).getName())){
                    return PlaybackQueue.getPlayerbackQueue().get(current).isNotAllow();
                }
            } catch (Exception ex){
                return false;
            }
            return false;
        }
    }

    /**
     * Shows the animated equalizer and calls notifyPlaying, so every bind of the playing row
     * notifies the status listener again. If the drawable isn't an AnimationDrawable, the cast
     * throws, and the error is only logged.
     */
    private void renderPlaying(ViewHolder holder){
        try {
            holder.mLoading.setVisibility(View.GONE);
            holder.mPlay.setVisibility(View.VISIBLE);
            if(mStatusPlayerListener != null){
                mStatusPlayerListener.notifyPlaying();
            }
            if(this.mContext != null){
                final AnimationDrawable frameAnimation = (AnimationDrawable) this.mContext.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                holder.mPlay.setImageDrawable(frameAnimation);
                holder.mPlay.setVisibility(View.VISIBLE);
                frameAnimation.start();
            }
        } catch (Exception e){
            Log.e(TAG, "fail in animation");
        }
    }

    /**
     * Shows the still equalizer frame and calls notifyPause. Any exception is swallowed.
     */
    private void renderPause(ViewHolder holder){
        try {
            holder.mLoading.setVisibility(View.GONE);
            holder.mPlay.setVisibility(View.VISIBLE);
            if(mStatusPlayerListener != null){
                mStatusPlayerListener.notifyPause();
            }
            if(this.mContext != null) {
                holder.mPlay.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp));
                holder.mPlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
        }
    }

    /**
     * Swaps the equalizer for the progress spinner, only while a host fragment exists.
     */
    private void renderLoading(ViewHolder holder){
        try {
            if(this.mContext != null){
                holder.mLoading.setVisibility(View.VISIBLE);
                holder.mPlay.setVisibility(View.GONE);
            }
        } catch (Exception e){
        }
    }

    /**
     * processCover runs on the io scheduler and the result is observed on the main thread. The
     * returned false is a dummy; errors are logged under TAG.
     */
    private void renderCover(ViewHolder holder, int position, String artist, String track, ImageView imageview, int resolution) {
        disposables.add(Observable.fromCallable(() -> {
            processCover(holder, position, artist, track, imageview, resolution);
            return false;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {}, throwable -> Log.e(TAG, "fail loading cover", throwable)));
    }

    private void processCover(ViewHolder holder, int position, String artist, String track, ImageView imageview, int resolution) {
        // A cover is loaded only when the ImageView has no drawable. onViewRecycled clears it, so
        // a reused row loads again, while a row that still holds a cover is skipped.
        if(holder.mCover.getDrawable() == null) {
            String cover =mValues.get(position).getCover();
            // The large cover URL is preferred, with the regular cover as the fallback.
            ImageUtils.setTrackImage(artist, track, mValues.get(position).getLargeCover()!= null?mValues.get(position).getLargeCover():cover, imageview, resolution, this.mContext.getContext(), new OnImageLoadedListener() {
                @Override
                public void onLoadedImageView(String url, ImageView imageView) {
                    ImageUtils.setImage(url, imageView, resolution, TrackAdapter.this.mContext.getContext());
                }
            });
        }

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the drawable lets processCover's empty-drawable check pass on the next attach.
        holder.mCover.setImageDrawable(null);
    }

    /**
     * Looks up the row's views once; mItem is reassigned on every bind.
     */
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

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Artist and title are read back from the text views that onBindViewHolder filled in, so
        // an attach has to follow a bind. Both are normalized before the lookup.
        String artist = AlertUtils.normalizeArtist(holder.mAuthor.getText().toString());
        String track = AlertUtils.normalizeArtist(holder.mName.getText().toString());
        ImageView image = holder.mCover;
        // Rows load their covers at low resolution, at the holder's current adapter position.
        renderCover(holder, holder.getAdapterPosition(), artist, track, image, ImageUtils.RESOLUTION_LOW);
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Shuffle flag, copied into the extras of play taps.
     */
    public boolean ismShuffleActive() {
        return mShuffleActive;
    }

    public void setmShuffleActive(boolean mShuffleActive) {
        this.mShuffleActive = mShuffleActive;
    }

}
