/*
 * Binds a list of artists to rows showing the artist name and a cover image, and reports row taps
 * to the host listener with the ARTIST_SHOW_ACTION code. Each bind starts a cover lookup through
 * ImageUtils on an RxJava io thread, and every such subscription goes into a CompositeDisposable
 * that the owner can fetch with getDisposables to dispose pending loads.
 */
package com.calretra.thundernote.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.model.chart.artist.Artist;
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
import java.util.List;
import java.util.Map;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ViewHolder> {

    /**
     * Used as given, not copied; changes to it show only after the owner notifies the adapter.
     */
    private final List<Artist> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;
    /**
     * Receives one subscription per cover load started in renderCover; after setDisposables, new
     * loads go into the supplied container instead.
     */
    private CompositeDisposable disposables;

    public ArtistAdapter(List<Artist> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_artist_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound artist so the click handler reports whichever artist was
        // bound to this recycled row most recently, not the one from its first bind.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        renderCover(mValues.get(position).getName(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // No extra data is attached; the map sent with every tap is empty.
                    Map<String, Object> data = new HashMap<String, Object>();
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.ARTIST_SHOW_ACTION, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mName;
        public final ImageView mCover;
        public Artist mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mCover = (ImageView) view.findViewById(R.id.coverView);
        }
    }

    private void renderCover(String artist, ImageView imageview, int cover_size) {
        // processCover runs inside fromCallable so the artist image lookup starts on an io thread;
        // the false result is ignored and any error reaches the empty error handler, so nothing is
        // reported.
        disposables.add(Observable.fromCallable(() -> {
                    processCover(artist, imageview, cover_size);
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                }, throwable -> {
                }));
    }

    private void processCover(String artist, ImageView imageview, int cover_size) {
        // When the lookup reports a URL, the image is loaded at RESOLUTION_MEDIUM whatever
        // cover_size was requested.
        ImageUtils.setArtistImage(artist, null, imageview, cover_size, mContext.getContext(), new OnImageLoadedListener() {
            @Override
            public void onLoadedImageView(String url, ImageView imageView) {
                ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
            }
        });
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Swapping the container does not dispose the old one; subscriptions already added to it stay
     * there.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
