/*
 * Shows a list of tracks in a RecyclerView, in a small or large row layout chosen at construction,
 * and binds each row's title, artist and cover. Cover lookups run on an RxJava io thread, and each
 * subscription is kept in a CompositeDisposable that the owner can read or replace and that drops
 * the subscription once it ends. A tap loads the whole list into PlaybackQueue and asks the
 * listener to play the row. A long press opens TrackDialog with this adapter as its callback,
 * which can call deleteItem to remove a row from the list.
 */
package com.calretra.thundernote.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.ViewHolder> implements AdapterListener {

    /**
     * Holds the caller's list itself, not a copy, so deleteItem also removes the track from the
     * caller's list.
     */
    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final String mPlaylistName;
    private final Integer mPlaylistId;
    private final BaseFragment mContext;
    /**
     * Always this adapter, handed to TrackDialog so the dialog can call deleteItem or changeName
     * back.
     */
    private final AdapterListener mAdapter;
    private int mTypeRow = LARGE;

    public static int SMALL = 0;
    public static int LARGE = 1;

    /**
     * Tracks running cover lookups; each one removes itself in doFinally, so only unfinished
     * lookups stay here.
     */
    private CompositeDisposable disposables;

    public TrackAdapter(List<Track> items, Integer playlistId, String playlistName,
                        BaseFragment context, int typeRow, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        this.mContext = context;
        this.mPlaylistId = playlistId;
        this.mPlaylistName = playlistName;
        this.mAdapter = this;
        this.mTypeRow = typeRow;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mTypeRow must be SMALL or LARGE, because any other value leaves the layout id at 0.
        int layout = 0;
        //Check type of row
        if(mTypeRow == SMALL){
            layout = R.layout.item_track_home_row_small;
        } else if(mTypeRow == LARGE){
            layout = R.layout.item_track_home_row;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);

        // Lowercases, trims, then capitalizes the first letter, so " HELLO World" becomes "Hello
        // world".
        final String name = StringUtils.capitalize(mValues.get(position).getTitle().toLowerCase().trim());
        final String author = StringUtils.capitalize(mValues.get(position).getArtist().toLowerCase().trim());

        holder.mName.setText(name);
        holder.mAuthor.setText(author);

        String artist = AlertUtils.normalizeArtist(mValues.get(position).getArtist());
        AlertUtils.normalizeArtist(mValues.get(position).getTitle());

        // Clearing the drawable is needed because processCover skips any holder that already has
        // one, so a recycled row would keep the previous track's cover.
        holder.mCover.setImageDrawable(null);
        this.renderCover(holder, position, artist, holder.mItem.getTitle(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing, not even setting up the queue.
                if (null != mListener) {
                    Map params = new HashMap<>();
                    params.put(UtilsConstants.POSITION, position);

                    // Only the "recommended_track" playlist gets a queue with start index 0 and
                    // its name; every other list uses the two-argument form.
                    if(StringUtils.isNotEmpty(mPlaylistName) && "recommended_track".equals(mPlaylistName)) {
                        PlaybackQueue.setPlayListBrowserTemp(mValues, 0, mPlaylistName, null, null);
                    }else{
                        PlaybackQueue.setPlayListBrowserTemp(mValues,null);
                    }
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, params);
                }
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //Show track options
                Track track = mValues.get(position);
                TrackDao.get(mContext.getActivity());

                // mPlaylistId is unboxed here, so a long press needs a non-null playlist id. The
                // captured position stays current because deleteItem rebinds every row.
                TrackDialog.showTrackOptions(mContext, mPlaylistName, Long.valueOf(mPlaylistId.longValue()), track, mAdapter, Integer.valueOf(position));

                // The long click is consumed, so the row's click does not also play the track.
                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName, mAuthor;
        public final ImageView mCover;
        public Track mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mAuthor = view.findViewById(R.id.author);
            mCover = view.findViewById(R.id.coverView);
        }

    }

    @Override
    public void changeName(int position, String name) {
    }

    @Override
    public void deleteItem(int position) {
        // notifyDataSetChanged rebinds every row, so the click handlers pick up new positions
        // after the removal.
        mValues.remove(position);
        notifyDataSetChanged();
    }


    private void renderCover(ViewHolder holder, int position, final String artist, final String track, final ImageView imageView, final int resolution){
        // Captures the current container so a later setDisposables call does not change where this
        // subscription is removed from.
        final CompositeDisposable container = this.disposables;
        // The one-element array lets the doFinally lambda see the Disposable that is assigned only
        // after subscribe returns; if the work finishes first, the null check skips the delete.
        final Disposable[] subscription = new Disposable[1];
        subscription[0] =
            Observable.fromCallable(() -> {
                    processCover(holder, position, artist, track, imageView, resolution);
                // The boolean result only gives the Observable something to emit, and the empty
                // subscriber ignores it.
                return false;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                if (subscription[0] != null) {
                    container.delete(subscription[0]);
                }
            })
            .subscribe(processed -> {
            });
        container.add(subscription[0]);
    }

    /**
     * Runs on the io thread picked in renderCover. The large cover, when non-null, is the fallback
     * URL for the lookup, and otherwise the regular cover is used.
     */
    private void processCover(ViewHolder holder, int position, final String artist, final String track, final ImageView imageView, final int resolution){
        if(holder.mCover.getDrawable() != null) {
            return;
        }
        String cover = mValues.get(position).getCover();
        ImageUtils.setTrackImage(artist, track, mValues.get(position).getLargeCover() != null ?
                mValues.get(position).getLargeCover() : cover, imageView, resolution, mContext.getContext(), new OnImageLoadedListener() {
            @Override
            public void onLoadedImageView(String url, ImageView image) {
                    // Loads the resolved URL into the row's ImageView at the same resolution that
                    // was asked for.
                    ImageUtils.setImage(url, image, resolution, mContext.getContext());
            }
        });
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
