/*
 * Central screen of the app. onCreate wires the binding, view model, pager, bottom navigation and
 * cast context, starts config, ads and receivers, and puts the players back when the queue still
 * holds a track. Almost every open or show method builds a fragment, passes its input through a
 * Bundle or a setter, and hands it to openFragment. Playback entry points set the position in
 * PlaybackQueue, then playTrack shows the players and starts playback through the player service's
 * session callback. The notify and refresh methods find the live fragments and forward each
 * change, doing nothing when a fragment is absent.
 */
package com.calretra.thundernote.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.cast.framework.CastContext;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.firebasedb.DataBaseTools;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.model.spotify.browser.Item;
import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.album.AlbumsSearchFragment;
import com.calretra.thundernote.ui.album.DiscographyFragment;
import com.calretra.thundernote.ui.album.InfoAlbumFragment;
import com.calretra.thundernote.ui.album.InfoSummaryAlbumFragment;
import com.calretra.thundernote.ui.artists.ArtistsSearchFragment;
import com.calretra.thundernote.ui.artists.InfoArtistFragment;
import com.calretra.thundernote.ui.deezer.DeezerImporterFragment;
import com.calretra.thundernote.ui.download.OfflineAlbumsFragment;
import com.calretra.thundernote.ui.download.OfflineContentFragment;
import com.calretra.thundernote.ui.download.OfflinePlaylistsFragment;
import com.calretra.thundernote.ui.download.OfflineTracksFragment;
import com.calretra.thundernote.ui.home.BrowserHomeCategoriesFragment;
import com.calretra.thundernote.ui.home.HomeArtistsFragment;
import com.calretra.thundernote.ui.home.HomeFragment;
import com.calretra.thundernote.ui.home.HomeGeneratedPlaylistsFragment;
import com.calretra.thundernote.ui.home.HomeMyPlaylistsFragment;
import com.calretra.thundernote.ui.home.ViewPagerAdapter;
import com.calretra.thundernote.ui.playback.EqualizerFragment;
import com.calretra.thundernote.ui.playback.MinimizedPlaybackPlayerFragment;
import com.calretra.thundernote.ui.playback.PlaybackPlayerFragment;
import com.calretra.thundernote.ui.playback.QueueFragment;
import com.calretra.thundernote.ui.playlist.HomeMyArtistsFragment;
import com.calretra.thundernote.ui.playlist.MySpaceFragment;
import com.calretra.thundernote.ui.playlist.PlaylistFragment;
import com.calretra.thundernote.ui.playlist.PlaylistMagicFragment;
import com.calretra.thundernote.ui.podcast.ChannelFragment;
import com.calretra.thundernote.ui.podcast.HomePodcastFragment;
import com.calretra.thundernote.ui.podcast.PodcastSpaceFragment;
import com.calretra.thundernote.ui.podcast.SessionFragment;
import com.calretra.thundernote.ui.podcast.SessionOfflineFragment;
import com.calretra.thundernote.ui.profile.ProfileActivity;
import com.calretra.thundernote.ui.search.SearchFragment;
import com.calretra.thundernote.ui.spotify.BrowserCategoriesFragment;
import com.calretra.thundernote.ui.spotify.CategoryPlaylistsFragment;
import com.calretra.thundernote.ui.spotify.FeaturePlaylistsFragment;
import com.calretra.thundernote.ui.spotify.HomePlaylistsFragment;
import com.calretra.thundernote.ui.spotify.MyPlaylistsFragment;
import com.calretra.thundernote.ui.spotify.SearchPlaylistsFragment;
import com.calretra.thundernote.ui.spotify.SpotifyImporterFragment;
import com.calretra.thundernote.ui.stream.CountriesRadiosFragment;
import com.calretra.thundernote.ui.stream.RadioChannelFragment;
import com.calretra.thundernote.ui.stream.RadioGenresFragment;
import com.calretra.thundernote.ui.stream.RadioHomeFragment;
import com.calretra.thundernote.ui.stream.RadiosChannelFragment;
import com.calretra.thundernote.ui.stream.RadiosFavouritesChannelFragment;
import com.calretra.thundernote.ui.tracks.TopTracksFragment;
import com.calretra.thundernote.ui.tracks.TracksSearchFragment;
import com.calretra.thundernote.ui.wstl.WstlImporterFragment;
import com.calretra.thundernote.ui.youtube.YoutubeSearchFragment;
import com.calretra.thundernote.ui.youtubemusic.YoutubeMusicImporterFragment;
import com.calretra.thundernote.viewmodel.main.MainViewModel;
import com.soltebex.podcast.model.Session;
import com.spotify.sdk.android.auth.AuthorizationResponse;

