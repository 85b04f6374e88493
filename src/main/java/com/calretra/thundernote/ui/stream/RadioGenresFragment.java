/*
 * Shows the radio genres in a three-column grid. onCreateView inflates the binding, wires the back
 * button, schedules an ad and gets the activity-scoped RadioChannelViewModel. It then loads the
 * filters on an io thread and draws them on the main thread. FilterAdapter reports genre taps to
 * the host listener captured in onAttach. The load subscription sits in a CompositeDisposable,
 * which is disposed when the load finishes or in onDestroyView.
 */
package com.calretra.thundernote.ui.stream;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.GenresRadioFragmentBinding;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.viewmodel.channels.RadioChannelViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class RadioGenresFragment extends BaseFragment {

    private static final String TAG = RadioGenresFragment.class.getName();

    private OnListFragmentInteractionListener mListener;

    private GenresRadioFragmentBinding genresRadioFragmentBinding;
    private RadioChannelViewModel radioChannelViewModel;

    private BaseFragment baseFragment = null;

    private CompositeDisposable compositeDisposable;

    public static RadioGenresFragment newInstance() {
        RadioGenresFragment fragment = new RadioGenresFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        AppUtils.hideActionBar();

        genresRadioFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.genres_radio_fragment, container, false);

        initToolbar();

        baseFragment = this;

        loadAds();

        // Without an activity and application the ViewModel stays null, and loadGenre then does
        // nothing, so the grid stays empty.
        if(getActivity() != null && getActivity().getApplication() != null) {
            // Scoping to the activity returns the same ViewModel instance to other fragments of
            // that activity.
            radioChannelViewModel = ViewModelProviders.of(this.getActivity()).get(RadioChannelViewModel.class);
            loadGenre(baseFragment);
        }

        return genresRadioFragmentBinding.getRoot();
    }

    private void loadGenre(BaseFragment baseFragment) {
        if (radioChannelViewModel != null) {

            // Each call creates a fresh composite, because a disposed one can't take new
            // subscriptions.
            compositeDisposable = new CompositeDisposable();

            compositeDisposable.add(
                    Observable.fromCallable(() -> {

                        try {
                            // This call runs on an io thread because of subscribeOn below.
                            List<Filter> filters = radioChannelViewModel.getFilters();

                            // Filters are loaded on the io thread; drawing is posted to the main thread
                            if (filters != null) {
                                // The drawing is posted to the main looper, and the getView check
                                // skips it if the view has been destroyed by the time it runs.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getView() != null) {
                                            drawGenres(filters, baseFragment);
                                        }
                                    }
                                }, 0);

                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }

                        // The returned value is ignored; fromCallable just needs a non-null result
                        // to emit.
                        return false;
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(b -> {

                                // After the single emission the whole composite is disposed, and
                                // this subscription with it.
                                compositeDisposable.dispose();
                            }, new Consumer<Throwable>() {

                                @Override
                                public void accept(Throwable throwable) {
                                    Log.e(TAG, throwable.getMessage(), throwable);
                                }
                            }));
        }
    }

    private void drawGenres(List<Filter> filters, BaseFragment baseFragment) {
        // With a null or empty list the grid keeps its layout default state.
        if (filters != null && filters.size() > 0) {

            // Three columns per row.
            RecyclerView.LayoutManager genresLayoutManager = new GridLayoutManager(getContext(), 3);

            genresRadioFragmentBinding.genres.setLayoutManager(genresLayoutManager);
            FilterAdapter filterAdapterRadio = new FilterAdapter(filters, baseFragment, false, mListener);

            genresRadioFragmentBinding.genres.setHasFixedSize(true);
            // Up to 6 off-screen item views are kept ready to be reattached without rebinding.
            genresRadioFragmentBinding.genres.setItemViewCacheSize(6);
            genresRadioFragmentBinding.genres.setDrawingCacheEnabled(true);
            genresRadioFragmentBinding.genres.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            genresRadioFragmentBinding.genres.setAdapter(filterAdapterRadio);

            genresRadioFragmentBinding.genres.setVisibility(View.VISIBLE);
        }
    }

    private void initToolbar() {
        bindingBackBtn();
    }

    private void bindingBackBtn() {
        genresRadioFragmentBinding.toolbar.backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((NavigationComponent)SingleContext.context).handleBack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops the result from reaching the subscriber once the view is gone.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives genre taps through the listener passed to FilterAdapter.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    private void loadAds() {
        loadAds(1000L);
    }

    /**
     * Runs loadAdsDiffer on the main thread after delayMillis milliseconds, logging any exception
     * instead of throwing it.
     */
    public void loadAds(long delayMillis) {
        // Posting to the main looper with a delay lets the view come up first; loadAds() uses 1000
        // ms.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, delayMillis);

    }

        private void loadAdsDiffer() {
        // The same guard as in the channel screen: the main activity and its ad loader must exist,
        // and the loader must not be loading.
        if(ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            // The fragment's own inflater is used here; if it throws, the catch in loadAds logs
            // the error.
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            // The activity's current ad is shown in dataContainer, and then the activity is asked
            // to refresh its ads.
            AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, genresRadioFragmentBinding.dataContainer);
            SingleContext.getMainActivity().refreshAds();
        }
    }


}
