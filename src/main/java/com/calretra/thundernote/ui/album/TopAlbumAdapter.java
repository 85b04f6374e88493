/*
 * Shows an artist's top albums as rows. onCreateViewHolder inflates a row and ViewHolder caches
 * its views, while onBindViewHolder fills in the title, artist, track count and a half-transparent
 * cover. A row click sends the album to the listener with ALBUM_SHOW_ACTION. The adapter keeps the
 * caller's list itself, not a copy, so deleteItem changes that same list and redraws every row;
 * the list must be mutable for that call.
 */
package com.calretra.thundernote.ui.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.artists.topalbums.Album;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a list of {@link Album} and makes a call to the
 * specified {@link OnListFragmentInteractionListener}.
 */
public class TopAlbumAdapter extends RecyclerView.Adapter<TopAlbumAdapter.ViewHolder> implements AdapterListener {

    private final AdapterListener mAdapter;
    private final List<Album> mValues;
    private final OnListFragmentInteractionListener mListener;
    /**
     * Fragment used for resources such as the tracks string and as Glide's lifecycle owner, so
     * image loads are tied to that fragment.
     */
    private final BaseFragment mContext;

    public TopAlbumAdapter(List<Album> items, BaseFragment mContext, OnListFragmentInteractionListener listener) {
        this.mValues = items;
        this.mListener = listener;
        this.mContext = mContext;
        mAdapter = this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_album_artist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder keeps the bound album, so the click listener below reports whatever album
        // this holder shows at click time rather than the album at the position captured during
        // bind.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.mAuthor.setText(mValues.get(position).getArtist().getName());
        // Shows the count, then a space, then the tracks string; for example, 12 becomes "12 "
        // followed by that string.
        holder.mTrackNumbers.setText(mValues.get(position).getTrackNumbers() + " " + mContext.getResources().getString(R.string.tracks));
        holder.mTrackNumbers.setVisibility(View.VISIBLE);

        AlertUtils.normalizeArtist(mValues.get(position).getArtist().getName());

        // Only the image entry at index 1 is used, and only when the list has at least two
        // entries; a list with a single entry falls to the else branch.
        if (holder.mItem.getImage() != null && holder.mItem.getImage().size() > 1 && holder.mItem.getImage().get(1) != null) {
            RequestOptions requestOptions = RequestOptions
                    .timeoutOf(ImageUtils.IMAGE_TIMEOUT);

            Glide.with(mContext).load(holder.mItem.getImage().get(1).getText())
                    .apply(requestOptions)
                    .into(holder.mCover);
        } else {
            // A recycled holder may still show, or still be loading, a previous album's cover, so
            // the pending request is cleared and the drawable removed.
            Glide.with(mContext).clear(holder.mCover);
            holder.mCover.setImageDrawable(null);
        }

        // Every cover is drawn at 50% opacity, whether or not an image was loaded.
        holder.mCover.setAlpha(new Float(.50));


        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.ALBUM_SHOW_ACTION, null);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public void deleteItem(int position) {
        // List.remove throws for an index outside the list; notifyDataSetChanged then rebinds all
        // rows, not just the ones that shifted.
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String newName) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mTrackNumbers;
        public final ImageView mCover;
        public final TextView mAuthor;

        public Album mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mTrackNumbers = (TextView) view.findViewById(R.id.trackNumbers);
            mCover = (ImageView) view.findViewById(R.id.coverView);
        }

    }
}
