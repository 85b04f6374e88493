/*
 * Binds a list of top albums to rows, one row per album, showing the name, the track count, the
 * release date and a cover loaded with Glide. The context passed to the constructor is used for
 * string resources and for Glide requests. A tap on a row hands its Album to
 * OnListFragmentInteractionListener with ALBUM_SHOW_ACTION.
 */
package com.calretra.thundernote.ui.artists.album;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.artists.topalbums.Album;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.HashMap;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    private final List<Album> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final Context mContext;

    /**
     * The list is stored as given and not copied, so changes made by the caller show up on the
     * next bind.
     */
    public AlbumAdapter(List<Album> items, Context context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_info_album_artist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is stored on the holder, so the click listener set below sends the album bound
        // most recently, even after the holder is recycled.
        holder.mItem = mValues.get(position);

        holder.mName.setText(mValues.get(position).getName());
        // The count is written as the number, a space, then the tracks_for_album string. A count
        // of 12 gives "12 " followed by that text.
        holder.mTracksNumber.setText(String.valueOf(mValues.get(position).getTrackNumbers()) + " " + mContext.getResources().getString(R.string.tracks_for_album));
        // A null or empty release date hides both the date and its separator, so no dangling
        // separator is left in the row.
        if (mValues.get(position).getReleaseDate() != null && !mValues.get(position).getReleaseDate().equals("")) {
            // Only the text before the first comma is shown, trimmed. For example "A, B" shows as
            // "A".
            holder.mReleasedDate.setText(mValues.get(position).getReleaseDate().split(",")[0].trim());
            holder.mReleasedDate.setVisibility(View.VISIBLE);
            holder.mSeparator.setVisibility(View.VISIBLE);
        } else {
            holder.mReleasedDate.setVisibility(View.GONE);
            holder.mSeparator.setVisibility(View.GONE);
        }

        // The cover uses image entry 2, so the list needs at least three entries and that entry
        // must be non-null.
        if (mValues.get(position).getImage() != null && mValues.get(position).getImage().size() > 2 && mValues.get(position).getImage().get(2) != null) {
            try {
                Glide.with(mContext)
                        .load(mValues.get(position).getImage().get(2).getText())
                        .apply(RequestOptions.timeoutOf(ImageUtils.IMAGE_TIMEOUT))
                        .listener(new RequestListener<Drawable>() {
                            // Returning false from both callbacks lets Glide handle the result
                            // itself, which puts the drawable into mCover.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(holder.mCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A recycled holder may still show, or be loading, an earlier album's cover. The Glide
            // request is cleared and the drawable removed.
            Glide.with(mContext).clear(holder.mCover);
            holder.mCover.setImageDrawable(null);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    // The data map is always empty for this action.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.ALBUM_SHOW_ACTION, dataMap);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called while mValues is
        // null.
        return mValues != null && mValues.size() != 0 ? mValues.size() : 0;
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not call findViewById
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mTracksNumber;
        public final TextView mReleasedDate;
        public final TextView mSeparator;
        public final ImageView mCover;
        public Album mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mTracksNumber = (TextView) view.findViewById(R.id.tracks_number);
            mReleasedDate = (TextView) view.findViewById(R.id.released_date);
            mSeparator = (TextView) view.findViewById(R.id.separator);
            mCover = (ImageView) view.findViewById(R.id.coverView);
        }

    }
}
