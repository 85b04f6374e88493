/*
 * Shows one playlist's tracks in a paged RecyclerView under a collapsing cover header, and keeps
 * that list in step with the shared playback queue, with download progress and with native ads.
 * The host calls setPlaylist before the view is created. onCreateView then wires PlayListViewModel
 * and ToolbarViewModel into the binding, builds an empty TrackAdapter and observes the view
 * model's full track list and page data, which fill the adapter. It also starts the paginator, the
 * queue listener and delayed ad loads. Queue track changes arrive through a static listener that
 * updateAdapter turns into row refreshes or a separate suggested-track row. onDestroyView removes
 * listeners and observers and drops the binding, so most posted runnables null-check the binding
 * or view model first.
 */
package com.calretra.thundernote.ui.playlist;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.calretra.thundernote.databinding.PlaylistFragmentsBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.ControlUI;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.OnPlayerStatusListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.utils.PaginationScrollListener;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.youtube.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Implements the app bar offset listener so the collapsing header can fade the cover title and
 * reveal the toolbar title. The listener is registered in initPaginator and removed in
 * onDestroyView.
 */
public class PlaylistFragment extends BaseFragment
        implements AppBarLayout.OnOffsetChangedListener {
    public static final String DOWNLOADED_FILES = "downloaded_files";
    public static final String TOTAL_FILES = "total_files";
    /**
     * Assigned in onActivityCreated, so it is null before then; drawSuggestedTrack, renderPlaying
     * and renderPause check it before reading resources.
     */
    private Context mContext;
    private TrackAdapter mTrackListAdapter;
    private BaseFragment mBaseFragment;
    private Utils utils;
    /**
     * Evaluated while the fragment is being constructed, before setPlaylist can run, so
     * getPlaylistName sees a null playlist here and this field holds null; the current name is
     * fetched again wherever it is needed.
     */
    String pName = getPlaylistName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
        mBaseFragment = this;
    }

    /**
     * Argument key read in onCreateView; a value equal to DOWNLOAD_ACTION (1) starts a download of
     * the whole playlist right after the view is built, and any other value (default SHOW_ACTION,
     * 0) just shows it.
     */
    public static final String ACTION_KEY = "action";
    public static int SHOW_ACTION = 0;
    public static int DOWNLOAD_ACTION = 1;
    private static int mAction = SHOW_ACTION;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private OnPlayerStatusListener mStatusPlayerListener;

    private PlaylistFragmentsBinding mTracksPlaylistFragmentsBinding;

    /**
     * Supplied through setPlaylist; if it is still null when onCreateView runs, the layout is
     * returned with only the view models attached and no list, paging or ads.
     */
    private Playlist mPlaylist;
    private List<Track> mTracksResult;

    /**
     * Set from the host activity in onAttach and cleared in onDetach; it is handed to the adapter
     * and to both view models so row and toolbar actions reach the activity.
     */
    private OnListFragmentInteractionListener mListener;

    private PlayListViewModel playListViewModel;
    private ToolbarViewModel toolbarViewModel;
    public static String TAG = "com.calretra.thundernote.ui.playlist.PlaylistFragment";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * state comes from setPlaylist and the arguments bundle.
     */
    public PlaylistFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        utils = new Utils();
        // Defaults to showing when no arguments bundle was given.
        Integer action = SHOW_ACTION;
        if (getArguments() != null) {
            action = getArguments().getInt(ACTION_KEY, SHOW_ACTION);
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mTracksPlaylistFragmentsBinding = DataBindingUtil.inflate(inflater, R.layout.playlist_fragments,
                container, false);

        // The provider is scoped to this fragment, so a later onCreateView on the same fragment
        // gets the same view-model instance back; this is why the mTracks checks below may find
        // data already loaded by an earlier view.
        playListViewModel = ViewModelProviders.of(this).get(PlayListViewModel.class);
        mTracksPlaylistFragmentsBinding.cover.setPlaylistViewModel(playListViewModel);

        toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        mTracksPlaylistFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        mTracksPlaylistFragmentsBinding.cover.setToolbarViewModel(toolbarViewModel);
        if (mPlaylist == null) {
            return mTracksPlaylistFragmentsBinding.getRoot();
        }

        // Starts from the raw playlist name and replaces it with its translation; if the lookup
        // throws, the raw name is kept and the missing key is logged.
        String name = "";
        if (mPlaylist != null && mPlaylist.getName() != null) {
            name = mPlaylist.getName();
            try {
                name = AppUtils.getTranslation(getContext(), mPlaylist.getName(),
                        MainActivity.getAppPackageName());
            } catch (Exception e) {
                AppUtils.dLog(TAG, "key not found <" + name + ">");
            }

        }


        TrackAdapter adapter;
        // setSelected(true) is what lets a TextView with marquee ellipsizing scroll its text.
        mTracksPlaylistFragmentsBinding.cover.playlistName.setSelected(true);
        String translatedName = PlayListViewModel.getTranslatedName(name, mPlaylist.getId(), this);
        toolbarViewModel.renderToolbar(translatedName, mPlaylist.getId(),
                mPlaylist.getName(), this);
        toolbarViewModel.setListener(mListener);
        toolbarViewModel.setListener(mListener);
        setInfoPlaylist(mPlaylist);
        initToolbar();
        // Needs playListViewModel, because drawPlayerStatus sets the active and shuffle flags on
        // it.
        drawPlayerStatus();
        // The adapter starts empty; rows are appended page by page by the mPageData observer
        // below.
        adapter = new TrackAdapter(new ArrayList<Track>(),
                mPlaylist.getId(), mPlaylist.getUserId(), this,
                mListener, mStatusPlayerListener);

        mTracksPlaylistFragmentsBinding.content.list.setAdapter(adapter);

        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this.getContext());
        linerLayoutManager.setAutoMeasureEnabled(true);
        mTracksPlaylistFragmentsBinding.content.list.setLayoutManager(linerLayoutManager);


        playListViewModel.setListener(mListener);
        playListViewModel.setBaseFragment(this);
        // Paging starts at page 0; the scroll listener from initPaginator increments it.
        playListViewModel.setCurrentPage(0);
        playListViewModel.setSystemUser(Helper.isUserPlaylist(mPlaylist.getUserId()));
        playListViewModel.setSourceType(0);
        playListViewModel.setOptionsEnabled(true);

        playListViewModel.setLiked(Helper.isLiked(mPlaylist.getUserId(), getPlaylistName()));

        // Liking is turned off when the playlist belongs to the signed-in user, has user id
        // "user_track_liked" or "lately_heard", or has the recommended-tracks id; every other
        // playlist can be liked. If either user id is null, the view model's own default is left
        // in place.
        if (mPlaylist.getUserId() != null && MainActivity.user != null) {
            boolean enabledLiked = mPlaylist.getUserId().equals(MainActivity.user.getId()) ||
                    mPlaylist.getUserId().equals("user_track_liked") ||
                    mPlaylist.getId().equals(Playlist.RECOMMENDED_TRACK_ID) ||
                    mPlaylist.getUserId().equals("lately_heard") ? false : true;
            playListViewModel.setEnabledLiked(enabledLiked);
        }

        // Creates both LiveData holders when absent, so the observers attached below always have
        // an object to register on.
        if (playListViewModel.mTracks == null) {
            playListViewModel.mTracks = new MutableLiveData<>();
            playListViewModel.mPageData = new MutableLiveData<>();
        }
        // When tracks were already loaded by an earlier view, they are requested again without
        // attaching new observers.
        if (playListViewModel != null && playListViewModel.mTracks != null &&
                playListViewModel.mTracks.getValue() != null) {
            playListViewModel.getTracks(mPlaylist, getContext());
        }

        // On a first load the tracks are requested and both observers are attached; onDestroyView
        // removes them again.
        if (playListViewModel != null && playListViewModel.mTracks != null &&
                playListViewModel.mTracks.getValue() == null) {
            playListViewModel.getTracks(mPlaylist, getContext());
            // Each full track list becomes the queue's temporary browse list, then the current
            // page is requested, which emits on mPageData.
            playListViewModel.mTracks.observe(this, new Observer<List<Track>>() {
                @Override
                public void onChanged(List<Track> tracks) {
                    PlaybackQueue.setPlayListBrowserTemp(tracks, null);
                    playListViewModel.getPage(playListViewModel.getCurrentPage());
                }
            });

            // Each emitted page is appended to the adapter, so the list grows as pages arrive.
            playListViewModel.mPageData.observe(this,
                    new Observer<List<Track>>() {
                        @Override
                        public void onChanged(List<Track> tracks) {
                            ((TrackAdapter) mTracksPlaylistFragmentsBinding.content.list.getAdapter())
                                    .addAll(tracks);
                        }
                    });
        }


        // Triggers the download of the whole playlist through the view model's controller when the
        // fragment was opened with DOWNLOAD_ACTION.
        if (action != null && action == DOWNLOAD_ACTION) {
            playListViewModel.getPlaylistController().onDownload(null);
        }
        // Order matters: initPaginator needs the layout manager set above, and renderControls
        // relies on evaluateActive marking the view model active.
        initListerPlaybackQueue();
        initPaginator();
        evaluateActive();
        renderControls();
        loadAds();

        return mTracksPlaylistFragmentsBinding.getRoot();
    }

    /**
     * Returns the playlist's name; when there is none and the id equals VIRAL_TRACK_ID it returns
     * "viral_tracks", otherwise null.
     */
    private String getPlaylistName() {
        String pName = null;
        if (mPlaylist != null && mPlaylist.getName() != null) {
            pName = mPlaylist.getName();
        }
        if (pName == null) {
            if (mPlaylist != null && mPlaylist.getId() == Playlist.VIRAL_TRACK_ID) {
                pName = "viral_tracks";
            }
        }
        return pName;
    }

    /**
     * With a cover URL the image is loaded straight away at medium resolution; with an empty URL,
     * unless the view model reports a null track, renderCover looks the image up from artist and
     * title in the background. Either way the cover is dimmed to 0.8 alpha. The author badge then
     * depends on the playlist's user id: "sys_user" and "sys_whistle_copy_user" get the whistle
     * icon, the two sys_spotify ids get that icon on a black circle, and any other id leaves the
     * badge as it is. Failures here are swallowed.
     */
    @Override
    public void drawCover(String artist, String name, String cover, int viewPosition) {
        ImageView imageView = retrieveImageView(viewPosition);
        if (cover != null && !cover.equals("")) {
            ImageUtils.setImage(cover, imageView, ImageUtils.RESOLUTION_MEDIUM, getContext());
            imageView.setAlpha(0.8f);
        } else if (!playListViewModel.isNullTrack()) {
            renderCover(artist, name, cover, imageView, ImageUtils.RESOLUTION_MEDIUM);
            imageView.setAlpha(0.8f);
        }
        playListViewModel.isNullTrack();
        if (infoPlaylist != null &&
                infoPlaylist.getUserId() != null) {
            try {
                if ("sys_user".equals(infoPlaylist.getUserId()) ||
                        "sys_whistle_copy_user".equals(infoPlaylist.getUserId())) {
                    Drawable icon = SingleContext.context.getDrawable(R.drawable.ic_whistle_icon);
                    mTracksPlaylistFragmentsBinding.cover.authorIcon.
                            setImageDrawable(icon);
                } else if ("sys_spotify_user".equals(infoPlaylist.getUserId()) ||
                        "sys_spotify_copy_user".equals(infoPlaylist.getUserId())) {
                    Drawable icon = SingleContext.context.getDrawable(R.drawable.ic_spotify);
                    mTracksPlaylistFragmentsBinding.cover.authorIcon.
                            setImageDrawable(icon);
                    mTracksPlaylistFragmentsBinding.cover.authorIcon.
                            setCircleBackgroundColorResource(R.color.black);
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Only position 0 maps to a cover view; any other position yields null.
     */
    private ImageView retrieveImageView(int viewPosition) {
        return viewPosition == 0 ? mTracksPlaylistFragmentsBinding.cover.coverView1 : null;

    }

    /**
     * Registers this fragment as the queue's single change listener; onDestroyView sets it back to
     * null. Each change refreshes rows with a base delay of 50 ms.
     */
    private void initListerPlaybackQueue() {
        PlaybackQueue.setChangeCurrentListener(new ChangeCurrentListener() {
            @Override
            public void change(com.calretra.thundernote.youtube.Track track) {
                updateAdapter(50, track, true);
            }
        });
    }

    /**
     * The host must implement OnListFragmentInteractionListener; any other context fails fast with
     * a RuntimeException.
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
     * Turns the app bar offset into a collapse fraction, e.g. a total scroll range of 400 and an
     * offset of -300 gives 0.75.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        handleToolbarVisibility(percentage);
    }

    private void initToolbar() {
        mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackground(new
                ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mTracksPlaylistFragmentsBinding.toolbar.titleName.setTextColor(
                getResources().getColor(android.R.color.transparent));
        mToolbarEffectBinding();
    }

    /**
     * Below 0.8 the cover title fades as 1 - percentage (0.5 collapse gives alpha 0.5); above 0.8
     * it keeps its last alpha. Past 0.92 the toolbar title gets its real color at alpha equal to
     * the fraction; at or below 0.92 its text is transparent.
     */
    private void handleToolbarVisibility(float percentage) {
        if (mTracksPlaylistFragmentsBinding != null) {
            if (!(percentage > 0.8)) {
                mTracksPlaylistFragmentsBinding.cover.linearlayoutTitle.setAlpha(1 - percentage);
            }

            if (percentage > 0.92) {
                mTracksPlaylistFragmentsBinding.toolbar.titleName.setTextColor(
                        getResources().getColor(R.color.toolbar_text));
                mTracksPlaylistFragmentsBinding.toolbar.titleName.setAlpha(percentage);
            } else {
                mTracksPlaylistFragmentsBinding.toolbar.titleName.setTextColor(
                        getResources().getColor(android.R.color.transparent));


            }
        }

    }

    /**
     * Darkens the toolbar in 40-pixel bands of vertical scroll: under 44 it is transparent, then
     * each band up to 244 steps through toolbar_transparent1 to 5, and from 244 on it uses
     * toolbar_transparent6. For example scrollY 130 falls in the 124 to 163 band and gets
     * toolbar_transparent3.
     */
    public void mToolbarEffectBinding() {
        if (mTracksPlaylistFragmentsBinding != null) {
            mTracksPlaylistFragmentsBinding.nestedScrollView.
                    setOnScrollChangeListener(new View.OnScrollChangeListener() {

                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                                   int oldScrollY) {
                            if (mTracksPlaylistFragmentsBinding != null) {
                                if (scrollY < 44) {
                                    mTracksPlaylistFragmentsBinding.toolbar.toolbar.
                                            setBackgroundResource(android.R.color.transparent);
                                } else if (scrollY < 84) {
                                    mTracksPlaylistFragmentsBinding.toolbar.toolbar.
                                            setBackgroundResource(R.color.toolbar_transparent1);
                                } else if (scrollY < 124) {
                                    mTracksPlaylistFragmentsBinding.toolbar.toolbar.
                                            setBackgroundResource(R.color.toolbar_transparent2);
                                } else if (scrollY < 164) {
                                    mTracksPlaylistFragmentsBinding.toolbar.toolbar.
                                            setBackgroundResource(R.color.toolbar_transparent3);
                                } else if (scrollY < 204) {
                                    mTracksPlaylistFragmentsBinding.toolbar.toolbar.
                                            setBackgroundResource(R.color.toolbar_transparent4);
                                } else if (scrollY < 244) {
                                    mTracksPlaylistFragmentsBinding.toolbar.toolbar.
                                            setBackgroundResource(R.color.toolbar_transparent5);
                                } else {
                                    mTracksPlaylistFragmentsBinding.toolbar.toolbar.
                                            setBackgroundResource(R.color.toolbar_transparent6);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this callback must come
     * from a looper thread; the zero delay defers the view-model update until the current message
     * finishes.
     */
    @Override
    public void startDownload() {
        final int delay = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playListViewModel.renderStartDownload();
            }
        }, delay);
    }
    @Override
    public void updateStatusDownloadedFile(String youtubeId) {

    }

    /**
     * The index is copied into a final local so the posted runnable can read it.
     */
    @Override
    public void updateFinishedDownload(int index) {
        final int delay = 0;
        final int noSource = index;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playListViewModel.renderDownloadFinished(noSource);
            }
        }, delay);
    }

    /**
     * Parameters are copied into finals for the posted runnable, which skips the update if the
     * view model was already released.
     */
    @Override
    public void updateProgress(int progress, String fileName, String author, int total,
                               String eta, String fileId, int positionUpdate) {
        final int delay = 0;
        final int progressFinal = progress;
        final int positionUpdateFinal = positionUpdate;
        final String fileNameFinal = fileName;
        final String authorFinal = author;
        final int totalFinal = total;
        final String etaFinal = eta;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playListViewModel != null) {
                    playListViewModel.renderUpdateProgressFile(progressFinal, fileNameFinal, authorFinal,
                            totalFinal, etaFinal, positionUpdateFinal);
                }
            }
        }, delay);
    }

    /**
     * Matches tracks by exact, case-sensitive title and artist, and stores the new id on every
     * match in both the adapter's items and the view model's list, so duplicates in either list
     * are all updated. Item titles and artists must be non-null for the equals calls.
     */
    @Override
    public void updateYoutubeId(Track track, String youtubeId) {

        if (mTracksPlaylistFragmentsBinding != null &&
                mTracksPlaylistFragmentsBinding.collapsing != null &&
                mTracksPlaylistFragmentsBinding.content.list != null &&
                mTracksPlaylistFragmentsBinding.content.list.getAdapter()!= null) {

            for (Track item:
                    ((TrackAdapter)mTracksPlaylistFragmentsBinding.content.list.getAdapter()).getItems()) {
                if (item.getTitle().equals(track.getTitle()) &&
                        item.getArtist().equals(track.getArtist())) {
                    item.setYoutubeId(youtubeId);
                }
            }

            for (Track item:
                    playListViewModel.getTracks()) {
                if (item.getTitle().equals(track.getTitle()) &&
                        item.getArtist().equals(track.getArtist())) {
                    item.setYoutubeId(youtubeId);
                }
            }

        }

    }

    @Override
    public void updateSourceProgress(int totalSources, int current) {

        final int delay = 0;
        final int totalSourcesFinal = totalSources;
        final int currentFinal = current;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playListViewModel != null) {
                    playListViewModel.updateSourceProgress(totalSourcesFinal, currentFinal);
                }
            }
        }, delay);
    }

    @Override
    public String getPlaylistId() {
        // Returns the id as text, or null without a playlist; evaluateActive parses it back with
        // Integer.valueOf.
        return mPlaylist != null ? mPlaylist.getId().toString() : null;
    }

    public void pendingDownload() {
        playListViewModel.hideProgressbar();
    }

    /**
     * The new track's index is looked up case-insensitively in the view model's list, and the old
     * one is the first adapter item flagged as playing. These indexes are used as adapter
     * positions, so they match the rows only while the adapter holds the tracks in the same order.
     * There are three cases: the new track is in this list; it is not but an old row was playing;
     * or neither, with the queue's current track marked suggested.
     */
    private void updateAdapter(final int delay, final com.calretra.thundernote.youtube.Track trackPlaying,
                               boolean isPlay) {
        if (mTracksPlaylistFragmentsBinding != null &&
                mTracksPlaylistFragmentsBinding.content.list != null &&
                mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null &&
                trackPlaying != null && StringUtils.isNotEmpty(trackPlaying.getName()) &&
                StringUtils.isNotEmpty(trackPlaying.getArtist())) {
            int positionActualSelected = findPositionNewTrack(trackPlaying.getArtist(), trackPlaying.getName());
            int positionOldSelectedTrack = findPositionOldSelectedTrack(((TrackAdapter)
                    mTracksPlaylistFragmentsBinding.content.list.getAdapter()).getItems());
            // New track found: the old row refreshes after the base delay and the new row 50 ms
            // later (50 and 100 ms when called from the queue listener), and the suggested-track
            // row is hidden. Running on the UI thread also makes the Handlers created in
            // sendNotifyItemChange use the main looper.
            if (positionActualSelected != -1 && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            sendNotifyItemChange(positionOldSelectedTrack, delay);
                            sendNotifyItemChange(positionActualSelected, delay + 50);
                            mTracksPlaylistFragmentsBinding.content.recommendedTrackContainer.setVisibility(View.GONE);
                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "fail to update adapter item");
                        }
                    }
                });


            } else if (positionOldSelectedTrack >= 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PlaylistFragment.this.sendNotifyItemChange(positionOldSelectedTrack, delay);
                            if (PlaybackQueue.getTrackCurrent() != null
                                    && PlaybackQueue.getTrackCurrent().isSuggested()) {
                                if (PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isSuggested()) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mTracksPlaylistFragmentsBinding != null &&
                                                    mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
                                                drawSuggestedTrack(trackPlaying);
                                            }
                                        }
                                    }, 10);

                                }
                            }
                            playListViewModel.setPlaying(true);

                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "fail to update adapter item");
                        }
                    }
                });

            } else if (PlaybackQueue.getTrackCurrent() != null
                    && PlaybackQueue.getTrackCurrent().isSuggested()) {
                if (PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isSuggested()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mTracksPlaylistFragmentsBinding != null &&
                                    mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
                                drawSuggestedTrack(trackPlaying);
                            }
                        }
                    }, 10);

                }
            }
        }
    }

    /**
     * Runs only when the shared context is the main activity. It shows the suggested container and
     * inflates a row from the application context. The row gets the track's name and artist and an
     * equalizer icon, animated when the queue's current track is playing and static otherwise,
     * plus the selected-name color and a cover fetched at low resolution. Removing earlier
     * children first keeps at most one suggested row visible.
     */
    private void drawSuggestedTrack(com.calretra.thundernote.youtube.Track trackPlaying) {
        if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
            mTracksPlaylistFragmentsBinding.content.recommendedTrackContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) SingleContext.context.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view2 = inflater.inflate(R.layout.item_track_suggest_row, null);
            ((TextView) view2.
                    findViewById(R.id.name)).setText(trackPlaying.getName());
            ((TextView) view2.findViewById(R.id.author)).setText(trackPlaying.getArtist());
            if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                renderPlaying(((ImageView) view2.findViewById(R.id.play_eq)));
            } else {
                renderPause(((ImageView) view2.findViewById(R.id.play_eq)));
            }
            view2.findViewById(R.id.play_eq).setVisibility(View.VISIBLE);
            if (mContext != null) {
                ((TextView) view2.findViewById(R.id.name)).
                        setTextColor(mContext.getResources().getColor(R.color.selected_track_name_row));
            }
            ImageUtils.setTrackImage(trackPlaying.getArtist(), trackPlaying.getName(),
                    null, (ImageView) view2.findViewById(R.id.cover_view),
                    ImageUtils.RESOLUTION_LOW, mContext,
                    new OnImageLoadedListener() {
                        @Override
                        public void onLoadedImageView(String url, ImageView view) {
                            ImageUtils.setImage(url, view, ImageUtils.RESOLUTION_LOW, mContext);
                        }
                    });
            mTracksPlaylistFragmentsBinding.content.recommendedTrack.removeAllViews();
            mTracksPlaylistFragmentsBinding.content.recommendedTrack.addView(view2);
        }
    }

    /**
     * Notifies the status listener at once; after 10 ms, if the list and context still exist, it
     * swaps in the equalizer drawable, which must be an animation-list for the AnimationDrawable
     * cast, and starts it.
     */
    public void renderPlaying(ImageView play) {
        try {
            if (mStatusPlayerListener != null) {
                mStatusPlayerListener.notifyPlaying();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTracksPlaylistFragmentsBinding != null &&
                            mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null
                            && mContext != null) {
                        AnimationDrawable frameAnimation =
                                (AnimationDrawable) mContext.
                                        getResources().getDrawable(R.drawable.ic_equalizer_white_36dp);
                        play.setImageDrawable(frameAnimation);
                        play.setVisibility(View.VISIBLE);
                        frameAnimation.start();
                    }

                }
            }, 10);

        } catch (Exception e) {
            Log.e(TAG, "fail in animation");
        }
    }

    /**
     * Notifies the status listener and shows the static equalizer frame in place of the animation.
     */
    public void renderPause(ImageView play) {
        try {
            if (mStatusPlayerListener != null) {
                mStatusPlayerListener.notifyPause();
            }
            if (mContext != null) {
                play.setImageDrawable(mContext.
                        getResources().getDrawable(R.drawable.ic_equalizer1_white_36dp));
                play.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }

    }

    /**
     * Removing the item animator before notifyItemChanged makes the row redraw in place with no
     * change animation; the null-checks cover a view destroyed during the delay.
     */
    private void sendNotifyItemChange(final int position, final int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTracksPlaylistFragmentsBinding != null &&
                        mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
                    mTracksPlaylistFragmentsBinding.content.list.setItemAnimator(null);
                    mTracksPlaylistFragmentsBinding.content.list.getAdapter().notifyItemChanged(position);
                }
            }
        }, delay);

    }


    /**
     * Returns the index of the first item flagged as playing, e.g. 1 for [A, B(playing), C]; it
     * returns -1 when none is playing or when either list is null or empty.
     */
    private int findPositionOldSelectedTrack(List<Track> oldTracks) {
        int positionOld = -1;
        int position = 0;
        if (playListViewModel.getTracks() != null && playListViewModel.getTracks().size() > 0 && oldTracks != null && oldTracks.size() > 0) {
            for (Track track : oldTracks) {
                if (track != null && track.isPlaying()) {
                    positionOld = position;
                    break;
                }
                position += 1;
            }
        }
        return positionOld;
    }


    /**
     * Returns the index of the first view-model track whose artist and title both equal the given
     * ones ignoring case, e.g. artist "abc" matches a track with artist "ABC". Entries with an
     * empty artist or title are skipped, and -1 means no match or an empty list.
     */
    private int findPositionNewTrack(String artist, String name) {
        int positionNew = -1;
        int position = 0;
        if (playListViewModel.getTracks() != null && playListViewModel.getTracks().size() > 0) {
            if (playListViewModel.getTracks() != null && playListViewModel.getTracks().size() > 0) {
                for (Track track : playListViewModel.getTracks()) {
                    if (StringUtils.isNotEmpty(artist) && StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(track.getArtist()) &&
                            StringUtils.isNotEmpty(track.getTitle())
                            && track.getArtist().toLowerCase().equals(artist.toLowerCase()) &&
                            track.getTitle().toLowerCase().equals(name.toLowerCase())) {
                        positionNew = position;
                        break;
                    }
                    position += 1;
                }
            }
        }
        return positionNew;
    }


    /**
     * Tear-down order: the adapter's disposables are cleared and the adapter is detached and
     * removed along with the scroll listeners. The static queue listener is cleared so later track
     * changes no longer reach this view. The binding is dropped, and the LiveData observers and
     * both view-model bindings are released; System.gc only asks for a collection.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTracksPlaylistFragmentsBinding.content.list != null &&
                mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
            ((TrackAdapter) mTracksPlaylistFragmentsBinding.content.list.getAdapter()).getDisposables().clear();
            mTracksPlaylistFragmentsBinding.content.list.getAdapter().onDetachedFromRecyclerView
                    (mTracksPlaylistFragmentsBinding.content.list);
            mTracksPlaylistFragmentsBinding.content.list.clearOnScrollListeners();
            mTracksPlaylistFragmentsBinding.appbar.removeOnOffsetChangedListener(this);

            mTracksPlaylistFragmentsBinding.content.list.setAdapter(null);
        }
        mTracksPlaylistFragmentsBinding.appbar.removeOnOffsetChangedListener(this);
        PlaybackQueue.setChangeCurrentListener(null);
        mTracksPlaylistFragmentsBinding = null;
        if (playListViewModel != null) {
            if (playListViewModel.mTracks != null) {
                playListViewModel.mTracks.removeObservers(this);
            }
            if (playListViewModel != null && playListViewModel.mPageData != null) {
                playListViewModel.mPageData.removeObservers(this);
            }
            playListViewModel.unBinding();
            playListViewModel = null;
        }
        toolbarViewModel.unBinding();
        toolbarViewModel = null;
        System.gc();
    }


    /**
     * Posted so the name change is applied after the current message completes.
     */
    public void onChangePlaylistName(String playlistName) {
        final String completeName = playlistName;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playListViewModel.setName(completeName);
            }
        }, 0);
    }


    /**
     * Reads the layout manager set in onCreateView, so it must run after that. It also registers
     * the app bar offset listener. When more items are requested, the view model is marked
     * loading, the page index is increased and that page is fetched; its emission on mPageData
     * appends the rows.
     */
    private void initPaginator() {
        final LinearLayoutManager layoutManager =
                ((LinearLayoutManager) mTracksPlaylistFragmentsBinding.content.list.getLayoutManager());
        mTracksPlaylistFragmentsBinding.appbar.addOnOffsetChangedListener(this);
        mTracksPlaylistFragmentsBinding.content.list.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (playListViewModel != null) {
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

    /**
     * Must be called before the view is created; otherwise onCreateView returns the layout without
     * a list.
     */
    public void setPlaylist(Playlist playlistOut) {
        this.mPlaylist = playlistOut;
    }

    /**
     * Runs the cover lookup on the IO scheduler and only logs the constant false result back on
     * the main thread.
     */
    private void renderCover(final String artsit, final String trackTitle,
                             final String trackTitleImage, final ImageView completeCoverView,
                             final int resolution) {

        Observable.fromCallable(
                        () -> {
                            processCover(artsit, trackTitle, trackTitleImage, completeCoverView, resolution);
                            return false;
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        value -> AppUtils.dLog("", value.toString()));
    }


    /**
     * The lookup itself uses medium resolution, while the image found is loaded at the caller's
     * resolution.
     */
    private void processCover(String artsit, String trackTitle, String trackTitleImage,
                              ImageView completeCoverView, int resolution) {

        ImageUtils.setTrackImage(artsit, trackTitle,
                trackTitleImage, completeCoverView, ImageUtils.RESOLUTION_MEDIUM,
                getContext(), new OnImageLoadedListener() {
                    @Override
                    public void onLoadedImageView(String url, ImageView view) {
                        ImageUtils.setImage(url, view, resolution, getContext());
                    }
                });
    }

    /**
     * Marks the view model active when the queue's first entry carries this playlist's id, then
     * applies the queue's shuffle status and, for a suggested current track, draws the suggested
     * row after 10 ms. Otherwise shuffle is set off, which also clears the queue-wide shuffle flag
     * through shuffleStatus.
     */
    private void drawPlayerStatus() {
        if (PlaybackQueue.getPlayerbackQueue() != null && PlaybackQueue.getPlayerbackQueue().size() > 0
                && mPlaylist != null && mPlaylist.getId() != null
                && PlaybackQueue.getPlayerbackQueue().get(0).getPlaylistId() == mPlaylist.getId()) {
            playListViewModel.setActive(true);
            shuffleStatus(PlaybackQueue.isPlaylistShuffleStatus());
            if (PlaybackQueue.getTrackCurrent() != null
                    && PlaybackQueue.getTrackCurrent().isSuggested()){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTracksPlaylistFragmentsBinding != null &&
                                mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
                            drawSuggestedTrack(PlaybackQueue.getTrackCurrent());
                        }
                    }
                }, 10);

            }

        } else {
            shuffleStatus(false);
        }
    }

    public PlayListViewModel getPlayListViewModel() {
        return playListViewModel;
    }

    public void setPlayListViewModel(PlayListViewModel playListViewModel) {
        this.playListViewModel = playListViewModel;
    }

    /**
     * Refreshes the whole list twice, at 400 ms and again at 1200 ms after the call.
     */
    public void refreshListOffline() {
        if (mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((playListViewModel != null)) {
                        mTracksPlaylistFragmentsBinding.content.list.getAdapter().notifyDataSetChanged();
                    }
                }
            }, 400);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((playListViewModel != null)) {
                        mTracksPlaylistFragmentsBinding.content.list.getAdapter().notifyDataSetChanged();
                    }
                }
            }, 1200);
        }
    }

    /**
     * Ignores positions outside 0 to itemCount - 1 (with 10 items, position 10 is skipped); a
     * valid row is refreshed 100 ms later with no change animation.
     */
    public void refreshDownloadFileOffline(int position) {
        if (mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.content.list.getAdapter() != null) {
            final int positionFinal = position;
            mTracksPlaylistFragmentsBinding.content.list.setItemAnimator(null);
            if (position < mTracksPlaylistFragmentsBinding.content.list.getAdapter().getItemCount()
                    && position >= 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((playListViewModel != null)) {
                            mTracksPlaylistFragmentsBinding.content.list.setItemAnimator(null);
                            mTracksPlaylistFragmentsBinding.content.list.getAdapter().notifyItemChanged(positionFinal);
                            AppUtils.dLog("DOWNLOAD_NOTIFY", "postion downloaded: " + positionFinal);
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * Keeps the view model's shuffle flag and the queue's global shuffle flag equal.
     */
    private void shuffleStatus(boolean isTrue) {
        playListViewModel.setShuffleStatus(isTrue);
        PlaybackQueue.setShuffleActive(isTrue);
    }

    /**
     * Acts only when this playlist is the one being played. The first chain sets the
     * loading-stream flag from ControlUI: true while loading and false for the absolute-play and
     * pause states. The later isRenderPlay check then sets the final playing flag: false in the
     * play state, true otherwise.
     */
    public void renderControls() {
        if (ObjectUtils.isNotEmpty(getPlayListViewModel())) {
            if (evaluateActive()) {

                if (ControlUI.isRenderLoading()) {
                    getPlayListViewModel().setPlaying(false);
                    getPlayListViewModel().setLoadingStream(true);
                } else if (ControlUI.isRenderAbsolutePlay()) {
                    getPlayListViewModel().setPlaying(false);
                    getPlayListViewModel().setLoadingStream(false);
                } else if (ControlUI.isRenderPause()) {
                    getPlayListViewModel().setPlaying(true);
                    getPlayListViewModel().setLoadingStream(false);
                }
                if (ControlUI.isRenderPlay()) {
                    getPlayListViewModel().setPlaying(false);
                } else {
                    getPlayListViewModel().setPlaying(true);
                }
            }
        }
    }

    /**
     * Active when the queue's first entry has a non-empty playlist name and matches this playlist
     * by numeric id or by name. Only the true case sets the view-model flag; a false result leaves
     * it as it was. Exceptions such as a non-numeric id in Integer.valueOf are logged and count as
     * not active.
     */
    private boolean evaluateActive() {
        try {
            if (CollectionUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue())
                    && PlaybackQueue.getPlayerbackQueue().size() > 0
                    && ObjectUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0))
                    && StringUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0)
                    .getPlaylistName())
                    && getPlayListViewModel() != null && StringUtils.isNotEmpty(getPlaylistId())
                    &&
                    ((PlaybackQueue.getPlayerbackQueue().get(0).getPlaylistId()
                            == Integer.valueOf(getPlaylistId())) ||
                            PlaybackQueue.getPlayerbackQueue().get(0).getPlaylistName().
                                    equals(getPlaylistName()))
            ) {
                getPlayListViewModel().setActive(true);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "PlaylistFragment, fail to set active active");
        }

        return false;
    }





    private void loadAds() {
        // Delay action in handler to load native ad.
        loadAds(1000);
        // Each attempt is skipped while the ad loader is still loading, so the 6-second call gives
        // it a second chance.
        loadAds(6000);
    }

    /**
     * The Handler is bound to the main looper, so this can be called from any thread and the ad
     * views are inflated on the main thread.
     */
    public void loadAds(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    public void run() {
                        try {
                            loadAdsDiffer();
                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                        }
                    }
                },
                delay);
    }

    /**
     * Proceeds only with a main activity whose ad loader exists and is not loading. It fills a
     * full-size native ad view into the content container and a small one into the cover container
     * from the same ad, then asks the activity to refresh its ads. If the view was already
     * destroyed, the null binding makes the argument expression throw, and loadAds catches and
     * logs it.
     */
    private void loadAdsDiffer() {
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) &&
                ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader())
                && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            if (SingleContext.getMainActivity() != null) {
                NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(
                        SingleContext.getMainActivity().getAd(), adView,mTracksPlaylistFragmentsBinding.content.adsContainer);

                NativeAdView adViewSmall = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified_small, null);

                AdsUtils.populateUnifiedNativeAdViewSmall(
                        SingleContext.getMainActivity().getAd(), adViewSmall, mTracksPlaylistFragmentsBinding.cover.adsSmallContainer);
                SingleContext.getMainActivity().refreshAds();
            }

        }
    }

}
