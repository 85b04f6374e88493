/*
 * Binds each suggestion string into a row whose root view is itself the TextView. A tap passes
 * that string with the search action to the host listener. The list reference is kept as given,
 * and a null list shows no rows.
 */
package com.calretra.thundernote.ui.youtube;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;

import java.util.List;

/**
 * One row per YouTube search suggestion. A tap searches YouTube for that suggestion
 * (SEARCH_YOUTUBE_ACTION with the text).
 */
public class AutosuggestAdapter extends RecyclerView.Adapter<AutosuggestAdapter.ViewHolder> {

    private final List<String> mValues;
    private final OnListFragmentInteractionListener mListener;

    public AutosuggestAdapter(List<String> suggests, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = suggests;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spinner_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound string, so the click listener set on each bind reports this
        // row's text at tap time.
        holder.mItem = mValues.get(position);
        holder.mText.setText(holder.mItem);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.SEARCH_YOUTUBE_ACTION, null);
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
        public final TextView mText;
        public String mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The cast holds only while the root of spinner_item_list is a TextView; any other
            // root would throw a ClassCastException here.
            mText = (TextView) view;
        }
    }
}
