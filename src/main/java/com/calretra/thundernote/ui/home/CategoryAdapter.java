/*
 * Binds home-screen categories to playlist rows that show the name and a cover, with the info line
 * hidden. A tap hands the Category to the listener. The fragment is kept in place of a context,
 * and its getContext is read on each bind. Binding therefore expects the fragment to be attached,
 * because that call returns null otherwise.
 */
package com.calretra.thundernote.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * {@link RecyclerView.Adapter} for the home categories. A tap sends SHOW_CATEGORY with the
 * Category, which opens its playlists.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * A null list gives zero rows, so binding never touches it.
     */
    private final List<Category> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;

    public CategoryAdapter(List<Category> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Categories reuse the home playlist row layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_playlist_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(holder.mItem.getName());
        // The info line is hidden on every bind because recycled rows are reused from the same
        // layout.
        holder.mInfo.setVisibility(View.GONE);
        // isNotEmpty treats both null and "" as no cover. Either one leads to the else branch.
        if (ObjectUtils.isNotEmpty(holder.mItem.getCover())) {
            ImageUtils.setImage(holder.mItem.getCover(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
        } else {
            // Resets the image so a recycled row does not keep the cover of the category it showed
            // before.
            holder.mCover.setImageDrawable(null);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // A new empty map goes with each tap as the third argument.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SHOW_CATEGORY, new HashMap<>());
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
        public final TextView mInfo;
        public final ImageView mCover;
        public Category mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mInfo = view.findViewById(R.id.info);
            mCover = view.findViewById(R.id.coverView);
        }
    }
}
