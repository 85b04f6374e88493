/*
 * Paged list of artist search results. The PagedListAdapter base compares pages using
 * DIFF_CALLBACK. onBindViewHolder sets each row's click handler, name and listener count, then
 * starts a cover load through renderCover. Each cover load runs processCover on an RxJava io
 * thread and is stored in a CompositeDisposable, which the owner can read or replace through the
 * getter and setter.
 */
package com.calretra.thundernote.ui.artists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.model.artists.search.Artist;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ArtistAdapter extends PagedListAdapter<Artist, ArtistAdapter.ArtistViewHolder> {

    private OnListFragmentInteractionListener listener;
    private BaseFragment mContext;
    /**
     * Rows match when their mbid strings are equal, and a null mbid on the old item throws here.
     * Because areContentsTheSame returns false, every matched row is reported as changed and
     * rebound when a new list arrives.
     */
    private static DiffUtil.ItemCallback<Artist> DIFF_CALLBACK = new DiffUtil.ItemCallback<Artist>() {
        @Override
        public boolean areItemsTheSame(Artist oldItem, Artist newItem) {
            return oldItem.getMbid().equals(newItem.getMbid());
        }

        @Override
        public boolean areContentsTheSame(Artist oldItem, Artist newItem) {
            return false;
        }
    };

    private boolean mDisableListeners;
    private CompositeDisposable disposables;


    ArtistAdapter(BaseFragment mCtx, OnListFragmentInteractionListener listener) {
        super(DIFF_CALLBACK);
        this.mContext = mCtx;
        this.listener = listener;
        mDisableListeners = false;
        disposables = new CompositeDisposable();
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_artist_row, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, final int position) {
        // With placeholders enabled, getItem may return null for a row whose page is not loaded
        // yet. bind runs before the null check, so such a row still gets a click handler carrying
        // null.
        Artist item = getItem(position);
        holder.bind(item, listener);

        if (item != null) {
            holder.mName.setText(item.getName());
            holder.mlisteners.setText(item.getListeners());
            renderCover(item.getName(), holder.imageView, ImageUtils.RESOLUTION_MEDIUM);
        } else {
            // A null row gets no text or cover and shows a long toast instead.
            Toast.makeText(mContext.getContext(), "Item is null", Toast.LENGTH_LONG).show();
        }
    }

    private void renderCover(final String artist, ImageView imageview, final int resolution) {
        // Every bind adds another subscription to the same composite, including binds on recycled
        // holders, so the set grows with scrolling until it is disposed or replaced. The boolean
        // result and any error both go to empty handlers; only the side effect of processCover
        // matters.
        disposables.add(
                Observable.fromCallable(() ->
                        processCover(artist, imageview, resolution))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                }, e -> {
                }));
    }

    private boolean processCover(String artist, ImageView imageView, int resolution) {

        // The callback receives a resolved url and loads it at medium resolution, whatever
        // resolution argument was passed in.
        ImageUtils.setArtistImage(artist, null, imageView, resolution, mContext.getContext(), new OnImageLoadedListener() {
            @Override
            public void onLoadedImageView(String url, ImageView imageView) {
                ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
            }
        });

        // Constant result; the subscriber in renderCover does not use it.
        return false;
    }



    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mName;
        public final TextView mlisteners;
        public Artist mItem;
        ImageView imageView;


        public ArtistViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mlisteners = (TextView) view.findViewById(R.id.listeners);
            imageView = itemView.findViewById(R.id.coverView);
        }

        public void bind(final Artist artist, final OnListFragmentInteractionListener listener) {

            // The listener is reset on each bind, so a recycled holder reports the artist from its
            // latest bind, with an empty map as extra data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap data = new HashMap();
                    listener.onListFragmentInteraction(artist, UtilsConstants.ARTIST_SHOW_ACTION, data);
                }
            });
        }
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Replacing the composite does not dispose the old one, so subscriptions already added stay in
     * it.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
