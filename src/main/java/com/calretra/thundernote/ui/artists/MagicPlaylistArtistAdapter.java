/*
 * Binds a list of chart artists to fixed-size rows, each with a round cover and a name, and a
 * border marks selected artists. A tapped artist is reported to the listener with
 * ARTIST_SHOW_ACTION and an empty options map. Row size is derived from the screen width on each
 * bind, and covers are fetched by artist name on an io thread through ImageUtils. The list is held
 * by reference, so getList and clearSeleted act on the same objects the rows are drawn from.
 */
package com.calretra.thundernote.ui.artists;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.chart.artist.Artist;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MagicPlaylistArtistAdapter extends RecyclerView.Adapter<MagicPlaylistArtistAdapter.ViewHolder> {

    private final List<Artist> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
     */
    public MagicPlaylistArtistAdapter(List<Artist> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        if (items != null) {
            mValues = items;
        } else {
            mValues = new ArrayList<>();
        }
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_artists_generated_playlist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager)mContext.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);

        // Fits about 3.3 rows across the screen. At 1080 pixels wide the row is 327 pixels wide;
        // at density 3 its height is 327 plus 150, so 477 pixels, which leaves room for the name
        // under the square cover.
        float rowHeight = displaymetrics.widthPixels / 3.3f;

        ViewGroup.LayoutParams params = holder.mView.getLayoutParams();
        params.height = new Float(rowHeight).intValue() + (int) (50 * Resources.getSystem().getDisplayMetrics().density);
        params.width = new Float(rowHeight).intValue();
        holder.mView.setLayoutParams(params);

        holder.mItem = mValues.get(position);
        holder.mName.setText(mValues.get(position).getName());
        renderCover(mValues.get(position).getName(), holder.mCover, ImageUtils.RESOLUTION_MEDIUM);

        if (mValues.get(position).isSelected()) {
            // Selected artists get a 4 dp border, which is 12 pixels at density 3. The else branch
            // resets the border because a recycled holder may still carry it from an earlier item.
            holder.mCover.setBorderWidth((int)(4 * Resources.getSystem().getDisplayMetrics().density));
        } else {
            holder.mCover.setBorderWidth(0);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    HashMap<String, Object> optionsMap = new HashMap<>();
                    // holder.mItem is read at click time, so a recycled holder reports the artist
                    // it currently shows, not the one bound when the listener was made.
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

        public final CircleImageView mCover;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mName = view.findViewById(R.id.name);
            mCover = view.findViewById(R.id.coverView);
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it appear the next time rows are
     * bound.
     */
    public List<Artist> getList() {
        return mValues;
    }

    /**
     * Only resets the flags on the shared items. Borders change on screen once rows are bound
     * again, for example after the caller notifies the adapter.
     */
    public void clearSeleted() {
        if (mValues != null && mValues.size() > 0) {
            for (Artist artist : mValues) {
                artist.setSelected(false);
            }
        }
    }

    private void renderCover(String artist, ImageView imageview, int resolution) {
        // The callable runs processCover on an io thread and emits false; the main-thread
        // subscriber only logs that value.
        Observable<Boolean> valueObservable = Observable.fromCallable(() -> {
            processCover(artist, imageview, resolution);
            return false;
        });

        valueObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                           AppUtils.dLog("", b.toString());
                        }
                );
    }

    private void processCover(String artist, ImageView imageview, int resolution) {
        // The requested resolution goes to setArtistImage, while the loaded-image callback always
        // sets the image at RESOLUTION_MEDIUM.
        ImageUtils.setArtistImage(artist, null, imageview, resolution, mContext.getContext(), new OnImageLoadedListener() {
            @Override
            public void onLoadedImageView(String location, ImageView imageView) {
                ImageUtils.setImage(location, imageView, ImageUtils.RESOLUTION_MEDIUM, mContext.getContext());
            }
        });
    }
}
