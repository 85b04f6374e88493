/*
 * Builds the library screen: a scrolling page of horizontal rows for the user's own playlists,
 * liked tracks, liked artists, recently heard tracks, downloaded content and starred podcast
 * sessions, plus a panel of download progress rows. onCreateView inflates the binding and wires
 * the toolbar, then loadData asks each view model for its data and renders it from LiveData
 * observers. When isOnline() is false every row except downloads is hidden, while downloads are
 * loaded either way. Several observers detach themselves after their first result, so the host
 * re-triggers a row through the public refresh and sendNotify methods. Row clicks are forwarded as
 * action codes to the host activity's OnListFragmentInteractionListener, which onAttach requires.
 */
package com.calretra.thundernote.ui.playlist;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.databinding.HomeMyPlaylistsBinding;
import com.calretra.thundernote.model.chart.artist.Artist;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.download.DownloadNotification;
import com.calretra.thundernote.ui.home.ArtistAdapter;
import com.calretra.thundernote.ui.home.HomeFragment;
import com.calretra.thundernote.ui.home.PlayerlistsAdapter;
import com.calretra.thundernote.ui.home.TrackAdapter;
import com.calretra.thundernote.ui.podcast.PlayPodcast;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.calretra.thundernote.ui.podcast.SessionAdapter;
import com.calretra.thundernote.viewmodel.artist.LikeArtitsViewModel;
import com.calretra.thundernote.viewmodel.playlist.LatelyViewModel;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;
import com.calretra.thundernote.viewmodel.playlist.UserPlayListViewModel;
import com.calretra.thundernote.viewmodel.podcast.SearchViewModel;
import com.soltebex.podcast.model.Session;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

/**
 * Each row is filled asynchronously: a load method starts a view model request, registers an
 * observer on its LiveData, and the observer swaps in a new adapter and toggles the row against
 * its empty-state view.
 */
public class MySpaceFragment extends BaseFragment {

	/**
	 * The tag is taken from HomeFragment's class name, so this fragment's log lines appear under
	 * that tag.
	 */
	private static final String TAG = HomeFragment.class.getName();

	/**
	 * Host activity, set in onAttach; every click handler and adapter in this fragment reports
	 * through it.
	 */
	private OnListFragmentInteractionListener mListener;

	public HomeMyPlaylistsBinding homeFragmentBinding;

	/**
	 * Fragment-scoped and created only in loadData when online; removeLikedTracks detaches it but
	 * keeps the reference, so later liked-track reloads reuse it.
	 */
	private PlayListViewModel likeTracksViewModel;

	/**
	 * Set to null by removeLikedArtists after each delivered list, and fetched again from the
	 * provider on the next loadLikedArtists call.
	 */
	private LikeArtitsViewModel likeArtitsViewModel;

	/**
	 * Created only in loadData when online and set to null once a non-empty list arrives, after
	 * which loadLately does nothing until loadData runs again.
	 */
	private LatelyViewModel latelyViewModel;

	/**
	 * Cap on items shown in the playlists, liked tracks and liked artists rows; with 20 items only
	 * subList(0, 12), a view of the first 12, reaches the adapter.
	 */
	private static final int HORIZONTAL_MAX_ITEMS = 12;

	/**
	 * Set to this in onCreateView; a non-null value tells setUserVisibleHint that the view has
	 * been built.
	 */
	private BaseFragment baseFragment;

	private SearchViewModel podcastViewModel;

	private UserPlayListViewModel userPlayListsViewModel;

	/**
	 * Wall-clock time in milliseconds taken in onCreateView; each load logs the milliseconds
	 * elapsed since then.
	 */
	private long startTab;

	/**
	 * Scoped to the activity in loadData, unlike the other view models, so it is shared with
	 * anything else asking the activity's provider for UserPlayListViewModel.
	 */
	private UserPlayListViewModel userPlayListsOfflineViewModel;

	/**
	 * Kept so the listener can be removed from the shared cast context, both before re-registering
	 * and in onDestroyView.
	 */
	private CastStateListener castStateListener;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public MySpaceFragment() {
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The binding must exist before initToolbar and loadData, since both read its views
		// directly.
		AppUtils.hideActionBar();
		// Inflate the layout for this fragment
		baseFragment = this;
		homeFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.home_my_playlists, container, false);
		initToolbar();

		AppUtils.dLog(TAG,"starting My Library TAG --->");
		// Reset on every view creation so the elapsed times logged by the observers measure this
		// load only.
		startTab = Calendar.getInstance().getTimeInMillis();

