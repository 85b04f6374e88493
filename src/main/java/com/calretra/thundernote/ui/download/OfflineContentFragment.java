/*
 * Shows the signed-in user's downloaded content on one screen in four sections: playlists, albums,
 * tracks and podcasts. Each section shows at most five entries and has a button that asks the host
 * to open the full list. onCreateView sets up a toolbar scoped to this fragment, takes the
 * activity-scoped UserPlayListViewModel and calls loadOfflineData. loadOfflineData starts the load
 * and observes the view model's mOfflineData map; each map it publishes rebuilds every section and
 * shows either its list or its empty-state view. Navigation events go to the listener cast from
 * the host in onAttach, while podcast play requests are handled here. onDestroyView detaches the
 * playlist, album and track adapters.
 */
package com.calretra.thundernote.ui.download;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.OfflineContentBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.home.PlayerlistsAdapter;
import com.calretra.thundernote.ui.playlist.TrackAdapter;
import com.calretra.thundernote.ui.podcast.PlayPodcast;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.calretra.thundernote.ui.podcast.SessionAdapter;
import com.calretra.thundernote.viewmodel.playlist.UserPlayListViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.soltebex.podcast.model.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class OfflineContentFragment extends BaseFragment {

  private int selectedIndex = 0;
  /**
   * Created in onCreateView; every section view, button and the toolbar are reached through this
   * binding.
   */
  private OfflineContentBinding mOfflineContentFragmentsBinding;
  /**
   * Host cast in onAttach and cleared in onDetach; button and item handlers read it when they are
   * clicked, not when they are created.
   */
  private OnListFragmentInteractionListener mListener;
  /**
   * Scoped to the activity, so OfflinePlaylistsFragment, which asks for it the same way, gets this
   * instance and its mOfflineData.
   */
  private UserPlayListViewModel userPlayListsViewModel;

  public OfflineContentFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    mOfflineContentFragmentsBinding = DataBindingUtil.inflate(inflater, R.layout.offline_content, container, false);

    // Scoped to this fragment, unlike the playlist view model below, so this screen renders its
    // own toolbar title.
    ToolbarViewModel model = ViewModelProviders.of(this).get(ToolbarViewModel.class);
    model.renderToolbar(AppUtils.getTranslation(getContext(), "downloaded_content", MainActivity.getAppPackageName()), 0, null, this);
    mOfflineContentFragmentsBinding.toolbar.setToolbarViewModel(model);
    // mListener is already set here because onAttach runs before onCreateView.
    model.setListener(mListener);
    initToolbar();

    // Must be assigned before loadOfflineData, which calls it directly.
    userPlayListsViewModel = ViewModelProviders.of(getActivity()).get(UserPlayListViewModel.class);

    // The type is passed straight to getOfflineData.
    loadOfflineData(this, 8);

    return mOfflineContentFragmentsBinding.getRoot();
  }

  /**
   * Resets every section to visible and scrolls back to the top. Then, only when a signed-in user
   * has an id, it starts the load and renders each map the view model publishes. With no user id,
   * nothing is loaded and no adapter is set.
   */
  private void loadOfflineData(BaseFragment baseFragment, int type) {
    // Every section is shown up front; the observer hides whichever sections turn out empty.
    mOfflineContentFragmentsBinding.containerPlaylists.setVisibility(View.VISIBLE);
    mOfflineContentFragmentsBinding.containerAlbums.setVisibility(View.VISIBLE);
    mOfflineContentFragmentsBinding.containerTracks.setVisibility(View.VISIBLE);
    mOfflineContentFragmentsBinding.moreTracksBtn.setVisibility(View.VISIBLE);
    mOfflineContentFragmentsBinding.summaryPlaylistHead.setVisibility(View.VISIBLE);
    mOfflineContentFragmentsBinding.summaryAlbumHead.setVisibility(View.VISIBLE);
    mOfflineContentFragmentsBinding.toolbar.toolbar.setVisibility(View.VISIBLE);
    mOfflineContentFragmentsBinding.offlineContent.setScrollY(0);

    if (MainActivity.user != null && MainActivity.user.getId() != null) {
      userPlayListsViewModel.getOfflineData(MainActivity.user.getId(), getContext(), type);
      // The observer is bound to the view's lifecycle, not the fragment's, and fires again on
      // every new value of mOfflineData.
      userPlayListsViewModel.mOfflineData.observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
        @Override
        public void onChanged(final Map<String, Object> offlineData) {

          // A null map skips every section, but the content container is still made visible at the
          // end.
          if (null != offlineData) {

            // Missing or empty playlists go to the else branch, which shows the empty-state view
            // and hides the more button.
            if (offlineData.get(UserPlayListViewModel.OFFLINE_PLAYLISTS) != null &&
                ((List) offlineData.get(UserPlayListViewModel.OFFLINE_PLAYLISTS)).size() > 0) {
              List playlists = (List) offlineData.get(UserPlayListViewModel.OFFLINE_PLAYLISTS);

              if (CollectionUtils.isNotEmpty(playlists)) {
                // Reverses a copy, so the list held inside offlineData keeps its order.
                playlists = new ArrayList(playlists);
                Collections.reverse(playlists);
              }

              // More than 5 playlists: only the first 5 are shown and the "more" button opens the
              // rest. For example, 8 stored playlists give 5 cards. subList is a view backed by
              // the reversed list, not a copy.
              if (playlists != null && playlists.size() > 5) {
                playlists = playlists.subList(0, 5);
                mOfflineContentFragmentsBinding.morePlaylistsBtn.setVisibility(View.VISIBLE);
                mOfflineContentFragmentsBinding.morePlaylistsBtn.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_OFFLINE_PLAYLISTS_ACTION, null);
                  }
                });
              } else {
                mOfflineContentFragmentsBinding.morePlaylistsBtn.setVisibility(View.GONE);
              }

              // Playlists and albums both use the SMALL adapter with a horizontal layout manager,
              // so each section is a sideways strip of cards.
              PlayerlistsAdapter recyclerAdapter = new PlayerlistsAdapter(playlists, baseFragment, PlayerlistsAdapter.SMALL, mListener);
              LinearLayoutManager layoutManager = new LinearLayoutManager(OfflineContentFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);

              mOfflineContentFragmentsBinding.playlists.setLayoutManager(layoutManager);
              mOfflineContentFragmentsBinding.playlists.setHasFixedSize(true);
              // Keeps up to 20 off-screen item views, more than the five shown, so cards scrolled
              // out and back are reused rather than rebound.
              mOfflineContentFragmentsBinding.playlists.setItemViewCacheSize(20);
              mOfflineContentFragmentsBinding.playlists.setDrawingCacheEnabled(true);
              mOfflineContentFragmentsBinding.playlists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
              mOfflineContentFragmentsBinding.playlists.setAdapter(recyclerAdapter);
              mOfflineContentFragmentsBinding.playlists.setVisibility(View.VISIBLE);
              mOfflineContentFragmentsBinding.noPlaylists.setVisibility(View.GONE);

            } else {
              mOfflineContentFragmentsBinding.playlists.setVisibility(View.GONE);
              mOfflineContentFragmentsBinding.noPlaylists.setVisibility(View.VISIBLE);
              mOfflineContentFragmentsBinding.morePlaylistsBtn.setVisibility(View.GONE);
            }

            if (offlineData.get(UserPlayListViewModel.OFFLINE_ALBUMS) != null &&
                ((List) offlineData.get(UserPlayListViewModel.OFFLINE_ALBUMS)).size() > 0) {
              // Albums are not reversed, so they keep their stored order, and the subList below is
              // a view over the list held in offlineData.
              List albums = (List) offlineData.get(UserPlayListViewModel.OFFLINE_ALBUMS);

              if (albums != null && albums.size() > 5) {
                albums = albums.subList(0, 5);
                mOfflineContentFragmentsBinding.moreAlbumsBtn.setVisibility(View.VISIBLE);
                mOfflineContentFragmentsBinding.moreAlbumsBtn.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_OFFLINE_ALBUMS_ACTION, null);
                  }
                });
              } else {
                mOfflineContentFragmentsBinding.moreAlbumsBtn.setVisibility(View.GONE);
              }

              PlayerlistsAdapter recyclerAdapter = new PlayerlistsAdapter(albums, baseFragment, PlayerlistsAdapter.SMALL, mListener);
              LinearLayoutManager layoutManager = new LinearLayoutManager(OfflineContentFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);

              mOfflineContentFragmentsBinding.albums.setLayoutManager(layoutManager);
              mOfflineContentFragmentsBinding.albums.setHasFixedSize(true);
              mOfflineContentFragmentsBinding.albums.setItemViewCacheSize(20);
              mOfflineContentFragmentsBinding.albums.setDrawingCacheEnabled(true);
              mOfflineContentFragmentsBinding.albums.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
              mOfflineContentFragmentsBinding.albums.setAdapter(recyclerAdapter);
              mOfflineContentFragmentsBinding.albums.setVisibility(View.VISIBLE);
              mOfflineContentFragmentsBinding.noAlbums.setVisibility(View.GONE);
            } else {
              mOfflineContentFragmentsBinding.albums.setVisibility(View.GONE);
              mOfflineContentFragmentsBinding.noAlbums.setVisibility(View.VISIBLE);
              mOfflineContentFragmentsBinding.moreAlbumsBtn.setVisibility(View.GONE);
            }

            // Tracks arrive as one Playlist object, not a list. Its tracks are looked up by id
            // through the playlist service inside onChanged, so the lookup runs on the main thread
            // each time the map changes.
            if (offlineData.get(UserPlayListViewModel.OFFLINE_TRACKS) != null) {
              Playlist offlineTracks = (Playlist) offlineData.get(UserPlayListViewModel.OFFLINE_TRACKS);

              if (null != offlineTracks) {
                IPlaylistService playlistService = PlaylistService.getPlaylistService();
                List<Track> tracks = playlistService.findTracks(offlineTracks.getId(), SingleContext.context);

                // A null or empty result shows the empty-state view and hides the more button.
                if (tracks != null && tracks.size() > 0) {

                  // More than 5 tracks trims the list to its first 5.
                  if (tracks != null && tracks.size() > 5) {
                    tracks = tracks.subList(0, 5);
                  }
                  // This click listener is set for any non-empty result. The button's visibility
                  // comes from the reset in loadOfflineData, so the button shows even with five or
                  // fewer tracks.
                  mOfflineContentFragmentsBinding.moreTracksBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_OFFLINE_TRACKS_ACTION, null);
                    }
                  });

                  // minimum list height: one 92dp row per shown track
                  int tracksMinHeight = (int) (Resources.getSystem().getDisplayMetrics().density * 92.0F);
                  // The row height uses the system display density, not this fragment's context.
                  // For example, density 2.0 gives 184 px per row, and five tracks give 920 px.
                  tracksMinHeight = tracksMinHeight * tracks.size();

                  TrackAdapter recyclerAdapter = new TrackAdapter(tracks, -1L, "", baseFragment, mListener, null);
                  mOfflineContentFragmentsBinding.tracks.setHasFixedSize(true);
                  mOfflineContentFragmentsBinding.tracks.setItemViewCacheSize(20);
                  mOfflineContentFragmentsBinding.tracks.setDrawingCacheEnabled(true);
                  mOfflineContentFragmentsBinding.tracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                  // With nested scrolling off, the list does not scroll by itself; the outer
                  // offlineContent view scrolls, and the minimum height leaves room for every
                  // shown row.
                  mOfflineContentFragmentsBinding.tracks.setNestedScrollingEnabled(false);
                  mOfflineContentFragmentsBinding.tracks.setMinimumHeight(tracksMinHeight);
                  mOfflineContentFragmentsBinding.tracks.setAdapter(recyclerAdapter);
                  mOfflineContentFragmentsBinding.tracks.setVisibility(View.VISIBLE);
                  mOfflineContentFragmentsBinding.noTracks.setVisibility(View.GONE);
                } else {
                  mOfflineContentFragmentsBinding.moreTracksBtn.setVisibility(View.GONE);
                  mOfflineContentFragmentsBinding.tracks.setVisibility(View.GONE);
                  mOfflineContentFragmentsBinding.noTracks.setVisibility(View.VISIBLE);
                }
              } else {
                // A null Playlist hides the list and shows the empty-state view, but leaves the
                // more button at the visibility set by the reset.
                mOfflineContentFragmentsBinding.tracks.setVisibility(View.GONE);
                mOfflineContentFragmentsBinding.noTracks.setVisibility(View.VISIBLE);
              }
            } else {
              mOfflineContentFragmentsBinding.tracks.setVisibility(View.GONE);
              mOfflineContentFragmentsBinding.noTracks.setVisibility(View.VISIBLE);
              mOfflineContentFragmentsBinding.moreTracksBtn.setVisibility(View.GONE);
            }

            // Podcasts are treated as Session items. Their more button is shown whenever at least
            // one podcast exists, whatever the count.
            if ((offlineData.get(UserPlayListViewModel.OFFLINE_PODCASTS) != null) && (((List) offlineData.get(UserPlayListViewModel.OFFLINE_PODCASTS)).size() > 0)) {
              List podcasts = (List) offlineData.get(UserPlayListViewModel.OFFLINE_PODCASTS);
              if (podcasts.size() > 5) {
                // Only the first 5 podcasts are passed to the adapter below.
                podcasts = podcasts.subList(0, 5);

              }

              mOfflineContentFragmentsBinding.morePodcastsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  mListener.onListFragmentInteraction(null, UtilsConstants.OFFLINE_PODCASTS_SESSIONS, null);
                }
              });
              // Takes a local listener instead of mListener so play requests are handled here;
              // channel and session events are passed on to mListener.
              final SessionAdapter recyclerAdapterPodcast = new SessionAdapter((List<Session>) podcasts, SingleContext.context, 0, new OnListFragmentInteractionListener() {
                @Override
                public void onListFragmentInteraction(Object item, int eventType, Map eventData) {
                  Session session = (Session) item;
                  if (eventType == UtilsConstants.PLAY_TRACK_ACTION) {
                    // Copies the session into a player Track marked as a podcast source. The
                    // normalized stream URL becomes its podcast URL, and the art cover is used as
                    // both image URLs.
                    String refUrl = PodcastUtils.normalizeUrl(session.getStreamUrl());
                    com.calretra.thundernote.youtube.Track track = new com.calretra.thundernote.youtube.Track();
                    track.setName(session.getTitle());
                    track.setArtist(session.getChannel().getName());
                    track.setUrl(session.getArtCover());
                    track.setLargeUrl(session.getArtCover());
                    track.setPodcastSource(true);
                    track.setPodcastUrl(refUrl);
                    track.setPodcastId(session.getId());
                    track.setPodcastRef(session.getUrl());
                    track.setPublishDateText(session.getPublishDateText());
                    track.setDurationText(session.getDurationText());
                    track.setDescription(session.getDescription());
                    List trackList = new ArrayList();
                    trackList.add(track);
                    // The steps run in this order: the one-item list is set as the queue, the
                    // current media session is stopped, the queue is prepared at index 0, which is
                    // the position of the only track, and only then does PlayPodcast start the
                    // stream.
                    PlaybackQueue.setPlayListBrowserTemp(trackList, session.getArtCover());
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                    PlaybackQueue.prepare(0, "", -1, "", "");
                    PlayPodcast.play(track.getPodcastId(), refUrl);
                  } else if (eventType == UtilsConstants.SHOW_CHANNEL_ACTION) {
                    // Falls back to an empty id when the session has no channel or the channel's
                    // refUrl is null or empty, since ObjectUtils.isNotEmpty is false for null and
                    // for an empty string.
                    String id = "";
                    if (ObjectUtils.isNotEmpty(session.getChannel()) && ObjectUtils.isNotEmpty(session.getChannel().getRefUrl())) {
                      id = session.getChannel().getRefUrl();
                    }
                    mListener.onListFragmentInteraction(id, eventType, null);
                  } else if (eventType == UtilsConstants.SHOW_SESSION_ACTION) {
                    // Event types other than play, channel and session fall through with no
                    // effect.
                    mListener.onListFragmentInteraction(session, eventType, null);
                  }

                }
              });

              mOfflineContentFragmentsBinding.podcasts.setAdapter(recyclerAdapterPodcast);
              mOfflineContentFragmentsBinding.podcasts.setVisibility(View.VISIBLE);
              mOfflineContentFragmentsBinding.noPodcasts.setVisibility(View.GONE);
              mOfflineContentFragmentsBinding.morePodcastsBtn.setVisibility(View.VISIBLE);
            } else {
              mOfflineContentFragmentsBinding.podcasts.setVisibility(View.GONE);
              mOfflineContentFragmentsBinding.noPodcasts.setVisibility(View.VISIBLE);
              mOfflineContentFragmentsBinding.morePodcastsBtn.setVisibility(View.GONE);
            }

          }

          // Runs for null maps too, so the container becomes visible on every emission.
          mOfflineContentFragmentsBinding.offlineContent.setVisibility(View.VISIBLE);

        }
      });


    }
  }

  /**
   * Fails with a RuntimeException when the host does not implement
   * OnListFragmentInteractionListener, so mListener is non-null from attach until onDetach.
   */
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
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  /**
   * A transparent background lets the content behind the toolbar show through.
   */
  private void initToolbar() {
    mOfflineContentFragmentsBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Each adapter is first told it is detached and then removed, so these RecyclerViews hold no
   * adapter once the view is gone. The null checks cover a binding that was never inflated.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (mOfflineContentFragmentsBinding != null && mOfflineContentFragmentsBinding.playlists != null) {
      if (mOfflineContentFragmentsBinding.playlists.getAdapter() != null) {
        mOfflineContentFragmentsBinding.playlists.getAdapter().onDetachedFromRecyclerView(mOfflineContentFragmentsBinding.playlists);
        mOfflineContentFragmentsBinding.playlists.setAdapter(null);
      }
    }
    if (mOfflineContentFragmentsBinding != null && mOfflineContentFragmentsBinding.albums != null) {
      if (mOfflineContentFragmentsBinding.albums.getAdapter() != null) {
        mOfflineContentFragmentsBinding.albums.getAdapter().onDetachedFromRecyclerView(mOfflineContentFragmentsBinding.albums);
        mOfflineContentFragmentsBinding.albums.setAdapter(null);
      }
    }
    if (mOfflineContentFragmentsBinding != null && mOfflineContentFragmentsBinding.tracks != null) {
      if (mOfflineContentFragmentsBinding.tracks.getAdapter() != null) {
        mOfflineContentFragmentsBinding.tracks.getAdapter().onDetachedFromRecyclerView(mOfflineContentFragmentsBinding.tracks);
        mOfflineContentFragmentsBinding.tracks.setAdapter(null);
      }
    }
  }


}
