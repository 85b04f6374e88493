/*
 * A RecyclerView adapter that turns a list of Playlist items into rows or grid cells and reports
 * taps to the host listener. The column number given at construction picks the item layout and,
 * for two columns, a computed cell size. onBindViewHolder fills the name, description and cover
 * and attaches the click handler. add appends further pages into the same list the adapter was
 * built with, and the caller must then notify the adapter of the change.
 */
package com.calretra.thundernote.ui.spotify;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so add changes that list too.
     */
    private final List<Playlist> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final Context mContext;
    private int mColumnNumbers;
    private boolean mCacheable;

    public PlaylistAdapter(List<Playlist> items, int colunmNumbers, boolean cacheable, Context baseContext, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = baseContext;
        mColumnNumbers = colunmNumbers;
        mCacheable = cacheable;
    }

    @Override
    public PlaylistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // A value of 1 gives single rows, 2 gives a two-column grid layout, and any other value
        // gives the home multi-row layout.
        if (mColumnNumbers == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spotify_playlits_single_row, parent, false);
        } else if (mColumnNumbers == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spotify_playlits_multi_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spotify_home_playlits_multi_row, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());

        // The info text shows only when it is non-null and non-empty; otherwise the description
        // falls back to "by" plus the spotify string resource.
        if (mValues.get(position) != null && mValues.get(position).getInfo() != null && !"".equals(mValues.get(position).getInfo()) ) {
            holder.mDescription.setText(String.valueOf(mValues.get(position).getInfo()));
            holder.mDescription.setVisibility(View.VISIBLE);
        } else {
            holder.mDescription.setText("by " + mContext.getResources().getString(R.string.spotify));
        }

        if (mColumnNumbers == 2) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) SingleContext.context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displaymetrics);
            // Cells are half the screen width wide and that width plus 44dp tall: on a 1080-pixel
            // screen at density 3.0 this gives width 540 and height 540 + 132 = 672. Integer
            // division drops the extra pixel on odd widths.
            Float _ColumnWidth = new Float(displaymetrics.widthPixels / 2);

            ViewGroup.LayoutParams params = holder.mView.getLayoutParams();
            params.height = _ColumnWidth.intValue() + (int)(44.0F * Resources.getSystem().getDisplayMetrics().density);
            params.width = _ColumnWidth.intValue();
            holder.mView.setLayoutParams(params);
        }

        // Cover load failures are only logged. A null cover clears the image so a recycled holder
        // does not keep the previous row's picture.
        if (mValues.get(position).getCover() != null) {
            try {
                ImageUtils.setImage(mValues.get(position).getCover(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.mCover.setImageDrawable(null);
        }

        // The listener reads holder.mItem at click time, so it receives the item currently bound,
        // together with this adapter's cacheable flag.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    Map<String, Boolean> params = new HashMap<>();
                    params.put("cacheable", mCacheable);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SHOW_SPOTIFY_PLAYLISTS_TRACKS, params);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mValues == null || mValues.size() == 0) {
            return 0;
        }

        return mValues.size();
    }

    public void add(List<Playlist> results) {
        if (mValues != null) mValues.addAll(results);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mDescription;
        public final ImageView mCover;
        /**
         * Reset on every bind; the click handler reads it.
         */
        public Playlist mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mDescription = (TextView) view.findViewById(R.id.description);
            mCover = (ImageView) view.findViewById(R.id.coverView);
        }
    }
}
