/*
 * Shows the artist search matches for one author string. newInstance stores the author in the
 * fragment arguments, and onCreateView reads it back and runs searchArtist on an RxJava io thread.
 * searchArtist asks ArtistMainSearchViewModel for artists and posts setArtists to the main looper,
 * where a LiveData observer fills the artists list or hides the result container. The host context
 * must implement OnListFragmentInteractionListener, which is passed to every adapter built here.
 * onDestroyView clears the adapter's disposables and detaches the observers.
 */
package com.calretra.thundernote.ui.artists;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.SearchArtistSummaryFragmentBinding;
import com.calretra.thundernote.model.artists.search.Artist;
import com.calretra.thundernote.model.artists.search.ArtistsResult;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.artist.ArtistMainSearchViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class SummaryArtistFragment extends BaseFragment {

    private final static String TAG = SummaryArtistFragment.class.getName();
    /**
     * Read from the fragment arguments, so each instance keeps its own author across recreation.
     */
    private String mAuthor;
    private OnListFragmentInteractionListener mListener;
    private SearchArtistSummaryFragmentBinding mSearchArtistSummaryFragmentBinding;
    private Context mContext;
    private ArtistMainSearchViewModel artistMainSearchViewModel;

    /**
     * Puts the author into the arguments under "author", the key that onCreateView reads. It also
     * calls AppUtils.setActionBar with the author, before the fragment is attached.
     */
    public static SummaryArtistFragment newInstance(String author) {
        SummaryArtistFragment summaryArtistFragment = new SummaryArtistFragment();
        AppUtils.setActionBar(author, false, true, true, true, 0);
        Bundle args = new Bundle();
        args.putString("author", author);
        summaryArtistFragment.setArguments(args);
        return summaryArtistFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = this.getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSearchArtistSummaryFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.search_artist_summary_fragment
                , container, false);
        // With no arguments the author stays null, and that null is passed on unchanged to
        // getArtists.
        mAuthor = getArguments() != null ? getArguments().getString("author") : null;

        // The search runs off the main thread; the observer is then attached on the main looper
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // fromCallable emits one value once searchArtist returns; the false only marks completion
        // and is never read.
        Observable<Boolean> observable = Observable.fromCallable(() -> {
            searchArtist();
            return false;
        });

        // On that value the composite disposes itself, which ends the subscription. If
        // searchArtist throws, the error is only logged, setArtists is never posted and no
        // observer is attached.
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> compositeDisposable.dispose(),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.e(TAG, throwable.getMessage(), throwable);
                            }
                        }));

        return mSearchArtistSummaryFragmentBinding.getRoot();

    }

    /**
     * Runs on the io thread. It obtains the view model scoped to this fragment and starts the
     * request with the author and 50. The observer is then attached later, on the main thread.
     */
    private void searchArtist() {
        artistMainSearchViewModel = ViewModelProviders.of(this).get(ArtistMainSearchViewModel.class);
        artistMainSearchViewModel.getArtists(mAuthor, 50);
        // LiveData.observe must be called on the main thread, so attaching the observer is posted
        // to the main looper instead of done here. Any exception in setArtists is logged instead
        // of crashing the app.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    setArtists();
                } catch (Exception exception) {
                    Log.e(TAG, "fail to set observer", exception);
                }
            }
        });

    }

    private void setArtists() {
        // If the view model or its artistsData is empty, no observer is attached and the container
        // keeps its inflated visibility.
        if (ObjectUtils.isNotEmpty(artistMainSearchViewModel) && ObjectUtils.isNotEmpty(artistMainSearchViewModel.artistsData)) {
            // Keeps a reference to the fragment, because inside the anonymous Observer "this"
            // means the observer, and the adapter needs the fragment.
            BaseFragment baseFragment = this;
            Observer<ArtistsResult> artistsResultObserver = new Observer<ArtistsResult>() {
                @Override
                public void onChanged(final ArtistsResult artistResult) {
                    // Any missing link in the results to artistmatches chain hides the whole
                    // container.
                    if (artistResult == null || artistResult.getResults() == null || artistResult.getResults().getArtistmatches() == null) {
                        mSearchArtistSummaryFragmentBinding.artistSearchContainer.setVisibility(View.GONE);
                    } else {
                        List<Artist> artist = artistResult.getResults().getArtistmatches().getArtist();
                        // A non-empty list shows the container, and a new adapter is built on
                        // every emission. An empty or null list hides the container.
                        if (artist != null && artist.size() > 0) {
                            mSearchArtistSummaryFragmentBinding.artistSearchContainer.setVisibility(View.VISIBLE);
                            SearchSummaryArtistAdapter searchSummaryArtistAdapter = new SearchSummaryArtistAdapter(artist, baseFragment, mListener);
                            mSearchArtistSummaryFragmentBinding.artists.setAdapter(searchSummaryArtistAdapter);
                        } else {
                            mSearchArtistSummaryFragmentBinding.artistSearchContainer.setVisibility(View.GONE);
                        }
                    }
                }
            };
            // The fragment is the lifecycle owner, so updates arrive only while it is at least
            // started, and removeObservers(this) in onDestroyView can detach them.
            artistMainSearchViewModel.artistsData.observe(this, artistsResultObserver);
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes from the host. A host without the interface fails right away in
        // onAttach, before any view is built.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cast assumes the adapter set by setArtists. Clearing its disposables stops its
        // pending Rx work once the view is gone.
        if (mSearchArtistSummaryFragmentBinding.artists != null && mSearchArtistSummaryFragmentBinding.artists.getAdapter() != null) {
            ((SearchSummaryArtistAdapter) mSearchArtistSummaryFragmentBinding.artists.getAdapter()).getDisposables().clear();
        }
        if (artistMainSearchViewModel != null && artistMainSearchViewModel.artistsData != null) {
            artistMainSearchViewModel.artistsData.removeObservers(this);
        }
    }

}
