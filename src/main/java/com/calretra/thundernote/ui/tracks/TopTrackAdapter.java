/*
 * Binds an artist's top tracks to rows showing title, artist, cover, a downloaded mark and the
 * play state of the track PlaybackQueue reports as current. Tapping a row gives the whole list to
 * PlaybackQueue as a temporary playlist and tells the listener to play that position. The options
 * button or a long press opens TrackDialog with this adapter as its AdapterListener, so the dialog
 * can call deleteItem back. Covers load asynchronously through ImageUtils. removeListeners sets a
 * flag that stops further cover loads and cancels the tasks in imageTasks. The list passed in is
 * used directly, so add and deleteItem change the caller's list.
 */
package com.calretra.thundernote.ui.tracks;

import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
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
import com.calretra.thundernote.model.artists.toptracks.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.Image;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.youtube.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for an artist's top tracks
 */
public class TopTrackAdapter extends RecyclerView.Adapter<TopTrackAdapter.ViewHolder> implements AdapterListener {

    /**
     * This is the caller's list object, not a copy; getItems returns it and add and deleteItem
     * modify it.
     */
    private final List<Track> mValues;

    /**
     * May be null, in which case row taps do nothing.
     */
    private final OnListFragmentInteractionListener mListener;

    /**
     * The owning fragment supplies the context, resources and activity; its context is null when
     * it is not attached.
     */
    private final BaseFragment mContext;

    private final String mPlaylistName;

    private final long mPlaylistId;

    /**
     * Holds this adapter as the callback handed to TrackDialog.
     */
    private final AdapterListener mAdapter;

    /**
     * Once set by removeListeners it is never cleared, and it is checked both before starting a
     * cover load and when the load finishes.
     */
    private boolean mDisableListeners;

    /**
     * The log tag is built from TrackAdapter's class name, so this adapter's log lines appear
     * under that name.
     */
    private final static String TAG = com.calretra.thundernote.ui.tracks.TrackAdapter.class.getName();

    private List<AsyncTask<Image, Void, Image>> imageTasks;

    private Utils utils;

    public TopTrackAdapter(List<Track> items, long playlistId, String namePlaylist,
                           BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mPlaylistId = playlistId;
        mListener = listener;
        mContext = context;
        mPlaylistName = namePlaylist;
        mAdapter = this;
        mDisableListeners = false;
        imageTasks = new ArrayList<>();
        utils =new Utils();
    }

