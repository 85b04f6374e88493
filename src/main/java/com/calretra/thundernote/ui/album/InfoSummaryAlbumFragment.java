/*
 * Shows one album's page: a collapsing cover header, a track list, playlist controls and native
 * ads. onCreateView builds everything from the album given to newInstance and asks
 * InfoSummaryAlbumViewModel for its summary. Each emitted summary draws the cover, fills the
 * RecyclerView with rows and gives PlayListViewModel a parallel list of playlist tracks.
 * PlaybackQueue and ControlUI decide whether the header shows this album as active, shuffled,
 * playing or loading. Player and download callbacks refresh single rows through delayed Handler
 * posts, and onDestroyView clears the adapter and view model so late posts find nothing to do.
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

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.InfoSummaryAlbumFragmentsBinding;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.model.album.summary.AlbumSummary;
import com.calretra.thundernote.model.artists.summaryalbums.Album;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.ControlUI;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.OnPlayerStatusListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.viewmodel.album.InfoSummaryAlbumViewModel;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.youtube.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class InfoSummaryAlbumFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onActivityCreated, which runs after onCreateView. It is read only by drawCover inside
     * the summary observer, which LiveData calls once the view lifecycle is started, so it is
     * assigned by then.
     */
    private Context mContext;
    /**
     * Created in onCreateView and used by findPositionInTrack to look up a stored video id for a
     * playlist track that has none yet.
     */
    private Utils utils;

    private InfoSummaryAlbumFragmentsBinding mInfoAlbumFragmentsBinding;
    private InfoSummaryAlbumViewModel viewModel;
    /**
     * Drives the cover header and owns the playlist-track list that updateYoutubeId and
     * findPositionInTrack search, which is a separate list from the adapter rows.
     */
    private PlayListViewModel drawPlaylist;
    /**
     * The rows handed to AlbumTracksAdapter, rebuilt on each summary emission.
     */
    private List<Track> mTracksResult;
    private Album mAlbum;
    /**
     * Assigned in onAttach, which runs before onCreateView, so the view models below receive a
     * non-null listener.
     */
    private OnListFragmentInteractionListener mListener;
    private OnPlayerStatusListener mStatusPlayerListener;

    public final static String TAG = InfoSummaryAlbumFragment.class.getName();

    public static InfoSummaryAlbumFragment newInstance(Album album) {
        // The album is kept per instance, so each fragment shows the album it was created with. It
        // must be set before onCreateView runs, because the view setup and the observers read it.
        InfoSummaryAlbumFragment fragment = new InfoSummaryAlbumFragment();
        fragment.mAlbum = album;
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // findPositionInTrack calls into this, so it must be created before any youtube-id refresh
        // reaches that lookup.
        utils = new Utils();

        mInfoAlbumFragmentsBinding = DataBindingUtil.inflate(inflater, R.layout.info_summary_album_fragments, container, false);
        // The fragment itself receives AppBarLayout offsets in onOffsetChanged; onDestroyView
        // removes it again.
        mInfoAlbumFragmentsBinding.appbar.addOnOffsetChangedListener(this);
        // ViewModelProviders.of(this) scopes these view models to this fragment, so each album
        // page gets its own instances.
        viewModel = ViewModelProviders.of(this).get(InfoSummaryAlbumViewModel.class);
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);

        //set text title album

        toolbarViewModel.renderToolbar(mAlbum.getTitle(), 0, null, this);
        drawPlaylist = ViewModelProviders.of(this).get(PlayListViewModel.class);

        mInfoAlbumFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        viewModel.setListener(mListener);
        mInfoAlbumFragmentsBinding.content.setInfoViewModel(viewModel);

        // Starts with the track list shown; showNoAvailableAlbum swaps these two visibilities.
        mInfoAlbumFragmentsBinding.content.noAvailableAlbum.setVisibility(View.GONE);
        mInfoAlbumFragmentsBinding.content.tracks.setVisibility(View.VISIBLE);

        Playlist infoPlaylist;
        String author = "";
        String artistName = "";

        drawPlaylist.setListener(mListener);
        drawPlaylist.setBaseFragment(this);

        // Album pages are handled as playlists of a fixed system user, so the like lookup and user
        // id are keyed by "sys_album_user" rather than a real account.
        drawPlaylist.setPlayUserId("sys_album_user");
        drawPlaylist.setSystemUser(true);
        drawPlaylist.setSourceType(PlayListViewModel.ALBUM_TYPE);
        drawPlaylist.setNativeName(mAlbum.getTitle());

        // Both values stay empty when the album has no artist or the artist has no name, so the
        // playlist name is the bare title and the author line gets an empty name.
        if (mAlbum.getArtist() != null && mAlbum.getArtist().getName() != null) {
            author = " - " + mAlbum.getArtist().getName();
            artistName = mAlbum.getArtist().getName();
        }

        // For example, title "Album X" with artist "Artist Y" gives "Album X - Artist Y"; without
        // an artist it is just "Album X". This exact string is the key for the like lookup below,
        // so the same album with and without an artist is looked up under two different keys.
        String playlistName = mAlbum.getTitle() + author;

        infoPlaylist = new Playlist("from_album", playlistName);
        drawPlaylist.initController();
        drawPlaylist.setName(playlistName);
        drawPlaylist.setLiked(Helper.isLiked("sys_album_user", playlistName));
        drawPlaylist.setPlayUserId("sys_album_user");
        drawPlaylist.setSystemUser(true);

        setInfoPlaylist(infoPlaylist);

        // The author_list resource holds a "{{:author}}" placeholder that is replaced by the
        // artist name, or by an empty string when there is none.
        String userName = getResources().getString(R.string.author_list).replace("{{:author}}", artistName);

        drawPlaylist.setUserName(userName);

        drawPlaylist.setEnabledLiked(true);

        mInfoAlbumFragmentsBinding.cover.setPlaylistViewModel(drawPlaylist);

        toolbarViewModel.setListener(mListener);

        // Runs in order after the view models are wired: toolbar scroll effects, two delayed ad
        // loads, then the shuffle and active state from PlaybackQueue.
        initToolbar();
        loadAds();
        drawPlayerStatus();

        // Starts the summary request; rows and the cover appear only when its LiveData emits.
        loadAlbumInfo(this);

        // Initial dim cover; the first onOffsetChanged call replaces this with 1 minus the
        // collapse fraction.
        mInfoAlbumFragmentsBinding.cover.coverView1.setAlpha(0.5f);

        // evaluateActive marks the header active when the queue already plays this album, and
        // renderControls then copies the player state into it; renderControls re-runs
        // evaluateActive itself as its guard.
        initListerPlaybackQueue();
        evaluateActive();
        renderControls();

        return mInfoAlbumFragmentsBinding.getRoot();
    }


    /**
     * Observes albumSummaryData with the view lifecycle owner, so LiveData drops the observer when
     * the view is destroyed and a new view registers a fresh one. Each emission runs cover, view
     * model draw, adapter rows, playlist tracks, release date and header draw in that order. Any
     * exception while requesting or subscribing is caught and ignored, leaving the list as
     * onCreateView set it.
     */
    private void loadAlbumInfo(BaseFragment baseFragment) {
        try {

            // If the album has no artist, an empty artist name is passed.
            viewModel.getSummaryInfoAlbum(mAlbum.getId().toString(), mAlbum.getTitle(), mAlbum.getArtist() != null ? mAlbum.getArtist().getName() : "", mAlbum.getCoverBig());

            viewModel.albumSummaryData.observe(getViewLifecycleOwner(), new Observer<AlbumSummary>() {
                @Override
                public void onChanged(final AlbumSummary albumResult) {
                    drawCover(albumResult);
                    viewModel.initDraw();
                    loadAlbumTracks(albumResult, baseFragment);
                    targetTracks(albumResult);
                    // The release date is only passed on when present, so a missing date leaves
                    // whatever PlayListViewModel already had.
                    if (albumResult.getReleaseDate() != null) {
                        drawPlaylist.setReleaseDate(albumResult.getReleaseDate());
                    }

                    drawPlaylist.initDraw();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The playlist tracks set here are the list that updateYoutubeId and findPositionInTrack later
     * scan.
     */
    private void targetTracks(AlbumSummary albumSummary) {
        drawPlaylist.setTracks(populateTracks(albumSummary));
    }

    /**
     * Converts summary tracks into album-info rows for the adapter, then sets the adapter and the
     * artist click. A null summary, a missing track holder or empty track data returns before
     * anything changes, so an earlier adapter stays in place.
     */
    private void loadAlbumTracks(AlbumSummary albumResult, BaseFragment baseFragment) {
        if(!(albumResult != null && albumResult.getTracks() != null && CollectionUtils.isNotEmpty(albumResult.getTracks().getData()))){
            return;
        }

        List<com.calretra.thundernote.model.album.info.Track> albumInfoTracks = new ArrayList<>();
        for(com.calretra.thundernote.model.album.summary.Track track : albumResult.getTracks().getData()){
            com.calretra.thundernote.model.album.info.Track albumTrack = new com.calretra.thundernote.model.album.info.Track();
            albumTrack.setName(track.getTitle());
            // The artist defaults to the track title and is replaced by the track's artist only
            // when the two differ after lowercasing and removing accents. For example, title
            // "Song" with artist "Singer" gives "Singer", while title "Cancion" with artist
            // "Canción" keeps "Cancion".
            String artistName = track.getTitle();
            if(track.getArtist() != null && track.getArtist().getName() != null){
                if (!org.apache.commons.lang3.StringUtils.stripAccents(artistName.toLowerCase()).equals(org.apache.commons.lang3.StringUtils.stripAccents(track.getArtist().getName().toLowerCase()))){
                    artistName = track.getArtist().getName();
                }
            }
            com.calretra.thundernote.model.album.info.Artist artist = new com.calretra.thundernote.model.album.info.Artist();
            artist.setName(artistName);
            albumTrack.setArtist(artist);
            albumInfoTracks.add(albumTrack);
        }

        mTracksResult = albumInfoTracks;
        // Every row is given the album title and medium cover from mAlbum, not from the summary.
        AlbumTracksAdapter adapter = new AlbumTracksAdapter(albumInfoTracks, -1L, null, mAlbum.getTitle(), mAlbum.getCoverMedium(),
                baseFragment, mListener, mStatusPlayerListener);

        // setImages edits the same Track objects that were passed to the adapter.
        setImages(mAlbum, mTracksResult);

        mInfoAlbumFragmentsBinding.content.tracks.setAdapter(adapter);

        // Tapping the album info area opens the artist through the view model with the current
        // listener.
        mInfoAlbumFragmentsBinding.cover.infoAlbum.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewModel.showArtist(mListener);
                    }
                });

        if (mTracksResult == null || mTracksResult.size() == 0) {
            showNoAvailableAlbum();
        }
    }


    /**
     * Gives every row the album's small and medium covers, either of which stays null if the album
     * lacks it. When the album artist name is non-empty, each row gets a fresh Artist holding that
     * name, unless the row's own artist name differs from it after lowercasing, in which case the
     * row keeps its own name. For example, album artist "Band" with row artist "band" gives
     * "Band", and row artist "Guest" stays "Guest". Without an album artist name, rows keep the
     * artist chosen in loadAlbumTracks.
     */
    private void setImages(Album mAlbum, List<Track> mTracksResult) {
        String smallCover = null;
        String mediumCover = null;

        if (mAlbum != null && mAlbum.getCoverSmall() != null) {
            smallCover = mAlbum.getCoverSmall();
        }
        if (mAlbum != null && mAlbum.getCoverMedium() != null) {
            mediumCover = mAlbum.getCoverMedium();
        }

        for (Track track : mTracksResult) {
            track.setSmallCover(smallCover);
            track.setLargeCover(mediumCover);
            if (mAlbum != null && mAlbum.getArtist() != null && org.apache.commons.lang3.StringUtils.isNotEmpty(mAlbum.getArtist().getName())) {
                String artistName = mAlbum.getArtist().getName();
                if (track != null && track.getArtist() != null && track.getArtist().getName() != null) {
                    if (!org.apache.commons.lang3.StringUtils.stripAccents(artistName).toLowerCase().equals(track.getArtist().getName().toLowerCase())) {
                        artistName = track.getArtist().getName();
                    }
                }
                com.calretra.thundernote.model.album.info.Artist artist = new com.calretra.thundernote.model.album.info.Artist();
                artist.setName(artistName);
                track.setArtist(artist);
            }
        }
    }

    private void showNoAvailableAlbum() {
        mInfoAlbumFragmentsBinding.content.noAvailableAlbum.setVisibility(View.VISIBLE);
        mInfoAlbumFragmentsBinding.content.tracks.setVisibility(View.GONE);
    }

    /**
     * Skipped when the summary or its medium cover is null, leaving the cover image as it was.
     */
    private void drawCover(AlbumSummary albumResult) {
        if (albumResult != null && albumResult.getCoverMedium() != null) {
            ImageUtils.setImage(albumResult.getCoverMedium(), mInfoAlbumFragmentsBinding.cover.coverView1, ImageUtils.RESOLUTION_MEDIUM, mContext);
        }
    }

    /**
     * Starts with a transparent toolbar; mToolbarEffectBinding then darkens it in steps while the
     * content scrolls.
     */
    private void initToolbar() {
        mInfoAlbumFragmentsBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mToolbarEffectBinding();
    }

    /**
     * The percentage is the collapse fraction from onOffsetChanged, 0 when expanded and 1 when
     * fully collapsed. Returns early when the fragment has no context, since getResources needs
     * one.
     */
    private void handleToolbarVisibility(float percentage) {
        if (getContext() == null) {
            return;
        }

        if (mInfoAlbumFragmentsBinding != null && mInfoAlbumFragmentsBinding.cover != null && mInfoAlbumFragmentsBinding.cover.coverView1 != null) {
            // The cover fades as the bar collapses: percentage = 0.25 gives alpha 0.75.
            mInfoAlbumFragmentsBinding.cover.coverView1.setAlpha(1f - percentage);
            // Toolbar alpha follows the fraction only above 0.80; below that the toolbar keeps the
            // last alpha it was given.
            if (percentage > 0.80) {
                mInfoAlbumFragmentsBinding.toolbar.toolbar.setAlpha(percentage);
            }

            // The title is drawn only when the header is nearly collapsed, for example at 0.95 it
            // uses toolbar_text with alpha 0.95; at 0.92 or below its color is transparent.
            if (percentage > 0.92) {
                mInfoAlbumFragmentsBinding.toolbar.textviewTitle.setTextColor(getResources().getColor(R.color.toolbar_text));
                mInfoAlbumFragmentsBinding.toolbar.textviewTitle.setAlpha(percentage);
            } else {
                mInfoAlbumFragmentsBinding.toolbar.textviewTitle.setTextColor(getResources().getColor(android.R.color.transparent));
            }
        }

    }


    /**
     * Picks one of seven backgrounds from the scroll position in 40-pixel bands after 44: below 44
     * transparent, 44 to 83 toolbar_transparent1, and so on up to 244 and above with
     * toolbar_transparent6. For example, scrollY 100 falls in 84 to 123 and uses
     * toolbar_transparent2.
     */
    public void mToolbarEffectBinding() {
        if (mInfoAlbumFragmentsBinding != null) {
            mInfoAlbumFragmentsBinding.nestedScrollView.setOnScrollChangeListener(
                    new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            if (mInfoAlbumFragmentsBinding != null) {
                                if (scrollY < 44) {
                                    mInfoAlbumFragmentsBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                                } else if (scrollY < 84) {
                                    mInfoAlbumFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                                } else if (scrollY < 124) {
                                    mInfoAlbumFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                                } else if (scrollY < 164) {
                                    mInfoAlbumFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                                } else if (scrollY < 204) {
                                    mInfoAlbumFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                                } else if (scrollY < 244) {
                                    mInfoAlbumFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                                } else {
                                    mInfoAlbumFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Registers with PlaybackQueue a listener that, on each change of the current track, refreshes
     * the old and new rows with a base delay of 50 ms.
     */
    private void initListerPlaybackQueue() {
        PlaybackQueue.setChangeCurrentListener(new ChangeCurrentListener() {
            @Override
            public void change(com.calretra.thundernote.youtube.Track track) {
                if (mInfoAlbumFragmentsBinding.content.tracks == null) {
                    return;
                }
                updateAdapter(50, track, true);
            }
        });
    }


    /**
     * Returns unless there is an adapter and the track has both a name and an artist. The new row
     * is looked up in viewModel.getTracks() by artist and title, the old row in the adapter items
     * by its playing marks. With delay 50 from the queue listener the old row refreshes at 50 ms
     * and the new one at 100 ms, so the old row is redrawn first. If the new track is not on this
     * album, only the old row is refreshed.
     */
    private void updateAdapter(final int delay, final com.calretra.thundernote.youtube.Track track, boolean isPlayControl) {
        if (mInfoAlbumFragmentsBinding == null || mInfoAlbumFragmentsBinding.content.tracks == null
                || mInfoAlbumFragmentsBinding.content.tracks.getAdapter() == null || track == null
                || !org.apache.commons.lang3.StringUtils.isNotEmpty(track.getName()) || !org.apache.commons.lang3.StringUtils.isNotEmpty(track.getArtist())) {
            return;
        }

        final int positionActualSelected = findPositionNewTrack(track.getArtist(), track.getName());

        AlbumTracksAdapter albumTracksAdapter = (AlbumTracksAdapter) mInfoAlbumFragmentsBinding.content.tracks.getAdapter();


        final int positionOldSelectedTrack = findPositionOldSelectedTrack(albumTracksAdapter.getItems());

        if (positionActualSelected != -1 && getActivity() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        sendNotifyItemChange(positionOldSelectedTrack, 0 + delay);
                        sendNotifyItemChange(positionActualSelected, 50 + delay);
                    } catch (Exception e) {
                        AppUtils.dLog(TAG, "fail to update adapter item");
                    }
                }
            }, 0);

        }else if(positionOldSelectedTrack >= 0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        sendNotifyItemChange(positionOldSelectedTrack, delay);
                    } catch (Exception e) {
                        AppUtils.dLog(TAG, "fail to update adapter item");
                    }
                }
            }, 0);
        }

    }

    /**
     * Each call posts its own delayed notify. At run time it re-checks the adapter, which
     * onDestroyView sets to null, and removes the item animator so the change is not animated.
     */
    private void sendNotifyItemChange(int position, int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mInfoAlbumFragmentsBinding != null && mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
                    mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);
                    mInfoAlbumFragmentsBinding.content.tracks.getAdapter().notifyItemChanged(position);
                }
            }
        }, delay);
    }

    /**
     * Returns the adapter index of the first row marked playing or playing-mark, or -1. Null rows
     * still advance the index so it stays an adapter position. Also returns -1 when the view model
     * has no tracks.
     */
    private int findPositionOldSelectedTrack(List<Track> items) {

        if (viewModel.getTracks() == null || viewModel.getTracks().size() <= 0) {
            return -1;
        }

        if (items == null || items.size() <= 0) {
            return -1;
        }

        int i = 0;
        for (Track track : items) {

            if (track == null) {
                i++;
                continue;
            }

            if (track.isPlaying() || track.isPlayingMark()) {
                return i;
            }

            i++;
        }

        return -1;
    }


    /**
     * Matches artist name and title case-insensitively against viewModel.getTracks() and returns
     * the first index, or -1. Entries with an empty artist or title are skipped but still counted,
     * so the index follows list order. For example, artist "ABC" and name "x" match a row holding
     * "abc" and "X".
     */
    private int findPositionNewTrack(String artist, String name) {
        if (viewModel.getTracks() == null || viewModel.getTracks().size() <= 0) {
            return -1;
        }

        int i = 0;

        if (viewModel.getTracks() == null || viewModel.getTracks().size() <= 0) {
            return -1;
        }

        for (Track track : viewModel.getTracks()) {
            if (!org.apache.commons.lang3.StringUtils.isNotEmpty(artist) || !org.apache.commons.lang3.StringUtils.isNotEmpty(name)
                    || !org.apache.commons.lang3.StringUtils.isNotEmpty(track.getArtist().getName())
                    || !org.apache.commons.lang3.StringUtils.isNotEmpty(track.getName())) {
                i++;
                continue;
            }
            if(track.getArtist().getName().toLowerCase().equals(artist.toLowerCase())
                    && track.getName().toLowerCase().equals(name.toLowerCase())){
                return i;
            }

            i++;
        }
        return -1;
    }

    @Override
    public void onAttach(Context context) {
        // The context here is the host activity; a host that does not implement
        // OnListFragmentInteractionListener fails at once with a RuntimeException.
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // getTotalScrollRange is the full collapse distance and verticalOffset runs from 0 down to
        // its negative. For example, range 400 and offset -380 give 0.95, which shows the title
        // and sets toolbar alpha 0.95.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        handleToolbarVisibility(percentage);
    }

    @Override
    public void onDestroyView() {
        // Teardown happens only when an adapter is set: its disposables are cleared, it is
        // detached and removed, summary observers are removed, and the view model is destroyed and
        // nulled. Several delayed callbacks check viewModel for null, so nulling it stops them
        // from touching the list. Exceptions during teardown are ignored.
        super.onDestroyView();
        try {
            if (mInfoAlbumFragmentsBinding.content.tracks != null && mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {

                final AlbumTracksAdapter albumTracksAdapter = (AlbumTracksAdapter) mInfoAlbumFragmentsBinding.content.tracks.getAdapter();

                albumTracksAdapter.getDisposables().clear();
                mInfoAlbumFragmentsBinding.content.tracks.getAdapter().onDetachedFromRecyclerView(mInfoAlbumFragmentsBinding.content.tracks);
                mInfoAlbumFragmentsBinding.content.tracks.setAdapter(null);

                if (viewModel != null) {
                    viewModel.albumSummaryData.removeObservers(this);
                    viewModel.destroy();
                    viewModel.albumSummaryData.removeObservers(this);
                    viewModel = null;
                }

                mInfoAlbumFragmentsBinding.appbar.removeOnOffsetChangedListener(this);
            }
        } catch (Exception e) {
        }
        System.gc();
    }


    /**
     * Builds one playlist track per summary track with its title and the album's artist name, or
     * an empty string when there is none, rather than the track's own artist. Returns an empty
     * list for a missing or empty summary.
     */
    private List<com.calretra.thundernote.model.playlists.Track> populateTracks(AlbumSummary albumSummary) {
        List<com.calretra.thundernote.model.playlists.Track> tracks = new ArrayList<>();

        if(albumSummary == null || albumSummary.getTracks() == null || CollectionUtils.isEmpty(albumSummary.getTracks().getData())){
            return tracks;
        }

        for(com.calretra.thundernote.model.album.summary.Track trackCurrent : albumSummary.getTracks().getData()  ){
            com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
            track.setTitle(trackCurrent.getTitle());
            track.setArtist(mAlbum.getArtist() != null ? mAlbum.getArtist().getName() : "");
            tracks.add(track);
        }

        return tracks;
    }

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
    public void updateFinishedDownload(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawPlaylist.renderDownloadFinished(position);
            }
        }, 0);
    }

    @Override
    public void updateStatusDownloadedFile(String youtubeId) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 0);
    }

    @Override
    public void updateSourceProgress(int sourceProgress, int sourceMax) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawPlaylist.updateSourceProgress(sourceProgress, sourceMax);

            }
        }, 0);
    }

    @Override
    public void updateProgress(int progress, String title, String author, int progressMax, String eta, String youtubeId, int position) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                drawPlaylist.renderUpdateProgressFile(progress, title, author, progressMax, eta, position);
            }
        }, 0);
    }

    @Override
    public void updateYoutubeId(final com.calretra.thundernote.model.playlists.Track track, String youtubeId) {
        if(viewModel == null || viewModel.getTracks() == null){
            return;
        }
        for(com.calretra.thundernote.model.playlists.Track trackCurrent : drawPlaylist.getTracks()){
            if(org.apache.commons.lang3.StringUtils.stripAccents(trackCurrent.getTitle()).toLowerCase().equals(org.apache.commons.lang3.StringUtils.stripAccents(track.getTitle()).toLowerCase())
                    && org.apache.commons.lang3.StringUtils.stripAccents(trackCurrent.getArtist()).toLowerCase().equals(org.apache.commons.lang3.StringUtils.stripAccents(track.getArtist()).toLowerCase())){
                    trackCurrent.setYoutubeId(youtubeId);
            }
        }
    }

    /**
     * Refreshes the row whose playlist track has this id at 100 ms plus the delay, and with
     * isPlayActive also the row before it at the delay itself. For example, an id at index 3 with
     * delay 0 and isPlayActive refreshes row 2 at once and row 3 at 100 ms. Null or empty ids and
     * a missing adapter return early.
     */
    private void updateAdapter(final int delay, final String youtubeId, boolean isPlayActive) {
        if (mInfoAlbumFragmentsBinding == null || mInfoAlbumFragmentsBinding.content.tracks == null
                || mInfoAlbumFragmentsBinding.content.tracks.getAdapter() == null
                || youtubeId == null || "".equals(youtubeId)) {
            return;
        }

        final int positionChangeDowmload = findPositionInTrack(youtubeId);

        if (positionChangeDowmload != -1) {

            if (positionChangeDowmload > 0 && isPlayActive) {
                sendNotifyItemChange(positionChangeDowmload - 1, delay);
            }

            sendNotifyItemChange(positionChangeDowmload, 100 + delay);
        }

    }

    /**
     * Scans the playlist tracks in order; a track without an id gets one from the local store,
     * which is saved on the track so later scans skip that lookup. Tracks after the match are not
     * resolved. Returns -1 when there is no match or no tracks.
     */
    private int findPositionInTrack(String youtubeId) {

        if (drawPlaylist.getTracks() == null || drawPlaylist.getTracks().size() <= 0) {
            return -1;
        }

        int i = 0;
        for (com.calretra.thundernote.model.playlists.Track track : drawPlaylist.getTracks()) {
            String youtubeIdCurrent = track.getYoutubeId();
            if(youtubeIdCurrent == null){
                youtubeIdCurrent  = utils.findVideoInInLocalStore(track.getArtist(), track.getTitle());
                track.setYoutubeId(youtubeIdCurrent);
            }
            if (youtubeId.equals(youtubeIdCurrent)) {
                return i;
            }
            i++;
        }

        return -1;
    }

    /**
     * Redraws the whole list twice, at 400 ms and 1200 ms, each only if the view model and adapter
     * still exist when it runs.
     */
    public void refreshListOffline() {
        if (mInfoAlbumFragmentsBinding == null || mInfoAlbumFragmentsBinding.content.tracks.getAdapter() == null) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (viewModel != null && mInfoAlbumFragmentsBinding != null && mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
                    mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);
                    mInfoAlbumFragmentsBinding.content.tracks.getAdapter().notifyDataSetChanged();
                }
            }
        }, 400);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (viewModel != null && mInfoAlbumFragmentsBinding != null && mInfoAlbumFragmentsBinding.content.tracks.getAdapter() != null) {
                    mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);
                    mInfoAlbumFragmentsBinding.content.tracks.getAdapter().notifyDataSetChanged();
                }
            }
        }, 1200);
    }

    /**
     * Refreshes one row after 100 ms when the position is inside the adapter, so with 10 items
     * positions 0 to 9 pass and 10 is ignored.
     */
    public void refreshDownloadFileOffline(final int position) {

        if (mInfoAlbumFragmentsBinding == null || mInfoAlbumFragmentsBinding.content.tracks.getAdapter() == null) {
            return;
        }

        mInfoAlbumFragmentsBinding.content.tracks.setItemAnimator(null);

        if (position < mInfoAlbumFragmentsBinding.content.tracks.getAdapter().getItemCount() && position >= 0) {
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

    /**
     * The flag is written both to the header and to the shared PlaybackQueue, so opening this page
     * can change shuffle for the whole queue.
     */
    private void shuffleStatus(boolean status) {
        drawPlaylist.setShuffleStatus(status);
        PlaybackQueue.setShuffleActive(status);
    }

    /**
     * Shuffle keeps the queue's value only when the first queued track's album name equals this
     * album's title ignoring case, which also marks the header active. An empty queue, a missing
     * title or album name, or a different album turns it off.
     */
    private void drawPlayerStatus() {
        if (PlaybackQueue.getPlayerbackQueue() == null || PlaybackQueue.getPlayerbackQueue().size() <= 0) {
            shuffleStatus(false);
            return;
        }

        if (mAlbum == null || mAlbum.getTitle() == null || !org.apache.commons.lang3.StringUtils.isNotEmpty(mAlbum.getTitle())
                || !org.apache.commons.lang3.StringUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0).getAlbumName())) {
            shuffleStatus(false);
            return;
        }

        if (PlaybackQueue.getPlayerbackQueue().get(0).getAlbumName().toLowerCase().equals(mAlbum.getTitle().toLowerCase())) {
            drawPlaylist.setActive(true);
            shuffleStatus(PlaybackQueue.isPlaylistShuffleStatus());
        } else {
            shuffleStatus(false);
        }
    }

    /**
     * Does nothing unless the first queued track belongs to this album. Maps player state in
     * priority order: loading shows loading and not playing, absolute play shows neither, pause
     * shows playing; if none holds, the header keeps its flags.
     */
    public void renderControls() {
        if (!ObjectUtils.isNotEmpty(drawPlaylist) || !evaluateActive()) {
            return;
        }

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

    /**
     * Also marks the header active on a match; a non-match leaves the active flag as it was.
     */
    private boolean evaluateActive() {
        if (CollectionUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue())
                && org.apache.commons.lang3.StringUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0).getAlbumName())
                && PlaybackQueue.getPlayerbackQueue().get(0).getAlbumName().equalsIgnoreCase(mAlbum.getTitle())) {
            drawPlaylist.setActive(true);
            return true;
        }

        return false;
    }

    /**
     * Two attempts, at 1 s and 6 s; each attempt skips itself while the ad loader is still
     * loading, so the later one can fill ads the first missed.
     */
    private void loadAds() {
        loadAds(1000);
        loadAds(6000);
    }

    /**
     * Posts on the main looper so ad views are built on the UI thread whatever thread calls this;
     * failures are only logged.
     */
    public void loadAds(long delay) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                new Runnable() {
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

    private void loadAdsDiffer() {
        // Needs the main activity and an idle ad loader. The activity's current ad fills a large
        // view in the content container and a small one in the cover container, then the activity
        // is asked to refresh its ads.
        if (!ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) ||
                !ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) ||
                SingleContext.getMainActivity().getAdLoader().isLoading()) {
            return;
        }

        Log.d(TAG, "ads availables");

        NativeAdView adView;

        if (SingleContext.getMainActivity() != null) {
            adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.ad_unified, null);
            AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, mInfoAlbumFragmentsBinding.content.adsContainer);

            adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.ad_unified_small, null);
            AdsUtils.populateUnifiedNativeAdViewSmall(SingleContext.getMainActivity().getAd(), adView, mInfoAlbumFragmentsBinding.cover.adsSmallContainer);

            SingleContext.getMainActivity().refreshAds();
        }
    }

}