import java.util.List;
import java.util.Map;

/**
 * Main screen. The pager holds the five home pages; every other screen is opened into the
 * navigation container with its tag as back-stack name, so NavigationComponent.handleBack can go
 * back through them. The player sits in the bottom sheet. On creation it becomes the shared
 * context and owns the static main binding.
 */
public class MainActivity extends NavigationComponent {

    /**
     * Full class name, used as the tag in the log calls below.
     */
    private static final String TAG = MainActivity.class.getName();
    /**
     * Compared with the installer package name that the package manager reports for this app.
     */
    private static final String GOOGLE_PLAY_INSTALLER = "com.android.vending";

    /**
     * Shared across the app; onCreate loads it from the local database only while it is null, so
     * it may still be null afterwards, which downloadMyPlaylist checks.
     */
    public static User user;
    /**
     * Remote hash of each home section, by section number. Filled by HomeFragment.
     */
    public static Map<Integer, Integer> sectionsHashs;
    /**
     * True when the app was installed from the store, which then answers update checks.
     */
    public static boolean mGooglePlayVersion = false;

    /**
     * Set once per activity instance under the lock in loadedInitialsPlaylists; a recreated
     * activity starts again at false.
     */
    private boolean sessionSaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContext keeps the first context it gets, which may be a service; this screen must be
        // the shared one.
        SingleContext.context = this;
        setAppPackageName(getPackageName());
        // A null installer name, as for an installer that reports none, gives false because equals
        // is called on the constant.
        mGooglePlayVersion = GOOGLE_PLAY_INSTALLER.equals(getPackageManager().getInstallerPackageName(getPackageName()));
        if (user == null) {
            user = AppUtils.readUserInDB(this);
        }

        // The binding must exist before the view model, pager and navigation steps that reach
        // their views through it.
        mMainActivityBinding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        // The provider returns the same view model across configuration changes, so the listener
        // is set again each time to point at the new activity.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        viewModel.setListener(this);
        mMainActivityBinding.setViewModel(viewModel);
        // Applies the bindings now, so the views already reflect the view model before the pager
        // and the navigation are set up.
        mMainActivityBinding.executePendingBindings();
        AppUtils.hideActionBar();

        // All five pages stay alive, so the notifications below always find their fragments.
        mMainActivityBinding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The limit counts pages kept on each side of the current one: from page 0, pages 1 to 4
        // are within a limit of 4.
        mMainActivityBinding.viewPager.setOffscreenPageLimit(4);
        bindingBottomNavigation();

        // The cast context is fetched only once per process; later activity instances reuse the
        // stored one.
        if (SingleContext.castContext == null) {
            SingleContext.setCastContext(CastContext.getSharedInstance(this));
        }

        loadConfig();
        initializaAds();
        screenRegister();
        networkChangeReceiverRegister();
        updateDates();
        if (mGooglePlayVersion) {
            // the store offers its update in the app
            AlertUtils.flexibleGooglePlayUpdate();
        }

