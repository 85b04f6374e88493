/*
 * Shows the signed-in user's full list of downloaded playlists. onCreateView sets up a toolbar
 * scoped to this fragment, takes the activity-scoped UserPlayListViewModel and calls
 * loadOfflineData. loadOfflineData starts the load and observes mOfflineData; each map that holds
 * a non-empty playlists entry replaces the list's adapter. Adapter and toolbar events go to the
 * host listener cast in onAttach, and onDestroyView detaches the adapter.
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

public class OfflinePlaylistsFragment extends BaseFragment {

  private int selectedIndex = 0;
  private OfflinePlaylistsBinding mOfflinePlaylistsBinding;
  private OnListFragmentInteractionListener mListener;
  /**
   * Shared with OfflineContentFragment through the activity scope, so both read the same
   * mOfflineData.
   */
  private UserPlayListViewModel userPlayListsViewModel;

  public OfflinePlaylistsFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    mOfflinePlaylistsBinding = DataBindingUtil.inflate(inflater, R.layout.offline_playlists, container, false);

    ToolbarViewModel model = ViewModelProviders.of(this).get(ToolbarViewModel.class);
    model.renderToolbar(AppUtils.getTranslation(getContext(), "downloaded_playlists", MainActivity.getAppPackageName()), 0, null, this);
    mOfflinePlaylistsBinding.toolbar.setToolbarViewModel(model);
    // mListener is already set, because onAttach runs before onCreateView.
    model.setListener(mListener);
    initToolbar();

    userPlayListsViewModel = ViewModelProviders.of(getActivity()).get(UserPlayListViewModel.class);

    loadOfflineData(this, 8);

    return mOfflinePlaylistsBinding.getRoot();
  }

  /**
   * Shows the whole list in stored order, with no reversal and no five-item cap. A null map or
   * empty playlists leave the list as inflated, with no empty-state view. Nothing loads without a
   * user id.
   */
  private void loadOfflineData(BaseFragment baseFragment, int type) {

    if (MainActivity.user != null && MainActivity.user.getId() != null) {
      userPlayListsViewModel.getOfflineData(MainActivity.user.getId(), getContext(), type);
      // Bound to the view's lifecycle; each new value of mOfflineData replaces the adapter.
      userPlayListsViewModel.mOfflineData.observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
        @Override
        public void onChanged(final Map<String, Object> offlineData) {

          if (null != offlineData) {

            if (offlineData.get(UserPlayListViewModel.OFFLINE_PLAYLISTS) != null &&
                ((List) offlineData.get(UserPlayListViewModel.OFFLINE_PLAYLISTS)).size() > 0) {

              List playlists = (List) offlineData.get(UserPlayListViewModel.OFFLINE_PLAYLISTS);
              // Uses PlaylistsAdapter, not the PlayerlistsAdapter of the summary screen, and each
              // new map builds a fresh adapter over the full list.
              PlaylistsAdapter recyclerAdapter = new PlaylistsAdapter(playlists, 1, baseFragment, mListener);
              mOfflinePlaylistsBinding.playlists.setHasFixedSize(true);
              mOfflinePlaylistsBinding.playlists.setItemViewCacheSize(20);
              mOfflinePlaylistsBinding.playlists.setDrawingCacheEnabled(true);
              mOfflinePlaylistsBinding.playlists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
              mOfflinePlaylistsBinding.playlists.setAdapter(recyclerAdapter);

            }
          }
        }
      });


    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Fails with a RuntimeException when the host does not implement
    // OnListFragmentInteractionListener, so mListener is non-null from attach until onDetach.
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
    // A transparent background lets the content behind the toolbar show through.
    mOfflinePlaylistsBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Tells the adapter it is detached and then removes it, so the list holds no adapter once the
   * view is gone.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (mOfflinePlaylistsBinding != null && mOfflinePlaylistsBinding.playlists != null) {
      if (mOfflinePlaylistsBinding.playlists.getAdapter() != null) {
        mOfflinePlaylistsBinding.playlists.getAdapter().onDetachedFromRecyclerView(mOfflinePlaylistsBinding.playlists);
        mOfflinePlaylistsBinding.playlists.setAdapter(null);
      }
    }
  }


}
