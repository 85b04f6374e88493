/*
 * Binds artist search summary rows, each with a name, a fan count and a cover, and reports a
 * tapped artist to the listener with ARTIST_SHOW_ACTION and an empty options map. Binding a row
 * asks the fragment-scoped InfoCoverViewModel for covers by MBID, name and entity. It then starts
 * a low-resolution cover load by name on an io thread. Cover subscriptions collect in a
 * CompositeDisposable that callers can clear through getDisposables.
 */
package com.calretra.thundernote.ui.artists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.artists.search.Artist;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.viewmodel.cover.InfoCoverViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchSummaryArtistAdapter extends RecyclerView.Adapter<SearchSummaryArtistAdapter.ViewHolder> {

    private final List<Artist> mValues;

    private final OnListFragmentInteractionListener mListener;

    private final BaseFragment mContext;

    private CompositeDisposable disposables;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public SearchSummaryArtistAdapter(List<Artist> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
        disposables = new CompositeDisposable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_artist_search_summary_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound item so a later click reports the artist the holder shows at
        // that time.
        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        String listeners = mValues.get(position).getListeners();

        // The fan count is written only when present; otherwise the listeners view is cleared.
        if (StringUtils.isNotEmpty(listeners)) {
            // For example, a listeners value of "1200" is shown as "1200", then a space, then the
            // fans string.
            listeners += " " + SingleContext.context.getString(R.string.fans);
            holder.mListeners.setText(listeners);
        } else {
            // Needed on recycled holders, which would otherwise keep the previous artist's count.
            holder.mListeners.setText("");
        }

        // ENTITY_ARTIST is passed through unchanged to InfoCoverViewModel.getCovers.
        setImages(holder, mValues.get(position).getMbid(), mValues.get(position).getName(), AppConfig.ENTITY_ARTIST);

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
        public final TextView mListeners;
        public final ImageView mCover;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mListeners = view.findViewById(R.id.listeners);
            mCover = view.findViewById(R.id.coverView);
        }
    }

    private void setImages(final SearchSummaryArtistAdapter.ViewHolder holder, String mbid, String artist, int entity) {
        // ViewModelProviders.of(mContext) returns the same InfoCoverViewModel for the fragment on
        // every bind. All rows share one instance, and each bind makes another getCovers call on
        // it.
        InfoCoverViewModel coverViewModel = ViewModelProviders.of(mContext).get(InfoCoverViewModel.class);
        coverViewModel.getCovers(mbid, artist, entity);

        // The cover shown in the row comes from renderCover, by name and at low resolution; this
        // method reads nothing back from getCovers.
        renderCover(holder.mItem.getName(), holder.mCover, ImageUtils.RESOLUTION_LOW);
    }

    private void renderCover(String artist, ImageView imageview, int resolution) {
        // Each bind adds one disposable. An error from the load goes to the empty handler, so the
        // row keeps whatever cover it already had.
        disposables.add(Observable.fromCallable(() -> {
            processCover(artist, imageview, resolution);
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                        }, throwable -> {
                        }
                )
        );
    }

    private void processCover(String artist, ImageView imageview, int resolution) {
        // The resolution argument goes to setArtistImage, while the loaded callback always sets
        // the found location at RESOLUTION_MEDIUM.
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
     * Later binds add to the given container, and getDisposables hands out whichever one is set.
     */
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
