/*
 * Binds artist search results to rows of a cover and a name, and reports a tapped artist to the
 * listener with ARTIST_SHOW_ACTION and an empty options map. Each bind starts a low-resolution
 * cover load on an io thread and adds its subscription to a CompositeDisposable. The owning
 * fragment clears that container through getDisposables when its view is destroyed, which stops
 * pending loads.
 */
package com.calretra.thundernote.ui.artists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.util.List;

public class SearchArtistAdapter extends RecyclerView.Adapter<SearchArtistAdapter.ViewHolder> {

    private final List<Artist> mValues;

    private final OnListFragmentInteractionListener mListener;

    private final BaseFragment mContext;

    private boolean mDisableListeners;

    private CompositeDisposable disposables;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public SearchArtistAdapter(List<Artist> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mDisableListeners = false;
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_artists_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The holder keeps the bound item so the click listener below reports whichever artist the
        // holder shows when tapped.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());

        renderCover(holder.mItem.getName(), holder.mCover, ImageUtils.RESOLUTION_LOW);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    HashMap<String, Object> optionsMap = new HashMap<>();
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.ARTIST_SHOW_ACTION, optionsMap);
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
        public Artist mItem;

        public final ImageView mCover;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mCover = view.findViewById(R.id.coverView);
        }
    }

    private void renderCover(String artist, ImageView imageview, int resolution) {

        // Every bind adds one disposable, so the container grows as the user scrolls until it is
        // cleared. Clearing disposes each entry and leaves the container usable for later binds.
        disposables.add(Observable.fromCallable(() -> {
            processCover(artist, imageview, resolution);
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                }, throwable -> {
                    // The cover stays as it is when the load cannot complete.
                })
        );
    }

    private void processCover(String artist, ImageView imageview, int resolution) {
            // Asks for the artist image by name at the given resolution. When ImageUtils reports a
            // loaded location, the callback sets that image at RESOLUTION_MEDIUM.
            ImageUtils.setArtistImage(artist, null, imageview, resolution, mContext.getContext(), new OnImageLoadedListener() {
                @Override
                public void onLoadedImageView(String location, ImageView imageView) {
                   ImageUtils.setImage(location, imageView, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
                }
            });
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Binds after this call add to the given container. The fragment's cleanup reaches whichever
     * container is set at the moment it calls getDisposables.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
