/*
 * Binds File objects to rows of the suggestion-row layout, with the file name as the title, the
 * parent folder's name as the second line and the cover hidden. Each bind sets a click listener
 * that hands the row's File to the host listener with action 0 and no extra data. The list
 * reference is kept as given, so the owner's later changes show once the adapter is notified.
 */
package com.calretra.thundernote.ui.wstl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;

import java.io.File;
import java.util.List;

/**
 * Rows of shared-playlist files found on the device: file name and its folder. A tap hands the
 * File to the listener.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    private final List<File> mValues;
    private final OnListFragmentInteractionListener mListener;

    public FileAdapter(List<File> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_suggest_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(holder.mItem.getName());
        // getParentFile returns null for a path with no folder part, such as a bare file name, and
        // the row then shows an empty folder line.
        File folder = holder.mItem.getParentFile();
        holder.mFolder.setText(folder != null ? folder.getName() : "");

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Reads holder.mItem at tap time, so a recycled holder reports the file it was
                    // last bound to.
                    mListener.onListFragmentInteraction(holder.mItem, 0, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mValues != null ? mValues.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mFolder;
        public File mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mFolder = view.findViewById(R.id.author);
            view.findViewById(R.id.cover_view).setVisibility(View.GONE);
        }
    }
}
