/*
 * Shows one album's details screen. It reads the artist and album names from the fragment
 * arguments and asks InfoAlbumViewModel for the album info. Each value the observed LiveData
 * delivers draws the cover, rebuilds the track list adapter, and turns the tracks into playlist
 * tracks for PlayListViewModel, which drives the header's like, download and play controls. The
 * header fades as the AppBarLayout collapses, and the toolbar darkens in steps as the nested
 * scroll view moves. Current-track changes from PlaybackQueue and download callbacks from
 * BaseFragment post row refreshes through Handlers, and ads are filled from the main activity's
 * shared loader after two delays.
 */
package com.calretra.thundernote.ui.album;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.InfoAlbumFragmentsBinding;
import com.calretra.thundernote.model.album.info.Album;
import com.calretra.thundernote.model.album.info.Artist;
import com.calretra.thundernote.model.album.info.Image;
import com.calretra.thundernote.model.album.info.InfoAlbumResult;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.ControlUI;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.OnPlayerStatusListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.viewmodel.album.InfoAlbumViewModel;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.youtube.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class InfoAlbumFragment extends BaseFragment implements
		AppBarLayout.OnOffsetChangedListener {

	/**
	 * Log tag for the debug messages written by the adapter refresh and ad loading code.
	 */
	public static final String TAG = InfoAlbumFragment.class.getCanonicalName();
	private InfoAlbumViewModel viewModel;
	private InfoAlbumFragmentsBinding mInfoAlbumFragmentsBinding;
	private PlayListViewModel drawPlaylist;
	/**
	 * Static, so every instance of this fragment shares it, and each onCreateView overwrites the
	 * value for all of them.
	 */
	private static String mAlbumName;
	private static String mArtistName;
	/**
	 * Set in onAttach, which runs before onCreateView hands it to the view models and the adapter.
	 */
	private OnListFragmentInteractionListener mListener;
	/**
	 * Holds the track list from the last album result and decides whether the "no album" view
	 * replaces the list.
	 */
	private List<Track> mTracksResult;
	/**
	 * Assigned here, after onCreateView, but before the fragment is started, so it is set by the
	 * time the LiveData observer calls drawCover.
	 */
	private Context mContext;
	private Utils utils;
	private OnPlayerStatusListener mStatusPlayerListener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getContext();
	}

	/**
	 * Reads ARTIST_NAME_KEY and "albumNameKey" from the arguments, so arguments must be set before
	 * the view is created. Configures the playlist header before the album is requested, so its
	 * name, liked state and user are ready when the observer calls drawPlaylist.initDraw.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
							 Bundle savedInstanceState) {
		mArtistName = getArguments().getString(UtilsConstants.ARTIST_NAME_KEY);
		mAlbumName = getArguments().getString("albumNameKey");
		utils = new Utils();
		mInfoAlbumFragmentsBinding = DataBindingUtil.inflate(inflater,
				R.layout.info_album_fragments, container, false);
		mInfoAlbumFragmentsBinding.appbar.addOnOffsetChangedListener(this);
		viewModel = ViewModelProviders.of(this).get(
				InfoAlbumViewModel.class);
		ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(
				ToolbarViewModel.class);
		toolbarViewModel.renderToolbar(mAlbumName, 0, null, this);
		drawPlaylist = ViewModelProviders.of(this).get(
				PlayListViewModel.class);
		mInfoAlbumFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
		viewModel.setListener(mListener);
		mInfoAlbumFragmentsBinding.content.setInfoViewModel(viewModel);

		mInfoAlbumFragmentsBinding.content.noAvailableAlbum.setVisibility(View.GONE);
		mInfoAlbumFragmentsBinding.content.tracks.setVisibility(View.VISIBLE);

		drawPlaylist.setListener(mListener);
		drawPlaylist.setBaseFragment(this);
		drawPlaylist.setPlayUserId("sys_album_user");
		drawPlaylist.setSystemUser(true);
		drawPlaylist.setSourceType(PlayListViewModel.ALBUM_TYPE);
		drawPlaylist.setNativeName(mAlbumName);
		// The playlist name joins album and artist, e.g. album "Blue" and artist "Band" give "Blue
		// - Band", and the liked lookup uses that same key.
		String listName = mAlbumName + " - " + mArtistName;
		// Assigns the inherited infoPlaylist field, which setInfoPlaylist then registers with the
		// base fragment.
		infoPlaylist = new Playlist("from_album", listName);
		drawPlaylist.initController();
		drawPlaylist.setName(listName);
		drawPlaylist.setLiked(Helper.isLiked("sys_album_user", listName));
		drawPlaylist.setPlayUserId("sys_album_user");
		drawPlaylist.setSystemUser(true);

		setInfoPlaylist(infoPlaylist);

		// Fills the "{{:author}}" placeholder of the author_list string with the artist name;
		// String.replace throws on a null replacement, so the artist argument must be present.
		String infoAuthor = getResources().getString(R.string.author_list).replace("{{:author}}", mArtistName);
		drawPlaylist.setUserName(infoAuthor);
		drawPlaylist.setEnabledLiked(true);
		mInfoAlbumFragmentsBinding.cover.setPlaylistViewModel(drawPlaylist);
		toolbarViewModel.setListener(mListener);
		initToolbar();
		loadAds();
		drawPlayerStatus();
		// Registers the album observer; every later draw of cover, list and header happens inside
		// its callback.
		loadAlbumInfo(this);
		// The cover starts half transparent until the first AppBarLayout offset change sets its
		// alpha from the collapse percentage.
		mInfoAlbumFragmentsBinding.cover.coverView1.setAlpha((float) 0.5);
		initListerPlaybackQueue();
		// Its result is not used here; it is called for the side effect of marking the header
		// active when the queue already plays this album.
		evaluateActive();
		renderControls();
		return mInfoAlbumFragmentsBinding.getRoot();
	}

	/**
	 * Starts the request and then observes albumData with this fragment as lifecycle owner. Each
	 * new value runs the whole draw again, and the header tracks are set before
	 * drawPlaylist.initDraw so the header draws with them. A null result is passed through, and
	 * every helper checks for it; populateTracks then gives an empty list.
	 */
	private void loadAlbumInfo(final BaseFragment context) {
		viewModel.getInfoAlbum(mArtistName, mAlbumName);
		viewModel.albumData.observe(this, new Observer<InfoAlbumResult>() {
			@Override
			public void onChanged(@Nullable final InfoAlbumResult albumResult) {
				drawCover(albumResult);
				viewModel.initDraw();
				loadAlbumTracks(albumResult, context);
				targetTracks(albumResult);
				drawPlaylist.initDraw();
			}
		});
	}

	private void targetTracks(InfoAlbumResult albumResult) {
		drawPlaylist.setTracks(populateTracks(albumResult));
	}

	/**
	 * Does nothing unless the result has an album with a tracks container, so the list stays
	 * visible from onCreateView when that is missing. The adapter gets image 0 as its cover URL.
	 * setImages then edits the track objects before the adapter is attached to the view.
	 */
	private void loadAlbumTracks(InfoAlbumResult albumResult, BaseFragment context) {
		if (albumResult != null && albumResult.getAlbum() != null
				&& albumResult.getAlbum().getTracks() != null) {
			mTracksResult = albumResult.getAlbum().getTracks().getTrack();
			AlbumTracksAdapter tracksAdapter = new AlbumTracksAdapter(
					albumResult.getAlbum().getTracks().getTrack(), -1L,
					null,
					mAlbumName,
					albumResult.getAlbum().getImage() != null && albumResult.getAlbum().getImage().size() > 0
							? albumResult.getAlbum().getImage().get(0).getText() : null, context, mListener, mStatusPlayerListener);
			// set image from cover album to each track
			if (mTracksResult != null) {
				setImages(albumResult.getAlbum(), mTracksResult);
			}
			mInfoAlbumFragmentsBinding.content.tracks.setAdapter(tracksAdapter);

			// Tapping the album info area in the cover opens the artist through the view model.
			mInfoAlbumFragmentsBinding.cover.infoAlbum.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					viewModel.showArtist(mListener);
				}
			});

			// A null or empty track list swaps the list for the "no album available" view.
			if (mTracksResult == null || mTracksResult.size() == 0) {
				showNoAvailableAlbum();
			}
		}
	}

	/**
	 * The small cover comes from image 0 and the large cover from image 1, which stays null unless
	 * at least two images exist.
	 */
	private void setImages(Album album, List<Track> tracks) {
		// Example: two images [s, m] give small s and large m; with one image only the small cover
		// is set.
		String imageMedium = null;
		String imageSmall = null;
		if (album.getImage() != null && album.getImage().size() > 0
				&& album.getImage().get(0) != null
				&& album.getImage().get(0)
				.getText() != null) {
			imageSmall = album.getImage().get(0)
					.getText();
		}

		if (album.getImage() != null && album.getImage().size() > 1
				&& album.getImage().get(1) != null
				&& album.getImage().get(1)
				.getText() != null) {
			imageMedium = album.getImage().get(1)
					.getText();
		}

		// Every track gets both cover URLs, and when an artist name is known, a new Artist holding
		// only that name replaces whatever artist the track had.
		for (Track track : tracks) {
			track.setSmallCover(imageSmall);
			track.setLargeCover(imageMedium);
			if (mArtistName != null && !mArtistName.equals("")) {
				Artist artist = new Artist();
				artist.setName(mArtistName);
				track.setArtist(artist);
			}
		}

	}

	/**
	 * Reverses the visibilities set in onCreateView; nothing shown here switches them back while
	 * the view lives.
	 */
	private void showNoAvailableAlbum() {
		mInfoAlbumFragmentsBinding.content.noAvailableAlbum.setVisibility(View.VISIBLE);
		mInfoAlbumFragmentsBinding.content.tracks.setVisibility(View.GONE);
	}

	/**
	 * Uses image index 3 for the header cover, so it needs at least four images; otherwise the
	 * cover view keeps its current image.
	 */
	private void drawCover(InfoAlbumResult albumResult) {
		if (albumResult != null &&
				albumResult.getAlbum() != null &&
				albumResult.getAlbum().getImage() != null &&
				albumResult.getAlbum().getImage().size() > 3 &&
				albumResult.getAlbum().getImage().get(3) != null) {
			ImageUtils
					.setImage(albumResult.getAlbum().getImage().get(3)
									.getText(),
							mInfoAlbumFragmentsBinding.cover.coverView1, ImageUtils.RESOLUTION_MEDIUM, mContext);
		}
	}

	/**
	 * Starts with a transparent toolbar, then hands later background changes to the scroll
	 * listener.
	 */
	private void initToolbar() {
		mInfoAlbumFragmentsBinding.toolbar.toolbar
				.setBackground(new ColorDrawable(this.getResources().getColor(
						android.R.color.transparent)));
		mToolbarEffectBinding();
	}

	/**
	 * The percentage runs from 0 when expanded to 1 when collapsed, and the cover alpha is its
	 * inverse, e.g. 0.25 gives 0.75. The toolbar alpha is changed only above 0.80, so it keeps its
	 * last value when the bar expands again. The title is shown above 0.92 and hidden by a
	 * transparent text color otherwise.
	 */
	private void handleToolbarVisibility(float percentage) {
		if (getContext() != null) {

			if (mInfoAlbumFragmentsBinding != null
					&& mInfoAlbumFragmentsBinding.cover != null
					&& mInfoAlbumFragmentsBinding.cover.coverView1 != null) {
				mInfoAlbumFragmentsBinding.cover.coverView1.setAlpha(1- percentage);
				if (percentage > 0.80) {
					mInfoAlbumFragmentsBinding.toolbar.toolbar
							.setAlpha(percentage);
				}

				if (percentage > 0.92) {
					mInfoAlbumFragmentsBinding.toolbar.textviewTitle
							.setTextColor(getResources().getColor(
									R.color.toolbar_text));
					mInfoAlbumFragmentsBinding.toolbar.textviewTitle
							.setAlpha(percentage);
				} else {
					mInfoAlbumFragmentsBinding.toolbar.textviewTitle
							.setTextColor(getResources().getColor(
									android.R.color.transparent));
				}
			}
		}
	}

	/**
	 * Steps the toolbar background through seven colors in 40 pixel bands of vertical scroll
	 * starting at 44. For example, scrollY 100 falls below 124 and picks toolbar_transparent2,
	 * while any value of 244 or more picks toolbar_transparent6.
	 */
	public void mToolbarEffectBinding() {
		if (mInfoAlbumFragmentsBinding != null) {
			mInfoAlbumFragmentsBinding.nestedScrollView
					.setOnScrollChangeListener(new View.OnScrollChangeListener() {
						@Override
						public void onScrollChange(View v, int scrollX,
												   int scrollY, int oldScrollX, int oldScrollY) {
							if (mInfoAlbumFragmentsBinding != null) {
								if (scrollY < 44) {
									mInfoAlbumFragmentsBinding.toolbar.toolbar
											.setBackgroundResource(android.R.color.transparent);
								} else if (scrollY < 84) {
									mInfoAlbumFragmentsBinding.toolbar.toolbar
											.setBackgroundResource(R.color.toolbar_transparent1);
								} else if (scrollY < 124) {
									mInfoAlbumFragmentsBinding.toolbar.toolbar
											.setBackgroundResource(R.color.toolbar_transparent2);
								} else if (scrollY < 164) {
									mInfoAlbumFragmentsBinding.toolbar.toolbar
											.setBackgroundResource(R.color.toolbar_transparent3);
								} else if (scrollY < 204) {
									mInfoAlbumFragmentsBinding.toolbar.toolbar
											.setBackgroundResource(R.color.toolbar_transparent4);
								} else if (scrollY < 244) {
									mInfoAlbumFragmentsBinding.toolbar.toolbar
											.setBackgroundResource(R.color.toolbar_transparent5);
								} else {
									mInfoAlbumFragmentsBinding.toolbar.toolbar
											.setBackgroundResource(R.color.toolbar_transparent6);
								}
							}
						}
					});
		}
	}

	/**
	 * Registers a listener on PlaybackQueue that refreshes this list's rows, with a 50 ms base
	 * delay, each time the current track changes.
	 */
	private void initListerPlaybackQueue() {
		PlaybackQueue.setChangeCurrentListener(new ChangeCurrentListener() {
			@Override
			public void change(com.calretra.thundernote.youtube.Track track) {
				if (mInfoAlbumFragmentsBinding.content.tracks != null) {
					updateAdapter(50, track, true);
				}
			}
		});

	}

	/**
	 * Finds the new row by artist and name in the view model's tracks and the old row by the
	 * playing flags in the adapter items. When the new row is found and an activity is attached,
	 * the old row refreshes at delay and the new one at delay + 50, e.g. 50 and 100 ms. Otherwise
	 * only an old row at index 0 or above is refreshed. The no-argument Handler binds to the
	 * calling thread's Looper.
	 */
	private void updateAdapter(final int delay, final com.calretra.thundernote.youtube.Track track, boolean isPlay) {
		if (mInfoAlbumFragmentsBinding != null &&
				mInfoAlbumFragmentsBinding.content.tracks != null &&
				mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null && track != null
				&& StringUtils.isNotEmpty(track.getName())
				&& StringUtils.isNotEmpty(track.getArtist())) {
			final int positionActualSelected = findPositionNewTrack(track.getArtist(), track.getName());
			final int positionOldSelectedTrack = findPositionOldSelectedTrack(((AlbumTracksAdapter) mInfoAlbumFragmentsBinding.content.tracks.getAdapter()).getItems());
			if (positionActualSelected != -1 && getActivity() != null) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							sendNotifyItemChange(positionOldSelectedTrack, delay + 0);
							sendNotifyItemChange(positionActualSelected, delay + 50);
						} catch (Exception ignored) {
							AppUtils.dLog(TAG, "fail to update adapter item");
						}
					}
				}, 0);

			} else {
				if (positionOldSelectedTrack >= 0) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								sendNotifyItemChange(positionOldSelectedTrack, delay);
							} catch (Exception ignored) {
								AppUtils.dLog(TAG, "fail to update adapter item");
							}
						}
					}, 0);

				}
			}
		}
	}

	/**
	 * Clears the item animator before notifying, so the row is redrawn without the change
	 * animation. The position is passed as given, with no bounds check here.
	 */
	private void sendNotifyItemChange(final int position, final int delay) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mInfoAlbumFragmentsBinding != null &&
						mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
					mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);
					mInfoAlbumFragmentsBinding.content.tracks.getAdapter()
							.notifyItemChanged(position);
				}
			}
		}, delay);
	}


	/**
	 * Returns the index of the first item flagged playing or playing-mark, or -1. It also returns
	 * -1 when the view model has no tracks, even if the given list is not empty.
	 */
	private int findPositionOldSelectedTrack(List<Track> tracks) {
		int position = 0;
		if (viewModel.getTracks() != null && viewModel.getTracks().size() > 0) {
			if (tracks != null && tracks.size() > 0) {
				for (Track track : tracks) {
					if (track != null && (track.isPlaying() || track.isPlayingMark())) {
						return position;
					} else {
						position++;
					}
				}
			}
		}

		return -1;
	}

	/**
	 * Compares artist and track name case-insensitively, e.g. "ABC" matches "abc", and returns the
	 * index within viewModel.getTracks() or -1. Each scanned track must have a non-null artist,
	 * because its name is read before any null check. The inner check repeats the outer one and
	 * changes nothing.
	 */
	private int findPositionNewTrack(String  artistName, String  trackName) {
		int position = 0;
		if (viewModel.getTracks() != null && viewModel.getTracks().size() > 0) {
			if (viewModel.getTracks() != null && viewModel.getTracks().size() > 0) {
				for (Track track : viewModel.getTracks()) {
					if (StringUtils.isNotEmpty(artistName) && StringUtils.isNotEmpty(trackName)
							&& StringUtils.isNotEmpty(track.getArtist().getName()) && StringUtils.isNotEmpty(track.getName())
							&& track.getArtist().getName().toLowerCase().equals(artistName.toLowerCase())
							&& track.getName().toLowerCase().equals(trackName.toLowerCase())) {
						return position;
					} else {
						position++;
					}
				}
			}
		}

		return -1;
	}

	/**
	 * The host activity must implement OnListFragmentInteractionListener; any other host makes
	 * attaching throw a RuntimeException.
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

	/**
	 * verticalOffset goes from 0 when expanded to minus the total range when collapsed. For
	 * example, a range of 400 and an offset of -300 give 0.75. With a range of 0, the float
	 * division gives NaN or Infinity instead of throwing.
	 */
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		int maxScroll = appBarLayout.getTotalScrollRange();
		float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
		handleToolbarVisibility(percentage);
	}

	/**
	 * Clears the adapter's disposables, detaches and drops the adapter, removes the observers,
	 * destroys and drops the view model, and removes the offset listener. All of this happens only
	 * when an adapter was set, and any exception during it is swallowed. Once viewModel is null,
	 * the later refresh and update callbacks that check it do nothing.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			if (mInfoAlbumFragmentsBinding.content.tracks != null
					&& mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
				((AlbumTracksAdapter) mInfoAlbumFragmentsBinding.content.tracks
						.getAdapter()).getDisposables().clear();
				mInfoAlbumFragmentsBinding.content.tracks.getAdapter()
						.onDetachedFromRecyclerView(
								mInfoAlbumFragmentsBinding.content.tracks);
				mInfoAlbumFragmentsBinding.content.tracks.setAdapter(null);
				if (viewModel != null) {
					viewModel.albumData.removeObservers(this);
					viewModel.destroy();
					viewModel.albumData.removeObservers(this);
					viewModel = null;
				}
				mInfoAlbumFragmentsBinding.appbar.removeOnOffsetChangedListener(this);
			}
		} catch (Exception ignored) {
		}
		System.gc();
	}

	/**
	 * Maps each album track to a playlist track holding only its title and artist name, in album
	 * order, and returns an empty list for any missing part. Each track needs a non-null artist.
	 */
	private List<com.calretra.thundernote.model.playlists.Track> populateTracks(InfoAlbumResult albumResult) {
		List<com.calretra.thundernote.model.playlists.Track> tracks = new ArrayList<>();
		if (albumResult != null && albumResult.getAlbum() != null
				&& albumResult.getAlbum().getTracks() != null
				&& albumResult.getAlbum().getTracks().getTrack() != null
				&& albumResult.getAlbum().getTracks().getTrack().size() > 0) {
			for (Track itemTrack : albumResult.getAlbum().getTracks().getTrack()) {
				com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
				track.setTitle(itemTrack.getName());
				track.setArtist(itemTrack.getArtist().getName());
				tracks.add(track);
			}
		}
		return tracks;
	}

	/**
	 * This and the download callbacks below post their header update through a Handler on the
	 * calling thread's Looper, so the draw runs after the current message instead of inside the
	 * caller.
	 */
	@Override
	public void startDownload() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				drawPlaylist.renderStartDownload();
			}
		}, 0);
	}

	@Override
	public void updateFinishedDownload(final int noSource) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				drawPlaylist.renderDownloadFinished(noSource);
			}
		},0);

	}

	@Override
	public void updateStatusDownloadedFile(final String youtubeId) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 0);
	}

	@Override
	public void updateSourceProgress(final int totalSources, final int totalFiles) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				drawPlaylist.updateSourceProgress(totalSources, totalFiles);
			}
		},0);

	}

	@Override
	public void updateProgress(final int progress, final String title, final String author, final int progressMax,
							   final String eta, final String youtubeId, final int position) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				drawPlaylist.renderUpdateProgressFile(progress, title, author, progressMax, eta, position);
			}
		},0);

	}

	@Override
	public void updateYoutubeId(com.calretra.thundernote.model.playlists.Track track, String youtubeId) {
		if (viewModel != null && viewModel.getTracks() != null) {

			viewModel.getTracks();
			for (com.calretra.thundernote.model.playlists.Track itemTrack : drawPlaylist.getTracks()) {
				if (itemTrack.getTitle().equals(track.getTitle())
						&& itemTrack.getArtist().equals(track.getArtist())) {
					itemTrack.setYoutubeId(youtubeId);
				}
			}
		}
	}

	/**
	 * Refreshes the row with the given video id at delay + 100 ms and, when isPlay is set and the
	 * row is not the first, the row above it at delay. For example, delay 0 and position 3 refresh
	 * row 2 at 0 ms and row 3 at 100 ms.
	 */
	private void updateAdapter(final int delay, final String youtubeId, boolean isPlay) {
		if (mInfoAlbumFragmentsBinding != null &&
				mInfoAlbumFragmentsBinding.content.tracks != null &&
				mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null && youtubeId != null
				&& !"".equals(youtubeId)) {
			final int position = findPositionInTrack(youtubeId);
			if (position != -1) {
				if (position > 0 && isPlay) {
					sendNotifyItemChange(position - 1, delay);
				}
				sendNotifyItemChange(position, delay + 100);
			}
		}
	}


	/**
	 * A track without a video id gets one from the local store, and the result is stored on the
	 * track, so this search also changes the header's tracks. The scan stops at the first match,
	 * so later tracks are not looked up. A lookup that returns null is tried again on the next
	 * search.
	 */
	private int findPositionInTrack(String youtubeId) {
		int position = 0;
		if (drawPlaylist.getTracks() != null && drawPlaylist.getTracks().size() > 0) {
			for (com.calretra.thundernote.model.playlists.Track track : drawPlaylist.getTracks()) {
				String actualYoutubeId = track.getYoutubeId();
				if (actualYoutubeId == null) {
					actualYoutubeId = utils.findVideoInInLocalStore(
							track.getArtist(), track.getTitle());
					track.setYoutubeId(actualYoutubeId);
				}
				if (youtubeId.equals(actualYoutubeId)) {
					return position;
				} else {
					position++;
				}
			}
		}
		return -1;
	}

	/**
	 * Schedules two full list refreshes, at 400 and 1200 ms. Each one checks the view model again,
	 * so neither runs once the view has been destroyed.
	 */
	public void refreshListOffline() {
		if (mInfoAlbumFragmentsBinding != null && mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					if (viewModel != null && mInfoAlbumFragmentsBinding != null && mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
						mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);
						mInfoAlbumFragmentsBinding.content.tracks.getAdapter()
								.notifyDataSetChanged();
					}
				}
			}, 400);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (viewModel != null && mInfoAlbumFragmentsBinding != null && mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
						mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);
						mInfoAlbumFragmentsBinding.content.tracks.getAdapter()
								.notifyDataSetChanged();
					}
				}
			}, 1200);

		}

	}

	/**
	 * The position is checked against the item count when this method is called, and the row
	 * refresh then runs 100 ms later if the view model still exists.
	 */
	public void refreshDownloadFileOffline(final int position) {
		if (mInfoAlbumFragmentsBinding != null && mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
			mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);

			if (position < mInfoAlbumFragmentsBinding.content.tracks.getAdapter().getItemCount() && position >= (0)) {

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (viewModel != null) {
							mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);
							mInfoAlbumFragmentsBinding.content.tracks.getAdapter().notifyItemChanged(position);
							AppUtils.dLog("DOWNLOAD_NOTIFY", "postion downloaded: " + position);
						}
					}
				}, 100);

			}
		}
	}

	/**
	 * Keeps the header's shuffle button and the global queue's shuffle flag in the same state.
	 */
	private void shuffleStatus(boolean status) {
		drawPlaylist.setShuffleStatus(status);
		PlaybackQueue.setShuffleActive(status);
	}

	/**
	 * When the first queued track belongs to this album, ignoring case, the header is marked
	 * active and takes the queue's playlist shuffle status. Otherwise shuffle is turned off in the
	 * global PlaybackQueue too, even though another album may be playing.
	 */
	private void drawPlayerStatus() {
		if (PlaybackQueue.getPlayerbackQueue() != null &&
				PlaybackQueue.getPlayerbackQueue().size() > 0 &&
				mAlbumName != null && StringUtils.isNotEmpty(mAlbumName)
				&& StringUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0).getAlbumName())) {
			if (PlaybackQueue.getPlayerbackQueue().get(0).getAlbumName().toLowerCase().equals(mAlbumName.toLowerCase())) {
				drawPlaylist.setActive(true);
				shuffleStatus(PlaybackQueue.isPlaylistShuffleStatus());
				return;
			}
		}
		shuffleStatus(false);
	}

	/**
	 * Acts only when the queue plays this album. Loading is checked first, then absolute play,
	 * then pause, and the first that holds sets the playing and loading flags. When none holds,
	 * the flags stay as they were.
	 */
	public void renderControls() {
		if (ObjectUtils.isNotEmpty(drawPlaylist) && evaluateActive()) {
			if (ControlUI.isRenderLoading()) {
				drawPlaylist.setPlaying(false);
				drawPlaylist.setLoadingStream(true);

			} else if (ControlUI.isRenderAbsolutePlay()) {
				drawPlaylist.setPlaying(false);
				drawPlaylist.setLoadingStream(false);
			} else if (ControlUI.isRenderPause()) {
				drawPlaylist.setPlaying(true);
				drawPlaylist.setLoadingStream(false);
			}
		}
	}

	/**
	 * Compares the first queued track's album name with this album after stripping accents and
	 * ignoring case, e.g. "Café" matches "cafe". A null album name never matches. The method only
	 * ever sets the header active, never inactive.
	 */
	private boolean evaluateActive() {
		boolean isActive = false;
		if (CollectionUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue()) &&
				StringUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0).getAlbumName()) &&
				StringUtils.stripAccents(PlaybackQueue.getPlayerbackQueue().get(0).getAlbumName())
						.equalsIgnoreCase(StringUtils.stripAccents(mAlbumName))) {
			drawPlaylist.setActive(true);
			isActive = true;
		}
		return isActive;
	}

	/**
	 * Tries twice, after 1 and 6 seconds, so a second try can fill the views if the shared loader
	 * was still busy the first time.
	 */
	private void loadAds() {
		loadAds(1000L);
		loadAds(6000L);
	}

	/**
	 * Posts to the main Looper, so the ad views are built on the UI thread whatever thread calls
	 * this; any failure is logged and the try is dropped.
	 */
	public void loadAds(final long delay) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					loadAdsDiffer();
				} catch (Exception e) {
					AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
				}
			}
		}, delay);
	}

	/**
	 * Runs only when the main activity has an ad loader that is not loading. It fills a large
	 * native ad view for the content area and a small one for the cover from the same ad, then
	 * asks the activity to refresh its ads.
	 */
	private void loadAdsDiffer() {
		if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader())
				&& !SingleContext.getMainActivity().getAdLoader().isLoading()) {
			Log.d(TAG, "ads availables");
			if (SingleContext.getMainActivity() != null) {
				NativeAdView adViewPlay = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.ad_unified, null);
				AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adViewPlay, mInfoAlbumFragmentsBinding.content.adsContainer);
				NativeAdView adViewSmall = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.ad_unified_small, null);
				AdsUtils.populateUnifiedNativeAdViewSmall(SingleContext.getMainActivity().getAd(), adViewSmall, mInfoAlbumFragmentsBinding.cover.adsSmallContainer);
				SingleContext.getMainActivity().refreshAds();
			}
		}
	}
}
