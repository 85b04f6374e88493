/*
 * Binds a list of tracks to queue rows in a RecyclerView. The row whose artist and name match the
 * PlaybackQueue's current track is highlighted, with an animated equalizer while it plays and a
 * still one while paused. Cover images are resolved and loaded on the io scheduler through RxJava,
 * and each subscription goes into a CompositeDisposable reached through
 * getDisposables/setDisposables. Taps on the cover or the text area send the row's track and its
 * stored queue position to the listener as a play action. The list is shared with the caller, and
 * add, remove and move change it in place and notify the RecyclerView; moveItem also swaps the
 * matching entries in the global playback queue.
 */
package com.calretra.thundernote.ui.playback;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.ImageService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.tracks.TrackDialog;
import com.calretra.thundernote.youtube.Track;
import com.calretra.thundernote.youtube.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.ViewHolder> implements AdapterListener {

    private static final String TAG = TrackAdapter.class.getName();

    public static final String ACTION = "action";

    public static final int CHANGE_TRACK = 0;
    public static final int NO_CHANGE_TRACK = 1;

    public static final String LAST_POSITION = "last_position";

    /**
     * getItemViewType returns these view types, but onCreateViewHolder ignores the type, so a
     * loading footer inflates the same row layout as a track.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * True while addLoadingFooter's placeholder Track is the last entry; getItemViewType reads it
     * to mark that row as LOADING.
     */
    private boolean isLoadingAdded = false;

    /**
     * This is the caller's list reference, not a copy, so changes made outside must be followed by
     * a notify call for the RecyclerView to stay consistent.
     */
    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;

    private final int mCurrentPosition;
    private final Integer mPlaylistId;
    private final String mPlaylistName;
    /**
     * Holds this adapter as the AdapterListener that showOptions hands to TrackDialog, so the
     * dialog's deleteItem and changeName callbacks come back here.
     */
    private final AdapterListener mAdapter;
    private boolean mDisableListeners;
    private Utils utils;
    private CompositeDisposable disposables;

    public TrackAdapter(List<Track> items, Integer playlistId, String playlistName, BaseFragment context,
                        OnListFragmentInteractionListener listener, int currentPosition) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mCurrentPosition = currentPosition;
        mPlaylistId = playlistId;
        mPlaylistName = playlistName;
        mAdapter = this;
        mDisableListeners = false;
        this.utils = new Utils();
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_queue_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The track is kept on the holder so the click listeners below read whatever track the
        // holder currently shows; recycled holders get new listeners on every bind.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.mAuthor.setText(mValues.get(position).getArtist());

        // The normalized artist and title are the lookup keys for the album image search and for
        // renderCover; the title goes through the same normalizer as the artist.
        String artist = AlertUtils.normalizeArtist(mValues.get(position).getArtist());
        String track = AlertUtils.normalizeArtist(mValues.get(position).getName());

        String urlCover = null;
        ImageView cover = holder.mCover;
        // The cover URL is read from the row's own track, and only when the queue has that many
        // entries. Otherwise null is passed on. An empty or null URL falls back to a
        // high-resolution album lookup.
        if (PlaybackQueue.getPlayerbackQueue().size() > position) {
            urlCover = holder.mItem.getUrl();

            if (urlCover == null || "".equals(urlCover)) {
                urlCover = ImageService.instance().findAlbumImage(artist, track, ImageUtils.RESOLUTION_HIGHT);
            }
        }

        renderCover(artist, track, urlCover, holder.mCover, ImageUtils.RESOLUTION_LOW);

        // On every bind of a track with no YouTube id, a local-store search by raw artist and name
        // is started.
        if (holder.mItem.getYoutubeId() == null) {
            utils.findVideoInInLocalStore(holder.mItem.getArtist(), holder.mItem.getName());
        }

        // Matching is by artist and name, not by position, so every copy of the current song in
        // the list is highlighted.
        if (isSelected(holder.mItem)) {
            holder.mContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.playing_item_row_track));
            if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                renderPlaying(holder);
            } else {
                renderPause(holder);
            }

        } else {
            holder.mContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.item_row_track));
            // Recycled holders may still show the equalizer from an earlier bind, so rows that are
            // not selected must hide it here.
            holder.mPlay.setVisibility(View.GONE);
        }

        holder.mCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    Map params = new HashMap<>();
                    // The parameter is the track's stored queue position, not the adapter
                    // position; moveItem rewrites these positions so they stay in step with the
                    // queue.
                    params.put(UtilsConstants.POSITION, holder.mItem.getPosition());
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, params);
                }
            }
        });

        holder.mInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    Map params = new HashMap<>();
                    params.put(UtilsConstants.POSITION, holder.mItem.getPosition());
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, params);
                }
            }
        });

        // Returning true consumes the long press, so no click fires after it.
        holder.mCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        holder.mInfoContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Every touch event returns true, so the options view consumes them all and runs no click
        // handling of its own.
        holder.mOption.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_DOWN:

                        break;
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Appends at the end and notifies that single slot; any exception is swallowed, and it is
     * logged only when debug is enabled.
     */
    public void add(Track mc) {
        try {
            mValues.add(mc);
            notifyItemInserted(mValues.size() - 1);
        } catch (Exception e) {
            if (AppConfig.DEBUG_ENABLED) AppUtils.dLog(TAG, "error to add to the scrollview");
        }

    }

    public void addAll(List<Track> moveResults) {
        for (Track result : moveResults) {
            add(result);
        }
    }

    /**
     * indexOf goes by equals, so only the first matching entry is removed, and a track that is not
     * in the list is ignored.
     */
    public void remove(Track mc) {
        int position = mValues.indexOf(mc);
        if (position > -1) {
            mValues.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The footer flag is reset first; items are then removed one at a time from the front, with
     * one notifyItemRemoved per item.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(mValues.get(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The footer is an empty Track added to mValues, so it counts in getItemCount like any other
     * row.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new Track());
    }

    /**
     * Removes the last entry without checking that it is the footer. On an empty list, get(-1)
     * throws. A null entry in the last slot is left in place.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = mValues.size() - 1;
        Track item = mValues.get(position);

        if (item != null) {
            mValues.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 items and the flag set, position 9 is LOADING and positions 0 to 8 are
        // ITEM.
        return (position == mValues.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * After the swap, each slot's getPosition is read from the track that now sits there. Example:
     * rows 2 and 5 hold tracks with positions 7 and 3. After the swap, from is 3 and to is 7, so
     * queue entries 3 and 7 are swapped and renumbered.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            Collections.swap(mValues, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            int from = mValues.get(fromPosition).getPosition();
            int to = mValues.get(toPosition).getPosition();
            Collections.swap(PlaybackQueue.getPlayerbackQueue(), from, to);

            // Each swapped queue entry is given its new index, so later clicks and moves read
            // positions that match the queue order.
            PlaybackQueue.getPlayerbackQueue().get(from).setPosition(from);
            PlaybackQueue.getPlayerbackQueue().get(to).setPosition(to);
        }
    }

    /**
     * An inner (non-static) holder; each child view is looked up once here instead of on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public final View mOption;
        public final ImageView mPlay;
        public final CardView mContainer;
        public final View mInfoContainer;

        public Track mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mCover = (ImageView) view.findViewById(R.id.cover_view);
            mPlay = (ImageView) view.findViewById(R.id.play_eq);
            mOption = view.findViewById(R.id.options);
            mInfoContainer = view.findViewById(R.id.info_container);
            mContainer = (CardView) view.findViewById(R.id.container);
        }
    }

    /**
     * Copies artist and title into a playlist-model Track for the dialog; mPlaylistId is unboxed
     * for Long.valueOf, so a null id throws.
     */
    private void showOptions(Track track, int position) {
        TrackDao.get(mContext.getActivity());

        com.calretra.thundernote.model.playlists.Track playlistTrack = new com.calretra.thundernote.model.playlists.Track();
        playlistTrack.setArtist(track.getArtist());
        playlistTrack.setTitle(track.getName());
        TrackDialog.showTrackOptions(mContext, mPlaylistName, Long.valueOf(mPlaylistId), playlistTrack, mAdapter, position);
    }

    /**
     * Only refreshes every row and does not touch mValues, so the caller must have changed the
     * list already.
     */
    @Override
    public void deleteItem(int position) {
        notifyDataSetChanged();
    }

    public List<Track> getList() {
        return mValues;
    }

    /**
     * True only when artist and name are both non-null and equal to those of the current track; a
     * null current track or any null field gives false.
     */
    private boolean isSelected(Track item) {
        if (PlaybackQueue.getTrackCurrent() != null && item.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null) {
            if (item.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist()) && item.getName() != null
                    && PlaybackQueue.getTrackCurrent().getName() != null) {
                if (item.getName().equals(PlaybackQueue.getTrackCurrent().getName())) {
                    return true;
                }

            }
        }

        return false;
    }

    @Override
    public void changeName(int position, String name) {}

    public void removeItem(int adapterPosition) { }

    /**
     * Uses the equalizer drawable as an AnimationDrawable and starts it; if the cast or resource
     * lookup fails, the exception is logged and the icon is left unchanged.
     */
    private void renderPlaying(final ViewHolder holder) {
        try {
            if (mContext != null) {
                AnimationDrawable drawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                holder.mPlay.setImageDrawable(drawable);
                holder.mPlay.setVisibility(View.VISIBLE);
                drawable.start();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail in animation");
        }
    }

    /**
     * Shows a still equalizer frame; any exception is swallowed silently.
     */
    private void renderPause(ViewHolder holder) {
        try {
            if (mContext != null) {
                holder.mPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp));
                holder.mPlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }

    /**
     * processCover runs in a callable on the io scheduler; the Boolean it returns is ignored, and
     * the subscription is stored so the container can cancel pending loads.
     */
    private void renderCover(String artist, String track, String url, ImageView cover, int lowResolution) {
        getDisposables().add(Observable.fromCallable(() -> {
            processCover(artist, track, url, cover, lowResolution);
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                }));
    }

    /**
     * ImageUtils first resolves the cover for the artist and track; the listener then loads the
     * resolved URL into the view at the same resolution.
     */
    private void processCover(String artist, String track, String url, final ImageView cover, final int lowResolution) {

        ImageUtils.setTrackImage(artist, track, url, cover, lowResolution, mContext.getContext(),
                new OnImageLoadedListener() {
                    @Override
                    public void onLoadedImageView(String urlCover, ImageView imageView) {
                ImageUtils.setImage(urlCover, imageView, lowResolution, mContext.getContext());
            }
        });
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Swapping containers does not dispose the old one; subscriptions already added stay in the
     * old container.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
