/*
 * Binds summary albums to rows in one of two layouts chosen by the column count, showing the
 * title, the track count, the record type and a medium cover loaded with Glide. The constructor's
 * context is stored, but resources and Glide requests go through SingleContext.context instead. A
 * tap hands the row's Album to OnListFragmentInteractionListener.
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
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.artists.summaryalbums.Album;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.HashMap;
import java.util.List;

public class AlbumSummaryAdapter extends RecyclerView.Adapter<AlbumSummaryAdapter.ViewHolder> {

    private final List<Album> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final Context mContext;
    private final int mColumnNumber;

    /**
     * columnNumber decides the row layout for every row of this adapter. The list is stored as
     * given and not copied.
     */
    public AlbumSummaryAdapter(List<Album> items, Context context, int columnNumber,
                        OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        this.mColumnNumber = columnNumber;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A column count of exactly 1 inflates item_info_album_artist_row. Any other value, such
        // as 2 or 0, inflates item_info_album_artist_list_row.
        View view = mColumnNumber == 1 ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_info_album_artist_row, parent, false)
                : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_info_album_artist_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mItem is set before the null check, so a null album leaves mItem null. The return then
        // skips the text, cover and click binding, and the views keep what the holder last showed.
        holder.mItem = mValues.get(position);

        if (mValues.get(position) == null) {
            return;
        }

        holder.mName.setText(mValues.get(position).getTitle());

        if (mValues.get(position).getNbTracks() != null) {
            // Each text is set only when its field is non-null. Otherwise the view is cleared.
            holder.mTracksNumber.setText(mValues.get(position).getNbTracks() + " " + SingleContext.context.getResources().getString(R.string.tracks_for_album));
        } else {
            holder.mTracksNumber.setText("");
        }

        // The released_date view shows the record type, converted with String.valueOf, not a date.
        if (mValues.get(position).getRecordType() != null) {
            holder.mReleasedDate.setText(String.valueOf(mValues.get(position).getRecordType()));
        } else {
            holder.mReleasedDate.setText("");
        }

        // The cover comes from the medium cover URL. With none, only the pending Glide request on
        // mCover is cleared.
        if (mValues.get(position).getCoverMedium() != null) {
            Glide.with(SingleContext.context)
                    .load(mValues.get(position).getCoverMedium())
                    .apply(RequestOptions.timeoutOf(ImageUtils.IMAGE_TIMEOUT))
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide sets the loaded drawable or the
                        // error state on mCover itself.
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
        } else {
            Glide.with(SingleContext.context).clear(holder.mCover);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    // The action code here is SUMMARY_ALBUM_SHOW_ACTION, while AlbumAdapter passes
                    // UtilsConstants.ALBUM_SHOW_ACTION. The data map is always empty.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SUMMARY_ALBUM_SHOW_ACTION, dataMap);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so binding never reads a null list.
        return mValues != null && mValues.size() != 0 ? mValues.size() : 0;
    }

    /**
     * Holds the same view ids for both row layouts, so both layouts must provide each id.
     * mSeparator is looked up here but never changed by this adapter.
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
