/*
 * Binds podcast channels to horizontal cards that show the name, the author and either cover art
 * or a text box with the name. Each bind sets the visibility of both the image and the text box,
 * because a recycled card may come from either state. A tap sends only the channel's ref url to
 * the listener, not the Channel. The host fragment supplies the context for image loading on each
 * bind.
 */
package com.calretra.thundernote.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.soltebex.podcast.model.Channel;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * {@link RecyclerView.Adapter} for the podcast channel cards of the home screens. A tap sends
 * SHOW_CHANNEL_ACTION with the channel's ref url, which opens the channel.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    /**
     * A null list gives zero rows.
     */
    private final List<Channel> mValues;
    private final OnListFragmentInteractionListener mListener;
    /**
     * getContext is read at bind time, so images need the fragment to be attached.
     */
    private final BaseFragment mContext;

    public ChannelAdapter(List<Channel> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the horizontal podcast row. Its unused parts are hidden in the ViewHolder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_podcast_horizontal_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mName.setText(holder.mItem.getName());
        holder.mAuthor.setText(holder.mItem.getAuthor());

        // Without art the channel name is shown on the coloured box instead.
        if (ObjectUtils.isNotEmpty(holder.mItem.getCoverart())) {
            // Both branches set both visibilities. Without this, a card recycled from the other
            // branch would show the image and the text box together, or neither.
            holder.mCover.setVisibility(View.VISIBLE);
            holder.mCoverText.setVisibility(View.GONE);
            ImageUtils.setImage(holder.mItem.getCoverart(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
        } else {
            holder.mCover.setVisibility(View.GONE);
            holder.mCoverText.setVisibility(View.VISIBLE);
            // The text goes to mTextCover, while the visibility is switched on mCoverText.
            holder.mTextCover.setText(holder.mItem.getName());
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // A null or empty ref url is sent as "". The listener never gets null for this
                    // action.
                    String refUrl = ObjectUtils.isNotEmpty(holder.mItem.getRefUrl()) ? holder.mItem.getRefUrl() : "";
                    mListener.onListFragmentInteraction(refUrl, UtilsConstants.SHOW_CHANNEL_ACTION, null);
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
        public final TextView mAuthor;
        public final ImageView mCover;
        /**
         * Held as a plain View because only its visibility is changed.
         */
        public final View mCoverText;
        public final TextView mTextCover;
        public Channel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mAuthor = view.findViewById(R.id.author);
            mCover = view.findViewById(R.id.cover_view);
            mCoverText = view.findViewById(R.id.cover_view_text);
            mTextCover = view.findViewById(R.id.text_cover);
            // Hidden once when the holder is created. No bind shows these views again, so
            // recycling keeps them hidden.
            view.findViewById(R.id.description).setVisibility(View.GONE);
            view.findViewById(R.id.controls_extends).setVisibility(View.GONE);
        }
    }
}
