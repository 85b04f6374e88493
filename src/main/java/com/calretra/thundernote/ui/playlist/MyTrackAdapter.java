/*
 * Lists the tracks of one playlist as square tiles, each side half the screen width, with title,
 * artist and a half-transparent cover that is loaded in the background. A tap puts the whole list
 * into the playback queue's temporary browser list and sends a play action with the tapped
 * position to the listener. A long press opens TrackDialog options for the track and passes this
 * adapter as the AdapterListener, so the dialog can call back deleteItem. The adapter keeps the
 * caller's list object itself, so a removal here also changes the caller's list.
 */
package com.calretra.thundernote.ui.playlist;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represent my track adapter
 *
 */
public class MyTrackAdapter extends RecyclerView.Adapter<MyTrackAdapter.ViewHolder> implements AdapterListener {

    /**
     * The caller's list, not a copy; deleteItem removes from it directly.
     */
    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    /**
     * Must be non-null, because the long press unboxes it with longValue.
     */
    private final Integer mPlaylistId;
    private final String mPlaylistName;
    /**
     * Self reference for the anonymous listeners, where this would mean the listener instead of
     * the adapter.
     */
    private final AdapterListener mAdapter;
    /**
     * Generate the adapter
     *
     * @param items
     * @param listener
     */
    public MyTrackAdapter(List<Track> items, Integer playlistId, String playlistName, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        this.mContext = context;
        this.mPlaylistId = playlistId;
        this.mPlaylistName = playlistName;
        mAdapter = this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_list_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored on the holder so the click handler sends the track bound to this row.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getTitle());
        holder.mAuthor.setText(mValues.get(position).getArtist());
        // Normalized artist and title are passed to the cover lookup instead of the raw display
        // text.
        String artist = AlertUtils.normalizeArtist(mValues.get(position).getArtist());
        String track = AlertUtils.normalizeArtist(mValues.get(position).getTitle());
        // Get the screen size for the cover design
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The tile side is half the screen width: for example, a 1080 px wide display gives 540 px
        // square tiles.
        Float i = new Float(displayMetrics.widthPixels);
        Float size = i / 2;
        ViewGroup.LayoutParams params = holder.mView.getLayoutParams();
        params.height = size.intValue();
        params.width = size.intValue();
        holder.mView.setLayoutParams(params);
        // Try to load over network only cover
        holder.mCover.setImageDrawable(null);
        renderCover(holder, position, artist, track, holder.mCover, ImageUtils.RESOLUTION_MEDIUM);
        // Dims the cover to 50% so the title and artist text drawn over it stay readable.
        holder.mCover.setAlpha(new Float(.5).floatValue());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    Map<String, Object> params = new HashMap<>();
                    // position is captured at bind time; deleteItem rebinds every row, which
                    // refreshes it.
                    params.put(UtilsConstants.POSITION, position);
                    // The whole current list goes to the queue, so playback can continue past the
                    // tapped track.
                    PlaybackQueue.setPlayListBrowserTemp(mValues, null);
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, params);
                }
            }
        });
        // Manage delete track with a long click to show a menu option dialog
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                    Track track =  mValues.get(position);
                    TrackDao.get(mContext.getActivity());
                    // mAdapter lets the dialog call deleteItem or changeName on this adapter with
                    // the pressed position.
                    TrackDialog.showTrackOptions(mContext, mPlaylistName, mPlaylistId.longValue(), track, mAdapter, position);
                // Returning true consumes the long press, so the click listener does not
                // fire when the finger is released.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void deleteItem(int position) {
        // notifyDataSetChanged rebinds every row, so the positions captured in the click listeners
        // match the shortened list.
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String name) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public Track mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mCover = (ImageView) view.findViewById(R.id.coverView);
        }

    }
    private void renderCover(ViewHolder holder, int position, String artist, String track, ImageView imageview, int resolution) {
        // Runs processCover through a callable on the io scheduler; its constant false result and
        // any error are only logged on the main thread.
        Observable.fromCallable(() -> {
            processCover(holder, position, artist, track, imageview, resolution);
            return false; }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> AppUtils.dLog("", b.toString()), e -> AppUtils.dLog("", e.toString()));

    }
    private void processCover(ViewHolder holder, int position, String artist, String track, ImageView imageview, int resolution) {
        // Loads only when the view has no drawable yet, which onBindViewHolder ensures by clearing
        // it first.
        if (holder.mCover.getDrawable() == null) {
            String cover = mValues.get(position).getCover();
            // Prefers the large cover URL and falls back to the regular cover when the large one
            // is null.
            ImageUtils.setTrackImage(artist, track, mValues
                            .get(position)
                            .getLargeCover() != null ? mValues
                            .get(position)
                            .getLargeCover() : cover,
                    imageview, resolution, mContext.getContext(), new OnImageLoadedListener() {
                        @Override
                        public void onLoadedImageView(String url, ImageView imageView) {
                            // Load the correct image
                            ImageUtils.setImage(url, imageView, resolution, mContext.getContext());
                        }
                    });
        }
    }
}
