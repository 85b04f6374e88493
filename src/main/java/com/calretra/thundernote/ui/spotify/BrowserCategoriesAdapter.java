/*
 * Binds Spotify browse categories to rows that show the name and an icon. The description line is
 * hidden on each bind. A tap hands the category Item to the listener with an empty map. The list
 * is kept by reference, and images load through ImageUtils with the context given at construction.
 */
package com.calretra.thundernote.ui.spotify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.model.spotify.browser.Item;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Spotify browse categories: icon and name. A tap sends SHOW_SPOTIFY_CATEGORY_TRACKS with the
 * category Item, which opens the category's playlists.
 */
public class BrowserCategoriesAdapter extends RecyclerView.Adapter<BrowserCategoriesAdapter.ViewHolder> {

    /**
     * May be null. getItemCount then returns zero and no row is bound.
     */
    private final List<Item> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final Context mContext;

    public BrowserCategoriesAdapter(List<Item> items, Context context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the multi-row playlist layout. Only the name and cover are filled here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spotify_playlits_multi_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(holder.mItem.getName());
        // Hidden on every bind so that no recycled row shows a description.
        holder.mDescription.setVisibility(View.GONE);

        // The first icon is the category artwork.
        if (holder.mItem.getIcons() != null && holder.mItem.getIcons().size() > 0
                && holder.mItem.getIcons().get(0) != null && holder.mItem.getIcons().get(0).getUrl() != null) {
            // Only index 0 is read. For icons [null, x], the else branch runs and x is never used.
            // A non-null url is not checked for being empty.
            ImageUtils.setImage(holder.mItem.getIcons().get(0).getUrl(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext);
        } else {
            // Clears the drawable so a recycled row does not keep another category's icon.
            holder.mCover.setImageDrawable(null);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Each tap gets a new empty map as the third argument.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SHOW_SPOTIFY_CATEGORY_TRACKS, new HashMap<>());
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
        public final TextView mDescription;
        public final ImageView mCover;
        public Item mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            // Filled by no bind. It is only ever hidden in onBindViewHolder.
            mDescription = view.findViewById(R.id.description);
            mCover = view.findViewById(R.id.coverView);
        }
    }
}
