/*
 * Binds a paged list of search-result tracks to rows that show a name, an artist and an
 * asynchronously loaded cover, and marks the row matching PlaybackQueue's current track. The
 * matched row is dimmed and shows an equalizer that is animated while playing and still while
 * paused, or a spinner while loading. A tap reports a play action with the bound position to
 * OnListFragmentInteractionListener. A long press or the options view opens TrackDialog for the
 * track within the playlist given at construction. Cover loads run as RxJava subscriptions
 * collected in disposables, which the owner reaches through getDisposables.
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
import android.widget.Toast;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @brief Shows a list of tracks
 */
public class TrackAdapter extends PagedListAdapter<Track, TrackAdapter.TrackViewHolder>
        implements AdapterListener {

    private static final String TAG = TrackAdapter.class.getName();
    /**
     * PagedListAdapter runs these checks when a new PagedList is submitted, and their results
     * decide which rows move, are inserted or are rebound.
     */
    private static DiffUtil.ItemCallback<Track> DIFF_CALLBACK = new DiffUtil.ItemCallback<Track>() {

        // Items count as the same when their mbid is equal; an old item with a null mbid never
        // matches.
        @Override
        public boolean areItemsTheSame(Track oldItem, Track newItem) {
            return oldItem.getMbid() != null && oldItem.getMbid().equals(newItem.getMbid());
        }

        @Override
        public boolean areContentsTheSame(Track oldItem,
                                          Track newItem) {
            // always rebind items
            return false;
        }
    };

    /**
     * The hosting fragment supplies the context for inflation, resources and image loading, and
     * the activity passed to TrackDao.
     */
    private BaseFragment mContext;
    private boolean mDisableListeners;
    private CompositeDisposable disposables;
    /**
     * The adapter itself, kept as an AdapterListener so that TrackDialog can call back into it.
     */
    private final AdapterListener mAdapter;
    private final OnListFragmentInteractionListener mListener;
    /**
     * Playlist id and name are passed through to TrackDialog; the id must be non-null when options
     * are shown, because Long.valueOf unboxes it.
     */
    private final Integer mPlaylistId;
    private final String mPlaylistName;


    TrackAdapter(BaseFragment context, Integer playlistId, String playlistName, OnListFragmentInteractionListener listener) {
        super(DIFF_CALLBACK);
        mContext = context;
        mListener = listener;
        mAdapter = this;
        mPlaylistId = playlistId;
        mPlaylistName = playlistName;
        disposables = new CompositeDisposable();
    }


    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_track_row, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TrackViewHolder holder, int position) {


        // getItem returns null for a position whose page is not loaded yet when placeholders are
        // enabled; such rows fall through to the toast branch below.
        final Track item = getItem(position);


        // mItem is set by bind, and the selection and availability checks below read it.
        holder.bind(item, position, mListener);
        // Rows are recycled, so a spinner left from an earlier loading row is hidden before the
        // state is worked out again.
        holder.mProgress.setVisibility(View.GONE);
        if (item != null) {
            holder.mName.setText(item.getName());
            holder.mAuthor.setText(item.getArtist());
            renderCover(item.getArtist(), item.getName(), holder.mItem.getUrl(), holder.mCover, ImageUtils.RESOLUTION_LOW);
            // isSelected guarantees getTrackCurrent() is non-null in this branch. The row then
            // shows one of three states: an animated equalizer while playing, the spinner while
            // loading with the equalizer left hidden, or a still equalizer otherwise.
            if (isSelected(holder.mItem)) {
                holder.mPlay.setVisibility(View.GONE);
                if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                    renderPlaying(holder);
                } else if (PlaybackQueue.getTrackCurrent().isLoading()) {
                    renderLoading(holder);
                } else {
                    renderPause(holder);
                }
                holder.mCover.setAlpha(0.2f);
                if (mContext != null) {
                    holder.mName.setTextColor(mContext.getResources().getColor(R.color.selected_track_name_row));
                }
            } else {
                // Unselected rows reset the icon, alpha and colour, undoing whatever a recycled
                // selected row had set.
                holder.mPlay.setVisibility(View.GONE);
                holder.mCover.setAlpha(1f);
                if (mContext != null) {
                    holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_row));
                }
                if (isNotAvailable(holder.mItem)) {
                    if (mContext != null) {
                        holder.mName.setTextColor(mContext.getResources().getColor(R.color.track_name_not_available_row));
                    }
                }
            }
        } else {
            Toast.makeText(mContext.getContext(), "Item is null", Toast.LENGTH_LONG).show();
        }
    }

    private void renderPlaying(TrackViewHolder holder) {
        try {
            if (mContext != null) {
                // The drawable must be an AnimationDrawable; if the lookup or cast fails, the
                // exception is logged and the icon stays hidden from the earlier GONE.
                final AnimationDrawable drawable =
                        (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                holder.mPlay.setImageDrawable(drawable);
                holder.mPlay.setVisibility(View.VISIBLE);
                drawable.start();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail in animation");
        }
    }

    private void renderPause(TrackViewHolder holder) {
        try {
            if (mContext != null) {
                // A single still frame stands for paused; any exception here is ignored and the
                // icon stays hidden.
                holder.mPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp));
                holder.mPlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    private void renderLoading(TrackViewHolder holder) {
        holder.mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the not-allowed flag for a track. It first compares exact artist and name with the
     * current track, and otherwise reads the queue entry one before getCurrent(), or entry 0 when
     * getCurrent() is 0 or less; a getCurrent() of 3 checks index 2. Any exception thrown while
     * reading the queue is swallowed, and false is returned, as it is when nothing matches.
     */
    private boolean isNotAvailable(Track track) {
        if (PlaybackQueue.getTrackCurrent() != null
                && track.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && track.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && track.getName() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && track.getName().equals(PlaybackQueue.getTrackCurrent().getName())

        ) {
            return PlaybackQueue.getTrackCurrent().isNotAllow();


        } else {
            try {
                int currentPosition = PlaybackQueue.getCurrent();
                currentPosition = currentPosition > 0 ? currentPosition - 1 : currentPosition;
                if (PlaybackQueue.getPlayerbackQueue().get(currentPosition) != null
                        && track.getArtist() != null
                        && PlaybackQueue.getPlayerbackQueue().get(currentPosition).getArtist() != null
                        && track.getArtist().equals(PlaybackQueue.getPlayerbackQueue().get(currentPosition).getArtist())
                        && track.getName() != null
                        && PlaybackQueue.getPlayerbackQueue().get(currentPosition).getName() != null
                        && track.getName().equals(PlaybackQueue.getPlayerbackQueue().get(currentPosition).getName())

                ) {
                    return PlaybackQueue.getPlayerbackQueue().get(currentPosition).isNotAllow();
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Builds a playlist Track from the search track's artist and its name as title, and opens the
     * options dialog for that row with this adapter as the callback target.
     */
    private void showOptions(final Track track, final int position) {
        TrackDao.get(mContext.getActivity());
        com.calretra.thundernote.model.playlists.Track mTrack = new com.calretra.thundernote.model.playlists.Track();
        mTrack.setArtist(track.getArtist());
        mTrack.setTitle(track.getName());
        TrackDialog.showTrackOptions(mContext, mPlaylistName, Long.valueOf(mPlaylistId), mTrack, mAdapter, position);


    }

    /**
     * Ignores the position and rebinds every row; the paged list itself is not changed here.
     */
    public void deleteItem(int position) {
        this.notifyDataSetChanged();
    }

    /**
     * check if track is the current track of the playback queue
     */
    private boolean isSelected(Track track) {

        // Matching is exact and case-sensitive on both artist and name, and a null on either side
        // means no match.
        if (PlaybackQueue.getTrackCurrent() != null
                && track.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && track.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && track.getName() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && track.getName().equals(PlaybackQueue.getTrackCurrent().getName())

        ) {
            return true;
        } else {
            return false;
        }


    }

    public void changeName(int mPosition, String text) {
    }


    /**
     * Runs processCover on an IO thread and observes on the main thread with an empty subscriber,
     * so the only effect is moving the call off the main thread. The subscription stays in
     * disposables until the owner disposes of it.
     */
    private void renderCover(
            final String artist, final String track, final String cover, final ImageView imageview, final int resolution) {

        disposables.add(Observable.fromCallable(() -> {
            processCover(artist, track, cover, imageview, resolution);
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }));


    }

    private void processCover(String artist, String track, String cover,
                              final ImageView imageview, final int resolution) {
        // setTrackImage resolves an image for the artist and track; when it reports a url, the
        // callback loads that url into the view at the same resolution.
        ImageUtils.setTrackImage(artist, track, cover, imageview, resolution, mContext.getContext(), new OnImageLoadedListener() {
            @Override
            public void onLoadedImageView(String url, ImageView imageView) {
                ImageUtils.setImage(url, imageView, resolution, mContext.getContext());
            }
        });

    }

    /**
     * Holds a row's views, looked up once per inflated row, and in mItem the track bound last.
     */
    public class TrackViewHolder extends RecyclerView.ViewHolder {
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mPlay;
        public final ProgressBar mProgress;
        public final View mView;
        public Track mItem;
        ImageView mCover;
        View mOption;

        public TrackViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mCover = (ImageView) itemView.findViewById(R.id.coverView);
            mPlay = (ImageView) view.findViewById(R.id.play_eq);
            mProgress = (ProgressBar) view.findViewById(R.id.play_loading);
            mOption = view.findViewById(R.id.options);
        }


        /**
         * The position is captured at bind time and the click handler uses it; the long-click and
         * options handlers read the current adapter position.
         */
        public void bind(final Track track, final int position, final OnListFragmentInteractionListener listener) {
            mItem = track;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map data = new HashMap<String, Object>();
                    data.put(UtilsConstants.POSITION, position);
                    // The play action carries the bound position in a map under
                    // UtilsConstants.POSITION.
                    listener.onListFragmentInteraction(track, UtilsConstants.PLAY_TRACK_ACTION, data);

                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOptionsAtCurrentPosition();
                    // Returning true consumes the long press, so the click does not also fire.
                    return true;
                }
            });

            mOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptionsAtCurrentPosition();
                }
            });

        }

        /**
         * Shows the options of the track now at this row; a placeholder or a detached row shows
         * nothing.
         */
        private void showOptionsAtCurrentPosition() {
            int current = getAdapterPosition();
            Track track = current != RecyclerView.NO_POSITION ? getItem(current) : null;
            if (track != null) {
                showOptions(track, current);
            }
        }
    }

    /**
     * The owner can dispose this composite to cancel cover loads still running; setDisposables
     * swaps in another composite, and later renderCover calls add to the new one.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }


}