        // Restores the minimized and full players before the home page shows, so the bottom sheet
        // matches the queue.
        if (PlaybackQueue.isPendingTrack()) {
            createMinimizeFragment();
            viewModel.setTrackPending(true);
        }
        showHomeComponent();
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in onCreate before the activity is torn down.
        screenUnregister();
        networkChangeReceiverUnregister();
        super.onDestroy();
    }

    /**
     * The web login of the streaming service comes back here through its redirect URI.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying a data URI are taken as the login redirect; any other new intent
        // only reaches the superclass.
        if (intent != null && intent.getData() != null) {
            // The service tab is selected first; if its fragment is then not found, the response
            // is dropped.
            showSpotifyHome();
            HomePlaylistsFragment homeSpotifyFragment = findHomeSpotifyFragment();
            if (homeSpotifyFragment != null) {
                // The result code and request code are fixed, because this path carries its
                // outcome inside the AuthorizationResponse parsed from the URI.
                homeSpotifyFragment.processCodeRequest(RESULT_OK, AuthorizationResponse.fromUri(intent.getData()), 0);
            }
        }
    }

    private void bindingBottomNavigation() {
        mMainActivityBinding.bottomNavigation.setOnItemSelectedListener(item -> {
            int position;
            if (item.getItemId() == R.id.navigation_home) {
                position = ViewPagerAdapter.HOME_FRAGMENT_POSITION;
            } else if (item.getItemId() == R.id.navigation_spotify) {
                position = ViewPagerAdapter.HOME_SPOTIFY_POSITION;
            } else if (item.getItemId() == R.id.navigation_playlist) {
                position = ViewPagerAdapter.MY_SPACE_POSITION;
            } else {
                // Any other item id returns false, so the tap is refused and no page changes.
                return false;
            }
            // A tab always shows its page, so any open screen is closed first.
            FragmentManager fm = getSupportFragmentManager();
            // A null name with INCLUSIVE pops every entry: with three screens open, all three
            // close and the pager comes back into view.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                showHomeComponent();
            }
            // No call when the page is already shown; false jumps straight to the page instead of
            // scrolling through the pages between.
            if (mMainActivityBinding.viewPager.getCurrentItem() != position) {
                mMainActivityBinding.viewPager.setCurrentItem(position, false);
            }
            return true;
        });
    }

    /**
     * Replace leaves one screen in the container; the back-stack name equals the tag for
     * handleBack, and allowing state loss keeps late calls from throwing, though such a
     * transaction is not restored.
     */
    private void openFragment(Fragment fragment, String tag) {
        showBrowserComponent();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navigation_component_container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Puts the full and the minimized player into the bottom sheet, once.
     */
    @Override
    protected void createMinimizeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Only the full player's tag is checked; both players are added in one transaction, so
        // finding one means both are present.
        if (fm.findFragmentByTag(NavigationConstants.PLAYBACKPLAYER_FRAGMENT) == null) {
            // Committed now, not queued, so both players exist as soon as this method returns and
            // any lookup made right after finds them.
            fm.beginTransaction()
                    .replace(R.id.now_playing_container, PlaybackPlayerFragment.newInstance(), NavigationConstants.PLAYBACKPLAYER_FRAGMENT)
                    .replace(R.id.minimized_player_fragment_container, new MinimizedPlaybackPlayerFragment(), NavigationConstants.MINIPLAYER_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Shows the players for the track the queue now points at, and starts it.
     */
    private void playTrack() {
        // The players are shown before playback starts, so the new track has its views from the
        // start.
        preparePodcastTrack();
        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
    }

    // ------------------------------ playback ------------------------------

    @Override
    public void openTrack(int position) {
        // Defaults: no shuffle, no playlist name, playlist id -1, no service id and no album name.
        openTrack(position, false, null, -1, null, null);
    }

    @Override
    public void openTrack(int position, boolean shuffle, String playlistName, long playlistId, String spotifyId, String albumName) {
        // A negative position becomes 0, for example -3 starts the first track; playlistId is
        // narrowed to int, and -1 stays -1.
        PlaybackQueue.prepare(position < 0 ? 0 : position, spotifyId, (int) playlistId, playlistName, albumName);
        playTrack();
    }

    /**
     * From the queue: the queue already is in play order, so only the current track moves.
     */
    @Override
    public void openTrack(int position, boolean shuffle) {
        // Same clamp to 0 as the other overloads; only the current pointer moves.
        PlaybackQueue.setCurrent(position < 0 ? 0 : position);
        playTrack();
    }

    /**
     * Safe to call repeatedly: createMinimizeFragment adds the players only once, and the view
     * model flag and both components are just set again.
     */
    public void preparePodcastTrack() {
        createMinimizeFragment();
        viewModel.setTrackPending(true);
        showMiniPlayerComponent();
        showNavigationComponent();
    }

    /**
     * Opens the position-th playlist of the user and starts its download.
     */
    @Override
    public void downloadMyPlaylist(Integer position) {
        // With no user or no position there is nothing to look up, so it returns without opening a
        // screen.
        if (user == null || position == null) {
            return;
        }
        List<Playlist> playlists = PlaylistService.getPlaylistService().findPlaylistsByUser(user.getId(), this);
        // A null list or a position out of range opens nothing: with three playlists, position 3
        // fails the size check.
        if (playlists != null && position >= 0 && position < playlists.size()) {
            PlaylistFragment playlistFragment = new PlaylistFragment();
            Bundle args = new Bundle();
            // The action in the arguments tells the playlist screen to start downloading; the
            // playlist itself goes in through the setter.
            args.putInt(PlaylistFragment.ACTION_KEY, PlaylistFragment.DOWNLOAD_ACTION);
            playlistFragment.setArguments(args);
            playlistFragment.setPlaylist(playlists.get(position));
            openFragment(playlistFragment, NavigationConstants.PLAYLIST_FRAGMENT);
        }
    }

    public void closeApp() {
        // Both are checked because the service or its session callback may not exist when the app
        // is closed.
        if (PlayerService.getPlayerService() != null && PlayerService.getPlayerService().getMediaPlayerSessionCallback() != null) {
            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
        }
        // Order: playback stopped, then notification and wake lock released, then the service
        // stopped, and finally finishAffinity closes this and every activity below it in the task.
        MediaPlayerService.deleteNotification();
        releaseWakeLock();
        stopService(new Intent(this, MediaPlayerService.class));
        finishAffinity();
    }

    public void showYoutubeStreamNotAvailable() {
        // Posted to the UI thread, so callers on background threads can raise the toast.
        runOnUiThread(() -> Toast.makeText(this, R.string.content_not_available, Toast.LENGTH_LONG).show());
    }

    // ------------------------------ playlists ------------------------------

    @Override
    public void openPlaylists(int action) {
        // Fully qualified because the imported HomePlaylistsFragment is a different class in the
        // streaming-service package.
        com.calretra.thundernote.ui.home.HomePlaylistsFragment fragment = com.calretra.thundernote.ui.home.HomePlaylistsFragment.newInstance();
        fragment.setAction(action);
        openFragment(fragment, NavigationConstants.PLAYLISTS_FRAGMENT);
    }

    @Override
    public void openPlaylists(int action, int position) {
        // Same screen as the overload above, plus the section number that selects which list it
        // shows.
        com.calretra.thundernote.ui.home.HomePlaylistsFragment fragment = com.calretra.thundernote.ui.home.HomePlaylistsFragment.newInstance();
        fragment.setAction(action);
        fragment.setSection(position);
        openFragment(fragment, NavigationConstants.PLAYLISTS_FRAGMENT);
    }

    @Override
    public void openPlaylists(int action, Category category) {
        // Same screen again, narrowed to one category; it is handed over through a setter rather
        // than the Bundle.
        com.calretra.thundernote.ui.home.HomePlaylistsFragment fragment = com.calretra.thundernote.ui.home.HomePlaylistsFragment.newInstance();
        fragment.setAction(action);
        fragment.setmCategory(category);
        openFragment(fragment, NavigationConstants.PLAYLISTS_FRAGMENT);
    }

    @Override
    public void openPlaylist(Playlist playlist) {
        PlaylistFragment playlistFragment = new PlaylistFragment();
        playlistFragment.setPlaylist(playlist);
        openFragment(playlistFragment, NavigationConstants.PLAYLIST_FRAGMENT);
    }

    /**
     * The chart, recommended and viral lists are playlists with a fixed id and owner.
     */
    private void openSystemPlaylist(int id, String userId) {
        // Builds an in-memory Playlist with the given constant passed as both constructor
        // arguments, then sets the fixed id; it opens like a stored playlist.
        Playlist playlist = new Playlist(userId, userId);
        playlist.setId(id);
        openPlaylist(playlist);
    }

    @Override
    public void openRecommendedTracks() {
        openSystemPlaylist(Playlist.RECOMMENDED_TRACK_ID, Playlist.RECOMMENDED_TRACK);
    }

    @Override
    public void openShowViralTracks() {
        openSystemPlaylist(Playlist.VIRAL_TRACK_ID, Playlist.VIRAL_TRACK);
    }

    @Override
    public void openShowTopTracks() {
        // The chart id constant pairs with the top-tracks owner constant.
        openSystemPlaylist(Playlist.TOP_CHARTS, Playlist.TOP_TRACKS);
    }

    public void showTopTracks(String artistName) {
        TopTracksFragment topTracksFragment = new TopTracksFragment();
        Bundle args = new Bundle();
        args.putString(UtilsConstants.ARTIST_NAME_KEY, artistName);
        topTracksFragment.setArguments(args);
        openFragment(topTracksFragment, NavigationConstants.TOP_TRACK_FRAGMENT);
    }

    @Override
    public void openShowTopArtists() {
        openFragment(HomeArtistsFragment.newInstance(), NavigationConstants.TOP_ARTISTS);
    }

    @Override
    public void openHomeMyPlaylists() {
        // This and openShowMyPlaylists open the same screen under the same tag.
        openFragment(new HomeMyPlaylistsFragment(), NavigationConstants.MY_PLAYLISTS);
    }

    @Override
    public void openShowMyPlaylists() {
        openFragment(new HomeMyPlaylistsFragment(), NavigationConstants.MY_PLAYLISTS);
    }

    @Override
    public void openShowMyArtists() {
        openFragment(HomeMyArtistsFragment.newInstance(), NavigationConstants.MY_ARTISTS);
    }

    @Override
    public void playlistMagicGenerator() {
        openFragment(new PlaylistMagicFragment(), NavigationConstants.PLAYLIST_MAGIC_GENERATOR_FRAGMENT);
    }

    @Override
    public void playlist_magic_generator_fragment() {
        openFragment(HomeGeneratedPlaylistsFragment.newInstance(), NavigationConstants.GENERATED_PLAYLISTS_FRAGMENT);
    }

    @Override
    public void showAllHomeCategories() {
        openFragment(BrowserHomeCategoriesFragment.newInstance(), NavigationConstants.OPEN_BROWSER_HOME_CATEGORIES_FRAGMENT);
    }

    // ------------------------------ search ------------------------------

    public void openSummarySearch(String query, int tab) {
        // Shows the search component rather than the browser one, which is why it does not go
        // through openFragment.
        showSearchComponent();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navigation_component_container, SearchFragment.newInstance(query, tab), NavigationConstants.SEARCH_FRAGMENT)
                .addToBackStack(NavigationConstants.SEARCH_FRAGMENT)
                .commitAllowingStateLoss();
    }

    @Override
    public void openSearchTrack(String query) {
        openFragment(TracksSearchFragment.newInstance(query, 1), NavigationConstants.TOP_TRACKS_FRAGMENT);
    }

    @Override
    public void openSearchArtist(String query) {
        openFragment(ArtistsSearchFragment.newInstance(query, 1), NavigationConstants.ARTIST_SEARCH_FRAGMENT);
    }

    @Override
    public void openSearchPlaylist(String query) {
        openFragment(SearchPlaylistsFragment.newInstance(query), NavigationConstants.PLAYLISTS_SEARCH_FRAGMENT);
    }

    @Override
    public void openSearchAlbum(String query) {
        openFragment(AlbumsSearchFragment.newInstance(query, 1), NavigationConstants.ALBUM_SEARCH_FRAGMENT);
    }

    @Override
    public void openSearchYoutube(String query) {
        // The results are tagged with the video player name, so back-stack lookups by that name
        // land on this screen.
        openFragment(YoutubeSearchFragment.newInstance(query), NavigationConstants.VIDEOPLAYER_FRAGMENT);
    }

    // ------------------------------ artists and albums ------------------------------

    @Override
    public void openFragmentInfoArtist(String name) {
        InfoArtistFragment infoArtistFragment = new InfoArtistFragment();
        Bundle args = new Bundle();
        args.putString(UtilsConstants.ARTIST_NAME_KEY, name);
        infoArtistFragment.setArguments(args);
        openFragment(infoArtistFragment, NavigationConstants.ARTIST_FRAGMENT);
    }

    @Override
    public void openFragmentInfoAlbum(String artistName, String albumName) {
        // Both names go in the arguments; the album screen reads them back by the same keys.
        InfoAlbumFragment infoAlbumFragment = new InfoAlbumFragment();
        Bundle args = new Bundle();
        args.putString(UtilsConstants.ARTIST_NAME_KEY, artistName);
        args.putString(UtilsConstants.ALBUM_NAME_KEY, albumName);
        infoAlbumFragment.setArguments(args);
        openFragment(infoAlbumFragment, NavigationConstants.ALBUM_FRAGMENT);
    }

    @Override
    public void openFragmentSummaryInfoAlbum(com.calretra.thundernote.model.artists.summaryalbums.Album album) {
        openFragment(InfoSummaryAlbumFragment.newInstance(album), NavigationConstants.SUMMARY_ALBUM_FRAGMENT);
    }

    @Override
    public void showCollaborations(List<com.calretra.thundernote.model.artists.summaryalbums.Album> collaborations) {
        openFragment(DiscographyFragment.newInstance(collaborations, 2), NavigationConstants.DISCOGRAPHY_FRAGMENT);
    }

    @Override
    public void showDiscography(List<com.calretra.thundernote.model.artists.summaryalbums.Album> discography, int totaltracks) {
        // The track total travels alongside the list into the same screen that showCollaborations
        // opens.
        openFragment(DiscographyFragment.newInstance(discography, totaltracks), NavigationConstants.DISCOGRAPHY_FRAGMENT);
    }

    // ------------------------------ importers and streaming service ------------------------------

    @Override
    public WstlImporterFragment openImportWstlPlaylist(int stepNumber) {
        // The transaction is only queued, so the returned fragment may not have its views yet when
        // the caller receives it.
        WstlImporterFragment wstlImporterFragment = WstlImporterFragment.newInstance(stepNumber);
        openFragment(wstlImporterFragment, NavigationConstants.WSTL_IMPORTER);
        return wstlImporterFragment;
    }

    @Override
    public void openImportSpotifyPlaylist() {
        openFragment(SpotifyImporterFragment.newInstance(), NavigationConstants.IMPORTER);
    }

    @Override
    public void openImportDeezerPlaylist() {
        openFragment(DeezerImporterFragment.newInstance(), NavigationConstants.IMPORTER_DEEZER);
    }

    @Override
    public void openImportYoutubeMusicPlaylist() {
        openFragment(YoutubeMusicImporterFragment.newInstance(), NavigationConstants.IMPORTER_YOUTUBEMUSIC);
    }

    @Override
    public void openSpotifyPlaylistTrack(Playlist playlist, boolean cacheable) {
        com.calretra.thundernote.ui.spotify.PlaylistFragment playlistFragment = new com.calretra.thundernote.ui.spotify.PlaylistFragment();
        // The cacheable flag is passed through unchanged to the service's playlist screen.
        playlistFragment.setPlaylist(playlist, cacheable);
        openFragment(playlistFragment, NavigationConstants.SPOTIFY_PLAYLIST_FRAGMENT);
    }

    @Override
    public void openMySpotifyPlaylists() {
        openFragment(MyPlaylistsFragment.newInstance(), NavigationConstants.MY_SPOTIFY_PLAYLISTS_FRAGMENT);
    }

    @Override
    public void openDiscoveryPlaylists() {
        openFragment(new FeaturePlaylistsFragment(), NavigationConstants.FEATURE_PLAYLISTS_FRAGMENT);
    }

    @Override
    public void openBrowserCategories() {
        openFragment(BrowserCategoriesFragment.newInstance(), NavigationConstants.OPEN_BROWSER_CATEGORY_FRAGMENT);
    }

    @Override
    public void openPlaylistsCategory(Item category) {
        CategoryPlaylistsFragment categoryPlaylistsFragment = CategoryPlaylistsFragment.newInstance();
        Bundle args = new Bundle();
        // Only the category id is kept, so the Item must be non-null and the screen reloads the
        // category itself.
        args.putString(UtilsConstants.CATEGORY_ID_KEY, category.getId());
        categoryPlaylistsFragment.setArguments(args);
        openFragment(categoryPlaylistsFragment, NavigationConstants.CATEGORY_PLAYLIST_FRAGMENT);
    }

    public void showSpotifyHome() {
        setNavigationSelectId(R.id.navigation_spotify);
    }

    // ------------------------------ player screens and offline content ------------------------------

    @Override
    public void openQueue() {
        // Like every screen here, the queue closes with back or with a tab tap, which pops the
        // whole stack.
        openFragment(QueueFragment.newInstance(), NavigationConstants.QUEUE_FRAGMENT);
    }

    @Override
    public void showEqualizer() {
        openFragment(new EqualizerFragment(), NavigationConstants.EQUALIZER_FRAGMENT);
    }

    @Override
    public void showOfflineContent() {
        openFragment(new OfflineContentFragment(), NavigationConstants.OFFLINE_CONTENT);
    }

    @Override
    public void showOfflinePlaylists() {
        openFragment(new OfflinePlaylistsFragment(), NavigationConstants.OFFLINE_PLAYLISTS);
    }

    @Override
    public void showOfflineAlbums() {
        openFragment(new OfflineAlbumsFragment(), NavigationConstants.OFFLINE_ALBUMS);
    }

    @Override
    public void showOfflineTracks() {
        openFragment(new OfflineTracksFragment(), NavigationConstants.OFFLINE_TRACKS);
    }

    // ------------------------------ podcasts ------------------------------

    @Override
    public void openChannel(String channelCode) {
        openFragment(ChannelFragment.newInstance(channelCode), NavigationConstants.CHANNEL_FRAGMENT);
    }

    @Override
    public void openSession(Session session) {
        openFragment(SessionFragment.newInstance(session), NavigationConstants.SESSION_FRAGMENT);
    }

    @Override
    public void showPodcastsSpace() {
        openFragment(new PodcastSpaceFragment(), NavigationConstants.PODCAST_SPACE_FRAGMENT);
    }

    @Override
    public void showHomePodcasts() {
        openFragment(HomePodcastFragment.newInstance(false), NavigationConstants.HOME_PODCAST_FRAGMENT);
    }

    @Override
    public void showOfflinePodcastsSessions() {
        openFragment(SessionOfflineFragment.newInstance(null), NavigationConstants.SESSIONS_OFFLINE_FRAGMENT);
    }

    // ------------------------------ radio ------------------------------

    @Override
    public void showRadioHome() {
        // The flag is false when the radio home opens as a screen, unlike the pager page, which
        // refreshFavouriteRadios also reaches.
        openFragment(RadioHomeFragment.newInstance(false), NavigationConstants.RADIO_HOME_FRAGMENT);
    }

    @Override
    public void showRadioStream(Channel channel) {
        openFragment(RadioChannelFragment.newInstance(channel), NavigationConstants.RADIO_CHANNEL_FRAGMENT);
    }

    @Override
    public void showRadioList(String query, boolean reset) {
        openFragment(RadiosChannelFragment.newInstance(query, reset), NavigationConstants.RADIO_LIST_FRAGMENT);
    }

    @Override
    public void showRadioList(Filter filter) {
        openFragment(RadiosChannelFragment.newInstance(filter), NavigationConstants.RADIO_LIST_FRAGMENT);
    }

    @Override
    public void showMyFavouritesRadios() {
        openFragment(RadiosFavouritesChannelFragment.newInstance(), NavigationConstants.RADIO_FAVOURITES_LIST_FRAGMENT);
    }

    @Override
    public void showAllCountriesRadios() {
        // Shares the radio list tag with showRadioList, so back-stack lookups by that name may
        // match either screen.
        openFragment(CountriesRadiosFragment.newInstance(), NavigationConstants.RADIO_LIST_FRAGMENT);
    }

    @Override
    public void showAllRadioGenre() {
        openFragment(RadioGenresFragment.newInstance(), NavigationConstants.RADIO_GENRES_LIST_FRAGMENT);
    }

    // ------------------------------ profile and updates ------------------------------

    public void openProfile() {
        // Opens a separate activity, so it never enters this screen's back stack.
        startActivity(new Intent(this, ProfileActivity.class));
    }

    /**
     * An update the store offered was refused; below the minimum version it cannot be skipped.
     */
    public void checkUpdateMandatoryGooglePlay() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // For example, minimum 120 with installed 118 shows the mandatory dialog; when the two
            // are equal, nothing happens.
            if (RemoteConfigHelper.minVersion > info.versionCode) {
                AlertUtils.updateVersionGooglePlay(this, String.valueOf(RemoteConfigHelper.minVersion), true);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed version cannot be read, the check is logged and skipped.
            Log.e(TAG, "fail to read the installed version", e);
        }
    }

    /**
     * Called on an io thread once a home page has its first lists. The first call of this screen
     * counts the session and records it for the user.
     */
    public void loadedInitialsPlaylists() {
        // Check and set happen under one lock, so two home pages finishing together record the
        // session once; the slower work runs outside it.
        synchronized (this) {
            if (sessionSaved) {
                return;
            }
            sessionSaved = true;
        }
        // Read, add one, save: a stored count of 4 becomes 5, and that 5 is the number sent to the
        // remote database.
        int sessionsNumber = readSessionsNumber() + 1;
        saveSessionsNumber(sessionsNumber);
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The user field may still be null here; it is passed as it is.
            DataBaseTools.saveSessions(user, sessionsNumber, versionName, mGooglePlayVersion);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "fail to read the installed version", e);
        }
    }

    // ------------------------------ notifications to the open screens ------------------------------

    public void sendNotifyAddMyPlayList(Long id) {
        // The finder returns null while the page has no fragment, and each notify method then does
        // nothing.
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.sendNotifyAddMyPlayList(id);
        }
    }

    public void sendNotifyDeleteMyPlayList(Long id) {
        // A deleted playlist must leave both the my-space page and the home page.
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.sendNotifyDeleteMyPlayList(id);
        }
        HomeFragment homeFragment = findHomeFragment();
        if (homeFragment != null) {
            homeFragment.sendNotifyDeletePlayList(id);
        }
    }

    public void sendNotifyOfflineMyPlayList(Long id) {
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.sendNotifyOfflineMyPlayList(id);
        }
    }

    /**
     * A generated playlist goes to the home row of generated playlists.
     */
    public void sendNotifyAddPlayList(Long id) {
        // Only the home page is told; my space is not refreshed by this call.
        HomeFragment homeFragment = findHomeFragment();
        if (homeFragment != null) {
            homeFragment.sendNotifyGeneratedPlayList(id);
        }
    }

    /**
     * Reloads the whole list instead of patching one id, as the id-based notify methods do.
     */
    public void refreshMyPlayLists() {
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.refreshMyPlayLists();
        }
    }

    public void sendNotifyAddArtist(Long id) {
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.sendNotifyAddArtist(id);
        }
    }

    public void sendNotifyDeleteArtist(Long id) {
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.sendNotifyDeleteMyArtist(id);
        }
    }

    public void refreshFavouriteArtists() {
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.refreshLikedArtists();
        }
    }

    public void sendNotifyTrackLiked() {
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.sendNotifyTrackLiked();
        }
    }

    public void sendNotifyTrackUnliked() {
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.sendNotifyTrackUnliked();
        }
    }

    /**
     * Reaches the full player only; the minimized player is not told.
     */
    public void sendNotificationLiked() {
        PlaybackPlayerFragment playbackPlayerFragment = findPlaybackPlayerFragment();
        if (playbackPlayerFragment != null) {
            playbackPlayerFragment.sendNotificationLiked();
        }
    }

    public void sendNotificationunLiked() {
        PlaybackPlayerFragment playbackPlayerFragment = findPlaybackPlayerFragment();
        if (playbackPlayerFragment != null) {
            playbackPlayerFragment.sendNotificationunLiked();
        }
    }

    public void notifyPodcastDownlaod() {
        // The finder returns a plain Fragment, so the cast assumes it is the podcast space screen.
        Fragment podcastSpaceFragment = getPodcastSpaceFragment();
        if (podcastSpaceFragment != null) {
            ((PodcastSpaceFragment) podcastSpaceFragment).refreshDataDownload();
        }
    }

    public void notifyLikeSession() {
        refreshLikedSessions();
    }

    public void notifyUnlikeSession() {
        refreshLikedSessions();
    }

    /**
     * Like and unlike both reload the liked sessions, on the podcast space and on my space,
     * instead of changing one item.
     */
    private void refreshLikedSessions() {
        Fragment podcastSpaceFragment = getPodcastSpaceFragment();
        if (podcastSpaceFragment != null) {
            ((PodcastSpaceFragment) podcastSpaceFragment).refreshDataSession();
        }
        MySpaceFragment mySpaceFragment = findMySpaceFragment();
        if (mySpaceFragment != null) {
            mySpaceFragment.refreshdataPopcast();
        }
    }

    public void notifyFollowing() {
        refreshFollowedChannels();
    }

    public void notifyUnfollowing() {
        refreshFollowedChannels();
    }

    /**
     * Follow and unfollow both reload the followed channels on the podcast space only.
     */
    private void refreshFollowedChannels() {
        Fragment podcastSpaceFragment = getPodcastSpaceFragment();
        if (podcastSpaceFragment != null) {
            ((PodcastSpaceFragment) podcastSpaceFragment).refreshDataChannel();
        }
    }

    /**
     * Static so callers without an activity reference can trigger it; the activity is looked up
     * through SingleContext.
     */
    public static void notifyFollowingRadio() {
        refreshFavouriteRadios();
    }

    public static void notifyUnfollowingRadio() {
        refreshFavouriteRadios();
    }

    /**
     * Both radio homes refresh: the pager page and one opened from the home screen.
     */
    private static void refreshFavouriteRadios() {
        MainActivity mainActivity = SingleContext.getMainActivity();
        if (mainActivity != null) {
            // Visits only fragments attached directly to the activity's manager; fragments inside
            // a child manager are not reached.
            for (Fragment fragment : mainActivity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RadioHomeFragment) {
                    ((RadioHomeFragment) fragment).refreshDataFavourites();
                }
            }
        }
    }
}
