/*
 * Binds album tracks into rows that show the track name, an author line, a cover, a downloaded
 * mark and a playing indicator. Each bind compares the row's track with PlaybackQueue's current
 * track to choose the playing, loading or paused equalizer and a dimmed cover. Unselected rows can
 * instead get a not-available name colour. A row with no small cover gets one from a lookup on an
 * io thread, and that subscription is kept in a CompositeDisposable the owner can reach. A tap
 * asks the listener to play the track; the option button and a long press open TrackDialog with
 * this adapter as its AdapterListener, so deleteItem can remove the row.
 */
package com.calretra.thundernote.ui.album;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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
import com.calretra.thundernote.model.album.info.Track;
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

import org.apache.commons.lang3.StringUtils;

public class AlbumTracksAdapter extends RecyclerView.Adapter<AlbumTracksAdapter.ViewHolder>  implements AdapterListener {

    private static final String TAG = AlbumTracksAdapter.class.getCanonicalName();
    /**
     * add, addAll and deleteItem change this list directly, and getItems returns this same
     * instance.
     */
    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    private final OnPlayerStatusListener mStatusPlayerListener;

    /**
     * This adapter itself, kept so the anonymous listeners can hand it to TrackDialog.
     */
    private final AdapterListener mAdapter;
    private final long mPlaylistId;

    private String mCover;
    private final String mPlaylistName;
    private final String mAlbumName;

    private boolean mDisableListeners;

    /**
     * Used in onBindViewHolder to find a stored video id for tracks that have no YouTube id.
     */
    private Utils utils;
    /**
     * Collects the cover-lookup subscriptions made in renderCover; the owner reaches it through
     * getDisposables to dispose them.
     */
    private CompositeDisposable disposables;

