/*
 * Shows the search filter choices as a list of tappable cards, one per FilterOption, styled by
 * each option's selected flag. Binding reads the option at a row's position, colours the label and
 * card, and shows the check icon only when the option is selected. A tap hands the row's
 * FilterOption and position to the listener given at construction. The adapter never changes a
 * selected flag itself, so the styles change only when the data is updated and rebound elsewhere.
 */
package com.calretra.thundernote.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.search.FilterOption;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterOptionAdapter extends RecyclerView.Adapter<FilterOptionAdapter.ViewHolder> implements AdapterListener {
    @Override
    public void changeName(int position, String name) {

    }

    @Override
    public void deleteItem(int position) {

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mLabel;
        public final ImageView mSeleted;
        public final CardView mBtn;
        public FilterOption mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mLabel = view.findViewById(R.id.label);
            mSeleted = view.findViewById(R.id.selected);
            mBtn = view.findViewById(R.id.btn);
        }
    }

    /**
     * Holds the caller's list rather than a copy, so changes made to it through FilterOptionHelper
     * appear on the next bind.
     */
    private List<FilterOption> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    private final AdapterListener mAdapter;

    public FilterOptionAdapter(List<FilterOption> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mAdapter = this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_option_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored on the holder so the click handler below reports the option bound to this row.
        holder.mItem = mValues.get(position);
        holder.mLabel.setText(mValues.get(position).getLabel());

        // Colours are resolved through the static SingleContext.context, which must be set before
        // any row is bound.
        if (holder.mItem.isSelected()) {
            holder.mLabel.setTextColor(SingleContext.context.getColor(android.R.color.black));
            holder.mBtn.setCardBackgroundColor(SingleContext.context.getColor(R.color.selected_option_filter));
            holder.mSeleted.setVisibility(View.VISIBLE);

        } else {
            holder.mLabel.setTextColor(SingleContext.context.getColor(android.R.color.white));
            holder.mBtn.setCardBackgroundColor(SingleContext.context.getColor(R.color.unselected_option_filter));

            // GONE rather than INVISIBLE, so an unselected card keeps no space for the check icon.
            holder.mSeleted.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, and it uses the position from that bind. If
        // mListener is null, taps do nothing.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    Map extraInfo = new HashMap<>();
                    extraInfo.put(UtilsConstants.POSITION, position);
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.FILTER_OPTION_SEARCH, extraInfo);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (null == mValues) return 0;
        return mValues.size();
    }
}
