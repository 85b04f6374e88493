/*
 * Binds a list of artists to rows that show each artist's name and a cover image, and reports a
 * tapped row's artist to the listener with the show-artist action. The cover lookup for each bound
 * row runs on an RxJava io thread. Its subscription is kept in a shared CompositeDisposable, which
 * the owner can read or swap in order to dispose loads still pending. Each load's observer removes
 * itself from that set when it completes or fails.
 */
package com.calretra.thundernote.ui.artists.similar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.model.artists.info.Artist_;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ViewHolder> {

    private final List<Artist_> mValues;
    private final OnListFragmentInteractionListener mListener;
    /**
     * The fragment supplies the Context handed to ImageUtils, and its getContext() is read at load
     * time, not at construction.
     */
    private final BaseFragment mContext;
    private boolean mDisableListeners;
    /**
     * Holds cover loads still in flight; each entry deletes itself when done, so finished loads do
     * not pile up here.
     */
    private CompositeDisposable disposables;

    public ArtistAdapter(List<Artist_> items,
                         BaseFragment context,
                         OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        mDisableListeners = false;
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_artist_artistis_row, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is kept on the holder so the click handler reports whichever artist the
        // recycled holder shows at click time, not the one it was first bound to.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());

        // Each bind starts a fresh lookup, so a row scrolled back into view looks its cover up
        // again.
        renderCover(mValues.get(position).getName(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // This action carries no extras, so an empty map is passed.
                    HashMap<String, Object> extra = new HashMap<>();
                    mListener.onListFragmentInteraction(holder.mItem, UtilsConstants.ARTIST_SHOW_ACTION, extra);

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
        public Artist_ mItem;
        public final ImageView mCover;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = (TextView) view.findViewById(R.id.name);
            mCover = (ImageView) view.findViewById(R.id.coverView);

        }

    }



    private void renderCover(final String artist,
                             final ImageView imageview,
                             final int resolution) {

        // The set is captured locally so the observer deletes itself from the set it was added to,
        // even if setDisposables swaps the field before the load finishes.
        final CompositeDisposable set = disposables;
        set.add(Observable
                .fromCallable(() -> {
                    processCover(artist, imageview, resolution);
                    // RxJava 2 fromCallable needs a non-null result, and onNext ignores the value.
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        set.delete(this);
                    }

                    @Override
                    public void onComplete() {
                        set.delete(this);
                    }
                }));
    }

    /**
     * Runs on the io thread. setArtistImage gets the artist name and target view, and when it
     * reports a URL the callback loads that URL at medium resolution, whatever resolution was
     * passed in.
     */
    private void processCover(String artist,
                              ImageView imageview,
                              int resolution) {
        ImageUtils.setArtistImage(artist, null, imageview,
                resolution,
                mContext.getContext(),
                new OnImageLoadedListener() {
                    @Override
                    public void onLoadedImageView(String url, ImageView imageView) {
                        ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
                    }
                }
        );
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Only later renderCover calls use the new set; loads already running stay in the old one and
     * delete themselves from it.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
