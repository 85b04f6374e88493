/*
 * Abstract base activity that routes list-fragment interactions to navigation actions and controls
 * which of the home, browser, search, mini-player and full-player areas are visible.
 * onListFragmentInteraction takes an action code, an item and an optional extras map, and turns
 * them into a call on one of the abstract open/show methods that a concrete subclass implements.
 * The show and hide methods keep three pieces of state in step: flags on the shared MainViewModel,
 * the bottom sheet state of playersContainer, and the pixel height of the minimized player
 * container. The isNowPlayingContentVisibility flag mirrors whether the full player was last shown
 * or hidden. Back presses go through handleBack, which reads that flag and the names on the
 * fragment back stack to decide what to pop and which component to show.
 */
package com.calretra.thundernote.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calretra.thundernote.BaseActivity;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.model.spotify.browser.Item;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.ui.album.InfoAlbumFragment;
import com.calretra.thundernote.ui.album.InfoSummaryAlbumFragment;
import com.calretra.thundernote.ui.home.HomeFragment;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.playback.MinimizedPlaybackPlayerFragment;
import com.calretra.thundernote.ui.playback.PlaybackPlayerFragment;
import com.calretra.thundernote.ui.playlist.MySpaceFragment;
import com.calretra.thundernote.ui.playlist.PlaylistFragment;
import com.calretra.thundernote.ui.podcast.PodcastSpaceFragment;
import com.calretra.thundernote.ui.spotify.HomePlaylistsFragment;
import com.calretra.thundernote.ui.wstl.WstlImporterFragment;
import com.calretra.thundernote.viewmodel.main.MainViewModel;
import com.calretra.thundernote.youtube.Album;
import com.calretra.thundernote.youtube.Artist;
import com.soltebex.podcast.model.Session;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Subclasses must assign viewModel and implement every abstract hook below. Several methods here
 * also expect SingleContext.context to be the MainActivity.
 */
public abstract class NavigationComponent extends BaseActivity  implements OnListFragmentInteractionListener {
	
	/**
	 * Set to true by showPlayerComponent and to false by hidePlayerComponent. handleBack reads it
	 * to decide whether back should only collapse the expanded player instead of popping the back
	 * stack.
	 */
	protected boolean isNowPlayingContentVisibility = false;
	
	/**
	 * Not assigned in this class. The show methods and showMiniPlayerComponent dereference it, so
	 * it must be set before any of them runs.
	 */
	protected MainViewModel viewModel;
	
