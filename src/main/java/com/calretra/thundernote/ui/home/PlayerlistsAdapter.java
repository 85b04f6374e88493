/*
 * Binds a list of Playlist objects into RecyclerView rows of one of three sizes, each showing a
 * display title, an info line and a cover image. The title comes from getName. The cover is either
 * the playlist's own cover or one derived from its first stored track; the track case loads
 * through an RxJava subscription held in a CompositeDisposable that the owner can reach through
 * its getter and setter. A tap forwards the playlist to the fragment listener. A long press on a
 * user playlist opens PlaylistDialog with this adapter as its AdapterListener, and the dialog
 * calls deleteItem or changeName to edit mValues and refresh the rows.
 */
package com.calretra.thundernote.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class PlayerlistsAdapter extends RecyclerView.Adapter<PlayerlistsAdapter.ViewHolder> implements AdapterListener {

    /**
     * Holds the caller's list object itself, not a copy, so deleteItem and changeName also change
     * the list the caller passed in.
     */
    private final List<Playlist> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    /**
     * Holds this adapter typed as the callback interface, so the dialog started from a long press
     * can call deleteItem and changeName on it.
     */
    private final AdapterListener mAdapter;

    /**
     * Collects the cover-loading subscriptions made by renderCover. In RxJava, once a
     * CompositeDisposable has been disposed, any later add disposes the new subscription at once,
     * so loading only resumes after setDisposables installs a fresh one.
     */
    private CompositeDisposable disposables;
    private int mTypeRow = MEDIUM;

    /**
     * Row-size codes compared against mTypeRow in onCreateViewHolder; they are public and static
     * but not final.
     */
    public static int SMALL = 0;
    public static int MEDIUM = 1;
    public static int LARGE = 2;

    /**
     * typeRow replaces the MEDIUM default. It should be SMALL, MEDIUM or LARGE, but any other
     * value still gets the large layout.
     */
    public PlayerlistsAdapter(List<Playlist> items,
                              BaseFragment context,
                              int typeRow,
                              OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mAdapter = this;
        this.mTypeRow = typeRow;
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Every row in one adapter uses the same layout, so viewType is ignored. Only 0 and 1 get
        // their own layouts; 2 and any other value, such as 5, fall through to the large layout.
        int layout = mTypeRow == SMALL ? R.layout.item_playlist_home_row_small :
                mTypeRow == MEDIUM ? R.layout.item_playlist_home_row :
                R.layout.item_playlist_home_row_large;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The playlist is stored on the holder so the click listeners read whatever item the row
        // holds when the event fires.
        holder.mItem = mValues.get(position);

        String name = getName(position);

        holder.mName.setText(name);

        // Both branches set VISIBLE because holders are recycled, and a row inflated or bound
        // earlier must not keep a stale state. A null or empty info gets the fixed "Playlist by"
        // text followed by the whistle string resource.
        if (mValues.get(position).getInfo() != null && !mValues.get(position).getInfo().equals("")) {
            holder.mInfo.setText(mValues.get(position).getInfo());
            holder.mInfo.setVisibility(View.VISIBLE);
        } else {
            holder.mInfo.setText("Playlist by " + mContext.getResources().getString(R.string.whistle));
            holder.mInfo.setVisibility(View.VISIBLE);
        }

        setImages(holder, mValues.get(position).getId());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // The params map is always empty here; the listener still receives a non-null
                    // map.
                    HashMap params = new HashMap<>();

                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SHOW_PLAYLIST, params);
                }
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View v) {
                Playlist playlist = holder.mItem;

                // Only playlists for which Helper.isUserPlaylist accepts the user id get the
                // options dialog. For any other playlist the press is still consumed, and nothing
                // is shown.
                if (Helper.isUserPlaylist(playlist.getUserId())) {
                    List<Track> tracks =  TrackDao.get(mContext.getContext()).getTracks(playlist.getId());

                    // The dialog's artist and cover come from the first stored track, with the
                    // large cover preferred over the normal one. With no tracks, artist stays
                    // empty, cover stays null, and name is passed as an empty string either way.
                    String artist = "";
                    String cover = null;
                    String name = "";

                    if (tracks != null && tracks.size() > 0) {
                        artist = AlertUtils.normalizeArtist(tracks.get(0).getArtist());
                        cover = tracks.get(0).getCover();
                        if (tracks.get(0).getLargeCover() != null) {
                            cover = tracks.get(0).getLargeCover();
                        }
                    }
                    // The bound position is what the dialog passes back to deleteItem or
                    // changeName.
                    showOptions(playlist, artist, name, cover, position);
                }

                // Returning true consumes the long press, so the view's normal click handling
                // does not run after it.
                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as an empty adapter instead of failing when the RecyclerView asks for
        // the size.
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * A non-empty playlist cover wins. Otherwise the first stored track's large cover, or its
     * normal cover if that is null, is rendered through renderCover. A playlist with no tracks has
     * its image cleared so a recycled row does not keep the previous playlist's picture.
     */
    private void setImages(final ViewHolder holder, Integer playlistId) {
        if (holder.mItem.getCover() != null &&
                !"".equals(holder.mItem.getCover())) {
            ImageUtils.setImage(holder.mItem.getCover(),
                    holder.mCover,
                    ImageUtils.RESOLUTION_MEDIUM,
                    mContext.getContext());
        } else {

            // Tracks are read through TrackDao for every bind that has no playlist cover, so
            // scrolling repeats this query for each such row.
            List<Track> tracks = TrackDao.get(mContext.getContext()).getTracks(playlistId);

            if (tracks != null && tracks.size() > 0) {
                String artist = AlertUtils.normalizeArtist(tracks.get(0).getArtist());
                // The track title is passed through normalizeArtist just as the artist is, and the
                // result is what renderCover receives as the name.
                String name = AlertUtils.normalizeArtist(tracks.get(0).getTitle());

                String cover = tracks.get(0).getCover();
                if (tracks.get(0).getLargeCover() != null) {
                    cover = tracks.get(0).getLargeCover();
                }

                renderCover(artist, name, cover, holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
            } else {
                holder.mCover.setImageDrawable(null);
            }
        }
    }

    /**
     * Passes the id and stored raw name, not the localized title from getName, together with the
     * bound position and this adapter, so the dialog can report back which row to delete or
     * rename.
     */
    private void showOptions(Playlist playlist, String artist, String name, String cover, int position) {
        PlaylistDialog.showPlaylistOptions(
                mContext,
                playlist.getId(),
                playlist.getName(),
                artist,
                name,
                cover,
                mAdapter,
                position);
    }

    @Override
    public void deleteItem(int position) {
        // The position is an index into mValues. A full refresh rebinds every row, so each
        // long-click listener captures the shifted positions again.
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String name) {
        // Changes the Playlist object in place. The full refresh rebinds the row, and getName then
        // maps the new name again, so a new name equal to a known key shows its localized title.
        mValues.get(position).setName(name);
        notifyDataSetChanged();
    }

    /**
     * Clearing the image first makes processCover's drawable check pass unless some other load
     * sets an image before the background work runs. The callable returns false because RxJava's
     * fromCallable needs a non-null value. That value is ignored, and no error handler is given.
     */
    private void renderCover(String artist, String name, String cover, ImageView imageView, int resolution, Context context) {
        imageView.setImageDrawable(null);
        disposables.add(
                Observable
                        .fromCallable(() -> {
                            processCover(artist, name, cover, imageView, resolution, context);
                            return false;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((b) -> {
                        })
        );

    }

    /**
     * Runs on an io-scheduler thread. When the first setTrackImage load reports a url, the same
     * request is issued again, and its callback hands the reported url to ImageUtils.setImage for
     * the final image at the requested resolution.
     */
    private void processCover(String artist, String name, String cover,
                              ImageView imageView, int resolution, Context context) {
        if (imageView.getDrawable() == null) {

            ImageUtils.setTrackImage(artist, name, cover, imageView, resolution, mContext.getContext(), new OnImageLoadedListener() {
                @Override
                public void onLoadedImageView(String url, ImageView loadedView) {
                    ImageUtils.setTrackImage(artist, name, cover, imageView, resolution, mContext.getContext(), new OnImageLoadedListener() {

                        @Override
                        public void onLoadedImageView(String url, ImageView trackImage) {
                            ImageUtils.setImage(url, trackImage, resolution, mContext.getContext());
                        }
                    });
                }
            });
        }
    }

    /**
     * Lets the owner dispose pending cover loads, for example when the screen goes away, or swap
     * in a new container with setDisposables.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Maps fixed playlist keys to localized titles, but only while SingleContext.context is a
     * MainActivity; otherwise, and for any unknown name, the stored name is returned unchanged. A
     * null name matches no key and returns null.
     */
    private String getName(int position) {
        String name = mValues.get(position).getName();
        if ("user_track_liked".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.my_liked_tracks);
            }
        } else if ("lately_heard".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.lately_heard);
            }
        } else if ("top_tracks".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_tracks);
            }
        } else if ("viral_tracks".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.viral_track);
            }
        } else if ("top_playlist_0".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_0);
            }
        } else if ("top_playlist_1".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_1);
            }
        } else if ("top_playlist_2".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_2);
            }
        } else if ("top_playlist_3".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_3);
            }
        } else if ("top_playlist_4".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_4);
            }
        } else if ("top_playlist_5".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_5);
            }
        } else if ("top_playlist_6".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_6);
            }
        } else if ("top_playlist_7".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_7);
            }
        } else if ("top_playlist_8".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_8);
            }
        } else if ("top_global_playlist_0".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_0);
            }
        } else if ("top_global_playlist_1".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_1);
            }
        } else if ("top_global_playlist_2".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_2);
            }
        } else if ("top_global_playlist_3".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_3);
            }
        } else if ("top_global_playlist_4".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_4);
            }
        } else if ("top_global_playlist_5".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_5);
            }
        } else if ("top_global_playlist_6".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_6);
            }
        } else if ("top_global_playlist_7".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_7);
            }
        } else if ("top_global_playlist_8".equals(name)) {
            if (SingleContext.context != null &&
                    SingleContext.context instanceof MainActivity) {
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_8);
            }
        }
        return name;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mInfo;
        public final ImageView mCover;

        /**
         * Set again on every bind and read by the click listeners, so a recycled holder always
         * refers to the playlist it shows now.
         */
        public Playlist mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // All three row layouts must contain the name, coverView and info ids, because binding
            // calls methods on all three views without null checks.
            mName = (TextView) view.findViewById(R.id.name);
            mCover = (ImageView) view.findViewById(R.id.coverView);
            mInfo = (TextView) view.findViewById(R.id.info);
        }

    }
}
