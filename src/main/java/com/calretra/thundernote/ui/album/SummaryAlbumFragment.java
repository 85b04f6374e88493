/*
 * Searches albums for a term and shows the matches in a list, hiding the container when there are
 * none. onCreateView reads the term from the arguments and starts a background task that obtains
 * the AlbumsMainSearchViewModel and asks it for albums. Observing the results is then posted to
 * the main thread in setArtists, where each emitted AlbumsResult replaces the list's adapter. The
 * Rx subscription, the LiveData observers and the list adapter are all released in onDestroyView.
 */
package com.calretra.thundernote.ui.album;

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

import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.SearchAlbumSummaryFragmentBinding;
import com.calretra.thundernote.model.album.search.AlbumsResult;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.album.AlbumsMainSearchViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.ObjectUtils;

public class SummaryAlbumFragment extends BaseFragment {

    private static final String TAG = SummaryAlbumFragment.class.getName();
    /**
     * The host activity as listener, checked in onAttach and handed to each
     * SearchSummaryAlbumAdapter.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * Set in onActivityCreated. LiveData calls the observer only once this fragment is started,
     * which is after onActivityCreated, so the adapters get the set value.
     */
    private Context mContext;
    private static final String ARG_TERM = "term";
    /**
     * The term given to newInstance, read back from the fragment arguments.
     */
    private String mTerm;
    /**
     * Holds the background search subscription so it can be disposed when it finishes or when the
     * view is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SearchAlbumSummaryFragmentBinding searchAlbumSummaryFragmentBinding;
    private AlbumsMainSearchViewModel albumsMainSearchViewModel;

    public SummaryAlbumFragment() {
    }

    public static SummaryAlbumFragment newInstance(String term) {
        SummaryAlbumFragment searchAlbumFragment = new SummaryAlbumFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TERM, term);
        searchAlbumFragment.setArguments(args);
        return searchAlbumFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        searchAlbumSummaryFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.search_album_summary_fragment, container, false);
        // Without arguments the term is null, and it is passed on as null.
        mTerm = getArguments() != null ? getArguments().getString(ARG_TERM) : null;
        // In RxJava 2, fromCallable cannot emit null, so the callable returns a throwaway false;
        // only completion matters.
        disposables.add(Observable.fromCallable(() -> {
            searchInfoArtist();
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Clearing disposes every subscription in the container, including this
                    // finished one.
                    disposables.clear();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the background work are only logged, and the view stays as
                        // it was inflated.
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));

        return searchAlbumSummaryFragmentBinding.getRoot();
    }

    /**
     * search info model
     */
    private void searchInfoArtist() {
        // Runs on an io thread. The ViewModel is scoped to this fragment, so later calls while the
        // fragment lives get the same instance.
        albumsMainSearchViewModel = ViewModelProviders.of(SummaryAlbumFragment.this)
                .get(AlbumsMainSearchViewModel.class);
        albumsMainSearchViewModel.getAlbums(mTerm, 40);
        // LiveData.observe must be called on the main thread, so the observer is attached from a
        // main-looper post; failures there are logged, not thrown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    setArtists();
                } catch (Exception e) {
                    Log.e(TAG, "fail to set observer", e);
                }
            }
        });
    }

    private void setArtists() {

        // ObjectUtils.isNotEmpty serves as a null check here; if onDestroyView has already nulled
        // the ViewModel, a post still pending finds it null and attaches nothing.
        if (ObjectUtils.isNotEmpty(albumsMainSearchViewModel) &&
                ObjectUtils.isNotEmpty(albumsMainSearchViewModel.albumsData)) {
            // The fragment itself is the lifecycle owner, so the observer stays registered across
            // view teardown unless removed, which onDestroyView does.
            albumsMainSearchViewModel.albumsData.observe(SummaryAlbumFragment.this, new Observer<AlbumsResult>() {
                @Override
                public void onChanged(final AlbumsResult albumsResult) {
                    // Any missing level of the result, or an empty album list, hides the whole
                    // container. For example, a result whose album list has zero entries ends in
                    // the else branch.
                    if (albumsResult != null && albumsResult.getResults() != null
                            && albumsResult.getResults().getAlbummatches() != null
                            && albumsResult.getResults().getAlbummatches().getAlbum() != null
                            && albumsResult.getResults().getAlbummatches().getAlbum().size() > 0) {
                        searchAlbumSummaryFragmentBinding.albumContainer.setVisibility(View.VISIBLE);
                        // Each emission builds a new adapter over the result's album list,
                        // replacing the previous one.
                        SearchSummaryAlbumAdapter adapter = new SearchSummaryAlbumAdapter(albumsResult.getResults()
                                .getAlbummatches().getAlbum(), mContext, mListener);
                        searchAlbumSummaryFragmentBinding.albums.setAdapter(adapter);
                    } else {
                        searchAlbumSummaryFragmentBinding.albumContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException unless the host implements the listener.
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
        // Disposing first keeps the completion callback of a search still in flight from running
        // once the view is gone.
        disposables.clear();
        super.onDestroyView();
        if (albumsMainSearchViewModel != null && albumsMainSearchViewModel.albumsData
                != null) {
            // Removing the observers keeps later results from reaching the destroyed binding, and
            // nulling the ViewModel makes a pending setArtists skip.
            albumsMainSearchViewModel.albumsData.removeObservers(SummaryAlbumFragment.this);
            albumsMainSearchViewModel = null;
        }

        if (searchAlbumSummaryFragmentBinding != null
                && searchAlbumSummaryFragmentBinding.albums != null
                && searchAlbumSummaryFragmentBinding.albums.getAdapter() != null) {
            // The adapter is detached and dropped so that the list no longer holds it after
            // teardown.
            searchAlbumSummaryFragmentBinding.albums.getAdapter()
                    .onDetachedFromRecyclerView(searchAlbumSummaryFragmentBinding.albums);
            searchAlbumSummaryFragmentBinding.albums.setAdapter(null);
        }
    }
}
