/*
 * Shows YouTube video search results for a term in a RecyclerView that grows page by page.
 * `onCreateView` wires the search view model, the toolbar and a scroll listener. Only for terms
 * longer than two characters does it install an empty `SearchYoutubeAdapter` and start the first
 * search. Each search result reaches the `searchData` observer, which asks the view model to
 * render; the view model holds this fragment, and `renderList` appends the tracks to the existing
 * adapter. Stopping the scroll at the end of the list calls `loadResultSearch` again for the next
 * batch, and `onDestroyView` detaches the observers and the adapter listeners.
 */
package com.calretra.thundernote.ui.youtube;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.databinding.YoutubesFragmentsBinding;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.model.youtube.details.DetailsResult;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.spotify.SpotifyBaseFragment;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.viewmodel.youtube.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class YoutubeSearchFragment extends SpotifyBaseFragment {

    private YoutubesFragmentsBinding youtubesFragmentsBinding;
    private SearchViewModel searchViewModel;
    private OnListFragmentInteractionListener mListener;
    private String mTerm;

    private Context mContext;

    private static final String TAG = YoutubeSearchFragment.class.getName();

    public static YoutubeSearchFragment newInstance(String term) {
        final YoutubeSearchFragment fragment = new YoutubeSearchFragment();
        Bundle args = new Bundle();
        args.putString("term", term);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        // Null when the fragment was created without arguments.
        mTerm = getArguments() != null ? getArguments().getString("term") : null;
        youtubesFragmentsBinding = DataBindingUtil.inflate(
                inflater, R.layout.youtubes_fragments, container, false);
        // The scroll listener is attached before any adapter exists; it only acts once the list
        // holds items and scrolling stops at the end.
        bindingPaginator();
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        searchViewModel.setPlaylistController(PlaylistController.getInstance());
        searchViewModel.setSpotifyPlaylistsFragment(this);
        // Reset to 0 every time the view is created, so a recreated view starts the search over.
        searchViewModel.setPage(0);

        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar("", 0, null, this);
        toolbarViewModel.hideSearch();
        youtubesFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        // `onAttach` runs before `onCreateView`, so `mListener` is already set here.
        toolbarViewModel.setListener(mListener);

        // A null term, or one of 0 to 2 characters, gets no adapter and no search. For example,
        // "ab" is skipped and "abc" searches.
        if (mTerm != null && mTerm.length() > 2) {
            final ArrayList<Track> list = new ArrayList<>();
            final SearchYoutubeAdapter adapter = new SearchYoutubeAdapter(list, this, mListener);
            youtubesFragmentsBinding.list.setAdapter(adapter);
            loadResultSearch();
        }

        return youtubesFragmentsBinding.getRoot();
    }

    private void loadResultSearch() {
        String country = AppUtils.getCountry();
        searchViewModel.search("id", 10, "relevance", mTerm, country, "video", AppConfig.API_KEY_GOOGLE);
        // Past the second page search keeps the same LiveData, which already has its observer.
        if (searchViewModel.searchData.hasObservers()) {
            return;
        }
        searchViewModel.searchData.observe(this, new Observer<DetailsResult>() {
            @Override
            public void onChanged(final DetailsResult youtubeResult) {
                searchViewModel.renderPlaylists();
            }
        });
    }

    @Override
    public void renderList(Object list) {
        if (list != null) {
            final SearchYoutubeAdapter adapter = (SearchYoutubeAdapter) youtubesFragmentsBinding.list.getAdapter();
            // Appends instead of replacing, so each page extends the list. This relies on the
            // adapter installed in `onCreateView`.
            adapter.addAll((List<Track>) list);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public void loadData() {
        loadResultSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchViewModel != null && searchViewModel.searchData != null) {
            searchViewModel.searchData.removeObservers(this);
        }

        // The adapter is told it is detached and its listeners are removed, so nothing keeps
        // calling into it after the view is gone.
        if (youtubesFragmentsBinding.list.getAdapter() != null) {
            youtubesFragmentsBinding.list.getAdapter().onDetachedFromRecyclerView(youtubesFragmentsBinding.list);
            ((SearchYoutubeAdapter) youtubesFragmentsBinding.list.getAdapter()).removeListeners();
        }
    }

    private void bindingPaginator() {
        RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requires a LinearLayoutManager. The check runs only when scrolling comes to rest, so
                // reaching the end triggers one load per stop. Example: 10 items, 4 laid-out
                // children and the first fully visible item at 6 gives 6 + 4 >= 10. With no items
                // the first position is -1, and -1 + 0 >= 0 fails.
                LinearLayoutManager manager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                // Every scroll stop that leaves the end of the list in view issues another search,
                // and the results are appended through `renderList`.
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int pastVisiblesItems = manager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && pastVisiblesItems + visibleItemCount >= totalItemCount) {
                    Log.i(TAG, "End of list");
                    loadResultSearch();
                }
            }
        };
        youtubesFragmentsBinding.list.addOnScrollListener(mScrollListener);
    }

}
