/*
 * Shows artist search results for one term as a three-column grid, under a toolbar whose
 * background darkens in steps as the page scrolls. newInstance stores the term in the arguments
 * and sets the action bar title. onCreate reads the term back. onCreateView asks ArtistsViewModel
 * for artists and rebuilds the grid adapter on each emission. The host must implement
 * OnListFragmentInteractionListener, which onAttach enforces and which is passed to the toolbar
 * model and to each adapter for item clicks. onDestroyView clears the adapter's pending cover
 * loads and removes the observers.
 */
package com.calretra.thundernote.ui.artists;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.ArtistsFragmentBinding;
import com.calretra.thundernote.model.artists.search.Artist;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.artist.ArtistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;

public class ArtistsSearchFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_TERM = "term";
    /**
     * The search term of this instance, read from the arguments Bundle so it comes back from
     * saved state.
     */
    private String mTerm;

    private int mColumnCount = 1;
    /**
     * The host activity as click receiver. It is set in onAttach, which runs before onCreateView,
     * so the toolbar model and adapters get a non-null value; onDetach resets it to null.
     */
    private OnListFragmentInteractionListener mListener;
    private ArtistAdapter mTrackListAdapter;

    private ArtistsFragmentBinding mArtistsFragmentBinding;

    private ArtistsViewModel artistsViewModel;
    private List<Artist> artists;

    /**
     * Holds this fragment so the anonymous Observer in onCreateView can pass it to
     * SearchArtistAdapter, since inside the Observer this would mean the Observer.
     */
    private BaseFragment baseFragment;

    public ArtistsSearchFragment() {
    }

    /**
     * Builds a fragment whose term and column count travel in the arguments Bundle, so both
     * survive recreation. It also sets the action bar title to the term at once, which needs
     * SingleContext.context to be a MainActivity with a support action bar; otherwise the cast or
     * the title call throws.
     */
    public static ArtistsSearchFragment newInstance(String term, int columnCount) {
        ArtistsSearchFragment fragment = new ArtistsSearchFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putString(ARG_TERM, term);
        fragment.setArguments(args);
        ((MainActivity)SingleContext.context).getSupportActionBar().setTitle(term);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made through the empty constructor alone; then
        // mTerm stays null and mColumnCount stays 1.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mTerm = getArguments().getString(ARG_TERM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mArtistsFragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.artists_fragment, container, false);
        initContainer();
        mArtistsFragmentBinding.list.setHasFixedSize(true);
        mArtistsFragmentBinding.list.setItemViewCacheSize(20);
        mArtistsFragmentBinding.list.setDrawingCacheEnabled(true);
        mArtistsFragmentBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Both view models are scoped to this fragment, so a recreated view gets the same
        // instances for as long as the fragment lives.
        artistsViewModel = ViewModelProviders.of(this).get(ArtistsViewModel.class);
        ToolbarViewModel model = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        model.renderToolbar(getResources().getString(R.string.artists), 0, null, this);
        model.hideSearch();
        mArtistsFragmentBinding.toolbar.setToolbarViewModel(model);
        model.setListener(mListener);
        initToolbar();
        baseFragment = this;

        // The request starts before observing. LiveData hands its latest value to an observer when
        // that observer becomes active, so a result that arrives first is still shown.
        artistsViewModel.getArtists(mTerm);
        artistsViewModel.artists.observe(getActivity(), new Observer<List<Artist>>() {
            @Override
            public void onChanged(List<Artist> artists) {
                // Each emission installs a fresh 3-span GridLayoutManager and a new
                // SearchArtistAdapter over the emitted list, so the grid always shows the latest
                // result set.
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                mArtistsFragmentBinding.list.setLayoutManager(manager);
                SearchArtistAdapter adapter = new SearchArtistAdapter(artists, baseFragment, mListener);
                mArtistsFragmentBinding.list.setAdapter(adapter);
            }
        });
        return mArtistsFragmentBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException, instead of failing later at the first click.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void observeViewModel(ArtistsViewModel viewModel) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter's CompositeDisposable stops cover loads still in flight for views
        // that are going away. The cast holds because onCreateView only ever sets a
        // SearchArtistAdapter.
        if (mArtistsFragmentBinding.list != null && mArtistsFragmentBinding.list.getAdapter() != null) {
            ((SearchArtistAdapter) mArtistsFragmentBinding.list.getAdapter()).getDisposables().clear();
            mArtistsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(mArtistsFragmentBinding.list);
            mArtistsFragmentBinding.list.setAdapter(null);
        }

        // Removes every observer tied to the activity as owner, including the one added in
        // onCreateView, so later emissions don't reach the old binding.
        artistsViewModel.artists.removeObservers(getActivity());
    }
    private void initContainer() {

        int sHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();

    }

    private void initToolbar() {
        mToolbarEffectBinding();
    }

    /**
     * Does nothing until the binding exists, so it must run after onCreateView has inflated it, as
     * initToolbar does.
     */
    public void mToolbarEffectBinding() {
        if (mArtistsFragmentBinding != null) {
            mArtistsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (mArtistsFragmentBinding != null) {
                        // The background steps every 40 pixels starting at 44. For example,
                        // scrollY 100 fails the tests for 44 and 84 and passes 124, giving
                        // toolbar_transparent2; a scrollY of 244 or more gives
                        // toolbar_transparent6.
                        if (scrollY < 44) {
                            mArtistsFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            mArtistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            mArtistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            mArtistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            mArtistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            mArtistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            mArtistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }
    }
}
