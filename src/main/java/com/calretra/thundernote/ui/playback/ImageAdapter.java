/*
 * Shows one cover image per entry of the shared playback queue as pages of a ViewPager. getCount
 * reads the queue size and notifies the pager when it changes. instantiateItem builds a
 * full-height ImageView, starts a background cover load for the queue entry at that position, adds
 * the view to the container and records it by position. destroyItem undoes both steps.
 * getImageView lets callers reach the view currently held for a position.
 */
package com.calretra.thundernote.ui.playback;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ImageAdapter extends PagerAdapter {

    /**
     * Pages that are currently instantiated, keyed by pager position; only pages between
     * instantiateItem and destroyItem are present.
     */
    HashMap<Integer, ImageView> views = new HashMap<Integer, ImageView>();
    private BaseFragment mContext;
    private static final String SUB_SLIDE_TAG = "<slide_mode> : -- ";
    private static String TAG = ImageAdapter.class.getCanonicalName();

    /**
     * Last queue size reported to the pager; it starts at 0, so the first non-empty queue triggers
     * a notify.
     */
    private int currentSize;

    public ImageAdapter(BaseFragment context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // With no queue the pager shows zero pages.
        if (PlaybackQueue.getPlayerbackQueue() != null) {
            if (currentSize != PlaybackQueue.getPlayerbackQueue().size()) {
                // currentSize is updated before notifying. A getCount call made while the pager
                // handles the change then sees no difference and does not notify again.
                currentSize = PlaybackQueue.getPlayerbackQueue().size();
                notifyDataSetChanged();
            }
            return currentSize;
        } else return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the ImageView itself, because instantiateItem returns the view as its
        // object.
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            ImageView view = null;
            // Without a fragment context no page is added and null is returned; any exception
            // while building or loading is logged and also ends in null.
            if (mContext != null && mContext.getContext() != null) {
                view = buildImageView();
                // With no queue the empty view is still added, so the page exists but shows no
                // image.
                if (PlaybackQueue.getPlayerbackQueue() != null) {
                    // Prefer the large cover, falling back to the regular url
                    renderCover(AlertUtils.normalizeArtist(PlaybackQueue.getPlayerbackQueue().get(position).getArtist()),
                            AlertUtils.normalizeArtist(PlaybackQueue.getPlayerbackQueue().get(position).getName()),
                            PlaybackQueue.getPlayerbackQueue().get(position).getLargeUrl() != null ? PlaybackQueue.getPlayerbackQueue().get(position).getLargeUrl() : PlaybackQueue.getPlayerbackQueue().get(position).getUrl(),
                            view);
                }

                container.addView(view);
                views.put(position, view);
                return view;
            }
        } catch (Exception e) {
            Log.e(TAG, "error to load image");
        }
        return null;
    }

    /**
     * Builds a page view that stretches the image to its bounds (FIT_XY), with wrap-content width,
     * parent height, no padding and elevation 8.
     */
    private ImageView buildImageView() {
        Long h = new Long(Resources.getSystem().getDisplayMetrics().widthPixels);
        int width = h.intValue();
        h = new Long(Resources.getSystem().getDisplayMetrics().heightPixels);
        int height = h.intValue();

        ImageView view = new ImageView(mContext.getContext());

        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setPadding(0, 0, 0, 0);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        view.setElevation(8f);

        view.setAdjustViewBounds(true);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Forgetting the position makes getImageView return null for it afterwards.
        container.removeView((ImageView) object);
        views.remove(position);
    }

    /**
     * Runs setCover on the io scheduler so the synchronous image load stays off the main thread;
     * the composite is disposed once the callable finishes, and errors are only logged.
     */
    private void renderCover(String artist, String trackName, String large, ImageView view) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(Observable.fromCallable(() -> {
            setCover(artist, trackName, large, view);
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(choise -> {
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));
    }

    /**
     * Loads the cover for artist, track and url at high resolution with the "ic_player" name; when
     * the listener reports a loaded url, setImage applies that url to the view.
     */
    private void setCover(String artist, String trackName, String large, ImageView view) {
        ImageUtils.setTrackImageSync(artist, trackName, large,
                "ic_player", view, ImageUtils.RESOLUTION_HIGHT, mContext.getContext(), new OnImageLoadedListener() {
                    @Override
                    public void onLoadedImageView(String url, ImageView view) {
                        ImageUtils.setImage(url,
                                "ic_player", view, ImageUtils.RESOLUTION_HIGHT, mContext.getContext());
                    }
                });

    }

    /**
     * Returns null when no pages are held or the position has no live page.
     */
    public ImageView getImageView(int current) {
        if (this.views != null && this.views.size() > 0) {
            return this.views.get(current);
        }
        return null;
    }

}
