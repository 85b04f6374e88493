/*
 * Shows the tracks of one Spotify playlist in a list beneath a collapsing cover header, using two
 * fragment-scoped view models. SpotifyTrackViewModel fetches tracks and pages, and
 * PlayListViewModel drives the header and cover bindings. onCreateView wires the bindings and
 * configures both models, then starts either Spotify authorization or loadTracks. loadTracks
 * observes mTracksData to rebuild the adapter through initRender, and observes mPageData to append
 * the pages that the scroll paginator requests. Playback-queue changes arrive through a listener
 * that refreshes the rows of the old and new playing track or shows a suggested-track row, and
 * authorization results come back in onActivityResult, which stores the token and calls loadTracks
 * again.
 */
package com.calretra.thundernote.ui.spotify;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.SpotifyPlaylistFragmentsBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.model.spotify.track.SpotifyTracks;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.ControlUI;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.OnPlayerStatusListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.ui.playlist.TrackAdapter;
import com.calretra.thundernote.ui.utils.PaginationScrollListener;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;
import com.calretra.thundernote.viewmodel.spotify.SpotifyTrackViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.youtube.Utils;
import com.spotify.sdk.android.auth.AuthorizationClient;
import com.spotify.sdk.android.auth.AuthorizationRequest;
import com.spotify.sdk.android.auth.AuthorizationResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Implements the app-bar offset listener so that the cover title fades and the toolbar title
 * appears as the header collapses; onDestroyView unregisters it.
 */
