/*
 * Lists tracks as rows with title, artist and cover, and marks the row matching PlaybackQueue's
 * current track with a play, pause or no indicator, depending on that track's status. Tapping a
 * row puts the whole list into the queue's temporary browse list and sends PLAY_TRACK_ACTION with
 * the position. The options button or a long press opens TrackDialog with this adapter as its
 * AdapterListener, so the dialog can call deleteItem. Cover loading is started through a
 * background check in renderCover and also through a direct ImageUtils call, and the Rx
 * subscriptions are held in a CompositeDisposable exposed to the owner.
 */
package com.calretra.thundernote.ui.home;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.playlists.Track;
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
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTrackAdapter extends RecyclerView.Adapter<HomeTrackAdapter.ViewHolder>
        implements AdapterListener {

    private static final String TAG = HomeTrackAdapter.class.getCanonicalName();

    /**
     * The caller's list is kept as is, so deleteItem also removes the track from the caller's
     * list.
     */
    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final String mPlaylistName;
    /**
     * Must be non-null before the options menu is opened, because both handlers unbox it with
     * longValue().
     */
    private final Integer mPlaylistId;
    /**
     * A fragment, used for its context, its resources and its activity.
     */
    private final BaseFragment mContext;
    /**
     * Holds this adapter so the anonymous click handlers can pass it to TrackDialog as the
     * AdapterListener.
     */
    private final AdapterListener mAdapter;
    private CompositeDisposable disposables;

    /**
     * Main constructor
     */
    public HomeTrackAdapter(List<Track> items, Integer playlistId, String playlistName,
            BaseFragment context, OnListFragmentInteractionListener listener) {

        this.mValues = items;
        this.mListener = listener;
        this.mContext = context;
        this.mPlaylistId = playlistId;
        this.mPlaylistName = playlistName;
        mAdapter = this;
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_list_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // mItem is the track that the click handlers and isSelected use for this row.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getTitle());
        holder.mAuthor.setText(mValues.get(position).getArtist());

        // The normalized artist is only used for the image lookups; the row text shows the raw
        // artist.
        String artist = AlertUtils.normalizeArtist(mValues.get(position).getArtist());


        // renderCover checks on an io thread whether the cover view is still empty. The direct
        // call below starts a load regardless.
        renderCover(holder, position, artist, holder.mItem.getTitle(), holder.mCover,
                ImageUtils.RESOLUTION_MEDIUM);
        ImageUtils.setTrackImage(artist, holder.mItem.getTitle(), holder.mItem.getCover(),
                holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext(),
                new OnImageLoadedListener() {
                    @Override
                    public void onLoadedImageView(String url, ImageView imageView) {
                        ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_MEDIUM,
                                mContext.getContext());
                    }
                });

        // position is captured at bind time. deleteItem calls notifyDataSetChanged, which rebinds
        // every row, so the captured positions follow removals.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the listener that an item has been selected.

                    Map data = new HashMap();
                    // The listener receives the track plus its index in mValues, which matches its
                    // index in the list just given to PlaybackQueue.
                    data.put(UtilsConstants.POSITION, position);

                    // The queue is set before the listener is notified, so the play action refers
                    // to this list.
                    PlaybackQueue.setPlayListBrowserTemp(mValues, null);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, data);
                }
            }
        });

        holder.mOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Track model = mValues.get(position);
                // Called with the hosting activity before the dialog opens; its return value is
                // not used.
                TrackDao.get(mContext.getActivity());
                TrackDialog.showTrackOptions(mContext, mPlaylistName,
                        mPlaylistId.longValue(), model, mAdapter, position
                );
            }
        });
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Track model = mValues.get(position);
                TrackDao.get(mContext.getActivity());
                TrackDialog.showTrackOptions(mContext, mPlaylistName,
                        mPlaylistId.longValue(), model, mAdapter, position
                );

                // Returning true consumes the long press, so the tap handler does not also fire
                // on release and start playback.
                return true;
            }
        });


        // The selected row has three states driven by the current track's status: play or
        // buffering, stop, and anything else.
        if (isSelected(holder.mItem)) {

            // Playing and buffering look the same: the equalizer is visible and animated, and the
            // row gets the highlight background.
            if (PlaybackQueue.getTrackCurrent().getStatus() == com.calretra.thundernote.youtube.Track.PLAY_STATUS
                    || PlaybackQueue.getTrackCurrent().getStatus()
                    == com.calretra.thundernote.youtube.Track.BUFFERING_STATUS) {
                holder.mPlay.setVisibility(View.VISIBLE);
                holder.mPause.setVisibility(View.GONE);
                holder.mProgress.setVisibility(View.GONE);
                try {
                    if (mContext != null) {
                        // Start the equalizer animation for the playing track
                        AnimationDrawable frameAnimation = (AnimationDrawable) mContext.getResources()
                                .getDrawable(R.drawable.ic_equalizer_white_36dp);
                        ImageView imageView = (ImageView) holder.mPlay.findViewById(
                                R.id.equalizer);
                        imageView.setImageDrawable(frameAnimation);
                        holder.mView.setBackgroundResource(R.drawable.selector_round_row_track);
                        frameAnimation.start();
                    }
                } catch (Exception error) {
                    Log.e(TAG, "fail in animation");
                }


            } else if (PlaybackQueue.getTrackCurrent().getStatus()
                    == com.calretra.thundernote.youtube.Track.STOP_STATUS) {
                holder.mPlay.setVisibility(View.GONE);
                holder.mPause.setVisibility(View.GONE);
                holder.mProgress.setVisibility(View.GONE);
            } else {
                // Any status other than play, buffering or stop shows the pause indicator with the
                // highlight background.
                holder.mPlay.setVisibility(View.GONE);
                holder.mPause.setVisibility(View.VISIBLE);
                holder.mProgress.setVisibility(View.GONE);
                holder.mView.setBackgroundResource(R.drawable.selector_round_row_track);
            }
        } else {
            holder.mPlay.setVisibility(View.GONE);
            holder.mPause.setVisibility(View.GONE);
            holder.mProgress.setVisibility(View.GONE);
            // Restores the background saved when the holder was created, which undoes a highlight
            // left on a recycled row.
            holder.mView.setBackground(holder.mBackground);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void deleteItem(int position) {
        // notifyDataSetChanged instead of notifyItemRemoved makes every row rebind, which
        // refreshes the positions captured by the click handlers.
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String newName) {

    }

    private boolean isSelected(Track model) {

        // A row matches when its artist equals the current track's artist and its title equals the
        // current track's name, with null on either side meaning no match. Two different rows with
        // the same artist and title are both highlighted.
        return PlaybackQueue.getTrackCurrent() != null
                && model.getArtist() != null
                && PlaybackQueue.getTrackCurrent().getArtist() != null
                && model.getArtist().equals(PlaybackQueue.getTrackCurrent().getArtist())
                && model.getTitle() != null
                && PlaybackQueue.getTrackCurrent().getName() != null
                && model.getTitle().equals(PlaybackQueue.getTrackCurrent().getName());
    }

    /**
     * Main holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public final View mOptions;
        public final LinearLayout mPlay;
        public final LinearLayout mPause;
        public final LinearLayout mProgress;
        public final Drawable mBackground;

        public Track mItem;

        /**
         * Main constructor
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mCover = (ImageView) view.findViewById(R.id.coverView);
            mPlay = (LinearLayout) view.findViewById(R.id.play_button_playlist);
            mPause = (LinearLayout) view.findViewById(R.id.pause_button_playlist);
            mProgress = (LinearLayout) view.findViewById(R.id.progress);
            mOptions = view.findViewById(R.id.options);
            // The original row background, kept so that unselected rows can be reset to it.
            mBackground = view.getBackground();
        }
    }

    /**
     * Set the cover on main home view
     */
    private void renderCover(ViewHolder holder, int position, String artistName, String trackName,
            ImageView mCover, int resolution) {

        // Pending subscriptions are kept in this container so the owner can dispose them through
        // getDisposables.
        this.disposables.add(
                Observable.fromCallable(() -> {
                    // The callable always returns false, and onNext only logs it. Completion or
                    // error removes the observer from the container without disposing it, so the
                    // container does not keep growing with each bind.
                    this.processCover(holder, position, artistName, trackName, mCover,
                            resolution);
                    return false;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean v) {
                                AppUtils.dLog("", v.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                disposables.delete(this);
                                // Errors go to RxJavaPlugins' global handler, not to the caller.
                                RxJavaPlugins.onError(e);
                            }

                            @Override
                            public void onComplete() {
                                disposables.delete(this);
                            }
                        })
        );
    }

    /**
     * Main Process to extract cover on background
     */
    private void processCover(ViewHolder holder, int position, String artistName, String trackName,
            ImageView mCover, int resolution) {

        // Runs on an io thread. A load is started only when the cover view has no drawable yet,
        // that is, when the direct load in onBindViewHolder has not already set one.
        Drawable cover = holder.mCover.getDrawable();
        if (cover == null) {
            String url = mValues.get(position).getCover();
            ImageUtils.setTrackImage(artistName, trackName,
                    (mValues.get(position).getLargeCover() != null
                            ? mValues.get(position).getLargeCover() : url), mCover,
                    resolution,
                    mContext.getContext(),
                    new OnImageLoadedListener() {
                        @Override
                        public void onLoadedImageView(String url, ImageView imageView) {
                            ImageUtils.setImage(url, imageView, resolution, mContext.getContext());
                        }
                    });
        }
    }

    /**
     * The owner can dispose these to cancel cover checks that are still pending, for example when
     * the list is torn down.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }


}
