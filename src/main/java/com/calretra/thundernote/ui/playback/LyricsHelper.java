/*
 * Shows the current track's lyrics in a bottom-sheet dialog sized to the display height.
 * showLyrics inflates and sizes the sheet, fills the ad slot through loadAds, then either starts
 * findLyrics or posts the no_lyrics text when the track, its name or its artist is missing.
 * findLyrics runs the lookup on the io scheduler and posts every view change back to the main
 * looper, switching from the searching state to the lyrics container. The dialog is shown last,
 * after the lookup has started.
 */
package com.calretra.thundernote.ui.playback;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.lyrics.LyricsImpl;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.ObjectUtils;

public class LyricsHelper {


    private static final String TAG = LyricsHelper.class.getCanonicalName();

    public static void showLyrics(BaseFragment context, OnListFragmentInteractionListener mListener) {
        BottomSheetDialog d = new BottomSheetDialog(context.getContext());
        View view = context.getLayoutInflater().inflate(R.layout.alert_dialog_lyrics, null);
        d.setContentView(view);
        d.setCancelable(true);

        // Display height in pixels, used both as peek height and as popup height so the sheet
        // opens at full screen height; dragging is disabled, so it closes through the back button
        // or cancel.
        Long h = Long.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels);
        int height = h.intValue();


        // The content view's parent is the sheet container only after setContentView, so this must
        // follow it.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) (view.getParent()));
        behavior.setPeekHeight(height);
        behavior.setDraggable(false);

        LinearLayout popup = view.findViewById(R.id.popup);
        // FrameLayout params because the popup sits in the sheet's FrameLayout container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height
        );
        popup.setLayoutParams(layoutParams);

        loadAds(context, view);

        // Default state shows the lyrics container; the branch below switches to the searching
        // state while a lookup runs.
        view.findViewById(R.id.container_lyrics).setVisibility(View.VISIBLE);
        view.findViewById(R.id.searching).setVisibility(View.GONE);

        if (PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().getName() != null && PlaybackQueue.getTrackCurrent().getArtist() != null) {
            // Title reads name then artist, e.g. "Song" and "Band" give "Song - Band".
            String songName = PlaybackQueue.getTrackCurrent().getName() + " - " + PlaybackQueue.getTrackCurrent().getArtist();
            TextView textView = (TextView) view.findViewById(R.id.title);

            textView.setText(songName);

            view.findViewById(R.id.container_lyrics).setVisibility(View.GONE);
            view.findViewById(R.id.searching).setVisibility(View.VISIBLE);

            findLyrics(view);
        } else {
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((TextView) view.findViewById(R.id.lyrics)).setText(Html.fromHtml(SingleContext.context.getString(R.string.no_lyrics)));
                }
            }, 0);
        }



        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });


        d.show();
    }

    /**
     * Runs on the io scheduler. Any exception is logged and the no_lyrics text is posted in
     * place of the searching state.
     */
    private static void findLyrics(final View view) {
        CompositeDisposable disposable = new CompositeDisposable();
        // Takes the track name again inside the worker, since the current track can change after
        // showLyrics checked it.
        disposable.add(Observable.fromCallable(() -> {
            String name = null;

            try {
                name = PlaybackQueue.getTrackCurrent().getName();
                // Cut off the "( @..." suffix before searching
                if (name != null && name.contains("( @")) {
                    // Example: "Intro ( @live)" has "( @" at index 6, so the search uses "Intro "
                    // with its trailing space.
                    name = name.substring(0, name.indexOf("( @"));
                }

                LyricsImpl impl = new LyricsImpl();
                // Blocking lookup, which is why this runs on the io scheduler; the UI is touched
                // only through the main-looper posts.
                String lyrics = impl.getLyrics(name, PlaybackQueue.getTrackCurrent().getArtist());
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.findViewById(R.id.container_lyrics).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.searching).setVisibility(View.GONE);
                        // A null or empty result shows the no_lyrics text.
                        if (ObjectUtils.isNotEmpty(lyrics)) {
                            ((TextView) view.findViewById(R.id.lyrics)).setText(Html.fromHtml(lyrics));
                        } else {
                            ((TextView) view.findViewById(R.id.lyrics)).setText(Html.fromHtml(SingleContext.context.getString(R.string.no_lyrics)));
                        }
                    }
                }, 0);
            } catch (Exception e) {
                // Any failure in the lookup, including a missing current track, shows no_lyrics in
                // place of the searching state.
                Log.e(TAG, "Lyrics lookup failed", e);
                (new Handler(Looper.getMainLooper())).post(() -> {
                    view.findViewById(R.id.container_lyrics).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.searching).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.lyrics)).setText(Html.fromHtml(SingleContext.context.getString(R.string.no_lyrics)));
                });
            }
            // The returned value is ignored; the subscriber only disposes the composite.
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
     * Fills the ad container only when the main activity has an ad loader that is not currently
     * loading, then asks the activity to refresh ads for the next use.
     */
    private static void loadAds(BaseFragment context, View popupView) {
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            NativeAdView adsView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.ad_unified, null);
            View adsContainer = popupView.findViewById(R.id.adsContainer);
            AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adsView, (LinearLayout) adsContainer);
            SingleContext.getMainActivity().refreshAds();
        }
    }

}