public class PlaylistFragment extends SpotifyBaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Key of the fragment argument read in onCreateView; when there is no arguments bundle or no
     * key, SHOW_ACTION is used.
     */
    public static final String ACTION_KEY = "action";
    public static int SHOW_ACTION = 0;
    public static int DOWNLOAD_ACTION  = 1;
    private static int mAction =SHOW_ACTION;
    private static final String TAG = PlaylistFragment.class.getName();



    /**
     * Fetches the Spotify tracks and owns the mTracksData and mPageData LiveData, the current page
     * counter and the loading and last-page flags used by the paginator.
     */
    private SpotifyTrackViewModel playListViewModel;
    /**
     * Bound into both the cover layout and the root layout; it receives the fetched tracks in
     * initRender and renders liked, shuffle, playing and download state in the header.
     */
    private PlayListViewModel drawPlaylist;
    private ToolbarViewModel toolbarViewModel;
    private SpotifyPlaylistFragmentsBinding mTracksPlaylistFragmentsBinding;
    /**
     * Must be set through setPlaylist before the view is created, because loadTracks, initRender
     * and evaluateActive read it without a null check.
     */
    private Playlist mPlaylist;
    private OnListFragmentInteractionListener mListener;
    private Utils utils;
    private String playlistName;
    /**
     * Forwarded as the cacheable argument of every getTracks request made by loadTracks.
     */
    private boolean mCacheable;
    /**
     * Assigned in onActivityCreated and handed to drawPlaylist in initRender, which runs only once
     * track data has arrived.
     */
    private BaseFragment mBaseFragment;
    /**
     * Passed to each TrackAdapter and notified by renderPlaying and renderPause; those calls are
     * guarded, so a null value only skips the notification.
     */
    private OnPlayerStatusListener mStatusPlayerListener;

    @Override
    public void setPlaylist(Playlist playlist, boolean cacheable){
        this.mPlaylist = playlist;
        this.mCacheable = cacheable;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mBaseFragment = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        utils = new Utils();
        // Defaults to SHOW_ACTION when the fragment was created without an arguments bundle.
        Integer action = SHOW_ACTION;
        if(getArguments()!=null){
            action = getArguments().getInt(ACTION_KEY, SHOW_ACTION);
        }

        // Inflated with attachToRoot false because the fragment returns the root view itself at
        // the end of this method.
        mTracksPlaylistFragmentsBinding = DataBindingUtil.inflate(
                inflater, R.layout.spotify_playlist_fragments, container, false);
        mTracksPlaylistFragmentsBinding.appbar.addOnOffsetChangedListener(this);
        // Must follow the inflate, because initLoading resizes loadingContainer inside the new
        // binding.
        initLoading();
        // ViewModelProviders.of(this) scopes all three models to this fragment, so a recreated
        // view gets back the same instances with their data.
        playListViewModel =  ViewModelProviders.of(this).get(SpotifyTrackViewModel.class);
        drawPlaylist =  ViewModelProviders.of(this).get(PlayListViewModel.class);
        toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        mTracksPlaylistFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        mTracksPlaylistFragmentsBinding.cover.setToolbarViewModel(toolbarViewModel);
        // Falls back to an empty toolbar title when there is no playlist or the playlist has no
        // name.
        playlistName = "";

        if(mPlaylist!=null && mPlaylist.getName()!=null){
            playlistName = mPlaylist.getName();
        }
        toolbarViewModel.renderToolbar(playlistName,-1,null, this);
        toolbarViewModel.setListener(mListener);
        initToolbar();
        // Runs only after drawPlaylist has been obtained, since drawPlayerStatus and shuffleStatus
        // write to it directly.
        drawPlayerStatus();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure, plus nested scrolling turned off on the list, lets the outer
        // nestedScrollView do the scrolling while the list lays out at its full content height.
        layoutManager.setAutoMeasureEnabled(true);
        mTracksPlaylistFragmentsBinding.content.list.setLayoutManager(layoutManager);

        mTracksPlaylistFragmentsBinding.content.list.setNestedScrollingEnabled(false);

        mTracksPlaylistFragmentsBinding.content.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // A null mPageData marks a freshly created view model, and all three LiveData holders are
        // created together then; a reused view model keeps its existing holders and data.
        if(playListViewModel.mPageData == null) {
            playListViewModel.mPageData = new MutableLiveData<>();

            drawPlaylist.mTracks = new MutableLiveData<>();
            drawPlaylist.mPageData = new MutableLiveData<>();
        }



        playListViewModel.setListener(mListener);
        playListViewModel.setBaseFragment(this);
        // Both models are configured as the system Spotify user with the same source type; the
        // Spotify id is copied only when the playlist has one.
        playListViewModel.setPlayUserId("sys_spotify_user");
        playListViewModel.setSystemUser(true);
        playListViewModel.setSourceType(2);
        if(mPlaylist != null && mPlaylist.getSpotifyId()!=null){
            playListViewModel.setSpotifyId(mPlaylist.getSpotifyId());
        }

        drawPlaylist.setListener(mListener);
        drawPlaylist.setBaseFragment(this);
        drawPlaylist.setPlayUserId("sys_spotify_user");
        drawPlaylist.setSystemUser(true);
        drawPlaylist.setSourceType(2);
        if(mPlaylist != null && mPlaylist.getSpotifyId()!=null){
            drawPlaylist.setSpotifyId(mPlaylist.getSpotifyId());
        }

        Handler handler = new Handler();
        // The liked lookup for playListViewModel is deferred to a later main-thread message, while
        // the same lookup for drawPlaylist at the header setup below runs synchronously.
        handler.postDelayed(new Runnable() {
            public void run() {
                if(ObjectUtils.isNotEmpty(mPlaylist) && ObjectUtils.isNotEmpty(mPlaylist.getUserId()) && ObjectUtils.isNotEmpty(mPlaylist.getName()) && ObjectUtils.isNotEmpty(playListViewModel) ){
                    playListViewModel.setLiked(Helper.isLiked(mPlaylist.getUserId(), mPlaylist.getName()));
                }

            }
        }, 0);




        // Liking is disabled when the playlist belongs to the signed-in user; the flag is left
        // untouched when either the owner or the user is unknown.
        if(playListViewModel != null && mPlaylist != null  && mPlaylist.getUserId() != null  && MainActivity.user != null){
            playListViewModel.setEnabledLiked(!mPlaylist.getUserId().equals(MainActivity.user.getId()));
        }

        // The header and the track loading are set up only when a playlist was supplied; without
        // one the view shows only the toolbar and loading container.
        if(mPlaylist != null && drawPlaylist != null){
            drawPlaylist.initController();
            drawPlaylist.setLiked(Helper.isLiked(mPlaylist.getUserId(), mPlaylist.getName()));
            drawPlaylist.setPlayUserId("sys_spotify_user");
            drawPlaylist.setSystemUser(true);
            drawPlaylist.setOptionsEnabled(true);
            // Builds the author line by replacing the {{:author}} placeholder in author_list with
            // the Spotify label.
            String titleAuthor = getResources().getString(R.string.author_list).replace("{{:author}}",getResources().getString(R.string.spotify));
            drawPlaylist.setUserName(titleAuthor);
            if(mPlaylist != null  && mPlaylist.getUserId() != null  && MainActivity.user != null){
                drawPlaylist.setEnabledLiked(!mPlaylist.getUserId().equals(MainActivity.user.getId()));
            }
            mTracksPlaylistFragmentsBinding.cover.setPlaylistViewModel(drawPlaylist);
            mTracksPlaylistFragmentsBinding.setPlaylistViewModel(drawPlaylist);
            // Reads the access_token entry stored by TokenManager; when it is missing the login
            // path is taken, and otherwise loadTracks runs, which makes its own token check.
            String accessToken = (String) TokenManager.readAccessCode(getContext()).get("access_token");
            if(accessToken == null){
                goToLoginLogin();
            }else{
                loadTracks(drawPlaylist);
            }

            // Registers the queue listener, the paginator and the control state whether or not a
            // token was found, so they are ready once tracks load after login.
            initListerPlaybackQueue();
            initPaginator();
            evaluateActive();
            renderControls();
        }


        return mTracksPlaylistFragmentsBinding.getRoot();
    }

    private void initLoading(){
        // Sets the loading container's height to the full physical screen height from the system
        // display metrics (for example, 2340 px on a 2340 px tall display), so it covers the
        // content while tracks load.
        int height = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        ViewGroup.LayoutParams layoutParams = mTracksPlaylistFragmentsBinding.loadingContainer.getLayoutParams();
        layoutParams.height = height;
        mTracksPlaylistFragmentsBinding.loadingContainer.setLayoutParams(layoutParams);
    }

    private void loadTracks(PlayListViewModel drawPlaylist){

        String accessToken = TokenManager.readAccessToken(getContext());
        // With no stored token the token flow starts and loading stops here. The result comes back
        // in onActivityResult with request code AUTH_TOKEN_REQUEST_CODE, which calls this method
        // again.
        if(accessToken == null){
            getTokenClicked();
            return;
        }

        // Every load starts again from page 0, so pages appended by earlier loads are requested
        // again from the start.
        playListViewModel.setCurrentPage(0);
        // When a previous response is already held in mTracksData, the tracks are fetched again
        // and an observer is attached; this check and the one below are independent, so both can
        // run in the same call.
        if(playListViewModel.mTracksData != null && playListViewModel.mTracksData.getValue() != null) {
            playListViewModel.getTracks(accessToken, mPlaylist.getSpotifyId(), mCacheable);
            // Each new track response rebuilds the adapter from scratch through initRender.
            playListViewModel.mTracksData.observe(this, new Observer<SpotifyTracks>() {
                @Override
                public void onChanged(@Nullable SpotifyTracks pageData) {
                    initRender(drawPlaylist);
                }
            });
        }
        if(playListViewModel.getTracks() == null){
            playListViewModel.setBaseFragment(this);

            // Runs when the view model has no built track list yet; the playlist info is set
            // before the fetch so drawCover can choose the author badge.
            setInfoPlaylist(mPlaylist);
            playListViewModel.getTracks( accessToken, mPlaylist.getSpotifyId(), mCacheable );


            playListViewModel.mTracksData.observe(this, new Observer<SpotifyTracks>() {
                @Override
                public void onChanged(@Nullable SpotifyTracks pageData) {
                    initRender(drawPlaylist);

                }
            });

            // Appends each delivered page to the adapter; null or empty pages are ignored. The
            // cast assumes the TrackAdapter installed by initRender.
            playListViewModel.mPageData.observe(this, new Observer<List<Track>>() {
                @Override
                public void onChanged(@Nullable List<Track> tracks) {
                    if(tracks != null && tracks.size() >0){
                        ((TrackAdapter)mTracksPlaylistFragmentsBinding.content.list.getAdapter()).addAll(tracks);
                    }
                }
            });



        }
        // Ads are scheduled at every load, including loads that reuse an existing response.
        loadAds();
        // Looks up the local playlist id by the playlist name under the system Spotify copy user.
        playListViewModel.setPlaylistId(Helper.findPlaylistId(mPlaylist.getName(), "sys_spotify_copy_user"));
    }



    private void initRender(PlayListViewModel drawPlaylist){

        TrackAdapter adapter = new TrackAdapter(new ArrayList<Track>(),-1L,mPlaylist.getUserId(),playListViewModel.getBaseFragment(), mListener, mStatusPlayerListener );
        mTracksPlaylistFragmentsBinding.content.list.setAdapter(adapter);
        playListViewModel.setTracks();

        PlaybackQueue.setPlayListBrowserTemp(playListViewModel.getTracks(), null);

        drawPlaylist.setTracks(playListViewModel.getTracks());
        drawPlaylist.initController();
        drawPlaylist.setListener(mListener);
        drawPlaylist.setBaseFragment(mBaseFragment);
        drawPlaylist.initDraw();
        drawPlaylist.setName(mPlaylist.getName());
        drawPlaylist.setLoaded(true);

        playListViewModel.setName(mPlaylist.getName());
        if(mPlaylist != null && mPlaylist.getSpotifyId()!=null){
            playListViewModel.setSpotifyId(mPlaylist.getSpotifyId());
        }
        // The header description is built only from a non-empty track list.
        if(playListViewModel.getTracks() != null && playListViewModel.getTracks().size()>0) {
            drawPlaylist.setDescriptionInfo(playListViewModel.getTracks());
        }
        playListViewModel.getPage(playListViewModel.getCurrentPage());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void drawCover(String title, String description, String url, int position){
        final ImageView image = retrieveImageView(position);
        if(!playListViewModel.isNullTrack()) {
            ImageUtils.setImage(url, image, ImageUtils.RESOLUTION_MEDIUM, getContext());
        }

        if(infoPlaylist != null && infoPlaylist.getUserId() !=null){
            try{
                if("sys_user".equals(infoPlaylist.getUserId())|| "sys_whistle_copy_user".equals(infoPlaylist.getUserId())) {
                    mTracksPlaylistFragmentsBinding.cover.authorIcon.setImageDrawable(SingleContext.context.getDrawable(R.drawable.ic_whistle_icon));
                }else if( "sys_spotify_user".equals(infoPlaylist.getUserId()) || "sys_spotify_copy_user".equals(infoPlaylist.getUserId()) ){
                    mTracksPlaylistFragmentsBinding.cover.authorIcon.setImageDrawable(SingleContext.context.getDrawable(R.drawable.ic_spotify));
                    mTracksPlaylistFragmentsBinding.cover.authorIcon.setCircleBackgroundColorResource(R.color.black);
                }
            }catch (Exception e){

            }
        }

    }

    private ImageView retrieveImageView(int position){
        // Only position 0 maps to a view (coverView1); every other position returns null.
        ImageView imageView = null;
        switch (position){
            case 0:
                imageView = mTracksPlaylistFragmentsBinding.cover.coverView1;
                break;
        }
        return imageView;
    }



    private void initListerPlaybackQueue(){

       // Each change of the current queue track refreshes the affected rows after a 50 ms delay,
       // with the playing flag passed as true.
       PlaybackQueue.setChangeCurrentListener(new ChangeCurrentListener() {
            @Override
            public void change(com.calretra.thundernote.youtube.Track track) {

                updateAdapter(50, track, true);
            }


        });




    }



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


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float alphaV = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();

        handleToolbarVisibility(alphaV);

    }

    private void initToolbar(){

        mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mTracksPlaylistFragmentsBinding.toolbar.options.setVisibility(View.VISIBLE);
        mToolbarEffectBinding();
    }

    private void handleToolbarVisibility(float alpha){

        if(!(alpha>0.80)){
            mTracksPlaylistFragmentsBinding.cover.linearlayoutTitle.setAlpha(1-alpha);
        }

        if(alpha>0.92) {
            mTracksPlaylistFragmentsBinding.toolbar.titleName.setTextColor(getResources().getColor(R.color.toolbar_text));
            mTracksPlaylistFragmentsBinding.toolbar.titleName.setAlpha(alpha);
        }else{
            mTracksPlaylistFragmentsBinding.toolbar.titleName.setTextColor(getResources().getColor(android.R.color.transparent));
        }
    }

    public void mToolbarEffectBinding(){
        if(mTracksPlaylistFragmentsBinding!=null) {
            // Toolbar background becomes more opaque as the content scrolls down
            mTracksPlaylistFragmentsBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if(mTracksPlaylistFragmentsBinding!=null) {

                        // Each band is 40 px of vertical scroll: 0–43 transparent, 44–83 the first
                        // tint, and so on up to 244 and beyond for the sixth tint; for example,
                        // scrollY 100 falls in the 84–123 band and uses toolbar_transparent2.
                        if (scrollY < 44) {
                            mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void startDownload() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if(drawPlaylist != null){
                    drawPlaylist.renderStartDownload();
                }

            }
        }, 0);

    }

    @Override
    public void updateFinishedDownload(int noSource) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if(drawPlaylist != null){
                    drawPlaylist.renderDownloadFinished(noSource);
                }

            }
        }, 0);

    }


    @Override
    public String getPlaylistId() {
        if(mPlaylist!=null && mPlaylist.getId()!=null){
            return mPlaylist.getId().toString();
        }
        return null;
    }


    public void pendingDownload() {
        playListViewModel.hideProgressbar();

    }

    private void updateAdapter(final int delay,final com.calretra.thundernote.youtube.Track track, final boolean isPlay){
        // Needs an adapter and a track with both name and artist. The new index comes from the
        // view model's track list and is used as an adapter position, which relies on both lists
        // having the same order; the old index is the first adapter item flagged as playing.
        if(mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list !=null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null && track!=null && StringUtils.isNotEmpty(track.getName()) &&  StringUtils.isNotEmpty(track.getArtist())){
            final int positionActualSelected = findPositionNewTrack(track.getArtist(),track.getName());
            final int positionOldSelectedTrack = findPositionOldSelectedTrack(((TrackAdapter) mTracksPlaylistFragmentsBinding.content.list.getAdapter()).getItems());
            // When the new track is in the list, the old row refreshes after the given delay and
            // the new row 50 ms later (50 and 100 ms from the queue listener), and the
            // suggested-track row is hidden.
            if(positionActualSelected != -1 && getActivity()!=null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            sendNotifyItemChange(positionOldSelectedTrack, delay);
                            sendNotifyItemChange(positionActualSelected, delay+50);
                            mTracksPlaylistFragmentsBinding.content.recommendedTrackContainer.setVisibility(View.GONE);
                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "fail to update adapter item");
                        }

                    }
                });
            }else if(positionOldSelectedTrack >=0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            sendNotifyItemChange(positionOldSelectedTrack, delay);
                            if(PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isSuggested() && PlaybackQueue.getTrackCurrent() !=null && PlaybackQueue.getTrackCurrent().isSuggested()) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
                                            drawSuggestedTrack(track);
                                        }
                                    }
                                }, 10);
                            }
                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "fail to update adapter item");
                        }

                    }
                });
            }else{
                // When neither row is found, only the suggested-track row can change, and only
                // when the current queue track is a suggested one.
                if(PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isSuggested() && PlaybackQueue.getTrackCurrent() !=null && PlaybackQueue.getTrackCurrent().isSuggested()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
                                drawSuggestedTrack(track);
                            }
                        }
                    }, 10);
                }
            }
        }

    }



    private void drawSuggestedTrack(com.calretra.thundernote.youtube.Track track){
        // Draws the current suggested track in a separate row above the list, only while the
        // shared context is the main activity. The row is inflated without a parent, filled with
        // name, artist, equalizer state and cover, and replaces any row shown before.
        if(SingleContext.context != null && SingleContext.context instanceof MainActivity){
            mTracksPlaylistFragmentsBinding.content.recommendedTrackContainer.setVisibility(View.VISIBLE);
            View v = ((LayoutInflater) SingleContext.context.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_track_suggest_row, null);

            ((TextView)v.findViewById(R.id.name)).setText(track.getName());
            ((TextView)v.findViewById(R.id.author)).setText(track.getArtist());

            // Callers post this only after checking that the queue's current track exists and is
            // suggested.
            if(PlaybackQueue.getTrackCurrent().isPlaying()){
                renderPlaying((ImageView) v.findViewById(R.id.play_eq));
            }else{
                renderPause((ImageView) v.findViewById(R.id.play_eq));
            }
            v.findViewById(R.id.play_eq).setVisibility(View.VISIBLE);
            if(SingleContext.context != null){
                ((TextView)v.findViewById(R.id.name)).setTextColor(SingleContext.context.getResources().getColor(R.color.selected_track_name_row));
            }

            // The image callback loads the resolved URL into the row's cover view at low
            // resolution.
            ImageUtils.setTrackImage(track.getArtist(), track.getName(), null, (ImageView) v.findViewById(R.id.cover_view), ImageUtils.RESOLUTION_LOW, SingleContext.context, new OnImageLoadedListener() {
                @Override
                public void onLoadedImageView(String url, ImageView imageView) {
                    ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_LOW, SingleContext.context);
                }
            });

            mTracksPlaylistFragmentsBinding.content.recommendedTrack.removeAllViews();
            mTracksPlaylistFragmentsBinding.content.recommendedTrack.addView(v);


        }
    }


    private void renderPlaying(final ImageView play){
        // Notifies the status listener at once, then after 10 ms swaps in the animated equalizer
        // drawable and starts it, provided the list and shared context still exist; the cast
        // requires that drawable to be an AnimationDrawable.
        try {
            if(mStatusPlayerListener!=null) {
                mStatusPlayerListener.notifyPlaying();
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null && SingleContext.context!=null) {
                        AnimationDrawable animation = (AnimationDrawable) SingleContext.context.getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                        play.setImageDrawable(animation);
                        play.setVisibility(View.VISIBLE);
                        animation.start();
                    }

                }
            }, 10);
        }catch (Exception e){
            Log.e(TAG,"fail in animation");
        }
    }

    private void renderPause(final ImageView play){
        // Unlike renderPlaying, sets the static equalizer icon immediately without any delay.
        try {
            if(mStatusPlayerListener!=null) {
                mStatusPlayerListener.notifyPause();
            }
                    if(SingleContext.context !=null) {
                        play.setImageDrawable(SingleContext.context.getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp));
                        play.setVisibility(View.VISIBLE);
                    }

        }catch (Exception e){

        }
    }

    private void sendNotifyItemChange(final int position,int delay){
        // Refreshes one row after the delay with the item animator removed, so the row is redrawn
        // without a change animation; nothing happens if the view was destroyed first.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if(mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null){
                    mTracksPlaylistFragmentsBinding.content.list.setItemAnimator(null);
                    mTracksPlaylistFragmentsBinding.content.list.getAdapter().notifyItemChanged(position);
                }
            }
        }, delay);
    }

    private int findPositionOldSelectedTrack(List<Track> tracks){
        // Returns the index of the first playing item in the given list, counting null entries as
        // positions; returns -1 when nothing is playing or the view model holds no tracks.
        int i=0;
        if(playListViewModel.getTracks() != null && playListViewModel.getTracks().size()>0  ){
            if(tracks!=null && tracks.size()>0) {
                for (Track t : tracks) {
                    if(t!=null && t.isPlaying()){
                        return i;
                    }
                    i++;
                }
            }
        }
        return -1;
    }

    private int findPositionNewTrack(String artist, String name){
        // Returns the first index whose artist and title both equal the given ones ignoring case,
        // so "Queen"/"Bohemian Rhapsody" matches "queen"/"bohemian rhapsody"; entries missing
        // either field are skipped but still counted, and -1 means no match.
        int i=0;
        if(playListViewModel.getTracks() != null && playListViewModel.getTracks().size()>0  ){
            if(playListViewModel.getTracks() != null && playListViewModel.getTracks().size()>0) {
                for (Track t : playListViewModel.getTracks()) {
                    if( StringUtils.isNotEmpty(artist) && StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(t.getArtist()) &&  StringUtils.isNotEmpty(t.getTitle()) && t.getArtist().toLowerCase().equals(artist.toLowerCase()) && t.getTitle().toLowerCase().equals(name.toLowerCase())  ){
                        return i;
                    }
                    i++;
                }
            }
        }
        return -1;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves page data as an empty list, which the page observer ignores, so a rebuilt view
        // does not re-append stale tracks.
        playListViewModel.mPageData.setValue(new ArrayList<Track>());

        if(mTracksPlaylistFragmentsBinding!=null && mTracksPlaylistFragmentsBinding.content!= null && mTracksPlaylistFragmentsBinding.content.list != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter()!= null){
            ((TrackAdapter)mTracksPlaylistFragmentsBinding.content.list.getAdapter()).getDisposables().clear();
            mTracksPlaylistFragmentsBinding.content.list.getAdapter().onDetachedFromRecyclerView(mTracksPlaylistFragmentsBinding.content.list);
            mTracksPlaylistFragmentsBinding.content.list.clearOnScrollListeners();
            mTracksPlaylistFragmentsBinding.appbar.removeOnOffsetChangedListener(this);
            mTracksPlaylistFragmentsBinding.content.list.setAdapter(null);
        }

        // Removes the observers that loadTracks registered with this fragment as owner, so no
        // track or page data reaches the destroyed view.
        if(playListViewModel != null){
            if(playListViewModel.mTracksData != null){
                playListViewModel.mTracksData.removeObservers(this);
            }
            if(playListViewModel.mPageData != null){
                playListViewModel.mPageData.removeObservers(this);
            }
        }
        if(drawPlaylist != null && drawPlaylist.mPageData != null){
            drawPlaylist.mPageData.removeObservers(this);
        }
        // The binding is cleared before the view models are unbound, so posted callbacks that test
        // the binding skip their work.
        mTracksPlaylistFragmentsBinding = null;

        if(drawPlaylist != null){
            drawPlaylist.unBinding();
            drawPlaylist = null;
        }
        if(playListViewModel != null){
            playListViewModel.unBinding();
            playListViewModel = null;
        }
        if(toolbarViewModel != null){
            toolbarViewModel.unBinding();
            toolbarViewModel = null;
        }

        System.gc();

    }


    public void onChangePlaylistName(final String playlistName){
        // Applies the new name to the track view model on a later main-thread message.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                playListViewModel.setName(playlistName);
            }
        }, 0);

    }

    @Override
    public void getCodeClicked() {
        // Request code AUTH_CODE_REQUEST_CODE is the code flow and AUTH_TOKEN_REQUEST_CODE the
        // token flow; onActivityResult branches on these values.
        final AuthorizationRequest request = getAuthenticationRequest(AuthorizationResponse.Type.CODE);
        startActivityForResult(AuthorizationClient.createLoginActivityIntent(getActivity(), request), HomePlaylistsFragment.AUTH_CODE_REQUEST_CODE);
    }

    @Override
    public void getTokenClicked() {
        final AuthorizationRequest request = getAuthenticationRequest(AuthorizationResponse.Type.TOKEN);
        Intent intent = AuthorizationClient.createLoginActivityIntent(getActivity(), request);
        intent.putExtra("callback","getPlaylists");
        startActivityForResult(intent, HomePlaylistsFragment.AUTH_TOKEN_REQUEST_CODE);
    }

    private AuthorizationRequest getAuthenticationRequest(AuthorizationResponse.Type type) {
        // Builds a Spotify authorization request from the remote-configured client id, the
        // redirect URI from resources and only the user-read-email scope; setShowDialog(false)
        // lets an already authorized user skip the consent dialog.
        return new AuthorizationRequest.Builder(RemoteConfigHelper.apiSpotifyKey1, type, getRedirectUri().toString())
                .setShowDialog(false)
                .setScopes(new String[]{"user-read-email"})
                .setCampaign("your-campaign-token")
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AuthorizationResponse response = AuthorizationClient.getResponse(resultCode, intent);
        // An error shows the message but does not stop processing; the branches below still run
        // and stop on a missing token.
        if(response.getError() != null && !response.getError().isEmpty()){
            showError(getResources().getString(R.string.error_spotify_authorizacion));
        }
        if (requestCode == HomePlaylistsFragment.AUTH_TOKEN_REQUEST_CODE) {
            final String accessToken = response.getAccessToken();
            if(accessToken == null){
                return;
            }
            // Converts the lifetime in seconds to an absolute expiry in milliseconds; for example,
            // expiresIn 3600 gives the current time plus 3,600,000 ms.
            Calendar calendar = Calendar.getInstance();
            long seconds  = response.getExpiresIn();

            long now  = calendar.getTimeInMillis();
            now += seconds * 1000;
            TokenManager.saveAccessToken(getContext(), accessToken, now);

            // Loading is retried with the new token, which now passes the check in loadTracks.
            loadTracks(drawPlaylist);


        } else if (requestCode == HomePlaylistsFragment.AUTH_CODE_REQUEST_CODE) {
            final String code = response.getCode();
            // After the code is saved, the token flow starts, and its result arrives under request
            // code AUTH_TOKEN_REQUEST_CODE.
            TokenManager.saveAccessCode(getContext(), code, HomePlaylistsFragment.AUTH_CODE_WEBVIEW);
            getTokenClicked();
            // The profile load starts right after the token flow is launched, without waiting for
            // the token result.
            loadProfile();
        }
    }


    private Uri getRedirectUri() {
        return new Uri.Builder()
                .scheme(getString(R.string.com_spotify_sdk_redirect_scheme))
                .authority(getString(R.string.com_spotify_sdk_redirect_host))
                .build();
    }

    @Override
    public void finishedLoading(){
        loadTracks(drawPlaylist);
    }





    private void initPaginator(){
        // Requires the LinearLayoutManager set in onCreateView, or the cast fails. isLastPage and
        // isLoading are answered from the view model; they are not null-checked, but onDestroyView
        // clears the scroll listeners before the view model is cleared.
        LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(mTracksPlaylistFragmentsBinding.content.list.getLayoutManager());
        mTracksPlaylistFragmentsBinding.appbar.addOnOffsetChangedListener(this);
        mTracksPlaylistFragmentsBinding.content.list.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Loading the next page is deferred to a later message and skipped once the view
                // model has been cleared; the loading flag is set before the page number moves.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {



                        if(playListViewModel != null) {
                            playListViewModel.setLoading(true);
                            playListViewModel.increasePage();
                            playListViewModel.getPage(playListViewModel.getCurrentPage());
                        }

                    }

                }, 0);


            }

            @Override
            public boolean isLastPage() {
                return playListViewModel.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return playListViewModel.isLoading();
            }


        });
    }

    @Override
    public void showError(final String error){
        if(mTracksPlaylistFragmentsBinding!=null) {
            mTracksPlaylistFragmentsBinding.errorContent.setVisibility(View.VISIBLE);
            mTracksPlaylistFragmentsBinding.loadingContainer.setVisibility(View.GONE);
            mTracksPlaylistFragmentsBinding.errorText.setText(error);
        }
    }

    @Override
    public void updateSourceProgress(final int progress, final int total) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if(drawPlaylist != null){
                    drawPlaylist.updateSourceProgress(progress, total);

                }
            }
        }, 0);

    }

    @Override
    public void updateProgress(final int position, final String title, final String artist, final int progress, final String eta, final  String youtubeId, final int source) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if(drawPlaylist != null){
                    drawPlaylist.renderUpdateProgressFile(position, title,artist, progress, eta, source);

                }
            }
        }, 0);

    }

    @Override
    public void updateYoutubeId(Track yt, String id){
        if(mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content!= null && mTracksPlaylistFragmentsBinding.content.list != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter()!= null) {
            List<Track> tracks = ((TrackAdapter) mTracksPlaylistFragmentsBinding.content.list.getAdapter()).getItems();
            for (Track t : tracks) {
                if (t.getTitle().equals(yt.getTitle()) && t.getArtist().equals(yt.getArtist())) {
                    t.setYoutubeId(id);
                }
            }
            tracks = playListViewModel.getTracks();
            for (Track t : tracks) {
                if (t.getTitle().equals(yt.getTitle()) && t.getArtist().equals(yt.getArtist())) {
                    t.setYoutubeId(id);
                }
            }
        }
    }

    @Override
    public void onCopy() {


    }

    @Override
    public void updateStatusDownloadedFile(String pathLocalStorage) {
    }

    /**
     * Accessors for the two view models used by all rendering methods; onDestroyView sets both
     * references to null.
     */
    public PlayListViewModel getDrawPlaylist() {
        return drawPlaylist;
    }

    public void setDrawPlaylist(PlayListViewModel drawPlaylist) {
        this.drawPlaylist = drawPlaylist;
    }

    public SpotifyTrackViewModel getPlayListViewModel() {
        return playListViewModel;
    }

    public void setPlayListViewModel(SpotifyTrackViewModel playListViewModel) {
        this.playListViewModel = playListViewModel;
    }

    private void drawPlayerStatus(){
        // The playlist counts as active when the first queue entry's Spotify id equals this
        // playlist's. Only then is the queue's shuffle state restored and any suggested current
        // track drawn after 10 ms; in every other case shuffle is switched off, including the
        // global flag in PlaybackQueue.
        if(PlaybackQueue.getPlayerbackQueue() != null && PlaybackQueue.getPlayerbackQueue().size()>0 && mPlaylist != null && StringUtils.isNotEmpty(mPlaylist.getSpotifyId()) && StringUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0).getSpotifyId()) ){
            if(PlaybackQueue.getPlayerbackQueue().get(0).getSpotifyId().equals(mPlaylist.getSpotifyId())) {
                drawPlaylist.setActive(true);
                shuffleStatus(PlaybackQueue.isPlaylistShuffleStatus());
                if( PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isSuggested()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
                                drawSuggestedTrack(PlaybackQueue.getTrackCurrent());
                            }
                        }
                    }, 10);
                }
            }else{
                shuffleStatus(false);
            }
        }else{
            shuffleStatus(false);
        }
    }

    public void refreshListOffline(){
        // Schedules two full list refreshes, at 400 ms and at 1200 ms, each of which checks again
        // that the view and adapter still exist.
        if(mTracksPlaylistFragmentsBinding!=null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null ) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playListViewModel != null  && mTracksPlaylistFragmentsBinding!=null  && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null ){
                        mTracksPlaylistFragmentsBinding.content.list.setItemAnimator(null);
                        mTracksPlaylistFragmentsBinding.content.list.getAdapter().notifyDataSetChanged();
                    }

                }
            }, 400);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playListViewModel != null  && mTracksPlaylistFragmentsBinding!=null  && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null ){
                        mTracksPlaylistFragmentsBinding.content.list.setItemAnimator(null);
                        mTracksPlaylistFragmentsBinding.content.list.getAdapter().notifyDataSetChanged();
                    }

                }
            }, 1200);

        }

    }

    public void refreshDownloadFileOffline(final int pos){
        // Bounds-checks the position against the item count at call time (0 ≤ pos < count), then
        // refreshes that row after 100 ms.
        if(mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
            mTracksPlaylistFragmentsBinding.content.list.setItemAnimator(null);
            if(pos < mTracksPlaylistFragmentsBinding.content.list.getAdapter().getItemCount() && pos >=0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (playListViewModel != null) {
                            mTracksPlaylistFragmentsBinding.content.list.setItemAnimator(null);
                            mTracksPlaylistFragmentsBinding.content.list.getAdapter().notifyItemChanged(pos);
                            AppUtils.dLog("DOWNLOAD_NOTIFY", "postion downloaded: " + pos);
                        }

                    }
                }, 100);
            }


        }


    }

    private void shuffleStatus(boolean status){
        // Keeps the header's shuffle flag and the global queue flag in step.
        drawPlaylist.setShuffleStatus(status);
        PlaybackQueue.setShuffleActive(status);
    }



    public void renderControls(){
        // Acts only while the playlist is active: loading maps to not playing with the stream
        // spinner on, absolute play to not playing, and pause to playing. If no ControlUI state
        // matches, the flags are left as they are.
        if(ObjectUtils.isNotEmpty(getDrawPlaylist()) && evaluateActive()) {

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

    private boolean evaluateActive(){
        // Uses the same first-queue-entry test as drawPlayerStatus, but it only ever sets the
        // header's active flag to true; an inactive result leaves the flag as it was.
        boolean isActive = false;
        if(CollectionUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue()) && StringUtils.isNotEmpty(mPlaylist.getSpotifyId()) &&  StringUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0).getSpotifyId())  && PlaybackQueue.getPlayerbackQueue().get(0).getSpotifyId().equals(mPlaylist.getSpotifyId())) {
            drawPlaylist.setActive(true);
            isActive = true;
        }
        return isActive;
    }


    private void loadAds(){
        // Two attempts, at 1 s and 6 s, because loadAdsDiffer skips while the shared ad loader is
        // still loading.
        loadAds(1000);
        loadAds(6000);
    }

    public void loadAds(long delayMillis){
        // Posts to the main looper; any exception, such as one from a binding that has already
        // been cleared, is logged instead of thrown.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    loadAdsDiffer();
                }catch (Exception e){
                    AppUtils.dLog(TAG,"error to loadAds"+e.getMessage());
                }
            }
        }, delayMillis);
    }

    private void loadAdsDiffer(){
        // Fills the large ad into the content container and a small one into the cover from the
        // same activity ad, then asks the activity to refresh its ads, and only when the loader
        // exists and is not loading.
        if(ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()){
            Log.d(TAG, "ads availables");
            if(SingleContext.getMainActivity() !=null) {
                NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, mTracksPlaylistFragmentsBinding.content.adsContainer);
                NativeAdView adSmallView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified_small, null);
                AdsUtils.populateUnifiedNativeAdViewSmall(SingleContext.getMainActivity().getAd(), adSmallView, mTracksPlaylistFragmentsBinding.cover.adsSmallContainer);
                SingleContext.getMainActivity().refreshAds();
            }
        }
    }

}