	/**
	 * Height in dp of the minimized player container while it is shown; it is converted with
	 * dpToPx. isShowNavigationComponent treats the container as shown only when its height equals
	 * that pixel value exactly, and hideNavigationComponent sets it to 0.
	 */
	public static final int MINIMIZED_PLAYER_HEIGHT = 64;
	
	
	@Override
	public void onListFragmentInteraction(Object item, int action, Map extraInfo) {
	    // Runs before any dispatch, so an open soft keyboard is dismissed whenever a list triggers
	    // navigation.
	    hideKeyboard(this);

	    // Two separate if-chains follow. This first one handles artist, album and playback
	    // actions; the second handles search, browsing, import, offline, podcast and radio
	    // actions. Each chain runs at most one branch.
	    if(action == UtilsConstants.ARTIST_SHOW_ACTION){
            Artist artist = Artist.instanceArtist(item);
            openFragmentInfoArtist(artist.getName());
        }else if(action == UtilsConstants.ALBUM_SHOW_ACTION){
            Album album = Album.instanceAlbum(item);
            openFragmentInfoAlbum(album.getArtist(), album.getName());
        }else if(action == UtilsConstants.PLAY_TRACK_ACTION){
			// Missing extras fall back to defaults: position -1, playlistId -1 and null strings,
			// all passed to openTrack unchanged. Each stored value must already have the matching
			// boxed type, because (int) and (long) on an Object first cast to Integer or Long; for
			// example, a playlist_id stored as an Integer throws ClassCastException.
			int position = -1;
            if(extraInfo != null && extraInfo.get(UtilsConstants.POSITION) != null){
                position = (int) extraInfo.get(UtilsConstants.POSITION);
            }
            String playlistName = null;
            if(extraInfo != null && extraInfo.get("playlist_name") != null){
                playlistName = (String) extraInfo.get("playlist_name");
            }
            String spotifyId = null;
            if(extraInfo != null && extraInfo.get("spotify_id") != null){
                spotifyId = (String) extraInfo.get("spotify_id");
            }
            String albumName = null;
            if(extraInfo != null && extraInfo.get("album_name") != null){
                albumName = (String) extraInfo.get("album_name");
            }
            long playlistId = -1;
            if(extraInfo != null && extraInfo.get("playlist_id") != null){
                playlistId = (long) extraInfo.get("playlist_id");
            }
            // Stops the current player session before openTrack starts the new selection. This
            // requires PlayerService.getPlayerService() to return a running service, since its
            // result is dereferenced directly.
            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
            // shuffle is false here, while the queue branch below passes true.
            openTrack(position, false, playlistName, playlistId, spotifyId, albumName);
        }else if(action == UtilsConstants.PLAY_TRACK_FROM_PLAYER_ACTION){

            // Only the position is read for plays started from the player; any other extras are
            // ignored.
            int position = -1;
            if(extraInfo != null && extraInfo.get(UtilsConstants.POSITION) != null){
                position = (int) extraInfo.get(UtilsConstants.POSITION);
            }
            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
            openTrack(position);
        }else if(action == UtilsConstants.PLAY_TRACK_ACTION_FROM_QUEUE){
			int position = -1;
			if(extraInfo != null && extraInfo.get(UtilsConstants.POSITION) != null){
				position = (int) extraInfo.get(UtilsConstants.POSITION);
			}
            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
			openTrack(position, true);
		}

        if(action == UtilsConstants.SEARCH_TRACK_ACTION){
            openSearchTrack((String)item);
        }else if(action == UtilsConstants.SEARCH_ARTISTS_ACTION){
            openSearchArtist((String)item);
        }else if(action == UtilsConstants.SEARCH_ALBUMS_ACTION){
            openSearchAlbum((String)item);
        }else if(action == UtilsConstants.SEARCH_PLAYLISTS_ACTION){
            openSearchPlaylist((String)item);
        }else if(action == UtilsConstants.SEARCH_YOUTUBE_ACTION){
            openSearchYoutube((String)item);
        }else if(action == UtilsConstants.SHOW_PLAYLIST){
            openPlaylist((Playlist)item);
        }else if(action == UtilsConstants.SHOW_TOP_PLAYLISTS){
            // These six playlist actions all call openPlaylists with the action code itself, so
            // the subclass tells them apart by that argument.
            openPlaylists(action);
        }else if(action == UtilsConstants.SHOW_BY_GENDER_PLAYLISTS){
            openPlaylists(action);
        }else if(action == UtilsConstants.SHOW_BY_COUNTRY_PLAYLISTS){
            openPlaylists(action);
        }else if(action == UtilsConstants.SHOW_REMEMBER_PLAYLISTS){
            openPlaylists(action);
        }else if(action == UtilsConstants.SHOW_TOP_VIRAL_PLAYLISTS){
            openPlaylists(action);
        }else if(action == UtilsConstants.SHOW_INTERNATIONAL_TOP_VIRAL_PLAYLISTS){
            openPlaylists(action);
        }else if(action == UtilsConstants.SHOW_SECTION_PLAYLISTS){
            // For a section, item must be a boxed Integer holding the section position.
            int position = (int) item;
            openPlaylists(action, position);
        }else if(action == UtilsConstants.SHOW_CATEGORY){
            Category category = (Category) item;
            openPlaylists(action, category);
        }else if(action == UtilsConstants.RECOMMENDED_TRACK){
            openRecommendedTracks();
        }else if(action == UtilsConstants.SHOW_VIRALS_TRACKS){
            openShowViralTracks();
        }else if(action == UtilsConstants.SHOW_TOP_TRACKS){
            openShowTopTracks();
        }else if(action == UtilsConstants.TOP_ARTISTS){
            openShowTopArtists();
        }else if(action == UtilsConstants.MY_PLAYLISTS){
            openShowMyPlaylists();
        }else if(action == UtilsConstants.SHOW_MY_ARTISTS){
            openShowMyArtists();
        }else if(action == UtilsConstants.SHOW_MY_PLAYLISTS){
            openHomeMyPlaylists();
        }else if(action == UtilsConstants.DOWNLOAD_PLAYLIST){
            // item must be an Integer position, passed on as-is.
            downloadMyPlaylist((Integer)item);
        }else if(action == UtilsConstants.IMPORT_WSTL_PLAYLIST){
            // The WSTL importer always starts at step 1, and the fragment returned by
            // openImportWstlPlaylist is discarded.
            openImportWstlPlaylist(1);
        }else if(action == UtilsConstants.IMPORT_SPOTIFY_PLAYLIST){
            openImportSpotifyPlaylist();
        }else if(action == UtilsConstants.IMPORT_DEEZER_PLAYLIST){
            openImportDeezerPlaylist();
        }else if(action == UtilsConstants.IMPORT_YOUTUBE_MUSIC_PLAYLIST){
            openImportYoutubeMusicPlaylist();
        }else if(action == UtilsConstants.SHOW_SPOTIFY_PLAYLISTS_TRACKS){
            // extraInfo must be non-null and hold a Boolean under cacheable. The value is unboxed
            // for the boolean parameter, so a missing key or a null map throws
            // NullPointerException.
            openSpotifyPlaylistTrack((Playlist)item, (Boolean)extraInfo.get("cacheable"));
        }else if(action == UtilsConstants.DISCOVERY_PLAYLISTS_ACTION){
            openDiscoveryPlaylists();
		}else if(action == UtilsConstants.BROWSER_CATEGORIES_ACTION){
			openBrowserCategories();
        }else if(action == UtilsConstants.SHOW_SPOTIFY_CATEGORY_TRACKS){
            openPlaylistsCategory((Item)item);
		}else if(action == UtilsConstants.MY_SPOTIFY_PLAYLISTS_ACTION){
			Item parent = (Item) item;
			openMySpotifyPlaylists();
        }else if(action == UtilsConstants.SHOW_QUEUE_ACTION){
            openQueue();
        }else if(action == UtilsConstants.SHOW_EQUALIZER_ACTION){
            showEqualizer();
        }else if(action == UtilsConstants.SHOW_OFFLINE_CONTENT_ACTION){
            showOfflineContent();
        }else if(action == UtilsConstants.SHOW_OFFLINE_PLAYLISTS_ACTION){
            showOfflinePlaylists();
        }else if(action == UtilsConstants.SHOW_OFFLINE_ALBUMS_ACTION){
            showOfflineAlbums();
        }else if(action == UtilsConstants.SHOW_OFFLINE_TRACKS_ACTION){
            showOfflineTracks();
        }else if(action == UtilsConstants.SHOW_CHANNEL_ACTION){
            openChannel((String) item);
        }else if(action == UtilsConstants.SHOW_SESSION_ACTION){
            openSession((Session) item);
        }else if(action == UtilsConstants.SHOW_PODCATS_SPACE){
            showPodcastsSpace();
        }else if(action == UtilsConstants.PLAYLIST_MAGIC_GENERATOR){
            playlistMagicGenerator();
        }else if(action == UtilsConstants.PLAYLISTS_MAGIC_GENERATOR){
            playlist_magic_generator_fragment();
        }else if(action == UtilsConstants.HOME_PODCASTS){
            showHomePodcasts();
        }else if(action == UtilsConstants.OFFLINE_PODCASTS_SESSIONS){
            showOfflinePodcastsSessions();
        }else if(action == UtilsConstants.SHOW_RADIO_STREAM){
            showRadioStream((Channel) item);
        }else if(action == UtilsConstants.SHOW_RADIO_HOME){
            showRadioHome();
        }else if(action == UtilsConstants.SHOW_RADIO_LIST){
            // reset stays false when the extras are absent or have no reset key.
            Boolean isReset = false;
            if(extraInfo != null && extraInfo.get("reset") != null){
                isReset = (Boolean) extraInfo.get("reset");
            }
            showRadioList((String) item, isReset);
        }else if(action == UtilsConstants.RADIOS_BY_GENRE){
            // Genre browsing uses the Filter overload of showRadioList, while the radio-list
            // action above passes a String query plus the reset flag.
            showRadioList((Filter) item);
        }else if(action == UtilsConstants.SHOW_MY_FAVOURITES_RADIOS){
            showMyFavouritesRadios();
        }else if(action == UtilsConstants.SHOW_ALL_COUNTRIES_RADIOS){
            showAllCountriesRadios();
        }else if(action == UtilsConstants.SHOW_ALL_RADIO_GENRE){
            showAllRadioGenre();
        }else if(action == UtilsConstants.SHOW_HOME_CATEGORIES){
            showAllHomeCategories();
        }else if(action == UtilsConstants.SUMMARY_ALBUM_SHOW_ACTION){
            // Uses the summaryalbums Album model, not the youtube Album used by the album-show
            // branch.
            openFragmentSummaryInfoAlbum((com.calretra.thundernote.model.artists.summaryalbums.Album) item);
        }

	}
	
