/*
 * RecyclerView adapter for search-result tracks that shows each track's name, artist and a cover
 * loaded on an io thread. Tapping a row clears PlaybackQueue, turns it into a one-track queue and
 * asks the listener to play index 0. A long press or the options view converts the row into a
 * playlist Track and opens TrackDialog, passing this adapter as the AdapterListener.
 * removeListeners sets a flag that stops later cover loads and cancels the tasks in imageTasks.
 * showOptions builds a separate bottom sheet with play and add-to-liked actions.
 */
package com.calretra.thundernote.ui.tracks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.Image;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSummaryTrackAdapter extends RecyclerView.Adapter<SearchSummaryTrackAdapter.ViewHolder> implements AdapterListener {

    private static final String TAG = SearchSummaryTrackAdapter.class.getName();
    private final List<Track> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    /**
     * Alias of this. Inside the anonymous listeners `this` means the listener, so they pass this
     * field to TrackDialog.
     */
    private final AdapterListener mAdapter;
    /**
     * Once set to true by removeListeners, onBindViewHolder stops starting cover loads; nothing in
     * this class sets it back to false.
     */
    private boolean mDisableListeners;
    private List<AsyncTask<Image,Void,Image>> imageTasks;

    public SearchSummaryTrackAdapter(List<Track> items, BaseFragment context,  OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mAdapter = this;
        mDisableListeners = false;
        imageTasks = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_search_summary_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the flag before cancelling, so binds from now on start no new loads. cancel(true) may
     * interrupt tasks that are already running, and null entries are skipped.
     */
    public void removeListeners() { 
        mDisableListeners = true;
        for (AsyncTask<Image,Void,Image> task : imageTasks) {
            if (task != null) task.cancel(true);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.mAuthor.setText(mValues.get(position).getArtist());

        if (!mDisableListeners) {
            // Each bind gets its own container, and the success callback disposes it once
            // renderCCover returns; the error path only logs.
            CompositeDisposable disposable = new CompositeDisposable();
            // RxJava 2 fromCallable does not accept a null result, so a dummy false is returned
            // once the cover work is done.
            disposable.add(Observable.fromCallable(() -> {
                renderCCover(holder, position);
                return false;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> disposable.dispose(), new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(TAG, throwable.getMessage(), throwable);
                        }
                    }));
        }


        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    Map action = new HashMap<>();
                    action.put(UtilsConstants.POSITION, position);
                    // Clearing first means the temp playlist set next holds only the tapped track.
                    PlaybackQueue.clear();
                    List tracks = new ArrayList<>();
                    tracks.add(holder.mItem);
                    PlaybackQueue.setPlayListBrowserTemp(tracks, null);
                    // Replaces the POSITION stored above, because the new queue holds just this
                    // one track, at index 0.
                    action.put(UtilsConstants.POSITION, 0);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.PLAY_TRACK_ACTION, action);
                }
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Track data = mValues.get(position);
                TrackDao.get(mContext.getActivity());
                // Copies only artist and name (as title) into a playlist Track; no id or url is
                // carried over.
                com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
                track.setArtist(data.getArtist());
                track.setTitle(data.getName());
                // Passes null for both playlist arguments, whereas SearchTrackAdapter passes its
                // playlist name and id here.
                TrackDialog.showTrackOptions(mContext, null, null, track, mAdapter, position);
                hideKeyboard();
                // Returning true consumes the long press, so releasing the finger does not also
                // fire the click listener above.
                return true;
            }
        });

        // Same conversion and dialog as the long press, started from the row's options view.
        holder.mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Track data = mValues.get(position);
                TrackDao.get(mContext.getActivity());
                com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
                track.setArtist(data.getArtist());
                track.setTitle(data.getName());
                TrackDialog.showTrackOptions(mContext, null, null, track, mAdapter, position);
                hideKeyboard();
            }
        });

    }

    /**
     * Called off the main thread. It takes both the artist and the url from one read of
     * holder.mItem, so they always belong to the same entry.
     */
    private void renderCCover(ViewHolder holder, int position) {
        Track item = holder.mItem;
        // Looks the image up by artist plus the track url at low resolution into the holder's
        // cover view.
        ImageUtils.setArtistImage(item.getArtist(), item.getUrl(), holder.mCover, ImageUtils.RESOLUTION_LOW, mContext.getContext(), new OnImageLoadedListener() {
            @Override
            public void onLoadedImageView(String url, ImageView img) {
                // Fallback path that loads the given URL through setImage at the same low
                // resolution.
                ImageUtils.setImage(url, img, ImageUtils.RESOLUTION_LOW, mContext.getContext());
            }
        });
    }



    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * mItem is replaced on every bind, so the click listeners read the track the row currently
     * shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public final View mOption;
        public Track mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mCover = (ImageView) view.findViewById(R.id.coverView);
            mOption = view.findViewById(R.id.options);

        }

    }

    /**
     * Bottom sheet from option_track_playlist with remove hidden and add shown. It works on the
     * playlist Track and position given by the caller.
     */
    public void showOptions(com.calretra.thundernote.model.playlists.Track track, int position) {
        Dialog d = new BottomSheetDialog(mContext.getActivity());
        View view = mContext.getLayoutInflater().inflate(R.layout.option_track_playlist, null);
        d.setContentView(view);
        d.setCancelable(true);
        view.findViewById(R.id.remove_track).setVisibility(View.GONE);
        view.findViewById(R.id.add_track).setVisibility(View.VISIBLE);

        view.findViewById(R.id.play_track).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a row tap, this plays with the given position and does not rebuild
                // PlaybackQueue.
                if (null != mListener) {
                    Map action = new HashMap<>();
                    action.put(UtilsConstants.POSITION, position);
                    mListener.onListFragmentInteraction(track, UtilsConstants.PLAY_TRACK_ACTION, action);
                }
                d.dismiss();
            }
        });

        view.findViewById(R.id.add_track).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, so the database write and the alert happen after
                // it closes.
                d.dismiss();
                TrackDao database = TrackDao.get(mContext.getActivity());
                // The id is set to null before insertion, so the DAO gets the track without any
                // earlier id.
                track.setId(null);
                database.addTrackToLike(track);
                // The translated text for key "add_track_from_liked" is shown as a bottom alert,
                // with 3000 passed as its duration.
                String message = AppUtils.getTranslation(mContext.getContext(), "add_track_from_liked", MainActivity.getAppPackageName());
                AlertUtils.showAlertDownMessenger(mContext.getContext(),
                        message, 3000);
            }
        });
        d.show();
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, so the positions held by their listeners are
     * captured again after the shift.
     */
    @Override
    public void deleteItem(int position) {
        mValues.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Does nothing here, so a rename leaves rows unchanged.
     */
    @Override
    public void changeName(int position, String name) {

    }
    /**
     * Casts the shared SingleContext.context to MainActivity. Any exception, such as a null or
     * non-MainActivity context, is swallowed so that opening the options still finishes.
     */
    private void hideKeyboard() {
        try {
            MainActivity.hideKeyboard((MainActivity) SingleContext.context);
        } catch (Exception ex) {}
    }
}
