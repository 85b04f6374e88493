/*
 * Binds artists to tiles sized from the screen width, each showing the artist name and a cover
 * image, and reports tile taps to the host listener with the ARTIST_SHOW_ACTION code. Every bind
 * first recomputes the tile size from the default display, then starts a cover lookup through
 * ImageUtils on an RxJava io thread whose result is only logged.
 */
package com.calretra.thundernote.ui.home;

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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeArtistAdapter extends RecyclerView.Adapter<HomeArtistAdapter.ViewHolder> {

    private final List<Artist> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final BaseFragment mContext;

    public HomeArtistAdapter(List<Artist> items, BaseFragment context, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_artists_home_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Recomputed on every bind from the current default display, so a changed screen width is
        // picked up on the next bind.
        DisplayMetrics displayMetrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) mContext.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        // Three and a half tiles fit across the screen; for example a 1080 px wide display gives
        // 308.57, truncated to 308 px below.
        Float widthF = width / 3.5f;

        // Height is the truncated width plus 20 dp converted with the system density; at density
        // 2.625 the extra is (int) 52.5 = 52, so the 1080 px example yields a 308 by 360 px tile.
        Integer heigth = widthF.intValue() + (int) (Resources.getSystem().getDisplayMetrics().density * 20.0f);

        // The inflated row's own layout params are changed in place and set back so the new size
        // takes effect.
        ViewGroup.LayoutParams params = holder.mView.getLayoutParams();
        params.height = heigth;
        params.width = widthF.intValue();

        holder.mView.setLayoutParams(params);

        // Stored on the holder so the click handler reports the artist most recently bound to this
        // recycled row.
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
        // processCover runs inside fromCallable on an io thread; its result is always false and is
        // only logged with an empty tag, while errors go to an empty handler.
        Observable.fromCallable(() -> {
                    processCover(artist, imageview, cover_size);
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> AppUtils.dLog("", b.toString()), throwable -> {
                });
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
}