	/** Muestra el home sin el bottom player **/
	public void showHomeComponent(){
    	// Order of steps: mark the navigation content visible, collapse the full player, switch
    	// the viewModel to home, then restore the mini player and the bottom bar.
    	viewModel.setNavigationContentVisility(true);

        hidePlayerComponent();

    	viewModel.setHomeComponentVisibility(true);
    	viewModel.setNavigationComponentVisisbility(false);

        showMiniPlayerComponent();
        showBottomNavigationView();
        // The minimized container is resized back to its full height only when a current track
        // exists; otherwise its height is left as it was.
        if(PlaybackQueue.getTrackCurrent() != null){
            showNavigationComponent();
        }
    }

    /** Mustra el navegador sin el bottom player **/
    public void showBrowserComponent(){
    	viewModel.setNavigationContentVisility(true);

        hidePlayerComponent();
        // Same sequence as showHomeComponent, with the home and navigation flags swapped.
        viewModel.setHomeComponentVisibility(false);
        viewModel.setNavigationComponentVisisbility(true);

        showMiniPlayerComponent();
        showBottomNavigationView();
        if(PlaybackQueue.getTrackCurrent() != null){
            showNavigationComponent();
        }
    }

    public boolean isShowNavigationComponent() {
        // Returns false whenever SingleContext.context is not a MainActivity or the container is
        // missing, whatever the container's real height.
        if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
            View minimizedPlayerComponent =
                    ((MainActivity) SingleContext.context).findViewById(R.id.minimized_player_fragment_container);
            if (minimizedPlayerComponent != null &&
                    minimizedPlayerComponent.getLayoutParams().height == dpToPx(MINIMIZED_PLAYER_HEIGHT)) {
                return true;
            }
        }
        return false;
    }
    public void showNavigationComponent(){
        if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
            View minimizedPlayerComponent =
                    ((MainActivity) SingleContext.context).findViewById(R.id.minimized_player_fragment_container);
            // Skips setLayoutParams when the height is already right, which avoids a needless
            // layout request.
            if (minimizedPlayerComponent != null && !isShowNavigationComponent()) {
                ViewGroup.LayoutParams params = minimizedPlayerComponent.getLayoutParams();
                params.height = dpToPx(MINIMIZED_PLAYER_HEIGHT);
                minimizedPlayerComponent.setLayoutParams(params);
            }

        }
        // These two visibility changes run even when the context check above fails.
        mMainActivityBinding.nowPlayingContainer.setVisibility(View.VISIBLE);
        mMainActivityBinding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    public void hideNavigationComponent(){
        if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
           // Resets the status bar through setAppBarColor using the status_bar color resource. The
           // bar therefore gets the color that setAppBarColor derives from that resource, not the
           // raw resource value.
           setAppBarColor(SingleContext.context.getResources().getColor(R.color.status_bar));
        }
        if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
            View minimizedPlayerComponent =
                    ((MainActivity) SingleContext.context).findViewById(R.id.minimized_player_fragment_container);
            if (minimizedPlayerComponent != null) {
                ViewGroup.LayoutParams params = minimizedPlayerComponent.getLayoutParams();
                // Collapses the container to zero height, which isShowNavigationComponent then
                // reports as hidden.
                params.height = dpToPx(0);
                minimizedPlayerComponent.setLayoutParams(params);
            }
        }
        // INVISIBLE rather than GONE keeps both views in the layout, so the surrounding views do
        // not shift.
        mMainActivityBinding.nowPlayingContainer.setVisibility(View.INVISIBLE);
        mMainActivityBinding.bottomNavigation.setVisibility(View.INVISIBLE);
    }

    /** Mustra el buscador sin el bottom player **/
    public void showSearchComponent(){
        // Unlike showHomeComponent and showBrowserComponent, this never calls
        // showNavigationComponent, so the minimized container keeps whatever height it had.
        viewModel.setNavigationContentVisility(true);

        hidePlayerComponent();
        viewModel.setHomeComponentVisibility(false);
        viewModel.setNavigationComponentVisisbility(true);

        showMiniPlayerComponent();
        showBottomNavigationView();

    }

    public void showPlayerComponent(){
        isNowPlayingContentVisibility = true;
        View bottomSheet = mMainActivityBinding.playersContainer;

        // The click on now_playing_container fires its listener before the sheet state changes.
        // The same click is also performed when the player is hidden.
        if (bottomSheet != null && bottomSheet.findViewById(R.id.now_playing_container) != null) {
            FrameLayout clickableLayout = bottomSheet.findViewById(R.id.now_playing_container);
            clickableLayout.performClick();
        }


        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Opacity is set to 1 only on a real state change; if the sheet is already expanded,
        // nothing beyond the click and the flag changes.
        if(behavior.getState() != BottomSheetBehavior.STATE_EXPANDED){
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            setPlaybackPlayerOpacity(1);
        }
        
    }
    
    public void hidePlayerComponent(){
    	isNowPlayingContentVisibility = false;
    	View bottomSheet = mMainActivityBinding.playersContainer;

		if (bottomSheet != null && bottomSheet.findViewById(R.id.now_playing_container) != null) {
			FrameLayout clickableLayout = bottomSheet.findViewById(R.id.now_playing_container);
			clickableLayout.performClick();
		}

    	// BottomSheetBehavior.from throws IllegalArgumentException unless playersContainer is a
    	// child of a CoordinatorLayout with a BottomSheetBehavior attached.
    	BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

        // Mirror of showPlayerComponent: the sheet is collapsed and the full player faded to 0
        // only when it is not already collapsed.
        if(behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED){
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            setPlaybackPlayerOpacity(0);
		}
    }

	public boolean isNowPlayingContentVisibility() {
		return isNowPlayingContentVisibility;
	}
	
	/**
	 * Alias of isNowPlayingContentVisibility; both read the same flag.
	 */
	public boolean isShowPlayerComponent(){
		return isNowPlayingContentVisibility();
	}
	
	public void showMiniPlayerComponent(){

        // Mini player visibility depends only on whether the viewModel reports a pending track.
        if(viewModel.isTrackPending()){
            viewModel.setMinimizedPlayerComponentVisibility(true);
		}else{
            viewModel.setMinimizedPlayerComponentVisibility(false);
		}
	}

    /** Vacío por defecto; las subclases pueden sobrescribirlo **/
    protected void createMinimizeFragment() {}

    /**
     * Scans the top-level fragments of the support FragmentManager in order and returns the first
     * HomeFragment, or a subclass, that it finds. Returns null when none is attached; nested child
     * fragments are not searched.
     */
    public HomeFragment findHomeFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment>fragments = fm.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment instanceof HomeFragment){
                    return (HomeFragment) fragment;
                }
            }

        }
        return null;
    }

    /**
     * Same linear scan as findHomeFragment, matching HomePlaylistsFragment.
     */
    public HomePlaylistsFragment findHomeSpotifyFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment>fragments = fm.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment instanceof HomePlaylistsFragment){
                    return (HomePlaylistsFragment) fragment;
                }
            }

        }
        return null;
    }

    public MySpaceFragment findMySpaceFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment>fragments = fm.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment instanceof MySpaceFragment){
                    return (MySpaceFragment) fragment;
                }
            }

        }
        return null;
    }

    /**
     * setPlaybackPlayerOpacity reaches the full player through this lookup; a null result there
     * makes the opacity change a no-op.
     */
    public PlaybackPlayerFragment findPlaybackPlayerFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment>fragments = fm.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment instanceof PlaybackPlayerFragment){
                    return (PlaybackPlayerFragment) fragment;
                }
            }

        }
        return null;
    }

    public MinimizedPlaybackPlayerFragment findMinimizedPlaybackPlayerFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment>fragments = fm.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment instanceof MinimizedPlaybackPlayerFragment){
                    return (MinimizedPlaybackPlayerFragment) fragment;
                }
            }

        }
        return null;
    }

	/**
	 * Matches the ui.playlist PlaylistFragment imported above, a different class from the
	 * ui.spotify one matched by findSpotifyPlayListActiveFragment.
	 */
	public PlaylistFragment findPlayListActiveFragment(){
		FragmentManager fm = getSupportFragmentManager();
		List<Fragment>fragments = fm.getFragments();
		if(fragments != null){
			for(Fragment fragment : fragments){
				if(fragment instanceof PlaylistFragment){
                    return (PlaylistFragment) fragment;
                }
			}

		}
		return null;
	}

	/**
	 * Uses the fully qualified name because the simple name PlaylistFragment already refers to the
	 * ui.playlist class in this file.
	 */
	public com.calretra.thundernote.ui.spotify.PlaylistFragment findSpotifyPlayListActiveFragment(){
		FragmentManager fm = getSupportFragmentManager();
		List<Fragment>fragments = fm.getFragments();
		if(fragments != null){
			for(Fragment fragment : fragments){
				if(fragment instanceof com.calretra.thundernote.ui.spotify.PlaylistFragment){
                    return (com.calretra.thundernote.ui.spotify.PlaylistFragment) fragment;
                }
			}

		}
		return null;
	}

    public InfoAlbumFragment findInfoAlbumFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment>fragments = fm.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment instanceof InfoAlbumFragment){
                    return (InfoAlbumFragment) fragment;
                }
            }

        }
        return null;
    }

    public InfoSummaryAlbumFragment findInfoSummaryAlbumFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment>fragments = fm.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment instanceof InfoSummaryAlbumFragment){
                    return (InfoSummaryAlbumFragment) fragment;
                }
            }

        }
        return null;
    }
    /**
     * Returns the match typed as Fragment, so callers must cast to use PodcastSpaceFragment
     * members.
     */
    public Fragment getPodcastSpaceFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment>fragments = fm.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment instanceof PodcastSpaceFragment){
                    return (PodcastSpaceFragment) fragment;
                }
            }

        }
        return null;
    }

	/**
	 * Only shows the bottom bar. In this class, only hideNavigationComponent hides it again.
	 */
	public void showBottomNavigationView(){
		mMainActivityBinding.bottomNavigation.setVisibility(View.VISIBLE);
	}

    /**
     * Sets the flag without touching the bottom sheet, so the flag can disagree with the sheet's
     * real state until the next show or hide call.
     */
    public void setNowPlayingContentVisibility(boolean nowPlayingVisibility){
        isNowPlayingContentVisibility = nowPlayingVisibility;
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// handleBack returns true on every path, so the back key is always consumed here and never
		// reaches super.onKeyDown; other keys pass through unchanged.
		if(keyCode == KeyEvent.KEYCODE_BACK)
			return handleBack();
		return super.onKeyDown(keyCode, event);
	}

    public boolean handleBack(){
		FragmentManager fm = getSupportFragmentManager();
		int fragmentCount = fm.getBackStackEntryCount();

        // With the full player expanded, back only collapses it, through the show methods that
        // call hidePlayerComponent, and leaves the back stack untouched.
        if(isNowPlayingContentVisibility()){
            if(fragmentCount == 0){ showHomeComponent(); }else{ showBrowserComponent(); }
            return true;
		}else if(fragmentCount == 0){
            showHomeComponent();
            return true;
        }if (fragmentCount == 1){
            showHomeComponent();
            fm.popBackStack();
            // popBackStack only queues the pop; an empty transaction is then committed
            // immediately.
            fm.beginTransaction().commitNowAllowingStateLoss();
            return true;
        }else {

            // Playlist screens, local or Spotify, are unwound as a group. The loop counts
            // consecutive entries with either name from the top down and stops at the first other
            // name. Example: with names [x, album_fragment, playlist_fragment,
            // spotify_playlists_fragment], fragmentsNumber is 2, both entries are popped, and
            // since 2 < 4, album_fragment is left on top.
            if("playlist_fragment".equals(fm.getBackStackEntryAt(fragmentCount - 1).getName()) ||
                    "spotify_playlists_fragment".equals(fm.getBackStackEntryAt(fragmentCount - 1).getName())){
				int fragmentsNumber = 0;
				for (int i = fragmentCount - 1 ; i >= 0; i--){
					if("playlist_fragment".equals(fm.getBackStackEntryAt(i).getName()) ||
                            "spotify_playlists_fragment".equals(fm.getBackStackEntryAt(i).getName())){
						fragmentsNumber++;
					}else{
						break;
					}
				}
				if(fragmentsNumber > 1){
				    for(int i = 0; i < fragmentsNumber; i++){
                        fm.popBackStack();
                    }

					// When the run covered the whole stack, for example three playlist entries out
					// of three, nothing is left. The home component is then shown and control
					// falls through to the final return true.
					if(fragmentsNumber < fragmentCount){ return true; }
					fm.beginTransaction().commitNowAllowingStateLoss();
					showHomeComponent();

				}else{

					// A single playlist entry is popped like any other screen.
					fm.popBackStack();
					fm.beginTransaction().commitNowAllowingStateLoss();
					return true;
				}

			}else if("album_fragment".equals(fm.getBackStackEntryAt(fragmentCount - 1).getName())){
                int fragmentsNumber = 0;
                for (int i = fragmentCount - 1 ; i >= 0; i--){
                    if("album_fragment".equals(fm.getBackStackEntryAt(i).getName())){
                        fragmentsNumber++;
                    }else{
                        break;
                    }
                }
                if(fragmentsNumber > 1){
                    for(int i = 0; i < fragmentsNumber; i++){
                        fm.popBackStack();
                    }

                    if(fragmentsNumber < fragmentCount){ return true; }
                    fm.beginTransaction().commitNowAllowingStateLoss();
                    showHomeComponent();

                }else{
                    fm.popBackStack();
                    fm.beginTransaction().commitNowAllowingStateLoss();
                    return true;
                }

			}else{
		    	// Any other top entry pops just one screen.
		    	fm.popBackStack();
				fm.beginTransaction().commitNowAllowingStateLoss();
				return true;
		    }
		}
        return true;
    }

    /**
     * Abstract hooks that onListFragmentInteraction dispatches to; the concrete activity decides
     * how each screen is built and shown.
     */
    protected abstract void openBrowserCategories();
	protected abstract void openTrack(int position);
	/**
	 * Receives the dispatcher's defaults when extras are missing: -1 for position and playlistId,
	 * null for the names and the Spotify id.
	 */
	protected abstract void openTrack(int position, boolean shuffle, String playlistName, long playlistId, String spotifyId, String albumName);
    protected abstract void openTrack(int position, boolean shuffle);
    protected abstract void downloadMyPlaylist(Integer position);
	protected abstract void openPlaylists(int action);
	protected abstract void openPlaylists(int action, int position);
	protected abstract void openPlaylists(int action, Category category);
	protected abstract void openRecommendedTracks();
	protected abstract void openShowViralTracks();
	protected abstract void openShowTopTracks();
    protected abstract void openShowTopArtists();
	protected abstract void openPlaylist(Playlist playlist);
    protected abstract void openDiscoveryPlaylists();
    protected abstract void openPlaylistsCategory(Item category);
	protected abstract void openHomeMyPlaylists();
	protected abstract void openShowMyArtists();
	protected abstract void openShowMyPlaylists();
	protected abstract void openSearchTrack(String query);
	protected abstract void openSearchArtist(String query);
	protected abstract void openSearchPlaylist(String query);
	protected abstract void openSearchAlbum(String query);
    protected abstract void openSearchYoutube(String query);
    protected abstract void openFragmentInfoArtist(String name);
    protected abstract void openFragmentInfoAlbum(String artistName, String albumName);
    protected abstract void openFragmentSummaryInfoAlbum(com.calretra.thundernote.model.artists.summaryalbums.Album album);
    protected abstract WstlImporterFragment openImportWstlPlaylist(int stepNumber);
    protected abstract void openImportSpotifyPlaylist();
    protected abstract void openImportDeezerPlaylist();
    protected abstract void openImportYoutubeMusicPlaylist();
	protected abstract void openSpotifyPlaylistTrack(Playlist playlist, boolean cacheable);
	protected abstract void openMySpotifyPlaylists();
    protected abstract void openQueue();
    protected abstract void showEqualizer();
    protected abstract void showOfflineContent();
    protected abstract void showOfflinePlaylists();
    protected abstract void showOfflineAlbums();
    protected abstract void showOfflineTracks();
    protected abstract void openChannel(String channelCode);
    protected abstract void openSession(Session session);
    protected abstract void showPodcastsSpace();
    protected abstract void playlistMagicGenerator();
    protected abstract void playlist_magic_generator_fragment();
    protected abstract void showHomePodcasts();
    protected abstract void showOfflinePodcastsSessions();
    protected abstract void showRadioHome();
    protected abstract void showRadioStream(Channel channel);
    protected abstract void showRadioList(String query, boolean reset);
    protected abstract void showRadioList(Filter filter);
    protected abstract void showMyFavouritesRadios();
    protected abstract void showAllCountriesRadios();
    protected abstract void showAllRadioGenre();
    protected abstract void showAllHomeCategories();
    /**
     * Public, unlike most hooks, and not called by the dispatcher in this class.
     */
    public abstract void showCollaborations(List<com.calretra.thundernote.model.artists.summaryalbums.Album> collaborations);
    public abstract void showDiscography(List<com.calretra.thundernote.model.artists.summaryalbums.Album> discography, int totaltracks);
	
	public void setAppBarColor(int color) {
		// Takes the window from SingleContext.getMainActivity() rather than from this activity.
		// ObjectUtils.isNotEmpty acts here as a null check, since the argument is a plain object
		// and not a string, array or collection.
		MainActivity activity = SingleContext.getMainActivity();
		if (ObjectUtils.isNotEmpty(activity)) {
			Window window = activity.getWindow();
			// A status bar color only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
			// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which is why both flags are changed before
			// setStatusBarColor.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			final float factor = 0.68f;
			// The color passed in is not applied directly. It goes through ImageUtils.darkerColor
			// with the fixed 0.68 factor, and that result is what the status bar gets.
			int darkColor = ImageUtils.darkerColor(color, factor);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(darkColor);

		}
	}

	private void setPlaybackPlayerOpacity(float opacity){
        // Casts SingleContext.context to MainActivity without a check, so callers depend on it
        // being the main activity. When no PlaybackPlayerFragment is attached, the call does
        // nothing.
        PlaybackPlayerFragment playbackPlayerFragment = ((MainActivity) SingleContext.context).findPlaybackPlayerFragment();
        if(playbackPlayerFragment != null){
            playbackPlayerFragment.setAlpha(opacity);
        }
    }
}