    public AlbumTracksAdapter(List<Track> items, long playlistId, String playlistName, String albumName, String cover, BaseFragment context, OnListFragmentInteractionListener listener, OnPlayerStatusListener statusPlayerListener) {
        mValues = items;
        mPlaylistId = playlistId;
        mListener = listener;
        mContext = context;
        mPlaylistName = playlistName;
        mStatusPlayerListener = statusPlayerListener;
        mAdapter = this;
        mDisableListeners = false;
        mCover = cover;
        mAlbumName = albumName;
        utils = new Utils();
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_playlist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored on the holder so the click listener and the selection checks read the track bound
        // to this row.
        holder.mItem = mValues.get(position);

        String name = mValues.get(position).getName();
        // The author line shows the artist name unless it equals the track name. Both are compared
        // in lower case, with accents stripped from the track name only: for a track "Café" by
        // "cafe", both sides become "cafe", so the track name stays.
        if (mValues.get(position) != null && mValues.get(position).getArtist() != null && mValues.get(position).getArtist().getName() != null && !StringUtils.stripAccents(name).toLowerCase().equals(mValues.get(position).getArtist().getName().toLowerCase())){
            name = mValues.get(position).getArtist().getName();
        }

        holder.mAuthor.setText(name);
        holder.mName.setText(mValues.get(position).getName());
        holder.mItem.setPosition(position);

        // The normalized artist and track strings feed the cover lookup and the local-store search
        // below.
        String artist = AlertUtils.normalizeArtist(name);
        String track = AlertUtils.normalizeArtist(mValues.get(position).getName());

        if (mValues.get(position).getSmallCover() != null){
            ImageUtils.setImage(mValues.get(position).getSmallCover(), holder.mCover, ImageUtils.RESOLUTION_LOW, mContext.getContext());
        } else {
            // Clearing the recycled image first matters because processCover only loads a cover
            // while the view has no drawable.
            holder.mCover.setImageDrawable(null);
            renderCover(holder, position, artist, track, holder.mCover, ImageUtils.RESOLUTION_LOW);
        }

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
                // Playing is requested only when a listener was attached; the status listener is
                // told first, before the play action is sent.
                if (null != mListener) {
                    if (mStatusPlayerListener != null)
                        mStatusPlayerListener.startPlaying();

                    Map<String, Object> params = new HashMap<>();
                    // The position from this bind and the album name travel in the params map with
                    // PLAY_TRACK_ACTION.
                    params.put(UtilsConstants.POSITION, position);
                    params.put("album_name", mAlbumName);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, params);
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
        // Reset before the check so a recycled row does not keep the mark of a previous track.
        holder.mDownloadedImage.setVisibility(View.INVISIBLE);
        String storeId = holder.mItem.getYoutubeId();
        // A track without a YouTube id falls back to a local-store search by normalized artist and
        // track name; the mark appears only if Extractor finds a file for the resulting id.
        if (storeId == null)
            storeId = utils.findVideoInInLocalStore(artist, holder.mItem.getName());
        if (Extractor.existFile(storeId)) holder.mDownloadedImage.setVisibility(View.VISIBLE);

        // A row is selected when its artist and track name both equal the current queue track's;
        // the player state then picks one of the three indicators.
        if (isSelected(holder.mItem)) {
            holder.mPlay.setVisibility(View.GONE);
            if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                renderPlaying(holder);
            } else if(PlaybackQueue.getTrackCurrent().isLoading()) {
                renderLoading(holder);
            } else {
                renderPause(holder);
            }
            // The cover is dimmed to 20% opacity so the equalizer shown over it stands out.
            holder.mCover.setAlpha(0.2f);
            holder.mItem.setPlaying(true);
            if (mContext != null) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.selected_track_name_row));
            }
        } else {
            // Each unselected row resets its playing flags, opacity and colour, since the holder
            // may have shown the current track before.
            holder.mPlay.setVisibility(View.GONE);
            holder.mItem.setPlaying(false);
            holder.mCover.setAlpha(1f);
            holder.mItem.setPlayingMark(false);
            if (mContext != null) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_row));
            }
            // This colour replaces the normal one set just above.
            if (isNotAvailable(holder.mItem) && mContext != null) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_not_available_row));
            }
        }
    }

    /**
     * Answers from the current track when it matches by artist and name. Otherwise it checks the
     * queue entry one before PlaybackQueue.getCurrent(), or entry 0 when that index is 0: with
     * current 3 it checks entry 2. Any exception, such as an index outside the queue, gives false.
     */
    private boolean isNotAvailable(Track item) {
        if (PlaybackQueue.getTrackCurrent() != null && item.getArtist() != null && PlaybackQueue.getTrackCurrent().getArtist() != null && item.getArtist().getName() != null && item.getArtist().getName().equals(PlaybackQueue.getTrackCurrent().getArtist()) && item.getName() != null && PlaybackQueue.getTrackCurrent().getName() != null && item.getName().equals(PlaybackQueue.getTrackCurrent().getName())) {
            return PlaybackQueue.getTrackCurrent().isNotAllow();
        } else {
            try{
                int idx = PlaybackQueue.getCurrent();
                if (idx > 0)
                    idx --;
                if (PlaybackQueue.getPlayerbackQueue().get(idx) != null && item.getArtist() != null && PlaybackQueue.getPlayerbackQueue().get(idx).getArtist() != null && item.getArtist().getName() != null && item.getArtist().getName().equals(PlaybackQueue.getPlayerbackQueue().get(idx).getArtist()) && item.getName() != null && PlaybackQueue.getPlayerbackQueue().get(idx).getName() != null && item.getName().equals(PlaybackQueue.getPlayerbackQueue().get(idx).getName())){
                    return PlaybackQueue.getPlayerbackQueue().get(idx).isNotAllow();
                } else
                    return false;
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mValues == null ? 0 : mValues.size();
    }

    public void addAll(List<Track> tracks){
        for (Track track : tracks){
            add(track);
        }
    }

    public void add(Track track) {
        mValues.add(track);
        // A new track always lands at the end, so its index is size - 1; addAll sends one such
        // notification per track.
        notifyItemInserted(mValues.size() - 1);
    }

    public List<Track> getItems(){
        return mValues;
    }

    /**
     * Builds a playlist-model Track with the artist name and title for TrackDialog; passing
     * mAdapter lets the dialog call deleteItem or changeName here with the same position.
     */
    private void showOptions(final Track track, final int position) {
        TrackDao.get(mContext.getActivity());
        com.calretra.thundernote.model.playlists.Track item = new com.calretra.thundernote.model.playlists.Track();
        String artistName = (track.getArtist() != null) ? track.getArtist().getName() : null;
        item.setArtist(((track != null) && (track.getArtist() != null) && (track.getArtist().getName() != null) && !StringUtils.stripAccents(artistName).toLowerCase().equals(track.getArtist().getName().toLowerCase())) ? track.getArtist().getName() : artistName);
        item.setTitle(track.getName());
        TrackDialog.showTrackOptions(mContext, null, null, item, mAdapter, position);
    }

    @Override
    public void deleteItem(int position) {
        // notifyDataSetChanged rebinds every row, which also refreshes the positions captured by
        // each row's listeners.
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String text) {
    }

    /**
     * Names are compared with exact, case-sensitive equals; a null name or a missing current track
     * gives false.
     */
    private boolean isSelected(Track item) {
        boolean res = false;
        if (PlaybackQueue.getTrackCurrent() != null) {
            res = item.getArtist() != null && item.getArtist().getName() != null &&
                    PlaybackQueue.getTrackCurrent().getArtist() != null &&
                    item.getArtist().getName().equals(PlaybackQueue.getTrackCurrent().getArtist())
                    && item.getName() != null && PlaybackQueue.getTrackCurrent().getName() != null
                    && item.getName().equals(PlaybackQueue.getTrackCurrent().getName());
        }

        return res;
    }

    private void renderPlaying(ViewHolder holder) {
        holder.mLoading.setVisibility(View.GONE);
        holder.mPlay.setVisibility(View.VISIBLE);

        try {
            if (mContext != null) {
                // The equalizer drawable is cast to AnimationDrawable and started so it animates;
                // a failed cast or lookup is caught and logged.
                AnimationDrawable frameAnimation = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                holder.mPlay.setImageDrawable(frameAnimation);
                holder.mPlay.setVisibility(View.VISIBLE);
                frameAnimation.start();
            }

            if(mStatusPlayerListener != null) {
                // The status listener hears the playing state each time the selected row is bound.
                mStatusPlayerListener.notifyPlaying();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail in animation");
        }
    }

    private void renderPause(ViewHolder holder) {
        try {
            holder.mLoading.setVisibility(View.GONE);
            holder.mPlay.setVisibility(View.VISIBLE);

            if (mContext != null) {
                // The paused state shows a still equalizer image in place of the animation.
                Drawable d = mContext.getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp);
                holder.mPlay.setImageDrawable(d);
                holder.mPlay.setVisibility(View.VISIBLE);
            }

            if(mStatusPlayerListener != null) {
                mStatusPlayerListener.notifyPause();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the spinner in place of the equalizer while the current track loads; unlike the other
     * two states, it does not notify the status listener.
     */
    private void renderLoading(ViewHolder holder) {
        try {
            if (mContext != null) {
                holder.mLoading.setVisibility(View.VISIBLE);
                holder.mPlay.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }

    private void renderCover(ViewHolder holder, int position, String artist, String track, ImageView mCover, int resolution) {
        // Runs processCover on an io thread; the Boolean result is ignored, and only failures are
        // logged on the main thread.
        disposables.add(Observable.fromCallable(() -> {
            processCover(holder, position, artist, track, mCover, resolution);
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authenticated -> {
                }, throwable -> Log.e(TAG, "cover lookup failed", throwable)));
    }

    private void processCover(ViewHolder holder, int position, String artist, String track, final ImageView mCover, final int resolution) {
        // Skips the lookup if a cover has been set on the view since the bind. When ImageUtils
        // finds an image, it calls back with it, and that image is loaded at the same resolution.
        if (holder.mCover.getDrawable() == null)
            ImageUtils.setTrackImage(artist, track, mValues.get(position).getUrl(), mCover, resolution, mContext.getContext(), new OnImageLoadedListener() {
                @Override
                public void onLoadedImageView(String image, ImageView imageView) {
                    ImageUtils.setImage(image, imageView, resolution, mContext.getContext());
                }
            });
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

        /**
         * Points at a new track each time onBindViewHolder runs.
         */
        public Track mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName =  view.findViewById(R.id.name);
            mAuthor =  view.findViewById(R.id.author);
            mCover =  view.findViewById(R.id.cover_view);
            mPlay =  view.findViewById(R.id.play_eq);
            mLoading =  view.findViewById(R.id.play_loading);
            mOption = view.findViewById(R.id.options);
            mDownloadedImage = view.findViewById(R.id.downloaded_mark);
        }

    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Cover lookups made after this call go into the new container.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
