/*
 * Turns Android layout resource ids and view tags into data-binding objects for 130 layouts, and
 * turns numeric binding-property ids back into names. getDataBinder maps an R.layout id to a dense
 * internal id from 1 to 130 through INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It
 * passes both to one of three helper switches, chosen by block of 50, which checks the tag string
 * and either constructs the matching binding class or throws. getLayoutId maps a tag string back
 * to an R.layout id via InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All
 * tables are static and filled during class initialization.
 */
package com.calretra.thundernote;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.databinding.AlbumsFragmentBindingImpl;
import com.calretra.thundernote.databinding.AlertBuildingPlaylistBindingImpl;
import com.calretra.thundernote.databinding.AlertCaptchaBindingImpl;
import com.calretra.thundernote.databinding.AlertClearOfflineContentDialogBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogArtistOptionsBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogCaptchaBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogChangePlaylistBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogLyricsBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogMessageBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogNewPlaylistBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogPlaylistOptionsBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogPlaylistsOptionsBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogQrBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogTrackOptionsBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogVideoOptionsBindingImpl;
import com.calretra.thundernote.databinding.AlertDialogWebBrowserBindingImpl;
import com.calretra.thundernote.databinding.AlertDownloadFilesBindingImpl;
import com.calretra.thundernote.databinding.AlertInfoDialogBindingImpl;
import com.calretra.thundernote.databinding.AlertPlaylistTypeGeneratorBindingImpl;
import com.calretra.thundernote.databinding.AlertProviderServiceBindingImpl;
import com.calretra.thundernote.databinding.AlertQueueBindingImpl;
import com.calretra.thundernote.databinding.AlertSharePlaylistOptionsBindingImpl;
import com.calretra.thundernote.databinding.AlertWarningDialogBindingImpl;
import com.calretra.thundernote.databinding.ArtistsFragmentBindingImpl;
import com.calretra.thundernote.databinding.BackgroundToolbarBindingImpl;
import com.calretra.thundernote.databinding.ChartFragmentBindingImpl;
import com.calretra.thundernote.databinding.CountriesRadioFragmentBindingImpl;
import com.calretra.thundernote.databinding.CountrySelectorBindingImpl;
import com.calretra.thundernote.databinding.DeezerImporterFragmentBindingImpl;
import com.calretra.thundernote.databinding.DeezerImporterStep1BindingImpl;
import com.calretra.thundernote.databinding.DeezerImporterStep2BindingImpl;
import com.calretra.thundernote.databinding.DeezerImporterStep3BindingImpl;
import com.calretra.thundernote.databinding.DeezerImporterStep4BindingImpl;
import com.calretra.thundernote.databinding.DeezerImporterStep5BindingImpl;
import com.calretra.thundernote.databinding.DiscographyArtistsFragmentBindingImpl;
import com.calretra.thundernote.databinding.EqualizerFragmentBindingImpl;
import com.calretra.thundernote.databinding.FeaturePlaylistsFragmentBindingImpl;
import com.calretra.thundernote.databinding.FilterSelectorBindingImpl;
import com.calretra.thundernote.databinding.GenresRadioFragmentBindingImpl;
import com.calretra.thundernote.databinding.HomeAlternativeToolbarBindingImpl;
import com.calretra.thundernote.databinding.HomeFragmentBindingImpl;
import com.calretra.thundernote.databinding.HomeMyPlaylistsBindingImpl;
import com.calretra.thundernote.databinding.HomePodcastFragmentBindingImpl;
import com.calretra.thundernote.databinding.HomeToolbarBindingImpl;
import com.calretra.thundernote.databinding.ImporterToolbarBindingImpl;
import com.calretra.thundernote.databinding.InfoAlbumContentBindingImpl;
import com.calretra.thundernote.databinding.InfoAlbumCoverBindingImpl;
import com.calretra.thundernote.databinding.InfoAlbumFragmentsBindingImpl;
import com.calretra.thundernote.databinding.InfoAlbumToolbarBindingImpl;
import com.calretra.thundernote.databinding.InfoArtistContentBindingImpl;
import com.calretra.thundernote.databinding.InfoArtistCoverBindingImpl;
import com.calretra.thundernote.databinding.InfoArtistFragmentsBindingImpl;
import com.calretra.thundernote.databinding.InfoArtistToolbarBindingImpl;
import com.calretra.thundernote.databinding.InfoChannelFragmentBindingImpl;
import com.calretra.thundernote.databinding.InfoProfileToolbarBindingImpl;
import com.calretra.thundernote.databinding.InfoSessionFragmentBindingImpl;
import com.calretra.thundernote.databinding.InfoStreamchannelFragmentBindingImpl;
import com.calretra.thundernote.databinding.InfoSummaryAlbumContentBindingImpl;
import com.calretra.thundernote.databinding.InfoSummaryAlbumFragmentsBindingImpl;
import com.calretra.thundernote.databinding.LoginBindingImpl;
import com.calretra.thundernote.databinding.MainActivityBindingImpl;
import com.calretra.thundernote.databinding.MinimizedPlaybackplayerFragmentBindingImpl;
import com.calretra.thundernote.databinding.MyArtistsFragmentBindingImpl;
import com.calretra.thundernote.databinding.NotificationInitBindingImpl;
import com.calretra.thundernote.databinding.NotificationViewBindingImpl;
import com.calretra.thundernote.databinding.OfflineContentBindingImpl;
import com.calretra.thundernote.databinding.OfflinePlaylistsBindingImpl;
import com.calretra.thundernote.databinding.OfflineTracksBindingImpl;
import com.calretra.thundernote.databinding.OptionTrackPlaylistBindingImpl;
import com.calretra.thundernote.databinding.PlaybackplayerFragmentBindingImpl;
import com.calretra.thundernote.databinding.PlaybackplayerToolbarBindingImpl;
import com.calretra.thundernote.databinding.PlayblackplayerQueueBindingImpl;
import com.calretra.thundernote.databinding.PlaylistFragmentsBindingImpl;
import com.calretra.thundernote.databinding.PlaylistMagicGeneratorFragmentBindingImpl;
import com.calretra.thundernote.databinding.PlaylistToolbarBindingImpl;
import com.calretra.thundernote.databinding.PlaylistsFragmentBindingImpl;
import com.calretra.thundernote.databinding.PlaylistsFragmentsBindingImpl;
import com.calretra.thundernote.databinding.PodcastSessionsFragmentBindingImpl;
import com.calretra.thundernote.databinding.PodcastToolbarBindingImpl;
import com.calretra.thundernote.databinding.PodcastsFragmentBindingImpl;
import com.calretra.thundernote.databinding.PresentationAppBindingImpl;
import com.calretra.thundernote.databinding.ProfileBindingImpl;
import com.calretra.thundernote.databinding.QualitySelectorBindingImpl;
import com.calretra.thundernote.databinding.QueueToolbarBindingImpl;
import com.calretra.thundernote.databinding.RadioHomeFragmentBindingImpl;
import com.calretra.thundernote.databinding.SearchAlbumSummaryFragmentBindingImpl;
import com.calretra.thundernote.databinding.SearchArtistSummaryFragmentBindingImpl;
import com.calretra.thundernote.databinding.SearchFragmentBindingImpl;
import com.calretra.thundernote.databinding.SearchPlaylistsSummaryFragmentBindingImpl;
import com.calretra.thundernote.databinding.SearchSummaryFragmentBindingImpl;
import com.calretra.thundernote.databinding.SearchToolbarBindingImpl;
import com.calretra.thundernote.databinding.SearchTrackSummaryFragmentBindingImpl;
import com.calretra.thundernote.databinding.SearchYoutubeSummaryFragmentBindingImpl;
import com.calretra.thundernote.databinding.SimplePlaylistsFragmentsBindingImpl;
import com.calretra.thundernote.databinding.SplashScreenBindingImpl;
import com.calretra.thundernote.databinding.SplashScreenProgressBindingImpl;
import com.calretra.thundernote.databinding.SpotifyCategoriesFragmentBindingImpl;
import com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl;
import com.calretra.thundernote.databinding.SpotifyHomeFragmentBindingImpl;
import com.calretra.thundernote.databinding.SpotifyImporterFragmentBindingImpl;
import com.calretra.thundernote.databinding.SpotifyImporterStep1BindingImpl;
import com.calretra.thundernote.databinding.SpotifyImporterStep2BindingImpl;
import com.calretra.thundernote.databinding.SpotifyImporterStep3BindingImpl;
import com.calretra.thundernote.databinding.SpotifyImporterStep4BindingImpl;
import com.calretra.thundernote.databinding.SpotifyImporterStep5BindingImpl;
import com.calretra.thundernote.databinding.SpotifyPlaylistFragmentsBindingImpl;
import com.calretra.thundernote.databinding.SpotifyPlaylistsFragmentBindingImpl;
import com.calretra.thundernote.databinding.StartAppFragmentBindingImpl;
import com.calretra.thundernote.databinding.StreamchannelsFragmentBindingImpl;
import com.calretra.thundernote.databinding.TermsBindingImpl;
import com.calretra.thundernote.databinding.TimerSelectorBindingImpl;
import com.calretra.thundernote.databinding.TopAlbumArtistsFragmentBindingImpl;
import com.calretra.thundernote.databinding.TopTrackArtistFragmentBindingImpl;
import com.calretra.thundernote.databinding.TracksFragmentsBindingImpl;
import com.calretra.thundernote.databinding.TracksPlaylistFragmentsContentBindingImpl;
import com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl;
import com.calretra.thundernote.databinding.VideoplayerFragmentBindingImpl;
import com.calretra.thundernote.databinding.VideoplayerFragmentBindingLandImpl;
import com.calretra.thundernote.databinding.WstlImporterFragmentBindingImpl;
import com.calretra.thundernote.databinding.WstlImporterStep1BindingImpl;
import com.calretra.thundernote.databinding.WstlImporterStep2BindingImpl;
import com.calretra.thundernote.databinding.WstlImporterStep3BindingImpl;
import com.calretra.thundernote.databinding.WstlImporterStep4BindingImpl;
import com.calretra.thundernote.databinding.WstlImporterStep5BindingImpl;
import com.calretra.thundernote.databinding.YoutubesFragmentsBindingImpl;
import com.calretra.thundernote.databinding.YtmusicImporterFragmentBindingImpl;
import com.calretra.thundernote.databinding.YtmusicImporterStep1BindingImpl;
import com.calretra.thundernote.databinding.YtmusicImporterStep2BindingImpl;
import com.calretra.thundernote.databinding.YtmusicImporterStep3BindingImpl;
import com.calretra.thundernote.databinding.YtmusicImporterStep4BindingImpl;
import com.calretra.thundernote.databinding.YtmusicImporterStep5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Carries no instance state of its own: the layout, tag and property tables are all static, so
 * every instance gives the same answers. Adding or renaming a layout means changing four places
 * together: its constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its case in the helper that owns
 * its block of 50, and its tag entry in InnerLayoutIdLookup. Missing any one makes getDataBinder
 * return null for that layout or getLayoutId return 0 for its tag.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal ids are dense, from 1 to 130, in the order the constants are declared. getDataBinder
   * picks a helper by (id - 1) / 50, so ids 1-50 land in internalGetViewDataBinding0, 51-100 in
   * internalGetViewDataBinding1 and 101-130 in internalGetViewDataBinding2. No constant is 0,
   * because 0 is what SparseIntArray.get returns for a layout that was never registered, and
   * getDataBinder treats any result not above 0 as unknown.
   */
  private static final int LAYOUT_ALBUMSFRAGMENT = 1;

  private static final int LAYOUT_ALERTBUILDINGPLAYLIST = 2;

  private static final int LAYOUT_ALERTCAPTCHA = 3;

  private static final int LAYOUT_ALERTCLEAROFFLINECONTENTDIALOG = 4;

  private static final int LAYOUT_ALERTDIALOGARTISTOPTIONS = 5;

  private static final int LAYOUT_ALERTDIALOGCAPTCHA = 6;

  private static final int LAYOUT_ALERTDIALOGCHANGEPLAYLIST = 7;

  private static final int LAYOUT_ALERTDIALOGLYRICS = 8;

  private static final int LAYOUT_ALERTDIALOGMESSAGE = 9;

  private static final int LAYOUT_ALERTDIALOGNEWPLAYLIST = 10;

  private static final int LAYOUT_ALERTDIALOGPLAYLISTOPTIONS = 11;

  private static final int LAYOUT_ALERTDIALOGPLAYLISTSOPTIONS = 12;

  private static final int LAYOUT_ALERTDIALOGQR = 13;

  private static final int LAYOUT_ALERTDIALOGTRACKOPTIONS = 14;

  private static final int LAYOUT_ALERTDIALOGVIDEOOPTIONS = 15;

  private static final int LAYOUT_ALERTDIALOGWEBBROWSER = 16;

  private static final int LAYOUT_ALERTDOWNLOADFILES = 17;

  private static final int LAYOUT_ALERTINFODIALOG = 18;

  private static final int LAYOUT_ALERTPLAYLISTTYPEGENERATOR = 19;

  private static final int LAYOUT_ALERTPROVIDERSERVICE = 20;

  private static final int LAYOUT_ALERTQUEUE = 21;

  private static final int LAYOUT_ALERTSHAREPLAYLISTOPTIONS = 22;

  private static final int LAYOUT_ALERTWARNINGDIALOG = 23;

  private static final int LAYOUT_ARTISTSFRAGMENT = 24;

  private static final int LAYOUT_BACKGROUNDTOOLBAR = 25;

  private static final int LAYOUT_CHARTFRAGMENT = 26;

  private static final int LAYOUT_COUNTRIESRADIOFRAGMENT = 27;

  private static final int LAYOUT_COUNTRYSELECTOR = 28;

  /**
   * Id 29 starts a run of one importer fragment followed by five step layouts, ids 30 to 34. The
   * same run shape recurs at 100-105, 118-123 and 125-130. Each id in those runs still has its own
   * binding class and its own tag string, so the steps share nothing in this mapper beyond the
   * pattern.
   */
  private static final int LAYOUT_DEEZERIMPORTERFRAGMENT = 29;

  private static final int LAYOUT_DEEZERIMPORTERSTEP1 = 30;

  private static final int LAYOUT_DEEZERIMPORTERSTEP2 = 31;

  private static final int LAYOUT_DEEZERIMPORTERSTEP3 = 32;

  private static final int LAYOUT_DEEZERIMPORTERSTEP4 = 33;

  private static final int LAYOUT_DEEZERIMPORTERSTEP5 = 34;

  private static final int LAYOUT_DISCOGRAPHYARTISTSFRAGMENT = 35;

  private static final int LAYOUT_EQUALIZERFRAGMENT = 36;

  private static final int LAYOUT_FEATUREPLAYLISTSFRAGMENT = 37;

  private static final int LAYOUT_FILTERSELECTOR = 38;

  private static final int LAYOUT_GENRESRADIOFRAGMENT = 39;

  private static final int LAYOUT_HOMEALTERNATIVETOOLBAR = 40;

  private static final int LAYOUT_HOMEFRAGMENT = 41;

  private static final int LAYOUT_HOMEMYPLAYLISTS = 42;

  private static final int LAYOUT_HOMEPODCASTFRAGMENT = 43;

  private static final int LAYOUT_HOMETOOLBAR = 44;

  private static final int LAYOUT_IMPORTERTOOLBAR = 45;

  private static final int LAYOUT_INFOALBUMCONTENT = 46;

  private static final int LAYOUT_INFOALBUMCOVER = 47;

  private static final int LAYOUT_INFOALBUMFRAGMENTS = 48;

  private static final int LAYOUT_INFOALBUMTOOLBAR = 49;

  /**
   * Id 50 closes the first block: (50 - 1) / 50 = 0 under integer division, so its case belongs in
   * internalGetViewDataBinding0 and is the last case there.
   */
  private static final int LAYOUT_INFOARTISTCONTENT = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1. Shifting any constant across the 50/51 or
   * 100/101 boundary requires moving its case to the other helper as well; otherwise the helper
   * getDataBinder selects has no matching case and returns null.
   */
  private static final int LAYOUT_INFOARTISTCOVER = 51;

  private static final int LAYOUT_INFOARTISTFRAGMENTS = 52;

  private static final int LAYOUT_INFOARTISTTOOLBAR = 53;

  private static final int LAYOUT_INFOCHANNELFRAGMENT = 54;

  private static final int LAYOUT_INFOPROFILETOOLBAR = 55;

  private static final int LAYOUT_INFOSESSIONFRAGMENT = 56;

  private static final int LAYOUT_INFOSTREAMCHANNELFRAGMENT = 57;

  private static final int LAYOUT_INFOSUMMARYALBUMCONTENT = 58;

  private static final int LAYOUT_INFOSUMMARYALBUMFRAGMENTS = 59;

  private static final int LAYOUT_LOGIN = 60;

  private static final int LAYOUT_MAINACTIVITY = 61;

  private static final int LAYOUT_MINIMIZEDPLAYBACKPLAYERFRAGMENT = 62;

  private static final int LAYOUT_MYARTISTSFRAGMENT = 63;

  private static final int LAYOUT_NOTIFICATIONINIT = 64;

  private static final int LAYOUT_NOTIFICATIONVIEW = 65;

  private static final int LAYOUT_OFFLINECONTENT = 66;

  private static final int LAYOUT_OFFLINEPLAYLISTS = 67;

  private static final int LAYOUT_OFFLINETRACKS = 68;

  private static final int LAYOUT_OPTIONTRACKPLAYLIST = 69;

  private static final int LAYOUT_PLAYBACKPLAYERFRAGMENT = 70;

  private static final int LAYOUT_PLAYBACKPLAYERTOOLBAR = 71;

  private static final int LAYOUT_PLAYBLACKPLAYERQUEUE = 72;

  private static final int LAYOUT_PLAYLISTFRAGMENTS = 73;

  private static final int LAYOUT_PLAYLISTMAGICGENERATORFRAGMENT = 74;

  private static final int LAYOUT_PLAYLISTTOOLBAR = 75;

  private static final int LAYOUT_PLAYLISTSFRAGMENT = 76;

  private static final int LAYOUT_PLAYLISTSFRAGMENTS = 77;

  private static final int LAYOUT_PODCASTSESSIONSFRAGMENT = 78;

  private static final int LAYOUT_PODCASTTOOLBAR = 79;

  private static final int LAYOUT_PODCASTSFRAGMENT = 80;

  private static final int LAYOUT_PRESENTATIONAPP = 81;

  private static final int LAYOUT_PROFILE = 82;

  private static final int LAYOUT_QUALITYSELECTOR = 83;

  private static final int LAYOUT_QUEUETOOLBAR = 84;

  private static final int LAYOUT_RADIOHOMEFRAGMENT = 85;

  private static final int LAYOUT_SEARCHALBUMSUMMARYFRAGMENT = 86;

  private static final int LAYOUT_SEARCHARTISTSUMMARYFRAGMENT = 87;

  private static final int LAYOUT_SEARCHFRAGMENT = 88;

  private static final int LAYOUT_SEARCHPLAYLISTSSUMMARYFRAGMENT = 89;

  private static final int LAYOUT_SEARCHSUMMARYFRAGMENT = 90;

  private static final int LAYOUT_SEARCHTOOLBAR = 91;

  private static final int LAYOUT_SEARCHTRACKSUMMARYFRAGMENT = 92;

  private static final int LAYOUT_SEARCHYOUTUBESUMMARYFRAGMENT = 93;

  private static final int LAYOUT_SIMPLEPLAYLISTSFRAGMENTS = 94;

  private static final int LAYOUT_SPLASHSCREEN = 95;

  private static final int LAYOUT_SPLASHSCREENPROGRESS = 96;

  private static final int LAYOUT_SPOTIFYCATEGORIESFRAGMENT = 97;

  private static final int LAYOUT_SPOTIFYCOVERPLAYLISTFRAGMENT = 98;

  private static final int LAYOUT_SPOTIFYHOMEFRAGMENT = 99;

  /**
   * Id 100 is the last of the second block, since (100 - 1) / 50 = 99 / 50 = 1.
   */
  private static final int LAYOUT_SPOTIFYIMPORTERFRAGMENT = 100;

  /**
   * Id 101 gives (101 - 1) / 50 = 2, so from here on the cases live in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_SPOTIFYIMPORTERSTEP1 = 101;

  private static final int LAYOUT_SPOTIFYIMPORTERSTEP2 = 102;

  private static final int LAYOUT_SPOTIFYIMPORTERSTEP3 = 103;

  private static final int LAYOUT_SPOTIFYIMPORTERSTEP4 = 104;

  private static final int LAYOUT_SPOTIFYIMPORTERSTEP5 = 105;

  private static final int LAYOUT_SPOTIFYPLAYLISTFRAGMENTS = 106;

  private static final int LAYOUT_SPOTIFYPLAYLISTSFRAGMENT = 107;

  private static final int LAYOUT_STARTAPPFRAGMENT = 108;

  private static final int LAYOUT_STREAMCHANNELSFRAGMENT = 109;

  private static final int LAYOUT_TERMS = 110;

  private static final int LAYOUT_TIMERSELECTOR = 111;

  private static final int LAYOUT_TOPALBUMARTISTSFRAGMENT = 112;

  private static final int LAYOUT_TOPTRACKARTISTFRAGMENT = 113;

  private static final int LAYOUT_TRACKSFRAGMENTS = 114;

  private static final int LAYOUT_TRACKSPLAYLISTFRAGMENTSCONTENT = 115;

  private static final int LAYOUT_TRACKSPLAYLISTFRAGMENTSCOVER = 116;

  /**
   * A single internal id covers two tag variants of the same layout resource. The block-2 helper
   * tells them apart by the tag and builds a different binding class for each.
   */
  private static final int LAYOUT_VIDEOPLAYERFRAGMENT = 117;

  private static final int LAYOUT_WSTLIMPORTERFRAGMENT = 118;

  private static final int LAYOUT_WSTLIMPORTERSTEP1 = 119;

  private static final int LAYOUT_WSTLIMPORTERSTEP2 = 120;

  private static final int LAYOUT_WSTLIMPORTERSTEP3 = 121;

  private static final int LAYOUT_WSTLIMPORTERSTEP4 = 122;

  private static final int LAYOUT_WSTLIMPORTERSTEP5 = 123;

  private static final int LAYOUT_YOUTUBESFRAGMENTS = 124;

  private static final int LAYOUT_YTMUSICIMPORTERFRAGMENT = 125;

  private static final int LAYOUT_YTMUSICIMPORTERSTEP1 = 126;

  private static final int LAYOUT_YTMUSICIMPORTERSTEP2 = 127;

  private static final int LAYOUT_YTMUSICIMPORTERSTEP3 = 128;

  private static final int LAYOUT_YTMUSICIMPORTERSTEP4 = 129;

  /**
   * Highest id: (130 - 1) / 50 = 2. An id of 151 or more would give block 3, for which
   * getDataBinder's switch has no case, so such a layout would come back as null unless a fourth
   * helper and a case 3 were added.
   */
  private static final int LAYOUT_YTMUSICIMPORTERSTEP5 = 130;

  /**
   * Maps an R.layout resource id to the internal id. The 130 passed in is an initial capacity
   * matching the number of puts in the static block; it is not a limit. A resource missing from
   * this table reads back as 0 through get, which getDataBinder treats as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(130);

  static {
    // Runs once, during class initialization, so the table is complete before getDataBinder can
    // read it. Each put pairs one resource with one constant. The order of puts has no effect on
    // lookups, since SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.albums_fragment, LAYOUT_ALBUMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_building_playlist, LAYOUT_ALERTBUILDINGPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_captcha, LAYOUT_ALERTCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_clear_offline_content_dialog, LAYOUT_ALERTCLEAROFFLINECONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_artist_options, LAYOUT_ALERTDIALOGARTISTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_captcha, LAYOUT_ALERTDIALOGCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_change_playlist, LAYOUT_ALERTDIALOGCHANGEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_lyrics, LAYOUT_ALERTDIALOGLYRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_message, LAYOUT_ALERTDIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_new_playlist, LAYOUT_ALERTDIALOGNEWPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_playlist_options, LAYOUT_ALERTDIALOGPLAYLISTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_playlists_options, LAYOUT_ALERTDIALOGPLAYLISTSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_qr, LAYOUT_ALERTDIALOGQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_track_options, LAYOUT_ALERTDIALOGTRACKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_video_options, LAYOUT_ALERTDIALOGVIDEOOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_web_browser, LAYOUT_ALERTDIALOGWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_download_files, LAYOUT_ALERTDOWNLOADFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_info_dialog, LAYOUT_ALERTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_playlist_type_generator, LAYOUT_ALERTPLAYLISTTYPEGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_provider_service, LAYOUT_ALERTPROVIDERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_queue, LAYOUT_ALERTQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_share_playlist_options, LAYOUT_ALERTSHAREPLAYLISTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_warning_dialog, LAYOUT_ALERTWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artists_fragment, LAYOUT_ARTISTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_toolbar, LAYOUT_BACKGROUNDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_fragment, LAYOUT_CHARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countries_radio_fragment, LAYOUT_COUNTRIESRADIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_selector, LAYOUT_COUNTRYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deezer_importer_fragment, LAYOUT_DEEZERIMPORTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deezer_importer_step1, LAYOUT_DEEZERIMPORTERSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deezer_importer_step2, LAYOUT_DEEZERIMPORTERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deezer_importer_step3, LAYOUT_DEEZERIMPORTERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deezer_importer_step4, LAYOUT_DEEZERIMPORTERSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deezer_importer_step5, LAYOUT_DEEZERIMPORTERSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discography_artists_fragment, LAYOUT_DISCOGRAPHYARTISTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equalizer_fragment, LAYOUT_EQUALIZERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_playlists_fragment, LAYOUT_FEATUREPLAYLISTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_selector, LAYOUT_FILTERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genres_radio_fragment, LAYOUT_GENRESRADIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_alternative_toolbar, LAYOUT_HOMEALTERNATIVETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_my_playlists, LAYOUT_HOMEMYPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_podcast_fragment, LAYOUT_HOMEPODCASTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_toolbar, LAYOUT_HOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.importer_toolbar, LAYOUT_IMPORTERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_album_content, LAYOUT_INFOALBUMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_album_cover, LAYOUT_INFOALBUMCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_album_fragments, LAYOUT_INFOALBUMFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_album_toolbar, LAYOUT_INFOALBUMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_artist_content, LAYOUT_INFOARTISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_artist_cover, LAYOUT_INFOARTISTCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_artist_fragments, LAYOUT_INFOARTISTFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_artist_toolbar, LAYOUT_INFOARTISTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_channel_fragment, LAYOUT_INFOCHANNELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_profile_toolbar, LAYOUT_INFOPROFILETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_session_fragment, LAYOUT_INFOSESSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_streamchannel_fragment, LAYOUT_INFOSTREAMCHANNELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_summary_album_content, LAYOUT_INFOSUMMARYALBUMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_summary_album_fragments, LAYOUT_INFOSUMMARYALBUMFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minimized_playbackplayer_fragment, LAYOUT_MINIMIZEDPLAYBACKPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_artists_fragment, LAYOUT_MYARTISTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_init, LAYOUT_NOTIFICATIONINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_view, LAYOUT_NOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_content, LAYOUT_OFFLINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_playlists, LAYOUT_OFFLINEPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_tracks, LAYOUT_OFFLINETRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_track_playlist, LAYOUT_OPTIONTRACKPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playbackplayer_fragment, LAYOUT_PLAYBACKPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playbackplayer_toolbar, LAYOUT_PLAYBACKPLAYERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playblackplayer_queue, LAYOUT_PLAYBLACKPLAYERQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_fragments, LAYOUT_PLAYLISTFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_magic_generator_fragment, LAYOUT_PLAYLISTMAGICGENERATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_toolbar, LAYOUT_PLAYLISTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlists_fragment, LAYOUT_PLAYLISTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlists_fragments, LAYOUT_PLAYLISTSFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_sessions_fragment, LAYOUT_PODCASTSESSIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_toolbar, LAYOUT_PODCASTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcasts_fragment, LAYOUT_PODCASTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_app, LAYOUT_PRESENTATIONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, LAYOUT_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quality_selector, LAYOUT_QUALITYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.queue_toolbar, LAYOUT_QUEUETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_home_fragment, LAYOUT_RADIOHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_album_summary_fragment, LAYOUT_SEARCHALBUMSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_artist_summary_fragment, LAYOUT_SEARCHARTISTSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_playlists_summary_fragment, LAYOUT_SEARCHPLAYLISTSSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_summary_fragment, LAYOUT_SEARCHSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_toolbar, LAYOUT_SEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_track_summary_fragment, LAYOUT_SEARCHTRACKSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_youtube_summary_fragment, LAYOUT_SEARCHYOUTUBESUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_playlists_fragments, LAYOUT_SIMPLEPLAYLISTSFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen_progress, LAYOUT_SPLASHSCREENPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_categories_fragment, LAYOUT_SPOTIFYCATEGORIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_cover_playlist_fragment, LAYOUT_SPOTIFYCOVERPLAYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_home_fragment, LAYOUT_SPOTIFYHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_importer_fragment, LAYOUT_SPOTIFYIMPORTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_importer_step1, LAYOUT_SPOTIFYIMPORTERSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_importer_step2, LAYOUT_SPOTIFYIMPORTERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_importer_step3, LAYOUT_SPOTIFYIMPORTERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_importer_step4, LAYOUT_SPOTIFYIMPORTERSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_importer_step5, LAYOUT_SPOTIFYIMPORTERSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_playlist_fragments, LAYOUT_SPOTIFYPLAYLISTFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotify_playlists_fragment, LAYOUT_SPOTIFYPLAYLISTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_app_fragment, LAYOUT_STARTAPPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.streamchannels_fragment, LAYOUT_STREAMCHANNELSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms, LAYOUT_TERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timer_selector, LAYOUT_TIMERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_album_artists_fragment, LAYOUT_TOPALBUMARTISTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_track_artist_fragment, LAYOUT_TOPTRACKARTISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_fragments, LAYOUT_TRACKSFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_playlist_fragments_content, LAYOUT_TRACKSPLAYLISTFRAGMENTSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_playlist_fragments_cover, LAYOUT_TRACKSPLAYLISTFRAGMENTSCOVER);
    // There is only one put for this resource. The default and landscape variants share
    // R.layout.videoplayer_fragment and therefore one internal id, 117; they are separated later
    // by their tag strings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoplayer_fragment, LAYOUT_VIDEOPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wstl_importer_fragment, LAYOUT_WSTLIMPORTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wstl_importer_step1, LAYOUT_WSTLIMPORTERSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wstl_importer_step2, LAYOUT_WSTLIMPORTERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wstl_importer_step3, LAYOUT_WSTLIMPORTERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wstl_importer_step4, LAYOUT_WSTLIMPORTERSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wstl_importer_step5, LAYOUT_WSTLIMPORTERSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtubes_fragments, LAYOUT_YOUTUBESFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ytmusic_importer_fragment, LAYOUT_YTMUSICIMPORTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ytmusic_importer_step1, LAYOUT_YTMUSICIMPORTERSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ytmusic_importer_step2, LAYOUT_YTMUSICIMPORTERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ytmusic_importer_step3, LAYOUT_YTMUSICIMPORTERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ytmusic_importer_step4, LAYOUT_YTMUSICIMPORTERSTEP4);
    // Last of 130 puts. Each constant from 1 to 130 appears in exactly one put, so no two
    // resources share an internal id and every helper case can be reached from some resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ytmusic_importer_step5, LAYOUT_YTMUSICIMPORTERSTEP5);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Every case follows one shape: compare the view's
   * tag with a single expected string, construct that layout's binding class on a match, and throw
   * IllegalArgumentException otherwise. The tag arrives already non-null from getDataBinder.
   * Control leaves each case block by return or throw, so no case falls through into the next.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels are the private constants, so this switch keys on the value produced by
    // INTERNAL_LAYOUT_ID_LOOKUP, never on an R.layout id directly.
    switch(internalId) {
      case  LAYOUT_ALBUMSFRAGMENT: {
        // The comparison is exact and case-sensitive. equals is invoked on the string literal, so
        // a tag of another type, such as an Integer, simply compares false and reaches the throw
        // instead of causing a ClassCastException or NullPointerException.
        if ("layout/albums_fragment_0".equals(tag)) {
          // A fresh binding object is constructed on every call and nothing in this mapper caches
          // it. Binding the same view twice therefore yields two distinct objects, each built
          // around that view and the component passed in.
          return new AlbumsFragmentBindingImpl(component, view);
        }
        // Reached when the id matched but the tag did not. The message concatenates the tag, so it
        // shows the actual value received. For example, it shows Received: layout/alert_captcha_0
        // when a view tagged for another layout is passed with this layout's resource id.
        throw new IllegalArgumentException("The tag for albums_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTBUILDINGPLAYLIST: {
        if ("layout/alert_building_playlist_0".equals(tag)) {
          return new AlertBuildingPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_building_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTCAPTCHA: {
        if ("layout/alert_captcha_0".equals(tag)) {
          return new AlertCaptchaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_captcha is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTCLEAROFFLINECONTENTDIALOG: {
        if ("layout/alert_clear_offline_content_dialog_0".equals(tag)) {
          return new AlertClearOfflineContentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_clear_offline_content_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGARTISTOPTIONS: {
        if ("layout/alert_dialog_artist_options_0".equals(tag)) {
          return new AlertDialogArtistOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_artist_options is invalid. Received: " + tag);
      }
      // Ids 3 and 6 have near-identical names, and each case accepts only its own tag string. A
      // view tagged layout/alert_captcha_0 that is passed with the alert_dialog_captcha resource
      // id therefore throws rather than being bound with the wrong class.
      case  LAYOUT_ALERTDIALOGCAPTCHA: {
        if ("layout/alert_dialog_captcha_0".equals(tag)) {
          return new AlertDialogCaptchaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_captcha is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGCHANGEPLAYLIST: {
        if ("layout/alert_dialog_change_playlist_0".equals(tag)) {
          return new AlertDialogChangePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_change_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGLYRICS: {
        if ("layout/alert_dialog_lyrics_0".equals(tag)) {
          return new AlertDialogLyricsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_lyrics is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGMESSAGE: {
        if ("layout/alert_dialog_message_0".equals(tag)) {
          return new AlertDialogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGNEWPLAYLIST: {
        if ("layout/alert_dialog_new_playlist_0".equals(tag)) {
          return new AlertDialogNewPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_new_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGPLAYLISTOPTIONS: {
        if ("layout/alert_dialog_playlist_options_0".equals(tag)) {
          return new AlertDialogPlaylistOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_playlist_options is invalid. Received: " + tag);
      }
      // Id 12 differs from id 11 only by the letter s in playlists, and the tag strings differ the
      // same way. The exact match keeps one layout's view from being bound with the other's class.
      case  LAYOUT_ALERTDIALOGPLAYLISTSOPTIONS: {
        if ("layout/alert_dialog_playlists_options_0".equals(tag)) {
          return new AlertDialogPlaylistsOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_playlists_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGQR: {
        if ("layout/alert_dialog_qr_0".equals(tag)) {
          return new AlertDialogQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGTRACKOPTIONS: {
        if ("layout/alert_dialog_track_options_0".equals(tag)) {
          return new AlertDialogTrackOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_track_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGVIDEOOPTIONS: {
        if ("layout/alert_dialog_video_options_0".equals(tag)) {
          return new AlertDialogVideoOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_video_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGWEBBROWSER: {
        if ("layout/alert_dialog_web_browser_0".equals(tag)) {
          return new AlertDialogWebBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_web_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDOWNLOADFILES: {
        if ("layout/alert_download_files_0".equals(tag)) {
          return new AlertDownloadFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_download_files is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTINFODIALOG: {
        if ("layout/alert_info_dialog_0".equals(tag)) {
          return new AlertInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTPLAYLISTTYPEGENERATOR: {
        if ("layout/alert_playlist_type_generator_0".equals(tag)) {
          return new AlertPlaylistTypeGeneratorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_playlist_type_generator is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTPROVIDERSERVICE: {
        if ("layout/alert_provider_service_0".equals(tag)) {
          return new AlertProviderServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_provider_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTQUEUE: {
        if ("layout/alert_queue_0".equals(tag)) {
          return new AlertQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTSHAREPLAYLISTOPTIONS: {
        if ("layout/alert_share_playlist_options_0".equals(tag)) {
          return new AlertSharePlaylistOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_share_playlist_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTWARNINGDIALOG: {
        if ("layout/alert_warning_dialog_0".equals(tag)) {
          return new AlertWarningDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_warning_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTSFRAGMENT: {
        if ("layout/artists_fragment_0".equals(tag)) {
          return new ArtistsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artists_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BACKGROUNDTOOLBAR: {
        if ("layout/background_toolbar_0".equals(tag)) {
          return new BackgroundToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for background_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARTFRAGMENT: {
        if ("layout/chart_fragment_0".equals(tag)) {
          return new ChartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRIESRADIOFRAGMENT: {
        if ("layout/countries_radio_fragment_0".equals(tag)) {
          return new CountriesRadioFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countries_radio_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYSELECTOR: {
        if ("layout/country_selector_0".equals(tag)) {
          return new CountrySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_DEEZERIMPORTERFRAGMENT: {
        if ("layout/deezer_importer_fragment_0".equals(tag)) {
          return new DeezerImporterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deezer_importer_fragment is invalid. Received: " + tag);
      }
      // The five step cases, ids 30 to 34, differ only in the digit inside the tag and class name.
      // A tag naming step 2 that is passed with the step 1 resource id fails this check and
      // throws.
      case  LAYOUT_DEEZERIMPORTERSTEP1: {
        if ("layout/deezer_importer_step1_0".equals(tag)) {
          return new DeezerImporterStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deezer_importer_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEEZERIMPORTERSTEP2: {
        if ("layout/deezer_importer_step2_0".equals(tag)) {
          return new DeezerImporterStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deezer_importer_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEEZERIMPORTERSTEP3: {
        if ("layout/deezer_importer_step3_0".equals(tag)) {
          return new DeezerImporterStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deezer_importer_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEEZERIMPORTERSTEP4: {
        if ("layout/deezer_importer_step4_0".equals(tag)) {
          return new DeezerImporterStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deezer_importer_step4 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEEZERIMPORTERSTEP5: {
        if ("layout/deezer_importer_step5_0".equals(tag)) {
          return new DeezerImporterStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deezer_importer_step5 is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOGRAPHYARTISTSFRAGMENT: {
        if ("layout/discography_artists_fragment_0".equals(tag)) {
          return new DiscographyArtistsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discography_artists_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EQUALIZERFRAGMENT: {
        if ("layout/equalizer_fragment_0".equals(tag)) {
          return new EqualizerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for equalizer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FEATUREPLAYLISTSFRAGMENT: {
        if ("layout/feature_playlists_fragment_0".equals(tag)) {
          return new FeaturePlaylistsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_playlists_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERSELECTOR: {
        if ("layout/filter_selector_0".equals(tag)) {
          return new FilterSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_GENRESRADIOFRAGMENT: {
        if ("layout/genres_radio_fragment_0".equals(tag)) {
          return new GenresRadioFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for genres_radio_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEALTERNATIVETOOLBAR: {
        if ("layout/home_alternative_toolbar_0".equals(tag)) {
          return new HomeAlternativeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_alternative_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMYPLAYLISTS: {
        if ("layout/home_my_playlists_0".equals(tag)) {
          return new HomeMyPlaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_my_playlists is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPODCASTFRAGMENT: {
        if ("layout/home_podcast_fragment_0".equals(tag)) {
          return new HomePodcastFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_podcast_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOOLBAR: {
        if ("layout/home_toolbar_0".equals(tag)) {
          return new HomeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPORTERTOOLBAR: {
        if ("layout/importer_toolbar_0".equals(tag)) {
          return new ImporterToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for importer_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOALBUMCONTENT: {
        if ("layout/info_album_content_0".equals(tag)) {
          return new InfoAlbumContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_album_content is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOALBUMCOVER: {
        if ("layout/info_album_cover_0".equals(tag)) {
          return new InfoAlbumCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_album_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOALBUMFRAGMENTS: {
        if ("layout/info_album_fragments_0".equals(tag)) {
          return new InfoAlbumFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_album_fragments is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOALBUMTOOLBAR: {
        if ("layout/info_album_toolbar_0".equals(tag)) {
          return new InfoAlbumToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_album_toolbar is invalid. Received: " + tag);
      }
      // Final case of this helper. With ids 1 through 50 each matched in this switch, it covers
      // its whole block.
      case  LAYOUT_INFOARTISTCONTENT: {
        if ("layout/info_artist_content_0".equals(tag)) {
          return new InfoArtistContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_artist_content is invalid. Received: " + tag);
      }
    }
    // Returned only for an internal id with no case in this switch. getDataBinder sends this
    // helper only ids whose (id - 1) / 50 is 0, and each of 1 to 50 has a case, so calls through
    // getDataBinder do not reach this line; a direct call with any other id gets null.
    return null;
  }

  /**
   * Second helper, for internal ids 51 to 100, shaped like internalGetViewDataBinding0: one tag
   * check per case, a new binding on a match, and IllegalArgumentException on a mismatch.
   * getDataBinder selects it when (id - 1) / 50 is 1; for example, id 60 gives 59 / 50 = 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the lowest id this helper handles. As in the first helper, calling equals on the
      // literal treats a non-String tag as a mismatch.
      case  LAYOUT_INFOARTISTCOVER: {
        if ("layout/info_artist_cover_0".equals(tag)) {
          return new InfoArtistCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_artist_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOARTISTFRAGMENTS: {
        if ("layout/info_artist_fragments_0".equals(tag)) {
          return new InfoArtistFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_artist_fragments is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOARTISTTOOLBAR: {
        if ("layout/info_artist_toolbar_0".equals(tag)) {
          return new InfoArtistToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_artist_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOCHANNELFRAGMENT: {
        if ("layout/info_channel_fragment_0".equals(tag)) {
          return new InfoChannelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_channel_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOPROFILETOOLBAR: {
        if ("layout/info_profile_toolbar_0".equals(tag)) {
          return new InfoProfileToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_profile_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOSESSIONFRAGMENT: {
        if ("layout/info_session_fragment_0".equals(tag)) {
          return new InfoSessionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_session_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOSTREAMCHANNELFRAGMENT: {
        if ("layout/info_streamchannel_fragment_0".equals(tag)) {
          return new InfoStreamchannelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_streamchannel_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOSUMMARYALBUMCONTENT: {
        if ("layout/info_summary_album_content_0".equals(tag)) {
          return new InfoSummaryAlbumContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_summary_album_content is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOSUMMARYALBUMFRAGMENTS: {
        if ("layout/info_summary_album_fragments_0".equals(tag)) {
          return new InfoSummaryAlbumFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_summary_album_fragments is invalid. Received: " + tag);
      }
      // Tag strings follow the pattern layout/ plus the resource name plus _0, so the one-word
      // resource login yields layout/login_0. Renaming the resource means changing this literal,
      // the error text and the InnerLayoutIdLookup key together.
      case  LAYOUT_LOGIN: {
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      // Id 61 is routed here because (61 - 1) / 50 = 1. The constructor receives the component
      // argument of getDataBinder unchanged, alongside the root view.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MINIMIZEDPLAYBACKPLAYERFRAGMENT: {
        if ("layout/minimized_playbackplayer_fragment_0".equals(tag)) {
          return new MinimizedPlaybackplayerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for minimized_playbackplayer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYARTISTSFRAGMENT: {
        if ("layout/my_artists_fragment_0".equals(tag)) {
          return new MyArtistsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_artists_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONINIT: {
        if ("layout/notification_init_0".equals(tag)) {
          return new NotificationInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_init is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONVIEW: {
        if ("layout/notification_view_0".equals(tag)) {
          return new NotificationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINECONTENT: {
        if ("layout/offline_content_0".equals(tag)) {
          return new OfflineContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_content is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINEPLAYLISTS: {
        if ("layout/offline_playlists_0".equals(tag)) {
          return new OfflinePlaylistsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_playlists is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINETRACKS: {
        if ("layout/offline_tracks_0".equals(tag)) {
          return new OfflineTracksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_tracks is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONTRACKPLAYLIST: {
        if ("layout/option_track_playlist_0".equals(tag)) {
          return new OptionTrackPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_track_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKPLAYERFRAGMENT: {
        if ("layout/playbackplayer_fragment_0".equals(tag)) {
          return new PlaybackplayerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playbackplayer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKPLAYERTOOLBAR: {
        if ("layout/playbackplayer_toolbar_0".equals(tag)) {
          return new PlaybackplayerToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playbackplayer_toolbar is invalid. Received: " + tag);
      }
      // The expected tag reproduces the resource name's spelling character for character. Tags are
      // compared literally, so any change to that spelling must be made in the resource, this
      // literal and InnerLayoutIdLookup at once.
      case  LAYOUT_PLAYBLACKPLAYERQUEUE: {
        if ("layout/playblackplayer_queue_0".equals(tag)) {
          return new PlayblackplayerQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playblackplayer_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTFRAGMENTS: {
        if ("layout/playlist_fragments_0".equals(tag)) {
          return new PlaylistFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_fragments is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTMAGICGENERATORFRAGMENT: {
        if ("layout/playlist_magic_generator_fragment_0".equals(tag)) {
          return new PlaylistMagicGeneratorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_magic_generator_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTTOOLBAR: {
        if ("layout/playlist_toolbar_0".equals(tag)) {
          return new PlaylistToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_toolbar is invalid. Received: " + tag);
      }
      // Ids 76 and 77 have resource names differing only by a trailing s. Each accepts its own tag
      // and constructs its own class, so passing the wrong resource id for a view throws instead
      // of silently binding the other layout.
      case  LAYOUT_PLAYLISTSFRAGMENT: {
        if ("layout/playlists_fragment_0".equals(tag)) {
          return new PlaylistsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlists_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTSFRAGMENTS: {
        if ("layout/playlists_fragments_0".equals(tag)) {
          return new PlaylistsFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlists_fragments is invalid. Received: " + tag);
      }
      case  LAYOUT_PODCASTSESSIONSFRAGMENT: {
        if ("layout/podcast_sessions_fragment_0".equals(tag)) {
          return new PodcastSessionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for podcast_sessions_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PODCASTTOOLBAR: {
        if ("layout/podcast_toolbar_0".equals(tag)) {
          return new PodcastToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for podcast_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_PODCASTSFRAGMENT: {
        if ("layout/podcasts_fragment_0".equals(tag)) {
          return new PodcastsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for podcasts_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRESENTATIONAPP: {
        if ("layout/presentation_app_0".equals(tag)) {
          return new PresentationAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_app is invalid. Received: " + tag);
      }
      // Single-word resource names such as profile, and terms at id 110, follow the same
      // layout/name_0 tag pattern as the longer ones.
      case  LAYOUT_PROFILE: {
        if ("layout/profile_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
      }
      case  LAYOUT_QUALITYSELECTOR: {
        if ("layout/quality_selector_0".equals(tag)) {
          return new QualitySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quality_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_QUEUETOOLBAR: {
        if ("layout/queue_toolbar_0".equals(tag)) {
          return new QueueToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for queue_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_RADIOHOMEFRAGMENT: {
        if ("layout/radio_home_fragment_0".equals(tag)) {
          return new RadioHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHALBUMSUMMARYFRAGMENT: {
        if ("layout/search_album_summary_fragment_0".equals(tag)) {
          return new SearchAlbumSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_album_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHARTISTSUMMARYFRAGMENT: {
        if ("layout/search_artist_summary_fragment_0".equals(tag)) {
          return new SearchArtistSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_artist_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPLAYLISTSSUMMARYFRAGMENT: {
        if ("layout/search_playlists_summary_fragment_0".equals(tag)) {
          return new SearchPlaylistsSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_playlists_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSUMMARYFRAGMENT: {
        if ("layout/search_summary_fragment_0".equals(tag)) {
          return new SearchSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTOOLBAR: {
        if ("layout/search_toolbar_0".equals(tag)) {
          return new SearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTRACKSUMMARYFRAGMENT: {
        if ("layout/search_track_summary_fragment_0".equals(tag)) {
          return new SearchTrackSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_track_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHYOUTUBESUMMARYFRAGMENT: {
        if ("layout/search_youtube_summary_fragment_0".equals(tag)) {
          return new SearchYoutubeSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_youtube_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEPLAYLISTSFRAGMENTS: {
        if ("layout/simple_playlists_fragments_0".equals(tag)) {
          return new SimplePlaylistsFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_playlists_fragments is invalid. Received: " + tag);
      }
      // The tag for id 96 begins with the same characters as this one, but equality is exact, so
      // layout/splash_screen_progress_0 never matches this case and only matches the id 96 case.
      case  LAYOUT_SPLASHSCREEN: {
        if ("layout/splash_screen_0".equals(tag)) {
          return new SplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREENPROGRESS: {
        if ("layout/splash_screen_progress_0".equals(tag)) {
          return new SplashScreenProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYCATEGORIESFRAGMENT: {
        if ("layout/spotify_categories_fragment_0".equals(tag)) {
          return new SpotifyCategoriesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_categories_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYCOVERPLAYLISTFRAGMENT: {
        if ("layout/spotify_cover_playlist_fragment_0".equals(tag)) {
          return new SpotifyCoverPlaylistFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_cover_playlist_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYHOMEFRAGMENT: {
        if ("layout/spotify_home_fragment_0".equals(tag)) {
          return new SpotifyHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_home_fragment is invalid. Received: " + tag);
      }
      // Id 100 is the last case of this helper. The step layouts that follow it in the same run,
      // ids 101 to 105, are handled by internalGetViewDataBinding2.
      case  LAYOUT_SPOTIFYIMPORTERFRAGMENT: {
        if ("layout/spotify_importer_fragment_0".equals(tag)) {
          return new SpotifyImporterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_importer_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which sends only ids 51 to 100 here, and all of them have
    // cases. A direct call with any other id gets null.
    return null;
  }

  /**
   * Third helper, for internal ids 101 to 130, the partly filled last block with 30 cases instead
   * of 50. It differs from the other two helpers in one case, where a second accepted tag selects
   * a landscape binding class.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101 is the first id for which (id - 1) / 50 = 2, so getDataBinder routes it here.
      case  LAYOUT_SPOTIFYIMPORTERSTEP1: {
        if ("layout/spotify_importer_step1_0".equals(tag)) {
          return new SpotifyImporterStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_importer_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYIMPORTERSTEP2: {
        if ("layout/spotify_importer_step2_0".equals(tag)) {
          return new SpotifyImporterStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_importer_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYIMPORTERSTEP3: {
        if ("layout/spotify_importer_step3_0".equals(tag)) {
          return new SpotifyImporterStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_importer_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYIMPORTERSTEP4: {
        if ("layout/spotify_importer_step4_0".equals(tag)) {
          return new SpotifyImporterStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_importer_step4 is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYIMPORTERSTEP5: {
        if ("layout/spotify_importer_step5_0".equals(tag)) {
          return new SpotifyImporterStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_importer_step5 is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYPLAYLISTFRAGMENTS: {
        if ("layout/spotify_playlist_fragments_0".equals(tag)) {
          return new SpotifyPlaylistFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_playlist_fragments is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTIFYPLAYLISTSFRAGMENT: {
        if ("layout/spotify_playlists_fragment_0".equals(tag)) {
          return new SpotifyPlaylistsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotify_playlists_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTAPPFRAGMENT: {
        if ("layout/start_app_fragment_0".equals(tag)) {
          return new StartAppFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_app_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAMCHANNELSFRAGMENT: {
        if ("layout/streamchannels_fragment_0".equals(tag)) {
          return new StreamchannelsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streamchannels_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TERMS: {
        if ("layout/terms_0".equals(tag)) {
          return new TermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMERSELECTOR: {
        if ("layout/timer_selector_0".equals(tag)) {
          return new TimerSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timer_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPALBUMARTISTSFRAGMENT: {
        if ("layout/top_album_artists_fragment_0".equals(tag)) {
          return new TopAlbumArtistsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_album_artists_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPTRACKARTISTFRAGMENT: {
        if ("layout/top_track_artist_fragment_0".equals(tag)) {
          return new TopTrackArtistFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_track_artist_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSFRAGMENTS: {
        if ("layout/tracks_fragments_0".equals(tag)) {
          return new TracksFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_fragments is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSPLAYLISTFRAGMENTSCONTENT: {
        if ("layout/tracks_playlist_fragments_content_0".equals(tag)) {
          return new TracksPlaylistFragmentsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_playlist_fragments_content is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKSPLAYLISTFRAGMENTSCOVER: {
        if ("layout/tracks_playlist_fragments_cover_0".equals(tag)) {
          return new TracksPlaylistFragmentsCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracks_playlist_fragments_cover is invalid. Received: " + tag);
      }
      // The one case with two accepted tags. Both variants share the resource id and internal id
      // 117, and the tag the inflated view carries decides which binding class is built.
      case  LAYOUT_VIDEOPLAYERFRAGMENT: {
        // The default tag is tested first. A tag cannot equal both strings, so the order of the
        // two checks does not change the result.
        if ("layout/videoplayer_fragment_0".equals(tag)) {
          return new VideoplayerFragmentBindingImpl(component, view);
        }
        // Landscape variant: its tag uses the layout-land prefix instead of layout. It builds
        // VideoplayerFragmentBindingLandImpl instead of the default class, from the same component
        // and view arguments.
        if ("layout-land/videoplayer_fragment_0".equals(tag)) {
          return new VideoplayerFragmentBindingLandImpl(component, view);
        }
        // Reached only when the tag matches neither variant. The message names the resource once,
        // without listing the two tag forms that would have been accepted.
        throw new IllegalArgumentException("The tag for videoplayer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WSTLIMPORTERFRAGMENT: {
        if ("layout/wstl_importer_fragment_0".equals(tag)) {
          return new WstlImporterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wstl_importer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WSTLIMPORTERSTEP1: {
        if ("layout/wstl_importer_step1_0".equals(tag)) {
          return new WstlImporterStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wstl_importer_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_WSTLIMPORTERSTEP2: {
        if ("layout/wstl_importer_step2_0".equals(tag)) {
          return new WstlImporterStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wstl_importer_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_WSTLIMPORTERSTEP3: {
        if ("layout/wstl_importer_step3_0".equals(tag)) {
          return new WstlImporterStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wstl_importer_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_WSTLIMPORTERSTEP4: {
        if ("layout/wstl_importer_step4_0".equals(tag)) {
          return new WstlImporterStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wstl_importer_step4 is invalid. Received: " + tag);
      }
      case  LAYOUT_WSTLIMPORTERSTEP5: {
        if ("layout/wstl_importer_step5_0".equals(tag)) {
          return new WstlImporterStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wstl_importer_step5 is invalid. Received: " + tag);
      }
      case  LAYOUT_YOUTUBESFRAGMENTS: {
        if ("layout/youtubes_fragments_0".equals(tag)) {
          return new YoutubesFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youtubes_fragments is invalid. Received: " + tag);
      }
      case  LAYOUT_YTMUSICIMPORTERFRAGMENT: {
        if ("layout/ytmusic_importer_fragment_0".equals(tag)) {
          return new YtmusicImporterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ytmusic_importer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_YTMUSICIMPORTERSTEP1: {
        if ("layout/ytmusic_importer_step1_0".equals(tag)) {
          return new YtmusicImporterStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ytmusic_importer_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_YTMUSICIMPORTERSTEP2: {
        if ("layout/ytmusic_importer_step2_0".equals(tag)) {
          return new YtmusicImporterStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ytmusic_importer_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_YTMUSICIMPORTERSTEP3: {
        if ("layout/ytmusic_importer_step3_0".equals(tag)) {
          return new YtmusicImporterStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ytmusic_importer_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_YTMUSICIMPORTERSTEP4: {
        if ("layout/ytmusic_importer_step4_0".equals(tag)) {
          return new YtmusicImporterStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ytmusic_importer_step4 is invalid. Received: " + tag);
      }
      // Id 130 is the final case; with it, every id from 101 to 130 has a case in this switch.
      case  LAYOUT_YTMUSICIMPORTERSTEP5: {
        if ("layout/ytmusic_importer_step5_0".equals(tag)) {
          return new YtmusicImporterStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ytmusic_importer_step5 is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, since ids 101 to 130 all have cases here. A direct call
    // with any other id gets null.
    return null;
  }

  /**
   * Resolves a single root view to its binding. It translates the resource id to an internal id,
   * requires the view to have a tag, and uses the block number (internalId - 1) / 50 to pick one
   * of three helpers that check the tag and construct the binding. It returns null for resources
   * this mapper does not know. It throws RuntimeException for an untagged view, and the helper
   * throws IllegalArgumentException for a wrongly tagged one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put into the table, and the following
    // check relies on that; internal ids are never 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go further. Anything else, including 0 or negative ids, falls
    // through to the final null without the tag being read, so an untagged view of a foreign
    // layout does not throw here.
    if(internalId > 0) {
      // The tag is read only once the layout is known to belong to this mapper, since it is needed
      // then to choose or reject the binding class.
      Object tag = view.getTag();
      if(tag == null) {
        // An untagged view is rejected with a plain RuntimeException before any helper runs, so
        // the helpers never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal ids, which start at 1
      switch((internalId - 1) / 50) {
        // Worked example: internal id 117 gives 116 / 50 = 2, so its case is found in
        // internalGetViewDataBinding2. Id 50 gives 49 / 50 = 0 and goes to
        // internalGetViewDataBinding0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100 land here; for example, 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 130 land here. Since 130 is the highest id, (130 - 1) / 50 = 2 is the largest
        // block this switch has to cover.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown resource ids, and also for any known id whose block number exceeded 2,
    // since the switch has no default.
    return null;
  }

  /**
   * Overload taking several root views for one layout. It returns null for a null or empty array
   * and for a resource id not in INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the
   * resource is known but the first view has no tag. Only views[0] is examined; the other elements
   * are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking both null and zero length before indexing keeps views[0] from raising
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: a result of 0 means the resource is not one of
    // this mapper's layouts.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is inspected. The earlier check covers the array itself, not its
      // elements, so a null element at index 0 makes getTag throw NullPointerException.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

    }
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to the R.layout resource id, through
   * InnerLayoutIdLookup. Both video player tags return the same resource id, which getDataBinder
   * then maps to the single internal id 117.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. HashMap would accept a null key, but none is
    // stored here, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Reading the nested class's field runs its static initializer on first use. The 131-entry map
    // is therefore built the first time getLayoutId gets a non-null tag, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, including ones with a different suffix or prefix such as
    // layout/login_1. Known tags are unboxed from Integer to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id back into its name by reading InnerBrLookup. For example, 0 gives
   * _all and 69 gives viewModel. An id outside 0 to 74 gives null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first access here loads InnerBrLookup and fills its 75 entries, so
    // that cost falls on the first conversion rather than on loading this class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a newly built list holding a single new instance of
   * the DataBinderMapperImpl from androidx.databinding.library.baseAdapters. That is a different
   * class from this one, despite the shared simple name. Each call allocates a fresh list and a
   * fresh mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because an unqualified DataBinderMapperImpl here would refer to
    // this class itself, not to the library's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-name table used only by convertBrIdToString. Because it sits in a nested
   * class, the table is not built until the first conversion.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 74, which is 75 entries, equal to the initial capacity given
     * here. SparseArray keeps its keys sorted and finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(75);

    static {
      // Id 0 maps to _all, the only name with a leading underscore. Ids 1 to 74 follow in
      // character-code order, uppercase before lowercase, which is why albumViewModel gets 1 and
      // precedes albums at 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumViewModel");
      sKeys.put(2, "albums");
      sKeys.put(3, "artist");
      // Digit-suffixed names sort by their trailing digit after the shared prefix, so artist1 to
      // artist3 take ids 4 to 6 and availableCover1 to availableCover4 take ids 9 to 12.
      sKeys.put(4, "artist1");
      sKeys.put(5, "artist2");
      sKeys.put(6, "artist3");
      sKeys.put(7, "available");
      sKeys.put(8, "availableBio");
      sKeys.put(9, "availableCover1");
      sKeys.put(10, "availableCover2");
      sKeys.put(11, "availableCover3");
      sKeys.put(12, "availableCover4");
      sKeys.put(13, "availableMoreTracks");
      sKeys.put(14, "availableWiki");
      sKeys.put(15, "bio");
      sKeys.put(16, "bottomSheetCallback");
      sKeys.put(17, "description");
      sKeys.put(18, "downloadEnabled");
      sKeys.put(19, "enabledLiked");
      sKeys.put(20, "hideSearch");
      sKeys.put(21, "homeComponentVisibility");
      sKeys.put(22, "infoExpand");
      sKeys.put(23, "infoViewModel");
      sKeys.put(24, "liked");
      sKeys.put(25, "listeners");
      sKeys.put(26, "loaded");
      sKeys.put(27, "loadingStream");
      sKeys.put(28, "maxLine");
      sKeys.put(29, "minimizedPlayerComponentVisibility");
      sKeys.put(30, "miniplayerClickListener");
      sKeys.put(31, "name");
      sKeys.put(32, "navigationComponentVisibility");
      sKeys.put(33, "navigationContentVisility");
      sKeys.put(34, "noContent");
      sKeys.put(35, "notTracksNumberVisible");
      sKeys.put(36, "nowPlayingContentVisibility");
      sKeys.put(37, "onShuffleOff");
      sKeys.put(38, "onShuffleOn");
      sKeys.put(39, "onlineAvailable");
      sKeys.put(40, "optionsEnabled");
      sKeys.put(41, "peekHeight");
      sKeys.put(42, "playUserId");
      sKeys.put(43, "playerQueueContentVisibility");
      sKeys.put(44, "playing");
      sKeys.put(45, "playlistName");
      sKeys.put(46, "playlistViewModel");
      sKeys.put(47, "processFiles");
      sKeys.put(48, "processedFiles");
      sKeys.put(49, "progressVisible");
      sKeys.put(50, "releaseDate");
      sKeys.put(51, "separatorArtist2Visible");
      sKeys.put(52, "separatorArtist3Visible");
      sKeys.put(53, "shuffleStatus");
      sKeys.put(54, "sourceType");
      sKeys.put(55, "spotifyId");
      sKeys.put(56, "spotifyPlaylistsViewModel");
      sKeys.put(57, "status");
      sKeys.put(58, "statusVisible");
      sKeys.put(59, "systemUser");
      sKeys.put(60, "tags");
      sKeys.put(61, "title");
      sKeys.put(62, "toolbarViewModel");
      sKeys.put(63, "totalFiles");
      sKeys.put(64, "trackViewModel");
      sKeys.put(65, "tracks");
      sKeys.put(66, "tracksNumber");
      sKeys.put(67, "traslatedName");
      sKeys.put(68, "userName");
      sKeys.put(69, "viewModel");
      sKeys.put(70, "visibleDownload");
      sKeys.put(71, "visibleProcessedFiles");
      sKeys.put(72, "visibleProgressBar");
      sKeys.put(73, "visibleProgressIndeterminate");
      // Id 74 is the last entry, so convertBrIdToString returns null for 75, any larger id and any
      // negative id.
      sKeys.put(74, "wiki");
    }
  }

  /**
   * Holds the tag-to-resource table used only by getLayoutId, built on its first access. It
   * mirrors the tag checks in the three helpers: each string stored here is a tag that some helper
   * case accepts, paired with the resource whose internal id selects that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 131 entries, one more than the 130 layouts, because the video player resource has two
     * tags. The capacity passed is only a starting size, not a bound.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(131);

    static {
      // Keys are the exact tag strings the helpers compare against, so getLayoutId and
      // getDataBinder agree. For example, layout/albums_fragment_0 yields
      // R.layout.albums_fragment, which maps to internal id 1, helper 0 and its first case, where
      // the same string is accepted.
      sKeys.put("layout/albums_fragment_0", R.layout.albums_fragment);
      sKeys.put("layout/alert_building_playlist_0", R.layout.alert_building_playlist);
      sKeys.put("layout/alert_captcha_0", R.layout.alert_captcha);
      sKeys.put("layout/alert_clear_offline_content_dialog_0", R.layout.alert_clear_offline_content_dialog);
      sKeys.put("layout/alert_dialog_artist_options_0", R.layout.alert_dialog_artist_options);
      sKeys.put("layout/alert_dialog_captcha_0", R.layout.alert_dialog_captcha);
      sKeys.put("layout/alert_dialog_change_playlist_0", R.layout.alert_dialog_change_playlist);
      sKeys.put("layout/alert_dialog_lyrics_0", R.layout.alert_dialog_lyrics);
      sKeys.put("layout/alert_dialog_message_0", R.layout.alert_dialog_message);
      sKeys.put("layout/alert_dialog_new_playlist_0", R.layout.alert_dialog_new_playlist);
      sKeys.put("layout/alert_dialog_playlist_options_0", R.layout.alert_dialog_playlist_options);
      sKeys.put("layout/alert_dialog_playlists_options_0", R.layout.alert_dialog_playlists_options);
      sKeys.put("layout/alert_dialog_qr_0", R.layout.alert_dialog_qr);
      sKeys.put("layout/alert_dialog_track_options_0", R.layout.alert_dialog_track_options);
      sKeys.put("layout/alert_dialog_video_options_0", R.layout.alert_dialog_video_options);
      sKeys.put("layout/alert_dialog_web_browser_0", R.layout.alert_dialog_web_browser);
      sKeys.put("layout/alert_download_files_0", R.layout.alert_download_files);
      sKeys.put("layout/alert_info_dialog_0", R.layout.alert_info_dialog);
      sKeys.put("layout/alert_playlist_type_generator_0", R.layout.alert_playlist_type_generator);
      sKeys.put("layout/alert_provider_service_0", R.layout.alert_provider_service);
      sKeys.put("layout/alert_queue_0", R.layout.alert_queue);
      sKeys.put("layout/alert_share_playlist_options_0", R.layout.alert_share_playlist_options);
      sKeys.put("layout/alert_warning_dialog_0", R.layout.alert_warning_dialog);
      sKeys.put("layout/artists_fragment_0", R.layout.artists_fragment);
      sKeys.put("layout/background_toolbar_0", R.layout.background_toolbar);
      sKeys.put("layout/chart_fragment_0", R.layout.chart_fragment);
      sKeys.put("layout/countries_radio_fragment_0", R.layout.countries_radio_fragment);
      sKeys.put("layout/country_selector_0", R.layout.country_selector);
      sKeys.put("layout/deezer_importer_fragment_0", R.layout.deezer_importer_fragment);
      sKeys.put("layout/deezer_importer_step1_0", R.layout.deezer_importer_step1);
      sKeys.put("layout/deezer_importer_step2_0", R.layout.deezer_importer_step2);
      sKeys.put("layout/deezer_importer_step3_0", R.layout.deezer_importer_step3);
      sKeys.put("layout/deezer_importer_step4_0", R.layout.deezer_importer_step4);
      sKeys.put("layout/deezer_importer_step5_0", R.layout.deezer_importer_step5);
      sKeys.put("layout/discography_artists_fragment_0", R.layout.discography_artists_fragment);
      sKeys.put("layout/equalizer_fragment_0", R.layout.equalizer_fragment);
      sKeys.put("layout/feature_playlists_fragment_0", R.layout.feature_playlists_fragment);
      sKeys.put("layout/filter_selector_0", R.layout.filter_selector);
      sKeys.put("layout/genres_radio_fragment_0", R.layout.genres_radio_fragment);
      sKeys.put("layout/home_alternative_toolbar_0", R.layout.home_alternative_toolbar);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_my_playlists_0", R.layout.home_my_playlists);
      sKeys.put("layout/home_podcast_fragment_0", R.layout.home_podcast_fragment);
      sKeys.put("layout/home_toolbar_0", R.layout.home_toolbar);
      sKeys.put("layout/importer_toolbar_0", R.layout.importer_toolbar);
      sKeys.put("layout/info_album_content_0", R.layout.info_album_content);
      sKeys.put("layout/info_album_cover_0", R.layout.info_album_cover);
      sKeys.put("layout/info_album_fragments_0", R.layout.info_album_fragments);
      sKeys.put("layout/info_album_toolbar_0", R.layout.info_album_toolbar);
      sKeys.put("layout/info_artist_content_0", R.layout.info_artist_content);
      sKeys.put("layout/info_artist_cover_0", R.layout.info_artist_cover);
      sKeys.put("layout/info_artist_fragments_0", R.layout.info_artist_fragments);
      sKeys.put("layout/info_artist_toolbar_0", R.layout.info_artist_toolbar);
      sKeys.put("layout/info_channel_fragment_0", R.layout.info_channel_fragment);
      sKeys.put("layout/info_profile_toolbar_0", R.layout.info_profile_toolbar);
      sKeys.put("layout/info_session_fragment_0", R.layout.info_session_fragment);
      sKeys.put("layout/info_streamchannel_fragment_0", R.layout.info_streamchannel_fragment);
      sKeys.put("layout/info_summary_album_content_0", R.layout.info_summary_album_content);
      sKeys.put("layout/info_summary_album_fragments_0", R.layout.info_summary_album_fragments);
      sKeys.put("layout/login_0", R.layout.login);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/minimized_playbackplayer_fragment_0", R.layout.minimized_playbackplayer_fragment);
      sKeys.put("layout/my_artists_fragment_0", R.layout.my_artists_fragment);
      sKeys.put("layout/notification_init_0", R.layout.notification_init);
      sKeys.put("layout/notification_view_0", R.layout.notification_view);
      sKeys.put("layout/offline_content_0", R.layout.offline_content);
      sKeys.put("layout/offline_playlists_0", R.layout.offline_playlists);
      sKeys.put("layout/offline_tracks_0", R.layout.offline_tracks);
      sKeys.put("layout/option_track_playlist_0", R.layout.option_track_playlist);
      sKeys.put("layout/playbackplayer_fragment_0", R.layout.playbackplayer_fragment);
      sKeys.put("layout/playbackplayer_toolbar_0", R.layout.playbackplayer_toolbar);
      sKeys.put("layout/playblackplayer_queue_0", R.layout.playblackplayer_queue);
      sKeys.put("layout/playlist_fragments_0", R.layout.playlist_fragments);
      sKeys.put("layout/playlist_magic_generator_fragment_0", R.layout.playlist_magic_generator_fragment);
      sKeys.put("layout/playlist_toolbar_0", R.layout.playlist_toolbar);
      sKeys.put("layout/playlists_fragment_0", R.layout.playlists_fragment);
      sKeys.put("layout/playlists_fragments_0", R.layout.playlists_fragments);
      sKeys.put("layout/podcast_sessions_fragment_0", R.layout.podcast_sessions_fragment);
      sKeys.put("layout/podcast_toolbar_0", R.layout.podcast_toolbar);
      sKeys.put("layout/podcasts_fragment_0", R.layout.podcasts_fragment);
      sKeys.put("layout/presentation_app_0", R.layout.presentation_app);
      sKeys.put("layout/profile_0", R.layout.profile);
      sKeys.put("layout/quality_selector_0", R.layout.quality_selector);
      sKeys.put("layout/queue_toolbar_0", R.layout.queue_toolbar);
      sKeys.put("layout/radio_home_fragment_0", R.layout.radio_home_fragment);
      sKeys.put("layout/search_album_summary_fragment_0", R.layout.search_album_summary_fragment);
      sKeys.put("layout/search_artist_summary_fragment_0", R.layout.search_artist_summary_fragment);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
      sKeys.put("layout/search_playlists_summary_fragment_0", R.layout.search_playlists_summary_fragment);
      sKeys.put("layout/search_summary_fragment_0", R.layout.search_summary_fragment);
      sKeys.put("layout/search_toolbar_0", R.layout.search_toolbar);
      sKeys.put("layout/search_track_summary_fragment_0", R.layout.search_track_summary_fragment);
      sKeys.put("layout/search_youtube_summary_fragment_0", R.layout.search_youtube_summary_fragment);
      sKeys.put("layout/simple_playlists_fragments_0", R.layout.simple_playlists_fragments);
      sKeys.put("layout/splash_screen_0", R.layout.splash_screen);
      sKeys.put("layout/splash_screen_progress_0", R.layout.splash_screen_progress);
      sKeys.put("layout/spotify_categories_fragment_0", R.layout.spotify_categories_fragment);
      sKeys.put("layout/spotify_cover_playlist_fragment_0", R.layout.spotify_cover_playlist_fragment);
      sKeys.put("layout/spotify_home_fragment_0", R.layout.spotify_home_fragment);
      sKeys.put("layout/spotify_importer_fragment_0", R.layout.spotify_importer_fragment);
      sKeys.put("layout/spotify_importer_step1_0", R.layout.spotify_importer_step1);
      sKeys.put("layout/spotify_importer_step2_0", R.layout.spotify_importer_step2);
      sKeys.put("layout/spotify_importer_step3_0", R.layout.spotify_importer_step3);
      sKeys.put("layout/spotify_importer_step4_0", R.layout.spotify_importer_step4);
      sKeys.put("layout/spotify_importer_step5_0", R.layout.spotify_importer_step5);
      sKeys.put("layout/spotify_playlist_fragments_0", R.layout.spotify_playlist_fragments);
      sKeys.put("layout/spotify_playlists_fragment_0", R.layout.spotify_playlists_fragment);
      sKeys.put("layout/start_app_fragment_0", R.layout.start_app_fragment);
      sKeys.put("layout/streamchannels_fragment_0", R.layout.streamchannels_fragment);
      sKeys.put("layout/terms_0", R.layout.terms);
      sKeys.put("layout/timer_selector_0", R.layout.timer_selector);
      sKeys.put("layout/top_album_artists_fragment_0", R.layout.top_album_artists_fragment);
      sKeys.put("layout/top_track_artist_fragment_0", R.layout.top_track_artist_fragment);
      sKeys.put("layout/tracks_fragments_0", R.layout.tracks_fragments);
      sKeys.put("layout/tracks_playlist_fragments_content_0", R.layout.tracks_playlist_fragments_content);
      sKeys.put("layout/tracks_playlist_fragments_cover_0", R.layout.tracks_playlist_fragments_cover);
      sKeys.put("layout/videoplayer_fragment_0", R.layout.videoplayer_fragment);
      // Second key for the same resource. Both video player tags map to
      // R.layout.videoplayer_fragment, so getLayoutId cannot tell the variants apart, while the
      // block-2 helper can, by the tag itself.
      sKeys.put("layout-land/videoplayer_fragment_0", R.layout.videoplayer_fragment);
      sKeys.put("layout/wstl_importer_fragment_0", R.layout.wstl_importer_fragment);
      sKeys.put("layout/wstl_importer_step1_0", R.layout.wstl_importer_step1);
      sKeys.put("layout/wstl_importer_step2_0", R.layout.wstl_importer_step2);
      sKeys.put("layout/wstl_importer_step3_0", R.layout.wstl_importer_step3);
      sKeys.put("layout/wstl_importer_step4_0", R.layout.wstl_importer_step4);
      sKeys.put("layout/wstl_importer_step5_0", R.layout.wstl_importer_step5);
      sKeys.put("layout/youtubes_fragments_0", R.layout.youtubes_fragments);
      sKeys.put("layout/ytmusic_importer_fragment_0", R.layout.ytmusic_importer_fragment);
      sKeys.put("layout/ytmusic_importer_step1_0", R.layout.ytmusic_importer_step1);
      sKeys.put("layout/ytmusic_importer_step2_0", R.layout.ytmusic_importer_step2);
      sKeys.put("layout/ytmusic_importer_step3_0", R.layout.ytmusic_importer_step3);
      sKeys.put("layout/ytmusic_importer_step4_0", R.layout.ytmusic_importer_step4);
      // Final key. The keys are distinct strings, so no put overwrites another and the map ends
      // with all 131 entries.
      sKeys.put("layout/ytmusic_importer_step5_0", R.layout.ytmusic_importer_step5);
    }
  }
}
