/*
 * Shows a list of strings as rows of item_filter_option_row in a RecyclerView, with every row
 * drawn in the selected style. Tapping a row passes that row's string to the listener given at
 * construction, with -1 and null as the other arguments.
 */
package com.calretra.thundernote.ui.stream;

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
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> implements AdapterListener {

    private final BaseFragment mContext;
    private List<String> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final AdapterListener mAdapter;

    /**
     * The list is held, not copied, so changes the caller makes appear only after the adapter is
     * told to refresh.
     */
    public TagAdapter(List<String> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mAdapter = this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the parent's layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_option_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mLabel.setText(mValues.get(position));

        // Every row gets the same black text, selected_option_filter background and visible
        // selected image, so no row is ever drawn unselected.
        holder.mLabel.setTextColor(SingleContext.context.getColor(android.R.color.black));
        holder.mBtn.setCardBackgroundColor(SingleContext.context.getColor(R.color.selected_option_filter));
        holder.mSeleted.setVisibility(View.VISIBLE);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads holder.mItem at click time rather than a captured position. A
                // recycled holder therefore reports the string it currently shows.
                mListener.onListFragmentInteraction(holder.mItem, -1, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and the get calls in onBindViewHolder
        // never run on null.
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public void changeName(int position, String valueName) {
    }

    @Override
    public void deleteItem(int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mLabel;
        public String mItem;
        public final ImageView mSeleted;
        public final CardView mBtn;

        /**
         * The ids label, selected and btn must exist in the row layout. A missing one leaves its
         * field null, and binding then throws.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mLabel = view.findViewById(R.id.label);
            mSeleted = view.findViewById(R.id.selected);
            mBtn = view.findViewById(R.id.btn);
        }
    }
}