		// Data loading comes before the import button wiring, but nothing in loadData depends on
		// that button.
		this.loadData();
		this.bindingImportBtn();
		return homeFragmentBinding.getRoot();
	}

	/**
	 * Decides each row's visibility from isOnline() and starts the matching load; displayMode
	 * calls it again, so it must tolerate running on an already filled view.
	 */
	private void loadData(){
		if (this.isOnline()){
			homeFragmentBinding.offlineMode.setVisibility(View.GONE);
		}else{
			homeFragmentBinding.offlineMode.setVisibility(View.VISIBLE);
			// Posting with zero delay runs the scroll after the current main-thread work, once the
			// page has been laid out; fling(0) stops any ongoing fling so scrollTo(0,0) sticks.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					homeFragmentBinding.nestedScrollView.fling(0);
					homeFragmentBinding.nestedScrollView.scrollTo(0,0);
				}
			}, 0);
		}

		if (this.isOnline()){
			// The view model is fetched here and given the fragment before loadUserPlaylist, which
			// fetches it again itself if this field is null.
			this.userPlayListsViewModel = ViewModelProviders.of(this).get(UserPlayListViewModel.class);
			this.userPlayListsViewModel.setBaseFragment(this);
			this.loadUserPlaylist(this);
			homeFragmentBinding.myPlaylistContent.setVisibility(View.VISIBLE);
		}else{
			homeFragmentBinding.myPlaylistContent.setVisibility(View.GONE);
		}

		if (this.isOnline()){
			this.likeTracksViewModel = ViewModelProviders.of(this).get(PlayListViewModel.class);
			this.likeTracksViewModel.setBaseFragment(this);
			this.loadLikedTracks(this);
			homeFragmentBinding.myTracksContent.setVisibility(View.VISIBLE);
		}else{
			homeFragmentBinding.myTracksContent.setVisibility(View.GONE);
		}

		if (this.isOnline()){
			this.likeArtitsViewModel = ViewModelProviders.of(this).get(LikeArtitsViewModel.class);
			this.loadLikedArtists(this);
			homeFragmentBinding.myArtistsContent.setVisibility(View.VISIBLE);
		}else{
			homeFragmentBinding.myArtistsContent.setVisibility(View.GONE);
		}

		if (this.isOnline()){
			this.latelyViewModel = ViewModelProviders.of(this).get(LatelyViewModel.class);
			this.loadLately(this);
			homeFragmentBinding.latelyHeardContent.setVisibility(View.VISIBLE);
		}else {
			homeFragmentBinding.latelyHeardContent.setVisibility(View.GONE);
		}

		// Downloads are loaded whether or not the device is online, so offline users still see
		// what they saved.
		this.userPlayListsOfflineViewModel = ViewModelProviders.of(this.getActivity()).get(UserPlayListViewModel.class);
		this.loadOfflineContent(this);

		if (this.isOnline()){
			this.loadPodcastContent(this);
			homeFragmentBinding.podcastsContent.setVisibility(View.VISIBLE);
		}else{
			homeFragmentBinding.podcastsContent.setVisibility(View.GONE);
		}

		// Replays the last known download status so a progress row reappears after the view is
		// rebuilt; statuses -1 and 4 (4 is the finished state in updateDownloadStatusUI) are not
		// replayed.
		if (DownloadNotification.status != null && DownloadNotification.status.getActionStatus() != -1 && DownloadNotification.status.getActionStatus() != 4){
			this.updateDownloadStatus(DownloadNotification.status.getDownloadNotificationId(),DownloadNotification.status.getActionStatus(),
					DownloadNotification.status.getProcessSources(),DownloadNotification.status.getTotalSources(),DownloadNotification.status.getPlaylistName());
		}

		this.resetViewPagerPlayer();
	}

	/**
	 * Loads the user's playlists.
	 */
	private void loadUserPlaylist(final BaseFragment baseFragment) {

		// Requires a signed-in user with an id; without one the row keeps whatever it showed and
		// no click handler is bound.
		if (MainActivity.user == null || MainActivity.user.getId() == null) {
			return;
		}

		homeFragmentBinding.myPlaylists.setHasFixedSize(true);
		homeFragmentBinding.myPlaylists.setItemViewCacheSize(8);
		homeFragmentBinding.myPlaylists.setDrawingCacheEnabled(true);
		homeFragmentBinding.myPlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		// removeUserPlayListsViewModel nulls this field after each result, so each refresh fetches
		// it again from the fragment's provider before binding and requesting.
		if (this.userPlayListsViewModel == null){
			this.userPlayListsViewModel = ViewModelProviders.of(this).get(UserPlayListViewModel.class);
		}

		this.userPlayListsViewModel.setBaseFragment(this);
		this.userPlayListsViewModel.setListener(this.mListener);
		this.userPlayListsViewModel.getPlaylists(MainActivity.user.getId(), this.getContext());
		// Runs on the main thread for each value posted to mPlaybackData, until
		// removeUserPlayListsViewModel below detaches it after the first one.
		this.userPlayListsViewModel.mPlaybackData.observe(this,new Observer<List<Playlist>>() {
			@Override
			public void onChanged(@Nullable final List<Playlist> items) {
				if (items != null && items.size() > 0) {

					// A fresh horizontal layout manager and adapter are built on every delivery
					// instead of updating the old adapter.
					LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MySpaceFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
					homeFragmentBinding.myPlaylists.setLayoutManager(horizontalLayoutManager);

					List<Playlist> playlistLimit = items;
					if (items != null && items.size() > HORIZONTAL_MAX_ITEMS) {
						playlistLimit = items.subList(0, HORIZONTAL_MAX_ITEMS);
					}

					PlayerlistsAdapter adapter = new PlayerlistsAdapter(playlistLimit, baseFragment, PlayerlistsAdapter.SMALL, mListener);
					homeFragmentBinding.myPlaylists.setAdapter(adapter);
					homeFragmentBinding.myPlaylists.setVisibility(View.VISIBLE);
					homeFragmentBinding.noMyplaylists.setVisibility(View.GONE);
					// Ads are only requested once the user has at least one playlist to show.
					loadAds();

				} else {
					homeFragmentBinding.myPlaylists.setVisibility(View.GONE);
					homeFragmentBinding.noMyplaylists.setVisibility(View.VISIBLE);
				}

				// Detaches this observer and clears the view model, so later list changes only
				// show up after a refresh or sendNotify call reloads the row.
				MySpaceFragment.this.removeUserPlayListsViewModel();
				long endTab = Calendar.getInstance().getTimeInMillis() - startTab;
				AppUtils.dLog(TAG," ++ loaded 1 (loadUserPlaylist) My Library data --> " + endTab);
			}
		});
		// The "my playlists" header click is rebound on every load; setOnClickListener replaces
		// the previous handler.
		bindingMyPlaylists();
		long endTab = Calendar.getInstance().getTimeInMillis() - startTab;
		AppUtils.dLog(TAG," * loaded My Library data --> " + endTab);
	}


	/**
	 * Loads the user's podcast that they starred.
	 */
	private void loadPodcastContent(final BaseFragment baseFragment) {

		// Requires a signed-in user with an id; otherwise neither the request nor the more button
		// binding happens.
		if (MainActivity.user == null || MainActivity.user.getId() == null) {
			return ;
		}

		homeFragmentBinding.sessions.setHasFixedSize(true);
		homeFragmentBinding.sessions.setItemViewCacheSize(8);
		homeFragmentBinding.sessions.setDrawingCacheEnabled(true);
		homeFragmentBinding.sessions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		// The view model is kept across calls, so each refresh reuses it and registers its
		// observer on the same allResult data again.
		if (this.podcastViewModel  == null){
			this.podcastViewModel  = ViewModelProviders.of(this).get(com.calretra.thundernote.viewmodel.podcast.SearchViewModel.class);
		}

		this.podcastViewModel.allPodcastFavouritesData();

		this.podcastViewModel.allResult.observe(this, new Observer<List<Session>>() {
			@Override
			public void onChanged(@Nullable final List<Session> items) {
				// The adapter is built even for a null or empty list; the visibility check below
				// then shows the empty-state view instead.
				SessionAdapter adapter = new SessionAdapter(items, SingleContext.context, 1, new OnListFragmentInteractionListener() {
					@Override
					public void onListFragmentInteraction(Object item, int action, Map extraInfo) {
						Session session = (Session) item;

						// Playing a session wraps it in a one-item queue of youtube.Track marked
						// as a podcast source, with the normalized stream URL used for playback.
						if (action == UtilsConstants.PLAY_TRACK_ACTION) {

							String podcastUrl = PodcastUtils.normalizeUrl(session.getStreamUrl());

							com.calretra.thundernote.youtube.Track track = new com.calretra.thundernote.youtube.Track();
							track.setName(session.getTitle());
							// A session without a channel gets an empty artist name rather than
							// null.
							track.setArtist(session.getChannel() != null ? session.getChannel().getName() : "");
							track.setUrl(session.getArtCover());
							track.setLargeUrl(session.getArtCover());
							track.setPodcastSource(true);
							track.setPodcastUrl(podcastUrl);
							track.setPodcastId(session.getId());
							track.setPodcastRef(session.getUrl());
							track.setPublishDateText(session.getPublishDateText());
							track.setDurationText(session.getDurationText());
							track.setDescription(session.getDescription());
							List<com.calretra.thundernote.youtube.Track> tracks = new ArrayList<>();
							tracks.add(track);
							PlaybackQueue.setPlayListBrowserTemp(tracks,session.getArtCover());

							//Stop all others players
							PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
							// The current player is stopped and the queue reset to index 0 before
							// PlayPodcast starts the stream, so only the podcast plays.
							PlaybackQueue.prepare(0,"",-1,"","");
							PlayPodcast.play(session.getId(),podcastUrl);

						} else if (action == UtilsConstants.SHOW_CHANNEL_ACTION) {
							// The link falls back from the channel's ref URL, to the session URL,
							// to an empty string. SHOW_CHANNEL_ACTION sends this string to the host,
							// while SHOW_SESSION_ACTION sends the whole session.
							String rel = ObjectUtils.isNotEmpty(session.getChannel()) &&  ObjectUtils.isNotEmpty(session.getChannel().getRefUrl()) ? session.getChannel().getRefUrl() : ObjectUtils.isNotEmpty(session.getUrl()) ? session.getUrl() : "";
							mListener.onListFragmentInteraction(rel,action, null);
						}else if (action == UtilsConstants.SHOW_SESSION_ACTION) {
							mListener.onListFragmentInteraction(session,action, null);
						}
					}
				});
				homeFragmentBinding.sessions.setAdapter(adapter);

				// CollectionUtils.isNotEmpty is false for both null and empty lists, so both show
				// the no-sessions view.
				if (CollectionUtils.isNotEmpty(items)) {
					homeFragmentBinding.sessions.setVisibility(View.VISIBLE);
					homeFragmentBinding.noSessions.setVisibility(View.GONE);
				} else {
					homeFragmentBinding.sessions.setVisibility(View.GONE);
					homeFragmentBinding.noSessions.setVisibility(View.VISIBLE);
				}
			}
		});

		this.bindingSpacePodcast();
	}

	/**
	 * Loads the user's downloaded content.
	 */
	private void loadOfflineContent(final BaseFragment baseFragment) {

		// Requires a signed-in user with an id; unlike the online rows it runs regardless of
		// connectivity.
		if (MainActivity.user == null || MainActivity.user.getId() == null) {
			return;
		}

		homeFragmentBinding.offlineData.setHasFixedSize(true);
		homeFragmentBinding.offlineData.setItemViewCacheSize(8);
		homeFragmentBinding.offlineData.setDrawingCacheEnabled(true);
		homeFragmentBinding.offlineData.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		// Normally already set by loadData from the activity's provider; this fallback uses the
		// fragment's provider instead.
		if (this.userPlayListsOfflineViewModel == null){
			this.userPlayListsOfflineViewModel = ViewModelProviders.of(this).get(UserPlayListViewModel.class);
		}

		this.userPlayListsOfflineViewModel.setBaseFragment(this);
		this.userPlayListsOfflineViewModel.setListener(this.mListener);
		this.userPlayListsOfflineViewModel.getOfflineData(MainActivity.user.getId(), this.getContext(),
				8
		);
		// The result map offers playlists, albums and a tracks playlist; only the first non-empty
		// kind, in that order, fills the row, tracked by the donwloaded flag.
		this.userPlayListsOfflineViewModel.mOfflineData.observe(this, new Observer<Map<String, Object>>() {
			@Override
			public void onChanged(@Nullable final Map<String, Object> items) {
				boolean donwloaded = false;

				if (items != null) {

					if (items.get(UserPlayListViewModel.OFFLINE_PLAYLISTS) != null && ((List<Playlist>) items.get(UserPlayListViewModel.OFFLINE_PLAYLISTS)).size() > 0){
						List<Playlist> playlists = (List<Playlist>)items.get(UserPlayListViewModel.OFFLINE_PLAYLISTS);
						if (CollectionUtils.isNotEmpty(playlists)){
							// Reverses a copy of the list held in the map, so the five shown are
							// the last five of the original order.
							playlists = new ArrayList<>(playlists);
							Collections.reverse(playlists);
						}
						// Shows at most 5 items; with 7 playlists the reversed copy is cut to its
						// first 5, which are the original last 5 in reverse order.
						List<Playlist> playlistLimit =  playlists != null && playlists != null && playlists.size() > 5 ? playlists.subList(0, 5) : playlists;
						donwloaded = true;

						LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MySpaceFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
						homeFragmentBinding.myPlaylists.setLayoutManager(horizontalLayoutManager);

						PlayerlistsAdapter adapter = new PlayerlistsAdapter(playlistLimit, baseFragment, PlayerlistsAdapter.SMALL, mListener);
						homeFragmentBinding.offlineData.setAdapter(adapter);
					}

					// Albums are considered only when no playlist was shown.
					if (! donwloaded && items.get(UserPlayListViewModel.OFFLINE_ALBUMS) != null && ((List<Playlist>) items.get(UserPlayListViewModel.OFFLINE_ALBUMS)).size() > 0){
						List<Playlist> albums = (List<Playlist>)items.get(UserPlayListViewModel.OFFLINE_ALBUMS);
						List<Playlist> albumsLimits =  albums != null && albums != null && albums.size() > 5 ? albums.subList(0, 5) : albums;
						donwloaded = true;

						LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MySpaceFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
						homeFragmentBinding.myPlaylists.setLayoutManager(horizontalLayoutManager);

						PlayerlistsAdapter adapter = new PlayerlistsAdapter(albumsLimits, baseFragment, PlayerlistsAdapter.SMALL, mListener);
						homeFragmentBinding.offlineData.setAdapter(adapter);
					}

					// The tracks entry is a single Playlist, whose tracks are read through
					// PlaylistService on the main thread before at most 5 are shown.
					if (! donwloaded && items.get(UserPlayListViewModel.OFFLINE_TRACKS) != null ) {
						Playlist pl = (Playlist)items.get(UserPlayListViewModel.OFFLINE_TRACKS);
						if (pl != null){
							List<Track> tracks = PlaylistService.getPlaylistService().findTracks(pl.getId(),SingleContext.context);
							if (tracks != null && tracks.size() > 0){
								List<Track> likeLimit =  tracks != null && tracks != null && tracks.size() > 5 ? tracks.subList(0, 5) : tracks;
								donwloaded = true;
								// -1 and an empty string are passed as the playlist id and name
								// for these tracks.
								TrackAdapter adapter = new TrackAdapter(likeLimit,-1,"", baseFragment, TrackAdapter.SMALL, mListener);
								homeFragmentBinding.offlineData.setAdapter(adapter);
							}
						}
					}
				}

				// If no kind of download had content, or the map was null, the row is replaced by
				// the no-downloads view.
				if (donwloaded) {
					homeFragmentBinding.offlineData.setVisibility(View.VISIBLE);
					homeFragmentBinding.noDownloader.setVisibility(View.GONE);
				} else {
					homeFragmentBinding.offlineData.setVisibility(View.GONE);
					homeFragmentBinding.noDownloader.setVisibility(View.VISIBLE);
				}
				long endTab = Calendar.getInstance().getTimeInMillis() - startTab;
				AppUtils.dLog(TAG," ++ loaded 5 (offline) My Library data --> " + endTab);
			}
		});
		bindingMyDownloads();
	}


	/**
	 * Loads the liked tracks for this user.
	 */
	private void loadLikedTracks(final BaseFragment baseFragment) {

		// Requires a signed-in user with an id; the liked tracks are fetched through a placeholder
		// Playlist of type USER_TRACKS_LIKED.
		if (MainActivity.user == null || MainActivity.user.getId() == null) {
			return ;
		}

		Playlist likePlaylist = new Playlist(Playlist.USER_TRACKS_LIKED);
		likePlaylist.setUserId("user_track_liked");

		homeFragmentBinding.tracks.setHasFixedSize(true);
		homeFragmentBinding.tracks.setItemViewCacheSize(8);
		homeFragmentBinding.tracks.setDrawingCacheEnabled(true);
		homeFragmentBinding.tracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		// The view model is only created in loadData while online, so a call before that shows a
		// generic error instead of loading.
		if (this.likeTracksViewModel  == null){
			Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
			return;
		}


		this.likeTracksViewModel.setBaseFragment(this);
		this.likeTracksViewModel.setListener(this.mListener);
		this.likeTracksViewModel.getTracks(likePlaylist,this.getContext());
		// Each reload registers a new observer; removeLikedTracks drops all of them after the
		// first result arrives.
		this.likeTracksViewModel.mTracks.observe(this, new Observer<List<Track>>() {
			@Override
			public void onChanged(@Nullable final List<Track> items) {
				if (items != null && items.size() > 0) {

					LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MySpaceFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
					homeFragmentBinding.tracks.setLayoutManager(horizontalLayoutManager);

					if (items != null && items.size() > 0) {
						// The first track's playlist id is passed to the adapter as the playlist
						// all shown tracks belong to.
						Integer id = items.get(0).getPlaylistId();

						List<Track> items2 =  items != null && items.size() > HORIZONTAL_MAX_ITEMS ?  items.subList(0, HORIZONTAL_MAX_ITEMS) : items;

						TrackAdapter adapter = new TrackAdapter(items2,id,"user_track_liked", baseFragment, TrackAdapter.SMALL, mListener);
						homeFragmentBinding.tracks.setAdapter(adapter);
						homeFragmentBinding.tracks.setVisibility(View.VISIBLE);
						homeFragmentBinding.noTracks.setVisibility(View.GONE);
					}
				} else {
					homeFragmentBinding.tracks.setVisibility(View.GONE);
					homeFragmentBinding.noTracks.setVisibility(View.VISIBLE);
				}

				// Detaches the observers but keeps the view model, so sendNotifyTrackLiked and
				// sendNotifyTrackUnliked can reload with it.
				MySpaceFragment.this.removeLikedTracks();
				long endTab = Calendar.getInstance().getTimeInMillis() - startTab;
				AppUtils.dLog(TAG," ++ loaded 2 (load liked track) My Library data --> " + endTab);
			}
		});
		bindingLikeTracks();
	}


	/**
	 * Loads the liked artits for this user.
	 */
	private void loadLikedArtists(final BaseFragment baseFragment) {

		// Without a signed-in user only the header click is bound and the row is left as it was.
		if (MainActivity.user != null && MainActivity.user.getId() != null) {

			homeFragmentBinding.artists.setHasFixedSize(true);
			homeFragmentBinding.artists.setItemViewCacheSize(8);
			homeFragmentBinding.artists.setDrawingCacheEnabled(true);
			homeFragmentBinding.artists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

			// After removeLikedArtists has nulled the field, this fetches the view model again
			// from the fragment's provider.
			if (this.likeArtitsViewModel  == null){
				this.likeArtitsViewModel  = ViewModelProviders.of(this).get(com.calretra.thundernote.viewmodel.artist.LikeArtitsViewModel.class);
			}

			this.likeArtitsViewModel.getArtists("user_artist_liked");

			this.likeArtitsViewModel.artistsData.observe(this, new Observer<List<Artist>>() {
				@Override
				public void onChanged(@Nullable final List<Artist> items) {
					if (items != null && items.size() > 0) {

						LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MySpaceFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
						homeFragmentBinding.artists.setLayoutManager(horizontalLayoutManager);

						List<Artist> artists =  items != null && items.size() > HORIZONTAL_MAX_ITEMS ?  items.subList(0, HORIZONTAL_MAX_ITEMS) : items;

						ArtistAdapter adapter = new ArtistAdapter(artists, baseFragment, mListener);
						homeFragmentBinding.artists.setAdapter(adapter);
						homeFragmentBinding.artists.setVisibility(View.VISIBLE);
						homeFragmentBinding.noArtists.setVisibility(View.GONE);
					} else {
						homeFragmentBinding.artists.setVisibility(View.GONE);
						homeFragmentBinding.noArtists.setVisibility(View.VISIBLE);
					}

					// Detaches and clears the view model after the first result, so changes show
					// only after the next loadLikedArtists call.
					MySpaceFragment.this.removeLikedArtists();
					long endTab = Calendar.getInstance().getTimeInMillis() - startTab;
					AppUtils.dLog(TAG," ++ loaded 3 (load liked Artist) My Library data --> " + endTab);
				}
			});
		}

		bindingMyArtists();
	}

	/**
	 * Loads the user's lately sessions that they has played.
	 */
	private void loadLately(final BaseFragment baseFragment) {

		// Without a signed-in user, or once latelyViewModel has been cleared, only the header
		// click is bound.
		if (MainActivity.user != null && MainActivity.user.getId() != null) {

			homeFragmentBinding.lately.setHasFixedSize(true);
			homeFragmentBinding.lately.setItemViewCacheSize(8);
			homeFragmentBinding.lately.setDrawingCacheEnabled(true);
			homeFragmentBinding.lately.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

			if (this.latelyViewModel  != null){

				this.latelyViewModel.getTracks("lately_heard",this.getContext());

				if (ObjectUtils.isNotEmpty(this.latelyViewModel) && ObjectUtils.isNotEmpty(this.latelyViewModel.mTracks)){
					// Unlike the other rows, the lately row shows every returned track without the
					// 12-item cap.
					this.latelyViewModel.mTracks.observe(this, new Observer<List<Track>>() {
						@Override
						public void onChanged(@Nullable final List<Track> items) {
							if (items != null && items.size() > 0) {

								LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MySpaceFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
								homeFragmentBinding.lately.setLayoutManager(horizontalLayoutManager);

								if (items != null && items.size() > 0) {
									Integer id = items.get(0).getPlaylistId();

									TrackAdapter adapter = new TrackAdapter(items, id, "user_track_liked", baseFragment, TrackAdapter.SMALL, mListener);
									homeFragmentBinding.lately.setAdapter(adapter);
									homeFragmentBinding.lately.setVisibility(View.VISIBLE);
									homeFragmentBinding.noTracksLately.setVisibility(View.GONE);
									// Detaches only after a non-empty list; an empty result leaves
									// the observer and view model in place.
									MySpaceFragment.this.removeLoadLately();
								}
							} else {
								homeFragmentBinding.lately.setVisibility(View.GONE);
								homeFragmentBinding.noTracksLately.setVisibility(View.VISIBLE);
							}

							long endTab = Calendar.getInstance().getTimeInMillis() - startTab;
							AppUtils.dLog(TAG, " ++ loaded 4 (lately) My Library data --> " + endTab);
						}
					});
				}
			}
		}

		bindingLatelyTracks();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		// The host must implement OnListFragmentInteractionListener; any other host fails at
		// attach time with a RuntimeException.
		if (context instanceof OnListFragmentInteractionListener) {
			mListener = (OnListFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnListFragmentInteractionListener");
		}
	}

	/**
	 * Called from onCreateView right after inflation, so every step here may use the binding's
	 * toolbar views.
	 */
	private void initToolbar(){
		this.bindingSearchBth();
		this.bindingProfileBtn();
		this.bindingScroll();
		this.bindingChromeCastOption();
	}

	private void bindingSearchBth(){

		// Opens the host's search screen with an empty query; the host must be a MainActivity or
		// the cast fails on click.
		homeFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				((MainActivity)MySpaceFragment.this.getActivity()).openSummarySearch("",0);
			}
		});

	}

	private void initLoading(){
		homeFragmentBinding.dataContainer.setVisibility(View.GONE);
	}

	private void finishedLoading(){
		 homeFragmentBinding.dataContainer.setVisibility(View.INVISIBLE);

		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				homeFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
			}
		}, 350);
	}

	/**
	 * Sends MY_PLAYLISTS with no item, leaving it to the host to open the full playlist list.
	 */
	private void bindingMyPlaylists(){

		this.homeFragmentBinding.myPlaylist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onListFragmentInteraction(null,UtilsConstants.MY_PLAYLISTS,null);
			}
		});


	}

	private void bindingMyDownloads(){

		this.homeFragmentBinding.downloaderMoreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onListFragmentInteraction(null,UtilsConstants.SHOW_OFFLINE_CONTENT_ACTION,null);
			}
		});
	}

	/**
	 * Looks up the liked-tracks playlist at click time, so the host opens the current one, not a
	 * copy taken when the row was built.
	 */
	private void bindingLikeTracks(){
		BaseFragment base = this;
		this.homeFragmentBinding.myTracks.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IPlaylistController playController = PlaylistController.getInstance();
				playController.binding(null, mListener);
				Playlist liked = playController.findLikedPlayList(base.getContext());
				mListener.onListFragmentInteraction(liked,UtilsConstants.SHOW_PLAYLIST,null);
			}
		});
	}

	/**
	 * Same flow as the liked-tracks header, but opens the recently heard playlist found by the
	 * controller.
	 */
	private void bindingLatelyTracks(){
		BaseFragment base = this;
		this.homeFragmentBinding.latelyHeard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IPlaylistController playController = PlaylistController.getInstance();
				playController.binding(null, mListener);
				Playlist liked = playController.findLatelyPlayList(base.getContext());
				mListener.onListFragmentInteraction(liked,UtilsConstants.SHOW_PLAYLIST,null);
			}
		});
	}

	private void bindingMyArtists(){

		this.homeFragmentBinding.myArtists.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onListFragmentInteraction(null,UtilsConstants.SHOW_MY_ARTISTS,null);
			}
		});
	}

	private void bindingProfileBtn(){

		this.homeFragmentBinding.toolbar.profileBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				((MainActivity)MySpaceFragment.this.getActivity()).openProfile();
			}
		});

	}

	private void bindingSpacePodcast() {

		this.homeFragmentBinding.podcastsMoreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onListFragmentInteraction(null,UtilsConstants.SHOW_PODCATS_SPACE,null);
			}
		});
	}

	/**
	 * The provider dialog reports the chosen source as its action index: 0 to 3 map to the four
	 * import actions and any other value does nothing.
	 */
	private void bindingImportBtn() {
		this.homeFragmentBinding.importBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlaylistDialog.showProviderDialog(baseFragment, new OnListFragmentInteractionListener() {
					@Override
					public void onListFragmentInteraction(Object entity, int action, Map extracInfo) {

						switch (action){
							case 0:
								importWhistle();
								break;
							case 1:
								importSpotify();
								break;
							case 2:
								importDeezer();
								break;
							case 3:
								importYoutubeMusic();
								break;
							default:
								return;
						}
					}
				});
			}
		});
	}

	/**
	 * Each import helper only forwards an action code; the host performs the import.
	 */
	private void importSpotify(){
		mListener.onListFragmentInteraction(null,UtilsConstants.IMPORT_SPOTIFY_PLAYLIST,null);
	}

	private void importWhistle(){
		mListener.onListFragmentInteraction(null,UtilsConstants.IMPORT_WSTL_PLAYLIST,null);
	}

	private void importDeezer(){
		mListener.onListFragmentInteraction(null,UtilsConstants.IMPORT_DEEZER_PLAYLIST,null);
	}

	private void importYoutubeMusic(){
		mListener.onListFragmentInteraction(null,UtilsConstants.IMPORT_YOUTUBE_MUSIC_PLAYLIST,null);
	}

	/**
	 * Scrolls scrollContainer, which is a different view from the nestedScrollView used in
	 * loadData and bindingScroll.
	 */
	public void setScrollToStart(){
		this.homeFragmentBinding.scrollContainer.scrollTo(0,0);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The cast context is shared and outlives this view, so the listener must be removed here
		// or it would keep updating the destroyed view's button.
		if (this.castStateListener != null) {
			SingleContext.castContext.removeCastStateListener(this.castStateListener);
			this.castStateListener = null;
		}

		/// LISTING
		if (this.homeFragmentBinding != null && this.homeFragmentBinding.myPlaylists != null ){
			// Each adapter is told it is detached before being cleared, so it can drop whatever it
			// holds for the list.
			if (this.homeFragmentBinding.myPlaylists.getAdapter() != null){
				this.homeFragmentBinding.myPlaylists.getAdapter().onDetachedFromRecyclerView(this.homeFragmentBinding.myPlaylists);
			}
			this.homeFragmentBinding.myPlaylists.setAdapter(null);
		}

		if (this.homeFragmentBinding != null && this.homeFragmentBinding.artists != null ){
			if (this.homeFragmentBinding.artists.getAdapter() != null){
				this.homeFragmentBinding.artists.getAdapter().onDetachedFromRecyclerView(this.homeFragmentBinding.artists);
			}
			this.homeFragmentBinding.artists.setAdapter(null);
		}

		if (this.homeFragmentBinding != null && this.homeFragmentBinding.tracks != null ){
			if (this.homeFragmentBinding.tracks.getAdapter() != null){
				this.homeFragmentBinding.tracks.getAdapter().onDetachedFromRecyclerView(this.homeFragmentBinding.tracks);
			}
			this.homeFragmentBinding.tracks.setAdapter(null);
		}

		if (this.homeFragmentBinding != null && this.homeFragmentBinding.lately != null ){
			if (this.homeFragmentBinding.lately.getAdapter() != null){
				this.homeFragmentBinding.lately.getAdapter().onDetachedFromRecyclerView(this.homeFragmentBinding.lately);
			}
			this.homeFragmentBinding.lately.setAdapter(null);
		}

		/// ClICKS
		if (this.homeFragmentBinding != null && this.homeFragmentBinding.toolbar != null ){
			if (this.homeFragmentBinding.toolbar.searchBtn != null) {
				this.homeFragmentBinding.toolbar.searchBtn.setOnClickListener(null);
			}

			if ( this.homeFragmentBinding.toolbar.profileBtn != null) {
				this.homeFragmentBinding.toolbar.profileBtn.setOnClickListener(null);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Used as a visibility callback: when the tab becomes visible after the view exists, the
	 * lately row is reloaded and this tab is marked in navigation.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser) {
			if (this.baseFragment != null){
				this.loadLately(this.baseFragment);
				this.showHomeComponent();
				this.setNavigationSelectId(R.id.navigation_playlist);
			}
		}
	}

	/**
	 * Each refresh method checks that onCreateView has run at least once; the binding is not
	 * cleared in onDestroyView, so this does not tell whether the view is still alive.
	 */
	public void refreshdataPopcast(){
		if (this.homeFragmentBinding != null ){
			this.loadPodcastContent(this.baseFragment);
		}
	}

	public void refreshLikedArtists(){
		if (this.homeFragmentBinding != null ){
			this.loadLikedArtists(this.baseFragment);
		}
	}

	/**
	 * Refresh this playlit
	 */
	public void refreshMyPlayLists() {

		if (this.homeFragmentBinding != null) {
			loadUserPlaylist(this.baseFragment);
		}
	}


	/**
	 * Reloads the whole playlist row rather than inserting the playlist with the given id.
	 */
	public void sendNotifyAddMyPlayList(Long id){

		if (this.homeFragmentBinding != null){
			loadUserPlaylist(this.baseFragment);
		}
	}

	public void sendNotifyOfflineMyPlayList(Long id){

		if (this.homeFragmentBinding != null){
			loadOfflineContent(this.baseFragment);
		}
	}

	public void sendNotifyDeleteMyPlayList(Long id){

		if (this.homeFragmentBinding != null){
			loadUserPlaylist(this.baseFragment);
		}
	}

	public void sendNotifyAddArtist(Long id){

		if (this.homeFragmentBinding != null){
			loadLikedArtists(this.baseFragment);
		}
	}

	/**
	 * Unlike sendNotifyAddArtist, this also requires likeArtitsViewModel to be set, and
	 * removeLikedArtists sets it to null after each delivered list.
	 */
	public void sendNotifyDeleteMyArtist(Long id){

		if (this.homeFragmentBinding != null && this.likeArtitsViewModel != null){
			loadLikedArtists(this.baseFragment);
		}
	}

	public void sendNotifyTrackLiked(){
		if (this.homeFragmentBinding != null){
			loadLikedTracks(this.baseFragment);
		}
	}

	public void sendNotifyTrackUnliked(){
		if (this.homeFragmentBinding != null){
			loadLikedTracks(this.baseFragment);
		}
	}

	/**
	 * Removes the observers, unbinds the view model and nulls the field, so the next
	 * loadUserPlaylist starts from a fresh lookup.
	 */
	private void removeUserPlayListsViewModel(){
		if (this.userPlayListsViewModel != null){
			this.userPlayListsViewModel.mPlaybackData.removeObservers(this);
			this.userPlayListsViewModel.unBinding();
			this.userPlayListsViewModel = null;
		}
	}

	private void removeUserPlayListsOfflineViewModel(){
		if (this.userPlayListsOfflineViewModel != null){
			this.userPlayListsOfflineViewModel.mPlaybackData.removeObservers(this);
			this.userPlayListsOfflineViewModel.unBinding();
			this.userPlayListsOfflineViewModel = null;
		}
	}

	/**
	 * Does not null likeTracksViewModel, because loadLikedTracks gives up with an error toast when
	 * that field is null.
	 */
	private void removeLikedTracks(){

		if (this.likeTracksViewModel != null){
			this.likeTracksViewModel.mTracks.removeObservers(this);
			this.likeTracksViewModel.unBinding();
		}
	}

	private void removeLikedArtists(){

		if (this.likeArtitsViewModel != null){
			this.likeArtitsViewModel.artistsData.removeObservers(this);
			this.likeArtitsViewModel.unBinding();
			this.likeArtitsViewModel  = null;
		}
	}

	private void removeLoadLately(){

		if (this.latelyViewModel != null){
			this.latelyViewModel.mTracks.removeObservers(this);
			this.latelyViewModel.unBinding();
			this.latelyViewModel  = null;
		}
	}

	public PlayListViewModel getLikeTracksViewModel() {
		return likeTracksViewModel;
	}

	public void setLikeTracksViewModel(PlayListViewModel likeTracksViewModel) {
		this.likeTracksViewModel = likeTracksViewModel;
	}

	/**
	 * Fades the toolbar background in 40-pixel steps as the page scrolls: scrollY 0 to 43 is
	 * transparent, 100 falls in the 84 to 123 band and gets toolbar_transparent2, and 244 or more
	 * gets toolbar_transparent6.
	 */
	public void bindingScroll() {

		if (this.homeFragmentBinding != null){
			this.homeFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

				@Override
				public void onScrollChange(View v, int scrollX, int scrollY,
						int oldScrollX, int oldScrollY) {

					if (homeFragmentBinding != null){
						if (scrollY < 44){
							homeFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
						}else if (scrollY < 84){
							homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
						}else if (scrollY < 124){
							homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
						}else if (scrollY < 164){
							homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
						}else if (scrollY < 204){
							homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
						}else if (scrollY < 244){
							homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
						}else {
							homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
						}
					}
				}
			});
		}
	}

	/**
	 * Tries twice, after 1 and 5 seconds, so an ad that was still loading at the first attempt can
	 * be placed at the second.
	 */
	private void loadAds(){
		this.loadAds(1000);
		this.loadAds(5000);
	}


	/**
	 * Runs on the main looper after timeLoad milliseconds; any exception from placing the ad is
	 * logged and dropped so it cannot crash the screen.
	 */
	public void loadAds(long timeLoad){
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {

				try {
					loadAdsDiffer();
				}catch(Exception e){
					AppUtils.dLog(TAG,"error to loadAds" + e.getMessage());
				}

			}
		}, timeLoad);
	}

	/**
	 * Only acts when the main activity and its ad loader exist and the loader is not busy; the
	 * same ad fills both the large and small slots, then the activity is asked to refresh its ads.
	 */
	private void loadAdsDiffer() {

		if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && ! SingleContext.getMainActivity().getAdLoader().isLoading()) {
			Log.d(TAG, "ads availables");

			NativeAdView adView = (NativeAdView) getLayoutInflater()
					.inflate(R.layout.ad_unified, null);
			AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, homeFragmentBinding.dataContainer);

			NativeAdView adView2 = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
					.inflate(R.layout.ad_unified_small, null);
			AdsUtils.populateUnifiedNativeAdViewSmall(SingleContext.getMainActivity().getAd(), adView2, homeFragmentBinding.adsSmallContainer);

			SingleContext.getMainActivity().refreshAds();
		}
	}

	/**
	 * The route button starts hidden unless the cast context already sees a device; the listener
	 * then hides it when devices disappear and shows it again when they return.
	 */
	private void bindingChromeCastOption(){
		this.homeFragmentBinding.toolbar.mediaRouteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				homeFragmentBinding.toolbar.mediaRouteButton.showDialog();
			}
		});

		CastButtonFactory.setUpMediaRouteButton(SingleContext.context, homeFragmentBinding.toolbar.mediaRouteButton);

		// show the cast button when a device is available
		if (SingleContext.castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
			if (homeFragmentBinding != null && homeFragmentBinding.toolbar != null && homeFragmentBinding.toolbar.mediaRouteButton != null) {
				homeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
			}
		}

		// Removing any earlier listener first keeps at most one listener from this fragment
		// registered with the shared cast context.
		if (this.castStateListener != null) {
			SingleContext.castContext.removeCastStateListener(this.castStateListener);
		}
		this.castStateListener = new CastStateListener() {
			@Override
			public void onCastStateChanged(int state) {
				if (state == CastState.NO_DEVICES_AVAILABLE) {
					if (homeFragmentBinding != null && homeFragmentBinding.toolbar != null && homeFragmentBinding.toolbar.mediaRouteButton != null) {
						homeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.GONE);
					}
				} else {
					if (homeFragmentBinding != null && homeFragmentBinding.toolbar != null && homeFragmentBinding.toolbar.mediaRouteButton != null && homeFragmentBinding.toolbar.mediaRouteButton.getVisibility() == View.GONE) {
						homeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
					}
				}
			}
		};
		SingleContext.castContext.addCastStateListener(this.castStateListener);
	}

	/**
	 * Posts the update to the main looper, so download code on any thread can call it; the row is
	 * changed on a later main-thread turn.
	 */
	public void updateDownloadStatus(final int downloadNotificationId, final int action, final int proccessSources, final int totalSources, final String playlistName) {

		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				updateDownloadStatusUI(downloadNotificationId,action,proccessSources,totalSources,playlistName);
			}
		}, 0);
	}


	/**
	 * Must run on the main thread; updates or creates one progress row per notification id. Action
	 * 1 starts, 2 waits, 3 downloads and 4 finishes, which removes the row after 5 seconds.
	 */
	public void updateDownloadStatusUI(final int downloadNotificationId, final int action, final int proccessSources, final int totalSources, final String playlistName) {

		if (this.homeFragmentBinding.downloadStatusInfo == null)  return;

		this.homeFragmentBinding.downloadStatusInfo.setVisibility(View.VISIBLE);

		final int childCount = this.homeFragmentBinding.downloadStatusInfo.getChildCount();
		final View lastChild;
		{
			View view = null;

			// Only LinearLayout children count as rows; if several share the id, the last one
			// found is used.
			for (int i = 0; i < childCount; i++)
			{
				View temp = this.homeFragmentBinding.downloadStatusInfo.getChildAt(i);

				if (!(temp instanceof LinearLayout)) continue;

				if (temp.getId() == downloadNotificationId)
				{
					view = temp;
				}
			}

			lastChild = view;
		}

		View rowDownloadNotification = lastChild;

		// No row yet for this id: a new one is inflated, preferably with the main activity's
		// inflater, and tagged with the id so later calls find it.
		if (lastChild == null)
		{
			rowDownloadNotification = null;

			if (SingleContext.getMainActivity() != null ){
				LayoutInflater inflater = SingleContext.getMainActivity().getLayoutInflater();
				rowDownloadNotification = inflater.inflate(R.layout.item_notification_download_row, null);
			}else{
				LayoutInflater inflater = getLayoutInflater();
				rowDownloadNotification = inflater.inflate(R.layout.item_notification_download_row, null);
			}


			// The notification id becomes the view id, which is how the search above matches later
			// updates to this row.
			rowDownloadNotification.setId(downloadNotificationId);
			this.homeFragmentBinding.downloadStatusInfo.addView(rowDownloadNotification);
		}

		final TextView notificationName = rowDownloadNotification.findViewById(R.id.notification_name);
		final TextView notificationStatus = rowDownloadNotification.findViewById(R.id.notification_status);
		final TextView notificationDescription = rowDownloadNotification.findViewById(R.id.notification_progress_description);
		final ProgressBar progressBar = rowDownloadNotification.findViewById(R.id.notification_progressbar_predict);

		notificationName.setText(playlistName);

		View finalRowDownloadNotification = rowDownloadNotification;

		if (action == 1) {
			notificationStatus.setText( SingleContext.context.getResources().getString(R.string.start_download));
			notificationDescription.setText("");
			progressBar.setProgress(0);
			progressBar.setMax(100);
		}

		// The waiting phase fills the first 20% of the bar: 3 of 10 sources gives 3*100/10 = 30%,
		// and 0.30 * 20 = 6.
		if (action == 2) {
			notificationStatus.setText( SingleContext.context.getResources().getString(R.string.waiting));
			// Progress is only computed for a positive total, which avoids dividing by zero;
			// otherwise the old text and progress remain.
			if (totalSources > 0) {
				notificationDescription.setText(proccessSources + " of " + totalSources + "  (" + (proccessSources * 100 / totalSources) + "%)");
				progressBar.setProgress((int)((((proccessSources * 100 )/ totalSources)/100.00 ) * 20));
			}
			progressBar.setMax(100);
		}
		// The download phase fills 20 to 100: 3 of 10 sources gives 20 + 0.30 * 80 = 44. The
		// percentage uses integer division, so 1 of 3 shows 33%.
		if (action == 3) {
			notificationStatus.setText(SingleContext.context.getResources().getString(R.string.downloading) + " " + playlistName);
			if (totalSources > 0) {
				notificationDescription.setText(proccessSources + " of " + totalSources + "  (" + (proccessSources * 100 / totalSources) + "%)");
				progressBar.setProgress(20 + (int)((((proccessSources * 100 )/ totalSources)/100.00 ) * 80));
			}
			progressBar.setMax(100);
		}
		// On completion the bar is hidden and 12 dp of top padding is added to the name, then the
		// row is removed after 5 seconds.
		if (action == 4) {
			notificationStatus.setText( SingleContext.context.getResources().getString(R.string.downloaded));
			notificationDescription.setText("");
			progressBar.setProgress(100);
			progressBar.setMax(100);
			progressBar.setVisibility(View.GONE);

			int newPadding = notificationName.getPaddingTop() + dpToPx(12);
			notificationName.setPadding(notificationName.getPaddingLeft(),newPadding,notificationName.getPaddingRight(),notificationName.getPaddingBottom());

			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					// By the time this runs the row may already be gone; removeView failures are
					// logged instead of thrown.
					if (homeFragmentBinding.downloadStatusInfo != null) {
						try {
							homeFragmentBinding.downloadStatusInfo.removeView(finalRowDownloadNotification);
						}catch(Exception e){
							Log.e(TAG,"fail to delete notification ",e);
						}
					}
				}
			}, 5000);
		}
	}

	/**
	 * Reruns the full loadData, so each row is shown or hidden again according to the current
	 * isOnline() result.
	 */
	public void displayMode(){
		if (this.homeFragmentBinding  != null) {
			this.loadData();
		}
	}

	/**
	 * Uses the system display density and truncates toward zero: 12 dp at density 2.75 gives 33
	 * pixels.
	 */
	public int dpToPx(int dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
