/*
 * Feeds a RecyclerView from a list of Country objects and hands each row tap back through the
 * listener given to the constructor. onCreateViewHolder inflates one of two layouts.
 * onBindViewHolder fills the holder's name and banner text and attaches the click handler, and
 * getItemCount reports the list size.
 */
package com.calretra.thundernote.ui.stream;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds Country items to rows; listMode picks between two row layouts. Clicks are reported to the
 * listener with type SELECTED.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    private final List<Country> mValues;
    private final OnListFragmentInteractionListener mListener;
    private boolean mListMode = false;
    private final BaseFragment mContext;

    public CountryAdapter(List<Country> items, BaseFragment context,boolean listMode,
                          OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mListMode = listMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mListMode) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_country_list_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_country_row, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored on the holder so that the click handler, which captures the holder, reports
        // whichever Country the recycled view currently shows.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        // The Country's image value is set as plain text. Both row layouts must therefore hold
        // TextViews with ids name and banner for the ViewHolder to find.
        holder.mBanner.setText(mValues.get(position).getImage());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing; otherwise the listener gets the Country
                // itself along with an empty map.
                if (null != mListener) {
                    // Notify the listener that an item has been selected.
                    Map customizationInfo = new HashMap();
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SELECTED, customizationInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        if(mValues!=null){
            return mValues.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mBanner;
        public Country mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mBanner = (TextView) view.findViewById(R.id.banner);
        }

    }
}
