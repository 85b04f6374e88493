/*
 * Binds album search results to summary rows that show the name, the artist and a
 * medium-resolution cover. A tap on a row reports the album to the listener. The list is kept by
 * reference, so whoever changes it must notify this adapter. Covers load through ImageUtils with
 * the context given at construction, and missing covers are cleared so recycled rows show none.
 */
package com.calretra.thundernote.ui.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.album.search.Album;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Album cards of the search summary: cover, name and artist. A tap reports the album with
 * ALBUM_SHOW_ACTION, as SearchAlbumAdapter does for the full list.
 */
public class SearchSummaryAlbumAdapter extends RecyclerView.Adapter<SearchSummaryAlbumAdapter.ViewHolder> {

    /**
     * May be null. getItemCount then returns zero, so onBindViewHolder never reads it.
     */
    private final List<Album> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final Context mContext;

    public SearchSummaryAlbumAdapter(List<Album> items, Context context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the artist search summary layout. With attachToRoot false, RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_artist_search_summary_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Kept on the holder because the click listener reads mItem when the tap happens, not when
        // the listener was set.
        holder.mItem = mValues.get(position);
        holder.mName.setText(holder.mItem.getName());
        holder.mAuthor.setText(holder.mItem.getArtist());

        // Same image slot as SearchAlbumAdapter: the entry at index 1.
        if (holder.mItem.getImage() != null && holder.mItem.getImage().size() > 1
                && holder.mItem.getImage().get(1) != null && ObjectUtils.isNotEmpty(holder.mItem.getImage().get(1).getText())) {
            ImageUtils.setImage(holder.mItem.getImage().get(1).getText(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext);
        } else {
            // Clearing Glide's request stops an image still loading for the row's earlier album
            // from landing here after recycling.
            Glide.with(mContext).clear(holder.mCover);
            holder.mCover.setImageDrawable(null);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing.
                if (null != mListener) {
                    // The extra argument is null here, while the category adapters pass an empty
                    // map.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.ALBUM_SHOW_ACTION, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public Album mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            // The artist name goes into the view with id listeners from the shared row layout.
            mAuthor = view.findViewById(R.id.listeners);
            mCover = view.findViewById(R.id.coverView);
        }
    }
}
