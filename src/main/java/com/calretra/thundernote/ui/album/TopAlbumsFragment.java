/*
 * Screen that shows one artist's top albums. onCreateView reads the artist name from the
 * arguments, starts the view model's album request, binds the toolbar and shows a loading view
 * until the album LiveData emits. Each emission replaces the list's adapter with a new
 * TopAlbumAdapter and swaps the loading view for the list. onAttach requires the host to implement
 * OnListFragmentInteractionListener, and that listener is handed to each adapter for album clicks.
 * Scrolling steps the toolbar background through a series of color resources, and onDestroyView
 * removes the observers and detaches the adapter.
 */
package com.calretra.thundernote.ui.album;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.TopAlbumArtistsFragmentBinding;
import com.calretra.thundernote.model.artists.topalbums.Album;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnItemClickListener;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.viewmodel.album.TopAlbumsArtistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class TopAlbumsFragment extends BaseFragment {

    /**
     * Argument key for a column count. When arguments exist, onCreate copies the value into
     * mColumnCount, and a Bundle without this key yields 0; with no arguments at all the field
     * stays 1.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private TopAlbumsArtistsViewModel albumsViewModel;

    private int mColumnCount = 1;
    /**
     * Set from the host in onAttach and cleared in onDetach, so an adapter built after detaching
     * receives null and its click handler then does nothing.
     */
    private OnListFragmentInteractionListener<Object> mListener;
    private TopAlbumArtistsFragmentBinding mTopAlbumsFragmentBinding;
    private BaseFragment mBaseFragment;
    private Context mContext;
    private List<Album> albums;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Kept for TopAlbumClickListeAClass, which casts it to MainActivity; it stays null until
        // this callback has run.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry the artist name; with no arguments, getArguments() returns null
        // and this line throws.
        String artistName = getArguments().getString(UtilsConstants.ARTIST_NAME_KEY);

        mTopAlbumsFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.top_album_artists_fragment,
                container,
                false);

        mTopAlbumsFragmentBinding.list.setHasFixedSize(true);
        mTopAlbumsFragmentBinding.list.setItemViewCacheSize(20);
        mTopAlbumsFragmentBinding.list.setDrawingCacheEnabled(true);
        mTopAlbumsFragmentBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The list stays hidden and the loading view stays visible until the first album list
        // reaches the observer below.
        mTopAlbumsFragmentBinding.list.setVisibility(View.GONE);

        mTopAlbumsFragmentBinding.loading.setVisibility(View.VISIBLE);

        albumsViewModel = ViewModelProviders.of(this).get(TopAlbumsArtistsViewModel.class);
        // Starts the load; the results arrive later through albumsViewModel.mAlbums.
        albumsViewModel.getTopAlbums(artistName);

        // Get Toolbar model and bind it
        ToolbarViewModel model = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        model.renderToolbar(artistName, 0, null, this);
        mTopAlbumsFragmentBinding.toolbar.setToolbarViewModel(model);

        // Stored so the anonymous observer can pass this fragment to the adapter, because inside
        // the observer "this" refers to the observer.
        mBaseFragment = this;

        // Installed after the binding exists, since mToolbarEffectBinding does nothing while the
        // binding is null.
        initToolbar();

        // Observed with the fragment as owner. Every emission builds a fresh adapter over the new
        // list instead of updating the old one.
        albumsViewModel.mAlbums.observe(this,
                new Observer<List<Album>>() {
                    @Override
                    public void onChanged(final List<Album> albums) {
                        // Update the UI.
                        TopAlbumAdapter adapter = new TopAlbumAdapter(albums, mBaseFragment, mListener);
                        mTopAlbumsFragmentBinding.list.setAdapter(adapter);

                        mTopAlbumsFragmentBinding.list.setVisibility(View.VISIBLE);
                        mTopAlbumsFragmentBinding.loading.setVisibility(View.GONE);
                    }
                });
        return mTopAlbumsFragmentBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attach fail with a RuntimeException,
        // so this fragment can only live in such a host.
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

    private void initToolbar() {
        mToolbarEffectBinding();
    }

    public void mToolbarEffectBinding() {

        if (null != mTopAlbumsFragmentBinding) {
            mTopAlbumsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (null != mTopAlbumsFragmentBinding) {
                        // Each 40-pixel band of vertical scroll picks the next color: transparent
                        // below 44, then toolbar_transparent1 up to 84, and so on. For example,
                        // scrollY 100 falls in 84 to 123 and gets toolbar_transparent2, and 244 or
                        // more stays at toolbar_transparent6.
                        if (scrollY < 44) {
                            mTopAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            mTopAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            mTopAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            mTopAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            mTopAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            mTopAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            mTopAlbumsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }

                    }
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ObjectUtils.isNotEmpty is true for any non-null object that is not an empty string,
        // array, collection, map or Optional, so for these objects it acts as a null check.
        if (ObjectUtils.isNotEmpty(albumsViewModel.mAlbums)) {
            albumsViewModel.mAlbums.removeObservers(this);
        }
        if(ObjectUtils.isNotEmpty(mTopAlbumsFragmentBinding.list) && ObjectUtils.isNotEmpty(mTopAlbumsFragmentBinding.list.getAdapter())) {
            // The adapter is told it is detached and then removed, so the list no longer holds it
            // once the view is gone.
            mTopAlbumsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(mTopAlbumsFragmentBinding.list);
            mTopAlbumsFragmentBinding.list.setAdapter(null);
        }
    }

    /**
     * Forwards a clicked object to MainActivity with ALBUM_SHOW_ACTION and an empty map. mContext
     * must already be set by onActivityCreated and must be a MainActivity, otherwise the cast or
     * the call fails.
     */
    private class TopAlbumClickListeAClass implements OnItemClickListener {

        @Override
        public void onClick(Object obj, int position) {
            HashMap data = new HashMap();

            ((MainActivity) mContext).onListFragmentInteraction(obj, UtilsConstants.ALBUM_SHOW_ACTION, data);
        }
    }
}
