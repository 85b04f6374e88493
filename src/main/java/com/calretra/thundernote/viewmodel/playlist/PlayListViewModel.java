/*
 * Loads the tracks of one playlist and drives the playlist screen's bindable state: getTracks
 * picks a source from the playlist id, section or category, sets the display name and author
 * label, publishes the list into mTracks, then initDraw binds the controller and pushes counts,
 * status and cover. getPage slices the published list into pageSize chunks and posts each chunk
 * into mPageData after a Handler delay, clearing isLoading. The render and update methods switch
 * progress and option flags while downloads run, and forward row refreshes to whichever fragment
 * type is attached. A base fragment needs to be attached before getTracks, since the top-charts
 * branch and the cover drawing call it. unBinding drops the listener, fragment, controller and
 * both LiveData fields.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.SectionPlaylistDataSourceFactory;
import com.calretra.thundernote.repository.datasource.playlist.ViralDataSourceFactory;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.album.InfoAlbumFragment;
import com.calretra.thundernote.ui.album.InfoSummaryAlbumFragment;
import com.calretra.thundernote.ui.home.TrackAdapter;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.ui.playlist.PlaylistFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PlayListViewModel extends BasePlaylistViewModel {

	public static final int PLAYLIST_TYPE = 0;
	public static final int ALBUM_TYPE = 1;
	public static final int PLAYLIST_SPOTIFY_TYPE = 2;

	/**
	 * Number of tracks per page handed to mPageData; the constructor copies it into pageSize.
	 */
	private static int DEFAULT_PAGE_SIZE = 12;

	private static String TAG = "com.calretra.thundernote.viewmodel.playlist.PlayListViewModel";

	public MutableLiveData<List<Track>> mTracks = new MutableLiveData<>();
	public MutableLiveData<List<Track>> mPageData = new MutableLiveData<>();

	private String cover;

	private int currentPage;
	private int totalResults;

	private int pageSize;

	private TrackAdapter trackAdapter;

	private boolean isLoading;

	public PlayListViewModel(Application application) {
		super(application);
		this.pageSize = DEFAULT_PAGE_SIZE;
	}

	/**
	 * Binds the controller before any lookup, because the branches below fetch tracks through
	 * mController.
	 */
	public void getTracks(Playlist playlist, Context context) {
		mController = PlaylistController.getInstance();
		mController.binding(this,mListener);
		setPlaylistId(playlist.getId());
		setName(playlist.getName());
		populatePlaylistName();
		cover = playlist.getCover();
		setPlayUserId(playlist.getUserId());
		// Top charts, liked tracks, recommended and viral are fixed ids with their own sources;
		// any other id falls to the section, category or plain-playlist lookups below.
		if (playlistId == Playlist.TOP_CHARTS) {
			tracks = mController.findTopTracksCharts(getBaseFragment().getContext());
		} else if (playlistId == Playlist.USER_TRACKS_LIKED) {
			tracks = mController.findTracksByUser(playlist.getUserId(), SingleContext.context);
			if (CollectionUtils.isNotEmpty(tracks)) {
				// Reverses the returned list in place; the lately_heard case further down reverses
				// into a copy instead.
				Collections.reverse(tracks);
			}
		} else if(playlistId == Playlist.RECOMMENDED_TRACK_ID) {
			tracks = mController.buildRecommendedTracks(false);
		} else if(playlistId == Playlist.VIRAL_TRACK_ID) {
			// This replaces mTracks with the data source's LiveData. tracks only gets the value it
			// holds at this moment, and mTracks.setValue(tracks) below sets that same value back
			// into it.
			mTracks = ViralDataSourceFactory.getDataSource()
					.getViral(AppUtils.getCountry(true).toLowerCase());
			tracks=mTracks.getValue();
		}  else {
			// Si es una playlist de sección descargamos
			if (playlist.getSection() != null && playlist.getSection() > 0) {
				Playlist section = PlaylistService.getPlaylistService().findPlaylistById(playlistId, context);
				if (section != null && section.getName() != null && !section.getName().equals("")) {
					setName(getTranslatedName(section.getName(), section.getId(), getBaseFragment()));
				}
				tracks = mController.findTracks(playlistId, context);
				if (tracks == null || tracks.size() == 0) {
					AppUtils.getCountry();
					tracks = SectionPlaylistDataSourceFactory.getDataSource()
							.getSectionsTracks(playlistId, playlist.getRemoteId());
				}

			} else if (playlist.getCategoryId() != null && !playlist.getCategoryId().equals("")) {
				Playlist section = PlaylistService.getPlaylistService().findPlaylistById(playlistId, context);
				if (section != null && section.getName() != null && !section.getName().equals("")) {
					setName(getTranslatedName(section.getName(), section.getId(), getBaseFragment()));
				}
				tracks = mController.findTracks(playlistId, context);
				if (tracks == null || tracks.size() == 0) {
					AppUtils.getCountry(true);
					tracks = SectionPlaylistDataSourceFactory.getDataSource()
							.getCategoryTracks(playlistId, playlist.getRemoteId());
				}
			} else {
				Playlist playlistLocal = PlaylistService.getPlaylistService().findPlaylistById(playlistId, context);
				if (playlistLocal != null && playlistLocal.getName() != null && !playlistLocal.getName().equals("")) {
					setName(getTranslatedName(playlistLocal.getName(), playlistLocal.getId(), getBaseFragment()));
				}
				tracks = mController.findTracks(playlistId, context);
				// Only playlists owned by the lately_heard id have their order reversed.
				if ("lately_heard".equalsIgnoreCase(playlist.getUserId())) {
					if (tracks != null && tracks.size() > 0) {
						tracks = reverseOrder(tracks);
					}
				}
			}
		}

		// The author label defaults to the whistle string; a playlist with a null owner id gets no
		// author label set at all.
		String username = SingleContext.context.getResources().getString(R.string.whistle);
		if (playlist.getUserId() != null) {
			if (playlist.getUserId().equals(MainActivity.user.getId())) {
				if (MainActivity.user.getName() != null) {
					username = MainActivity.user.getName();
					// Names over 16 characters keep their first 15: a 17-character name shows 15,
					// a 16-character name is kept whole.
					if (username.length() > 16) {
						username = username.substring(0, 15);
					}
				}
			} else {
				if (Helper.isUserWhistle(playlist.getUserId())) {
					username = SingleContext.context.getResources().getString(R.string.whistle);
				} else if (Helper.isUserSpotify(playlist.getUserId())) {
					username = SingleContext.context.getResources().getString(R.string.spotify);
				} else if ("sys_whistle_copy_user".equals(playlist.getUserId())) {
					username = SingleContext.context.getResources().getString(R.string.whistle);
				} else if ("sys_spotify_copy_user".equals(playlist.getUserId())) {
					username = SingleContext.context.getResources().getString(R.string.spotify);
				}else if ("autogenerate_playlist".equals(playlist.getUserId())) {
					username = SingleContext.context.getResources().getString(R.string.whistle);
				}
			}
			// Fills the author_list template by replacing its {{:author}} placeholder with the
			// chosen name.
			setUserName(SingleContext.context.getString(R.string.author_list)
					.replace("{{:author}}", username));
		}

		setType(playlist.getType());
		// mTracks may have been nulled by unBinding or replaced by the viral branch, so it is
		// recreated only when null before publishing.
		if(mTracks==null){
			mTracks = new MutableLiveData<>();
		}

		mTracks.setValue(tracks);

		initDraw();

	}

	/**
	 * Worked example with pageSize 12 and 30 tracks: page 2 gives start 24, end 36 clamped to 30,
	 * so tracks 24 to 29 are posted.
	 */
	public void getPage(int page) {
		int startOffset = calculateStartOffset(page);
		int endOffset = calculateEndOffset(page);
		if (endOffset != -1) {
			if (mTracks != null && mTracks.getValue() != null) {
				// subList returns a view backed by the published list, not a copy.
				List<Track> pageData = mTracks.getValue().subList(startOffset, endOffset);
				// Pages 0 and 2 post at once, pages above 2 after 130 ms, and every other page,
				// such as page 1, after 1000 ms.
				if (page == 0 || page == 2) {
					setPageDataDelayed(pageData, 0);
				} else if (page > 2) {
					setPageDataDelayed(pageData, 130);
				} else if (page > 4) {
					setPageDataDelayed(pageData, 250);
				} else if (page > 8) {
					setPageDataDelayed(pageData, 500);
				} else {
					setPageDataDelayed(pageData, 1000);
				}
			}
		}
	}

	private void setPageDataDelayed(final List<Track> pageData, int time) {
		// The no-argument Handler attaches to the calling thread's Looper, so getPage has to run
		// on a thread that has one, normally the main thread.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setPageData(pageData);
			}
		}, time);
	}

	/**
	 * Clears isLoading only when the delayed chunk arrives; the null check covers an unBinding
	 * that runs before the delay ends.
	 */
	private void setPageData(List<Track> pageData) {
		isLoading = false;
		if(mPageData!=null) {
			mPageData.setValue(pageData);
		}
	}

	///////////////  LOGICA DESCARGAS  /////////////////

	public void initDraw() {

		// Binds the controller again so the listener is in place when initDraw is called on its
		// own.
		mController.binding(this,mListener);
		setTracks();
		populateDescrition(tracks);
		setTracksNumber();
		setStatusVisible(false);
		setStatus("");
		setOnlineAvailable();
		renderCover();
	}

	public void setTracks() {
		notifyPropertyChanged(BR.tracks);
	}

	/**
	 * Keeps the LiveData and the inherited tracks field pointing at the same list, then notifies
	 * the binding.
	 */
	public void setTracks(List<Track> tracks) {
		mTracks.setValue(tracks);
		this.tracks = tracks;
		notifyPropertyChanged(BR.tracks);
	}

	public void renderStartDownload() {
		setProgressVisible(true);
		setProcessedFiles(getBaseFragment().getString(R.string.waiting));
		setVisibleProcessedFiles(true);
		setEnabledLiked(false);
		setOptionsEnabled(false);
		showProgressbar();
	}

	/**
	 * Restores the idle layout after a download, refreshes the download state of the rows when the
	 * list has tracks, and re-enables liking only for playlists the current user does not own.
	 */
	public void renderDownloadFinished(int totalNoSource) {
		setProgressVisible(false);
		hideProgressbar();
		setVisibleDownload(false);
		setOptionsEnabled(true);
		if (CollectionUtils.isNotEmpty(tracks)) {
			refreshDownloadFileOffline(tracks.size());
		}
		if (!playUserId.equals(MainActivity.user.getId())) {
			setEnabledLiked(true);
		}
		setVisibleProgressIndeterminate(false);
		// With zero tracks lacking a source the plain online state is shown; otherwise the variant
		// that takes the missing count.
		if (totalNoSource == 0) {
			setOnlineAvailable();
		} else {
			setOnlineAvailableWithNoSource(totalNoSource);
		}
	}

	/**
	 * With per 3, totalFiles 10, song "A" and artist "B" the processed-files text becomes "3/10 .
	 * A, B"; when both names are empty the previous text is kept.
	 */
	public void renderUpdateProgressFile(int per,String songName,String artistSong,
										 int totalFiles,String rate, int totalFilesProcessed) {
		showProgressbar();
		setProgressVisible(true);
		setVisibleProcessedFiles(true);
		setEnabledLiked(false);
		if (org.apache.commons.lang3.StringUtils.isNotEmpty(songName)
				|| org.apache.commons.lang3.StringUtils.isNotEmpty(artistSong)) {
			setProcessedFiles(per + "/" + totalFiles + " . " + songName + ", " + artistSong);
		}
		setStatus(SingleContext.context.getResources().getString(R.string.downloading));
		setTotalFiles(totalFiles);
		setProcessFiles(per);
		refreshDownloadFileOffline(totalFilesProcessed);
	}

	private void renderCover() {
		renderCover1();
	}

	/**
	 * A playlist cover wins; otherwise the first track supplies artist, title and image, taking
	 * its large cover whenever it is non-null.
	 */
	private void renderCover1(){
		if (cover != null && !cover.equals("")) {
			setAvailableCover1(true);
			getBaseFragment().drawCover(null, null, cover, 0);
		}else if (tracks!=null && tracks.size()>0){
			String artist = AlertUtils.normalizeArtist(tracks.get(0).getArtist());
			String title = AlertUtils.normalizeArtist(tracks.get(0).getTitle());
			setAvailableCover1(true);
			String c = tracks.get(0).getCover();
			if(tracks.get(0).getLargeCover()!=null){
				c=tracks.get(0).getLargeCover();
			}
			setAvailableCover1(true);
			getBaseFragment().drawCover(artist, title, c, 0);
		}
	}

	/**
	 * Guarded by visibleProgressBar so repeated progress updates don't switch the indeterminate
	 * and download flags again once the bar is showing.
	 */
	public void showProgressbar() {
		if (!visibleProgressBar) {
			setVisibleProgressBar(true);
			setVisibleProgressIndeterminate(true);
			setVisibleDownload(false);
		}
	}

	public void hideProgressbar() {
		setVisibleProgressBar(false);
		setVisibleProcessedFiles(false);
	}

	public void initController() {
		if (mController == null) {
			mController = PlaylistController.getInstance();
		}
	}

	public TrackAdapter getTrackAdapter() {
		return trackAdapter;
	}

	public void setTrackAdapter(TrackAdapter trackAdapter) {
		this.trackAdapter = trackAdapter;
	}

	public void increasePage() {
		this.currentPage++;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean loading) {
		isLoading = loading;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}


	/**
	 * Pages are numbered from 0: with 30 tracks and pageSize 12 there are 3 pages, so page 2 is
	 * the last.
	 */
	public boolean isLastPage() {
		return getTotalPages() - 1 == currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Counts the list currently held in mTracks rather than the totalResults field, so it follows
	 * whatever getTracks or setTracks last published.
	 */
	public int getTotalResults() {
		if (mTracks.getValue() != null) {
			return mTracks.getValue().size();
		} else {
			return 0;
		}
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	/**
	 * Rounds up: 30 tracks over 12 per page gives 2 full pages (24), and the 6 left over add a
	 * third; an empty list gives 0 pages.
	 */
	public int getTotalPages() {
		int total = getTotalResults();
		int totalPages = total / pageSize;
		int totalAux = totalPages * pageSize;
		if (totalAux < getTotalResults()) {
			return totalPages + 1;
		} else {
			return totalPages;
		}
	}

	private int calculateStartOffset(int page) {
		return page * pageSize;
	}

	/**
	 * Clamps the end to the total so the last page can be shorter than pageSize.
	 */
	private int calculateEndOffset(int page) {
		int endOffset = calculateStartOffset(page) + this.pageSize;
		if (getTotalResults() < endOffset) {
			endOffset = getTotalResults();
		}
		return endOffset;
	}

	/**
	 * Any exception while updating is only logged, for example when the attached fragment or
	 * context is gone mid-download.
	 */
	public void updateSourceProgress(int idx,int max) {
		try {
			// Que si no aparece lo haga
			showProgressbar();
			setProgressVisible(true);
			setVisibleProcessedFiles(true);
			setEnabledLiked(false);

			// Shows the waiting string followed by the progress, for example "(4/20)" for idx 4
			// and max 20.
			setProcessedFiles(SingleContext.context.getString(R.string.waiting)+" ("+idx+"/"+max+")");
			setStatus("");
		}catch(Exception e){
			AppUtils.dLog(TAG, "lost context");
		}
	}

	private void populatePlaylistName() {
		setName(getTranslatedName(name, playlistId, getBaseFragment()));
	}

	/**
	 * Fixed ids -3, recommended and viral, plus names top_playlist_0 to 8 and
	 * top_global_playlist_0 to 8, map to string resources; any other name is returned unchanged,
	 * and the fragment is only dereferenced when one of these matches.
	 */
	public static String getTranslatedName(String name, int playlistId, BaseFragment fragment) {
		String nameTemp = name;
		if (playlistId == -3) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_tracks);
		} else if (playlistId == Playlist.RECOMMENDED_TRACK_ID) {
			nameTemp = fragment.getContext().getResources().getString(R.string.recommended_track);
		} else if (playlistId == Playlist.VIRAL_TRACK_ID) {
			nameTemp = fragment.getContext().getResources().getString(R.string.viral_track);
		}
		else if ("top_playlist_0".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_0);
		} else if ("top_playlist_1".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_1);
		} else if ("top_playlist_2".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_2);
		} else if ("top_playlist_3".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_3);
		} else if ("top_playlist_4".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_4);
		} else if ("top_playlist_5".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_5);
		} else if ("top_playlist_6".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_6);
		} else if ("top_playlist_7".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_7);
		} else if ("top_playlist_8".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_8);
		} else if ("top_global_playlist_0".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_0);
		} else if ("top_global_playlist_1".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_1);
		} else if ("top_global_playlist_2".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_2);
		} else if ("top_global_playlist_3".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_3);
		} else if ("top_global_playlist_4".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_4);
		} else if ("top_global_playlist_5".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_5);
		} else if ("top_global_playlist_6".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_6);
		} else if ("top_global_playlist_7".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_7);
		} else if ("top_global_playlist_8".equals(name)) {
			nameTemp = fragment.getContext().getResources().getString(R.string.top_playlist_global_8);
		}
		return nameTemp;
	}

	/**
	 * After this, mTracks and mPageData are null until getTracks recreates mTracks.
	 */
	public void unBinding() {
		this.setListener(null);
		this.setBaseFragment(null);
		this.setPlaylistController(null);
		mTracks = null;
		mPageData = null;
	}

	/**
	 * Builds a reversed copy, leaving the list from the controller unchanged.
	 */
	private List<Track> reverseOrder (List<Track> tracks) {
		List<Track> trackRev = new ArrayList<>();
		for (int i = tracks.size() - 1; i >= 0; i--) {
			trackRev.add(tracks.get(i));
		}
		return trackRev;
	}

	public String getNativeName() {
		return nativeName;
	}

	public void setNativeName(String nativeName) {
		this.nativeName = nativeName;
	}

	public void setUndownload() {
		setDownloadEnabled(false);
	}

	/**
	 * populateDescrition returns the text here, while initDraw calls it without using the result.
	 */
	public void setDescriptionInfo(List<Track> tracks){
		setDescription(populateDescrition(tracks));
	}

	@Override
	public void refreshListOffline() {
		// Forwards to whichever of the three fragment types is attached; nothing happens when the
		// fragment is null or of another type.
		if(getBaseFragment()!=null && getBaseFragment() instanceof PlaylistFragment){
			((PlaylistFragment)getBaseFragment()).refreshListOffline();
		}else if(getBaseFragment()!=null && getBaseFragment() instanceof com.calretra.thundernote.ui.spotify.PlaylistFragment){
			((com.calretra.thundernote.ui.spotify.PlaylistFragment)getBaseFragment()).refreshListOffline();
		}else if(getBaseFragment()!=null && getBaseFragment() instanceof InfoAlbumFragment){
			((InfoAlbumFragment)getBaseFragment()).refreshListOffline();
		}
	}

	/**
	 * Forwards to whichever of four fragment types is attached, passing i - 1, so an index of 5
	 * reaches the fragment as 4.
	 */
	public void refreshDownloadFileOffline(int i) {
		if(getBaseFragment()!=null && getBaseFragment() instanceof PlaylistFragment){
			// Por el padding de la parte de arriba
			((PlaylistFragment)getBaseFragment()).refreshDownloadFileOffline(i-1);
		}else if(getBaseFragment()!=null && getBaseFragment() instanceof com.calretra.thundernote.ui.spotify.PlaylistFragment){
			((com.calretra.thundernote.ui.spotify.PlaylistFragment)getBaseFragment()).refreshDownloadFileOffline(i-1);
		}else if(getBaseFragment()!=null && getBaseFragment() instanceof InfoAlbumFragment){
			((InfoAlbumFragment)getBaseFragment()).refreshDownloadFileOffline(i-1);
		}else if(getBaseFragment()!=null && getBaseFragment() instanceof InfoSummaryAlbumFragment){
			((InfoSummaryAlbumFragment)getBaseFragment()).refreshDownloadFileOffline(i-1);
		}
	}
}
