/*
 * Shows the albums found for a search term, in a list under a toolbar that darkens as the page
 * scrolls. newInstance stores the term and column count in the arguments and sets up the action
 * bar, and onCreate reads them back. onCreateView asks AlbumsViewModel to load albums for the term
 * and observes its albums LiveData, building a new SearchAlbumAdapter on each change. The host
 * activity must implement OnListFragmentInteractionListener; that listener goes to the toolbar
 * view model and to each adapter. onDestroyView removes the observers and detaches the adapter.
 */
package com.calretra.thundernote.ui.album;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.AlbumsFragmentBinding;
import com.calretra.thundernote.model.album.search.Album;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnItemClickListener;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.artists.album.AlbumAdapter;
import com.calretra.thundernote.viewmodel.album.AlbumsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.viewmodel.track.TracksViewModel;

import java.util.List;

public class AlbumsSearchFragment extends BaseFragment {
    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_TERM = "term";
    private int mColumnCount = 1;

    private AlbumsFragmentBinding mAlbumsFragmentBinding;
    private AlbumsViewModel albumsViewModel;
    /**
     * Per instance, kept in the arguments bundle by newInstance and read back in onCreate.
     */
    private String mTerm;

    private OnListFragmentInteractionListener mListener;

    private BaseFragment baseFragment;


    private List<Album> tracks;
    private AlbumAdapter mAlbumListAdapter;

    private class TrackClickListeAClass implements OnItemClickListener {

        @Override
        public void onClick(Object item, int position) {
            ((Album) item).getName();
        }
    }


    public static AlbumsSearchFragment newInstance(String term, int columnCount) {

        AlbumsSearchFragment fragment = new AlbumsSearchFragment();
        // The action bar is set up with the term as soon as the fragment is created, before it is
        // attached.
        AppUtils.setActionBar(term, false, true, true, true, 0);
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putString(ARG_TERM, term);
        fragment.setArguments(args);

        return fragment;
    }

    public AlbumsSearchFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mTerm = getArguments().getString(ARG_TERM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mAlbumsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.albums_fragment, container, false);
        mAlbumsFragmentBinding.list.setHasFixedSize(true);

        initContainer();

        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        albumsViewModel = ViewModelProviders.of(this).get(AlbumsViewModel.class);

        // The load starts before the observer is registered below; LiveData hands its latest value
        // to a newly active observer, so a result that is already present still reaches onChanged.
        albumsViewModel.getAlbums(mTerm);


        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.albums), 0, null, this);
        mAlbumsFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);

        // mListener is already set here, because onAttach runs before onCreateView.
        toolbarViewModel.setListener(mListener);

        initToolbar();


        // Kept so the anonymous observer can pass this fragment to each adapter.
        baseFragment = this;


        // Opening album search results turns shuffle off in the shared playback queue.
        PlaybackQueue.setShuffleActive(false);

        // The observer is tied to the activity's lifecycle, not this view's, so it would keep
        // firing after the view is destroyed; onDestroyView removes it for that reason.
        albumsViewModel.albums.observe(this.getActivity(), new Observer<List<Album>>() {
            @Override
            public void onChanged(@Nullable List<Album> albums) {

                // Each new album list replaces the whole adapter rather than updating the old one.
                SearchAlbumAdapter mAdapter = new SearchAlbumAdapter(albums, baseFragment, mListener);

                mAlbumsFragmentBinding.list.setHasFixedSize(true);
                mAlbumsFragmentBinding.list.setItemViewCacheSize(20);
                mAlbumsFragmentBinding.list.setDrawingCacheEnabled(true);
                mAlbumsFragmentBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                mAlbumsFragmentBinding.list.setAdapter(mAdapter);
            }
        });

        return mAlbumsFragmentBinding.getRoot();
    }




    private void observeViewModel(TracksViewModel viewModel) {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement the listener, so the problem shows at attach
        // time rather than later, when the toolbar or adapter uses it.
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
        // Dropped so the fragment no longer refers to the activity it left.
        mListener = null;
    }

    private void initContainer() {
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        Long heightLong = new Long(height);
        heightLong  = heightLong/ 1;
        height = heightLong.intValue();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clean up observers
        albumsViewModel.albums.removeObservers(getActivity());
        // The adapter is told it is detached and then removed, so the list no longer refers to it
        // once the view is gone.
        if (mAlbumsFragmentBinding != null && mAlbumsFragmentBinding.list != null && mAlbumsFragmentBinding.list.getAdapter() != null) {
            mAlbumsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(mAlbumsFragmentBinding.list);
            mAlbumsFragmentBinding.list.setAdapter(null);
        }
    }



    private void initToolbar() {
        mToolbarEffectBinding();
    }

    public void mToolbarEffectBinding() {
        if (mAlbumsFragmentBinding != null) {
            mAlbumsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mAlbumsFragmentBinding != null) {
                        // The background steps through seven shades in 40-pixel bands that start
                        // at 44: a scrollY of 30 stays transparent, 100 falls under 124 and uses
                        // toolbar_transparent2, and 244 or more uses toolbar_transparent6.
                        if (scrollY < 44)
                            mAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        else if (scrollY < 84)
                            mAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        else if (scrollY < 124)
                            mAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        else if (scrollY < 164)
                            mAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        else if (scrollY < 204)
                            mAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        else if (scrollY < 244)
                            mAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        else
                            mAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);

                    }
                }
            });
        }
    }

}
