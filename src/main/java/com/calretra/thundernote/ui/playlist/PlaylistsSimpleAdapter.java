/*
 * Shows playlists as RecyclerView rows, each with a display name and a cover. For each row,
 * onBindViewHolder takes the playlist at that position and turns reserved internal names into
 * localized strings through getName. It then has setImages pick the cover from the playlist's
 * first stored track, which means TrackDao is queried on every bind. A tap hands the bound
 * playlist to the OnListFragmentInteractionListener with the SHOW_PLAYLIST action and an empty
 * extras map. The constructor assigns the list passed in directly to the field, so later changes
 * to that list show once the RecyclerView is notified.
 */
package com.calretra.thundernote.ui.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;

import java.util.HashMap;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Playlist} and makes a call to the
 * specified {@link OnListFragmentInteractionListener}.
 */
public class PlaylistsSimpleAdapter extends RecyclerView.Adapter<PlaylistsSimpleAdapter.ViewHolder> {

    /**
     * Backing list of playlists, kept as given. A null list makes getItemCount report zero rows.
     */
    private final List<Playlist> mValues;
    private final OnListFragmentInteractionListener mListener;
    /**
     * Host fragment. Its getContext() is read on every bind, both for the TrackDao lookup and for
     * the image loader.
     */
    private final BaseFragment mContext;

    public PlaylistsSimpleAdapter(List<Playlist> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the parent
        // still supplies the layout params for the row root.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_playlist_simple_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder keeps the bound playlist, so the click listener reports whichever playlist
        // this holder shows now, even after recycling has rebound it.
        holder.mItem = mValues.get(position);
        // Reserved names such as "top_playlist_3" come back as localized text. Any other name is
        // shown exactly as stored.
        String name = getName(position);
        holder.mName.setText(name);
        // The cover lookup is keyed on the playlist id, and the first track of that playlist
        // decides the image.
        setImages(holder, mValues.get(position).getId());

        // Each bind installs a new listener in place of the old one, so a recycled row never keeps
        // the click target of an earlier playlist.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does nothing.
                if (null != mListener) {
                    // Notify the listener that a playlist has been selected.
                    HashMap<String, Object> extraVariables = new HashMap<String, Object>();
                    // The extras map is empty for this action; only the playlist and the
                    // SHOW_PLAYLIST constant carry information.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SHOW_PLAYLIST, extraVariables);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if(mValues != null){
            return mValues.size();
        } else {
            return 0;
        }

    }

    /**
     * Loads the tracks of this playlist on every bind. The cover is taken from the first track's
     * artist and title together with the playlist's own cover. A null or empty track list clears
     * the cover and restores full opacity.
     */
    private void setImages(final ViewHolder holder, Integer playlistId) {
        // The track query runs inside onBindViewHolder, so its cost is paid again each time a row
        // is bound or rebound.
        List<Track> tracks = TrackDao.get(mContext.getContext()).getTracks(playlistId);
        if(tracks != null && tracks.size() > 0){
            // Only the first track's artist and title are passed, along with the playlist's own
            // cover. For tracks [A, B, C], just A is used. When the loader reports a URL, the
            // callback draws it into the same ImageView at medium resolution.
            ImageUtils.setTrackImage(tracks.get(0).getArtist(), tracks.get(0).getTitle(), holder.mItem.getCover(), holder.mCover,
                    ImageUtils.RESOLUTION_MEDIUM, this.mContext.getContext(), new OnImageLoadedListener() {
                        @Override
                        public void onLoadedImageView(String url, ImageView imageView) {
                            ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_MEDIUM, PlaylistsSimpleAdapter.this.mContext.getContext());
                        }
                    });
            // A cover found from a track is dimmed to half opacity.
            holder.mCover.setAlpha(new Float(0.5));
        } else {
            // Clearing the drawable stops a recycled holder from still showing the previous
            // playlist's cover.
            holder.mCover.setImageDrawable(null);
            // Undoes the 0.5 alpha that an earlier bind of this recycled holder may have set.
            holder.mCover.setAlpha(1f);
        }
    }

    /**
     * Maps reserved stored names to localized strings. For example, "top_global_playlist_2" is
     * shown with R.string.top_playlist_global_2, and "viral_tracks" with R.string.viral_track. A
     * translation is applied only while SingleContext.context is a MainActivity. In every other
     * case, and for any name outside the chain, the stored name is returned unchanged; a null name
     * returns null.
     */
    private String getName(int position) {
        String name = mValues.get(position).getName();
        // Putting the literal first means a null name never throws; it simply fails every
        // comparison.
        if("user_track_liked".equals(name)) {
            // The instanceof test already rejects null, so resources are read only from a
            // MainActivity instance.
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.my_liked_tracks);
            }
        } else if("lately_heard".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.lately_heard);
            }
        } else if("top_tracks".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_tracks);
            }
        } else if("viral_tracks".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.viral_track);
            }
        } else if("top_playlist_0".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_0);
            }
        } else if("top_playlist_1".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_1);
            }
        } else if("top_playlist_2".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_2);
            }
        } else if("top_playlist_3".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_3);
            }
        } else if("top_playlist_4".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_4);
            }
        } else if("top_playlist_5".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_5);
            }
        } else if("top_playlist_6".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_6);
            }
        } else if("top_playlist_7".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_7);
            }
        } else if("top_playlist_8".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_8);
            }
        } else if("top_global_playlist_0".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_0);
            }
        } else if("top_global_playlist_1".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_1);
            }
        } else if("top_global_playlist_2".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_2);
            }
        } else if("top_global_playlist_3".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_3);
            }
        } else if("top_global_playlist_4".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_4);
            }
        } else if("top_global_playlist_5".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_5);
            }
        } else if("top_global_playlist_6".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_6);
            }
        } else if("top_global_playlist_7".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_7);
            }
        } else if("top_global_playlist_8".equals(name)) {
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
                name = SingleContext.context.getResources().getString(R.string.top_playlist_global_8);
            }
        }
        // Either the localized text or the untouched stored name.
        return name;
    }

    /**
     * Looks up the row's views once at creation, so binds don't search the layout again. Only
     * mItem changes, and it is reassigned on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final ImageView mCover;
        public Playlist mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mCover = (ImageView) view.findViewById(R.id.coverView);
        }

    }


}