    @Override
    public TopTrackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_playlist_row, parent, false);
        return new TopTrackAdapter.ViewHolder(view);
    }

    /**
     * Meant to be called when the owning view goes away, so that image callbacks no longer write
     * into its rows.
     */
    public void removeListeners() {
        mDisableListeners = true;
        for (AsyncTask<Image, Void, Image> task : imageTasks) {
            if (task != null) {
                // Passing true lets a running task be interrupted as well as skipped.
                task.cancel(true);
            }
        }
    }


    @Override
    public void onBindViewHolder(final TopTrackAdapter.ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.mAuthor.setText(mValues.get(position).getArtist().getName());
        // The normalized artist name is the key used to look up the cover.
        String artistNormalize = AlertUtils.normalizeArtist(mValues.get(position).getArtist().getName());
        AlertUtils.normalizeArtist(mValues.get(position).getName());
        ImageView artistImageView = holder.mCover;
        // A cover is requested only when the row has none; onViewRecycled clears it so that reused
        // rows load the new track's image.
        if (holder.mCover.getDrawable() == null && !mDisableListeners) {
            ImageUtils.setArtistImage(artistNormalize, mValues.get(position).getUrl(), artistImageView,
                    ImageUtils.RESOLUTION_LOW, mContext.getContext(),
                    new OnImageLoadedListener() {
                        @Override
                        public void onLoadedImageView(String cacheUrl, ImageView coverView) {
                            // Checked again because removeListeners may have run while the image
                            // was loading.
                            if (!mDisableListeners) {
                                ImageUtils.setImage(cacheUrl, coverView, ImageUtils.RESOLUTION_LOW, mContext.getContext());
                            }
                        }
                    });
        }

        // position is captured when the row is bound; deleteItem refreshes every row, and add
        // appends at the end, so the captured positions stay in step with the list.
        holder.mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Track item = mValues.get(position);
                showOptions(item, position);
            }
        });
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    Map<String, Object> extras = new HashMap<>();
                    extras.put(UtilsConstants.POSITION, position);
                    // The whole list becomes the temporary playlist so playback can go on through
                    // the other tracks.
                    PlaybackQueue.setPlayListBrowserTemp(mValues, null);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, extras);
                }
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Track item = mValues.get(position);
                showOptions(item, position);
                // Returning true consumes the long press, so the click does not also fire.
                return true;
            }
        });

        // Reset first because holders are reused, and the mark is shown only when a local file
        // exists for this artist and title.
        holder.mDownloadedImage.setVisibility(View.INVISIBLE);
        if (Extractor.existFile(utils.findVideoInInLocalStore(holder.mItem.getArtist().getName(), holder.mItem.getName()))) {
            holder.mDownloadedImage.setVisibility(View.VISIBLE);
        }
        // The selected branch and the else branch each set visibility, alpha, playing flag and
        // colour, so a reused row never keeps another track's state.
        if (isSelected(holder.mItem)) {
            holder.mPlay.setVisibility(View.GONE);
            holder.mProgress.setVisibility(View.GONE);
            // getTrackCurrent is known to be non-null here because isSelected checked it.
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
            holder.mPlay.setVisibility(View.GONE);
            holder.mProgress.setVisibility(View.GONE);
            holder.mItem.setPlaying(false);
            holder.mCover.setAlpha(1.0f);
            if (mContext != null) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_row));
            }
            // The not-available colour overrides the normal colour set just above.
            if (isNotAvailable(holder.mItem)) {
                if (mContext != null) {
                    holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_not_available_row));
                }
            }
        }
    }

    /**
     * Checks the current track first; if this item is not the current track, it checks the queue
     * entry before the current index. With getCurrent() 3 it checks index 2, and with 0 it checks
     * index 0. Any exception while reading the queue gives false.
     */
    private boolean isNotAvailable(Track item) {
        if (PlaybackQueue.getTrackCurrent() != null
                && item.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && item.getArtist().getName() != null
                && item.getArtist().getName().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && item.getName() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && item.getName().equals(PlaybackQueue.getTrackCurrent().getName())) {
            return PlaybackQueue.getTrackCurrent().isNotAllow();
        }


        try {
            int pos = PlaybackQueue.getCurrent();
            if (pos > 0) {
                pos = pos - 1;
            }
            if (PlaybackQueue.getPlayerbackQueue().get(pos) != null
                    && item.getArtist() != null
                    && PlaybackQueue.getPlayerbackQueue().get(pos).getArtist() != null
                    && item.getArtist().getName() != null
                    && item.getArtist().getName().equals(PlaybackQueue.getPlayerbackQueue().get(pos).getArtist())
                    && item.getName() != null
                    && PlaybackQueue.getPlayerbackQueue().get(pos).getName() != null
                    && item.getName().equals(PlaybackQueue.getPlayerbackQueue().get(pos).getName())) {
                return PlaybackQueue.getPlayerbackQueue().get(pos).isNotAllow();
            }
        } catch (Exception e) {
            // fail to check the current position
        }
        return false;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (mValues == null) {
            return 0;
        }
        return mValues.size();
    }

    @Override
    public void onViewRecycled(TopTrackAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A reused row has no cover yet, so onBindViewHolder requests the new track's cover.
        holder.mCover.setImageDrawable(null);
    }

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
            mName = view.findViewById(R.id.name);
            mAuthor = view.findViewById(R.id.author);
            mCover = view.findViewById(R.id.cover_view);
            mPlay = view.findViewById(R.id.play_eq);
            mProgress = view.findViewById(R.id.play_loading);
            mOption = view.findViewById(R.id.options);
            mDownloadedImage= view.findViewById(R.id.downloaded_mark);

        }
    }

    /**
     * Sends one insert notification per track, each at the end of the list.
     */
    public void addAll(List<Track> newTracks) {
        for (Track track : newTracks) {
            add(track);
        }
    }

    public void add(Track track) {
        mValues.add(track);
        notifyItemInserted(mValues.size() - 1);
    }

    public List<Track> getItems() {
        return mValues;
    }

    /**
     * Copies artist name and title into a playlist-model Track, because TrackDialog takes that
     * type, and boxes the row position for the callback.
     */
    private void showOptions(final Track item, final int position) {
        TrackDao.get(mContext.getActivity());
        com.calretra.thundernote.model.playlists.Track trackOption = new com.calretra.thundernote.model.playlists.Track();
        trackOption.setArtist(item.getArtist().getName());
        trackOption.setTitle(item.getName());
        TrackDialog.showTrackOptions(mContext, null, null, trackOption, mAdapter, Integer.valueOf(position));
    }


    /**
     * An out-of-range position throws from remove; the full refresh rebinds every row, so click
     * handlers get current positions.
     */
    @Override
    public void deleteItem(int position) {
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, final String newName) {
    }

    /**
     * Matches by artist name and track title against PlaybackQueue's current track, and returns
     * false if any of those values is null.
     */
    private boolean isSelected(final Track item) {
        return PlaybackQueue.getTrackCurrent() != null && item.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null && item.getArtist().getName() != null
                && item.getArtist().getName().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && item.getName() != null && PlaybackQueue.getTrackCurrent().getName() != null
                && item.getName().equals(PlaybackQueue.getTrackCurrent().getName());
    }

    private void renderPlaying(TopTrackAdapter.ViewHolder holder) {
        try {

            if (mContext != null) {
                // If the drawable is not an AnimationDrawable, the cast throws and is only logged,
                // leaving the icon unchanged.
                AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                holder.mPlay.setImageDrawable(animationDrawable);
                holder.mPlay.setVisibility(View.VISIBLE);
                animationDrawable.start();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail in animation");
        }
    }

    private void renderPause(TopTrackAdapter.ViewHolder holder) {
        try {
            if (mContext != null) {
                // Shows the still equalizer icon for a selected track that is paused.
                holder.mPlay.setImageDrawable(
                        mContext.getResources().getDrawable(
                                R.drawable.ic_equalizer1_white_36dp));
                holder.mPlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            //do nothing
        }
    }


    /**
     * Only the progress bar is shown, because onBindViewHolder has already hidden the play icon.
     */
    private void renderLoading(TopTrackAdapter.ViewHolder holder) {
        holder.mProgress.setVisibility(View.VISIBLE);
    }

}
