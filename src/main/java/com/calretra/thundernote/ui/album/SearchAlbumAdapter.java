/*
 * Binds album search results into rows showing the name, the artist and a cover that Glide loads
 * from the second image entry. A tap on a row reports the bound album to the listener with the
 * album-show action. As an AdapterListener, the adapter can also delete rows from the list it was
 * given.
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
import com.calretra.thundernote.model.album.search.Album;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.List;

public class SearchAlbumAdapter extends RecyclerView.Adapter<SearchAlbumAdapter.ViewHolder> implements AdapterListener {

    private final List<Album> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    private final AdapterListener mAdapter;

    public SearchAlbumAdapter(List<Album> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        // The caller's list is kept by reference, so deleteItem changes that same list.
        mValues = items;
        mListener = listener;
        mContext = context;
        mAdapter = this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_list_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mItem is stored on the holder so that the click handler reads the album bound when the
        // tap happens, not the one from an earlier bind of a recycled holder.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        holder.mAuthor.setText(mValues.get(position).getArtist());
        AlertUtils.normalizeArtist(mValues.get(position).getArtist());

        // The cover comes from the image at index 1. If the image list is null, too short, or
        // that entry is null, no load is started and the cover view is cleared.
        if (holder.mItem.getImage() != null
                && holder.mItem.getImage().size() > 1
                && holder.mItem.getImage().get(1) != null) {
            // Glide.with(fragment) ties the load to the fragment's lifecycle, and the request
            // timeout is ImageUtils.IMAGE_TIMEOUT.
            Glide.with(mContext)
                    .load(holder.mItem.getImage().get(1).getText())
                    .apply(RequestOptions.timeoutOf(ImageUtils.IMAGE_TIMEOUT))
                    .into(holder.mCover);
        } else {
            // Clearing cancels any load a recycled holder still had running, so an earlier row's
            // cover cannot land in this row.
            Glide.with(mContext).clear(holder.mCover);
            holder.mCover.setImageDrawable(null);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap is ignored.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.ALBUM_SHOW_ACTION, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no rows are requested for binding.
        if (mValues == null) {
            return 0;
        }

        return mValues.size();
    }


    @Override
    public void deleteItem(int position) {
        // position must lie within the list or List.remove throws. notifyDataSetChanged then
        // rebinds every visible row, so the rows after the removed one shift up by one.
        mValues.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String newName) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final ImageView mCover;
        public Album mItem;

        /**
         * Views are looked up once per holder. The row layout must contain name, author and
         * coverView; otherwise the lookups return null and binding fails.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mAuthor = view.findViewById(R.id.author);
            mCover = view.findViewById(R.id.coverView);
        }
    }
}
