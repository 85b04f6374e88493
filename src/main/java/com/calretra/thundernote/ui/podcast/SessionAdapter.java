/*
 * Binds a list of podcast Session objects to RecyclerView rows, where each Session is either a
 * channel or a single session and is drawn with its own text, colours and visible sections.
 * onCreateViewHolder picks one of two row layouts from the orientation given at construction, and
 * onBindViewHolder fills the holder's views from the Session at that position, loading a cover
 * image with Glide or showing a text cover instead. Row taps and play-button taps are forwarded to
 * the OnListFragmentInteractionListener with an action constant and an empty argument map. Both
 * handlers look the Session up in the shared mSessions list by position at tap time, so they see
 * whatever element sits at that index then.
 */
package com.calretra.thundernote.ui.podcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.soltebex.podcast.model.Session;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ObjectUtils;

public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.SessionViewHolder> implements AdapterListener {
    private static final String TAG = SessionAdapter.class.getCanonicalName();

    /**
     * Used for inflating rows and as the Glide context; colours and strings are instead read
     * through SingleContext.context.
     */
    private Context mContext;
    private final OnListFragmentInteractionListener mListener;
    private final AdapterListener mAdapter;
    /**
     * Held by reference rather than copied, so changes made by the owner of the list show up on
     * the next bind or tap.
     */
    private List<Session> mSessions;
    /**
     * Only 0 and 1 are tested: 0 selects the session row layout, 1 adds the two-line title limits
     * and plain author labels, and any other value gets the horizontal layout but neither
     * orientation-specific tweak.
     */
    private int mOrientation;
    private CompositeDisposable disposables;

    public SessionAdapter(List<Session> items, Context context, int orientation, OnListFragmentInteractionListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mAdapter = SessionAdapter.this;
        this.mSessions = items;
        this.mOrientation = orientation;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Orientation 0 uses the list row layout, anything else the horizontal one
        if (this.mOrientation == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_podcast_session_row, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_podcast_horizontal_row, parent, false);
        }
        return new SessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SessionViewHolder holder, final int position) {
        // A null entry is allowed in the list; it is handled by the toast at the end of this
        // method, and the row then keeps whatever an earlier bind put in its views.
        final Session item = mSessions.get(position);
        holder.bind(item, position, mListener);

        if (item != null) {
            String title = item.getTitle();
            // Only the text is cleared here, so when the title is empty the colour, size and max
            // lines stay as a previous bind of this recycled row left them.
            holder.mName.setText("");
            if (item.isChannel()) {
                if (ObjectUtils.isNotEmpty(title)) {
                    holder.mName.setText(title.toUpperCase());
                    holder.mName.setTextColor(SingleContext.context.getColor(R.color.title_channel));
                    if (mOrientation == 0) {
                        holder.mName.setTextSize(15);
                    } else {
                        holder.mName.setTextSize(14);
                        holder.mName.setMaxLines(2);
                    }
                }
            } else {
                if (ObjectUtils.isNotEmpty(title)) {
                    holder.mName.setText(title);
                    holder.mName.setTextColor(SingleContext.context.getColor(R.color.title_session));
                    holder.mName.setTextSize(13);
                    if (mOrientation == 1) {
                        holder.mName.setMaxLines(2);
                    }
                }
            }
            if (item.isChannel()) {
                // The label is lowercased here and the whole string uppercased later, so the
                // author part ends up uppercase too, giving a result shaped like "CHANNEL: NAME".
                String auth = SingleContext.context.getString(R.string.channel).toLowerCase();
                if (ObjectUtils.isNotEmpty(item.getChannel()) && ObjectUtils.isNotEmpty(item.getChannel().getAuthor())) {
                    auth += ": " + item.getChannel().getAuthor();
                }
                holder.mAuthor.setText(auth.toUpperCase());
            } else {
                String auth = "";
                if (ObjectUtils.isNotEmpty(item.getChannel()) && ObjectUtils.isNotEmpty(item.getChannel().getName())) {
                    auth = item.getChannel().getName();
                }
                holder.mAuthor.setText(auth.toUpperCase());
            }
            // In orientation 1 the author text built above is overwritten with just the plain
            // channel or session label.
            if (mOrientation == 1) {
                if (item.isChannel()) {
                    String text_auth = SingleContext.context.getResources().getString(R.string.channel);
                    holder.mAuthor.setText(text_auth);
                } else {
                    String session_name = SingleContext.context.getResources().getString(R.string.session);
                    holder.mAuthor.setText(session_name);
                }
            }

            if (ObjectUtils.isNotEmpty(item.getDescription())) {
                holder.mDescription.setText(item.getDescription());
            } else {
                // Fallback when the item has no description: the generic description string,
                // followed by a space and the channel name when one exists.
                String description = SingleContext.context.getResources().getString(R.string.channel_info_description);
                if (ObjectUtils.isNotEmpty(item.getChannel()) && ObjectUtils.isNotEmpty(item.getChannel().getName())) {
                    description += " " + item.getChannel().getName();
                }
                holder.mDescription.setText(description);
            }
            if (item.isChannel()) {
                // INVISIBLE rather than GONE keeps the space these sections take, so channel rows
                // keep the same height as session rows.
                holder.mControlsExtends.setVisibility(View.INVISIBLE);
                holder.mExtraInfo.setVisibility(View.INVISIBLE);
                holder.mDuration.setText(SingleContext.context.getResources().getString(R.string.channel));
            } else {
                holder.mExtraInfo.setVisibility(View.VISIBLE);
                holder.mControlsExtends.setVisibility(View.VISIBLE);
                holder.mDuration.setText(item.getDurationText());
                holder.mDate.setText(item.getPublishDateText());
            }

            if (ObjectUtils.isNotEmpty(item.getArtCover())) {
                // The timeout caps how long Glide waits for the image; RESOURCE disk caching
                // stores the decoded, transformed image rather than the original download.
                RequestOptions req = RequestOptions.timeoutOf(ImageUtils.IMAGE_TIMEOUT);

                Glide.with(mContext).load(item.getArtCover()).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(req).into(holder.mCover);
                holder.mCover.setVisibility(View.VISIBLE);
                holder.mCoverViewText.setVisibility(View.GONE);
            } else {
                // With no cover URL the image view is removed and a text block stands in its
                // place, so exactly one of the two is visible after each bind.
                holder.mCover.setVisibility(View.GONE);
                holder.mCoverViewText.setVisibility(View.VISIBLE);
                String text = "";
                if (item.isChannel()) {
                    text = item.getTitle();
                } else {
                    if (ObjectUtils.isNotEmpty(item.getChannel()) && ObjectUtils.isNotEmpty(item.getChannel().getName())) {
                        text = item.getChannel().getName();
                        // Names longer than 50 characters are cut to their first 49; for example,
                        // a 60-character name shows 49 characters, while one of exactly 50 is kept
                        // whole.
                        if (text.length() > 50){
                            text = text.substring(0, 49);
                        }
                    }
                }
                holder.mTextCover.setText(text);
            }

            // throttleFirst passes the first tap and drops others within the next 220 ms; taps at
            // 0, 100 and 300 ms give two events, at 0 and 300. A new subscription is made on every
            // bind of this holder.
            RxView.clicks(holder.mPlayBtn).throttleFirst(220, TimeUnit.MILLISECONDS).subscribe(view -> {
                HashMap<String, Object> args = new HashMap<String, Object>();
                // The session is fetched again by position when the tap arrives instead of using
                // item captured at bind time.
                Session session = SessionAdapter.this.mSessions.get(position);
                SessionAdapter.this.mListener.onListFragmentInteraction(session, UtilsConstants.PLAY_TRACK_ACTION, args);
            });
        } else {
            Toast.makeText(mContext, "Item is null", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return mSessions == null ? 0 : mSessions.size();
    }

    @Override
    public void deleteItem(int position) {
        // Asks the RecyclerView to rebind every visible row from the current contents of
        // mSessions.
        notifyDataSetChanged();
    }

    @Override
    public void changeName(int position, String title) {
    }

    /**
     * Inner (non-static) class so its click handlers can reach the enclosing adapter's mSessions
     * list.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final TextView mAuthor;
        public final TextView mDescription;
        public final TextView mTextCover;
        public final LinearLayout mExtraInfo;
        public final LinearLayout mControlsExtends;
        public final LinearLayout mCoverViewText;
        public final TextView mDate;
        public final TextView mDuration;
        public final ImageView mPlayBtn;
        public Track mItem;
        ImageView mCover;
        View mOption;

        public SessionViewHolder(View view) {
            super(view);
            this.mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mDescription = (TextView) view.findViewById(R.id.description);
            mTextCover = (TextView) view.findViewById(R.id.text_cover);
            mExtraInfo = (LinearLayout) view.findViewById(R.id.extra_session);
            mControlsExtends =  (LinearLayout) view.findViewById(R.id.controls_extends);
            mCoverViewText = (LinearLayout) view.findViewById(R.id.cover_view_text);
            mDate = (TextView) view.findViewById(R.id.date);
            mDuration = (TextView) view.findViewById(R.id.duration);
            mPlayBtn = (ImageView) view.findViewById(R.id.play_btn);
            // itemView is the same view passed to super(view), so this lookup matches the others.
            mCover = (ImageView) itemView.findViewById(R.id.cover_view);
            mOption = view.findViewById(R.id.options);
        }

        /**
         * A tap sends SHOW_SESSION_ACTION for a session and SHOW_CHANNEL_ACTION for a channel. The
         * item is read from the adapter's list at the bound position, not from the argument.
         */
        public void bind(final Session sessuib, final int position, final OnListFragmentInteractionListener listener) {
            // Replaces any listener set by an earlier bind, so a recycled row reports only the
            // position it was last bound to.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> args = new HashMap<String, Object>();
                    Session session = SessionAdapter.this.mSessions.get(position);
                    // A null entry at the tapped position makes the tap do nothing.
                    if (session == null) {
                        return;
                    }
                    if (!session.isChannel()) {
                        // Session
                        listener.onListFragmentInteraction(session, UtilsConstants.SHOW_SESSION_ACTION, args);
                    } else {
                        // Channel
                        listener.onListFragmentInteraction(session, UtilsConstants.SHOW_CHANNEL_ACTION, args);
                    }
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves a long press unconsumed, so the view falls back to
                    // its normal long-press handling.
                    return false;
                }
            });
        }
    }
}
