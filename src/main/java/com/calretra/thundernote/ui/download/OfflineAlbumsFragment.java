/*
 * Lists the user's offline albums under a transparent toolbar. onCreateView inflates the binding,
 * renders the toolbar with the host's listener, gets the activity-scoped playlist view model, asks
 * it to load offline data with interaction type 8, and observes the result to build the list
 * adapter. The listener comes from the host in onAttach, which runs before onCreateView, so the
 * toolbar and adapter receive it. onDestroyView detaches the adapter so the list stops holding it
 * once the view is gone.
 */
package com.calretra.thundernote.ui.download;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.OfflinePlaylistsBinding;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.home.PlaylistsAdapter;
import com.calretra.thundernote.viewmodel.playlist.UserPlayListViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;
import java.util.Map;

public class OfflineAlbumsFragment extends BaseFragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside the attached period.
     */
    private OnListFragmentInteractionListener mListener;
    private OfflinePlaylistsBinding mOfflinePlaylistsBinding;
    private UserPlayListViewModel userPlayListsViewModel;
    private int selectedIndex = 0;
    public OfflineAlbumsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mOfflinePlaylistsBinding = DataBindingUtil.inflate(inflater, R.layout.offline_playlists, container, false);

        // Scoped to this fragment, while the playlist model below is scoped to the activity and so
        // is shared with the activity's other fragments and outlives this view.
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(AppUtils.getTranslation(getContext(), "downloaded_albums" , MainActivity.getAppPackageName()), 0,null, this);
        mOfflinePlaylistsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.setListener(mListener);

        initToolbar();
        userPlayListsViewModel = ViewModelProviders.of(getActivity()).get(UserPlayListViewModel.class);

        final BaseFragment baseFragment = this;

        loadOfflineData(baseFragment, 8);
        return mOfflinePlaylistsBinding.getRoot();
    }

    private void loadOfflineData(final BaseFragment baseFragment, int typeInteraction){
        // Without a user or a user id nothing is requested and the list stays empty.
        if(MainActivity.user != null && MainActivity.user.getId() != null) {
            userPlayListsViewModel.getOfflineData(MainActivity.user.getId(), getContext(), typeInteraction);
            // Tied to the view lifecycle, so the observer is removed when the view is destroyed
            // and a new one is added each time the view is created.
            userPlayListsViewModel.mOfflineData.observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
                @Override
                public void onChanged(final Map<String, Object> cachedData) {
                    // An adapter is built only for a non-empty album list; a null map, a missing
                    // entry or an empty list leaves the list as it was.
                    if (cachedData != null && cachedData.get(UserPlayListViewModel.OFFLINE_ALBUMS) != null && ((List) cachedData.get(UserPlayListViewModel.OFFLINE_ALBUMS)).size() > 0) {
                        final List offlineAlbums = (List) cachedData.get(UserPlayListViewModel.OFFLINE_ALBUMS);
                        PlaylistsAdapter playlistAdapter = new PlaylistsAdapter(offlineAlbums, 1,
                                baseFragment, mListener);

                        // Fixed size lets the list skip measuring itself again when its content
                        // changes, and up to 20 off-screen rows are kept before views are
                        // recycled.
                        mOfflinePlaylistsBinding.playlists.setHasFixedSize(true);
                        mOfflinePlaylistsBinding.playlists.setItemViewCacheSize(20);
                        mOfflinePlaylistsBinding.playlists.setDrawingCacheEnabled(true);
                        mOfflinePlaylistsBinding.playlists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        mOfflinePlaylistsBinding.playlists.setAdapter(playlistAdapter);
                    }
                }
            });
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            // The host activity must implement the listener; any other host fails at attach time.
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
        mOfflinePlaylistsBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Guarded because no adapter exists when data never arrived; the adapter's detach callback
        // is called before clearing it so it can release its reference to the list.
        if(mOfflinePlaylistsBinding != null && mOfflinePlaylistsBinding.playlists != null && mOfflinePlaylistsBinding.playlists.getAdapter() != null) {
            mOfflinePlaylistsBinding.playlists.getAdapter().onDetachedFromRecyclerView(mOfflinePlaylistsBinding.playlists);
            mOfflinePlaylistsBinding.playlists.setAdapter(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
