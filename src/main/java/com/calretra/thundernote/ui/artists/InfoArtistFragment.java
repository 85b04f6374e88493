/*
 * Builds an artist detail screen from the artist name passed in the fragment arguments.
 * onCreateView starts three view-model loads: artist info, album summaries and top tracks. It
 * observes each result and posts the rendering to the main looper. Each render sets its own loaded
 * flag and calls finishedLoading, which only acts once all three flags are true. The collapsing
 * app bar and the nested scroll view fade the cover image, the toolbar title and the toolbar
 * background. A playback-queue listener refreshes the playing row in the track list, two delayed
 * calls place native ads, and onDestroyView detaches adapters, observers and view models.
 */
package com.calretra.thundernote.ui.artists;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.InfoArtistFragmentsBinding;
import com.calretra.thundernote.model.artists.info.InfoArtistResult;
import com.calretra.thundernote.model.artists.info.Tag;
import com.calretra.thundernote.model.artists.summaryalbums.Album;
import com.calretra.thundernote.model.tracks.toptracks.Track;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.artists.album.AlbumSummaryAdapter;
import com.calretra.thundernote.ui.artists.similar.ArtistAdapter;
import com.calretra.thundernote.ui.artists.tracks.TrackAdapter;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.viewmodel.artist.ArtistPreviewAlbumsViewModel;
import com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel;
import com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Fragment that also listens to app-bar offset changes, so collapsing the header drives
 * handleToolbarVisibility. It registers itself in onCreateView and unregisters in onDestroyView.
 */
public class InfoArtistFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private static final String TAG = InfoArtistFragment.class.getName();

    /**
     * Number of top tracks requested from the tracks view model. Only the first four are shown in
     * the preview list; the rest go to the adapter and to the info view model.
     */
    private static int NUM_TRACKS_BY_ARTISTS = 20;

    /**
     * Set to null by removeInfoViewModel during onDestroyView. Posted callbacks and the playback
     * listener may run after that, so most uses check it for null first.
     */
    private InfoArtistViewModel infoViewModel;
    private ArtistPreviewAlbumsViewModel artistPreviewAlbumsViewModel;
    private ArtistPreviewTracksViewModel artistPreviewTracksViewModel;

    /**
     * The host activity, cast in onAttach. It is handed to the view models and adapters so list
     * clicks reach the activity.
     */
    private OnListFragmentInteractionListener mListener;
    private InfoArtistFragmentsBinding mInfoArtistFragmentsBinding;
    /**
     * Artist name read from the arguments. It is the key for all three loads and is compared
     * case-insensitively with queue tracks in evaluateActive.
     */
    private String mArtist;

    /**
     * Completion flags for the three loads. finishedLoading needs all of them true before it shows
     * the content.
     */
    boolean mInfoArtistResultLoaded = false;
    boolean mAlbumsResultsLoaded = false;
    boolean mTracksResultsLoaded = false;
    /**
     * Assigned in onActivityCreated, which the fragment lifecycle calls after onCreateView. The
     * album adapters built in the posted album callback read this field.
     */
    private Context mContext;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        AppUtils.hideActionBar();

        // The fragment must be created with arguments holding ARTIST_NAME_KEY; getArguments()
        // returns null for a fragment created without arguments.
        mArtist = getArguments().getString(UtilsConstants.ARTIST_NAME_KEY);
        mInfoArtistFragmentsBinding = DataBindingUtil.inflate(
                inflater, R.layout.info_artist_fragments, container, false);
        // Removed again in onDestroyView before the binding is cleared, so the app bar does not
        // keep calling back into a destroyed view.
        mInfoArtistFragmentsBinding.appbar.addOnOffsetChangedListener(this);

        ToolbarViewModel toolbarViewModel = ViewModelProviders
                .of(this).get(ToolbarViewModel.class);
        mInfoArtistFragmentsBinding.toolbar.setToolbarViewModel(
                toolbarViewModel);

        infoViewModel = ViewModelProviders
                .of(this).get(InfoArtistViewModel.class);

        artistPreviewAlbumsViewModel = ViewModelProviders
                .of(this).get(ArtistPreviewAlbumsViewModel.class);
        mInfoArtistFragmentsBinding.content.setAlbumViewModel(
                artistPreviewAlbumsViewModel);

        artistPreviewTracksViewModel = ViewModelProviders
                .of(this).get(ArtistPreviewTracksViewModel.class);
        mInfoArtistFragmentsBinding.content.setTrackViewModel(
                artistPreviewTracksViewModel);

        // Shows the content container at once instead of waiting for the loads; finishedLoading
        // later applies the same visibility again.
        mInfoArtistFragmentsBinding.content.loading.setVisibility(View.GONE);
        mInfoArtistFragmentsBinding.content.infoArtist.setVisibility(View.VISIBLE);

        mInfoArtistFragmentsBinding.cover.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.renderToolbar(mArtist, 0, null, this);
        // mListener is already set here because the fragment lifecycle calls onAttach before
        // onCreateView.
        toolbarViewModel.setListener(mListener);
        initToolbar();

        loadAds();
        // The fields outlive the view. A fragment on the back stack can run onCreateView again
        // after onDestroyView, so the flags are reset before new loads start.
        mInfoArtistResultLoaded = false;
        mAlbumsResultsLoaded = false;
        mTracksResultsLoaded = false;

        // Each load registers a LiveData observer owned by this fragment. evaluateActive then
        // checks the queue as it stands now, and the playback listener handles later track
        // changes.
        loadAlbums();
        loadInfoArtist(this);
        loadTracks(this);
        evaluateActive();
        initListerPlaybackQueue();

        bindingClickers();
        return mInfoArtistFragmentsBinding.getRoot();
    }

    /**
     * baseFragment is captured by the posted runnable and used for the similar-artist adapter and
     * for the image-loading context.
     */
    private void loadInfoArtist(BaseFragment baseFragment) {
        mInfoArtistFragmentsBinding.cover.setInfoViewModel(infoViewModel);
        mInfoArtistFragmentsBinding.content.setInfoViewModel(infoViewModel);
        infoViewModel.setBaseFragment(this);
        infoViewModel.setListener(mListener);
        // The request is started before the observer is attached. If artistData already holds a
        // value, LiveData delivers it when the observer becomes active.
        infoViewModel.getInfoArtist(mArtist);
        infoViewModel.artistData.observe(this, new Observer<InfoArtistResult>() {
            @Override
            public void onChanged(final InfoArtistResult artistResult) {
                infoViewModel.initDraw();
                // Posting with zero delay runs the body on a later pass of the main loop, after
                // the current observer dispatch has returned.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // onDestroyView may null the view model between the post and the
                                // run; without this check the runnable would dereference it.
                                if (infoViewModel == null
                                        || infoViewModel.getArtist() == null) {
                                    return;
                                }

                                // The similar-artist list is read from the view model's stored
                                // artist, while the name, url, tags and stats below come from the
                                // delivered result.
                                ArtistAdapter adapter = new ArtistAdapter(
                                        infoViewModel.getArtist()
                                                .getSimilar().getArtist(), baseFragment, mListener);
                                mInfoArtistFragmentsBinding.content.similars
                                        .setAdapter(adapter);

                                String nameArtist = artistResult
                                        .getArtist().getName();
                                String artistUrl = artistResult
                                        .getArtist().getUrl();

                                if(artistResult.getArtist().getTags() != null
                                        && artistResult.getArtist().getTags().getTag() != null
                                        && artistResult.getArtist().getTags().getTag().size() > 0) {
                                    // Joins tag names with ", ". For tags "rock" and "indie" this
                                    // gives "rock, indie". While the string is still empty, the
                                    // next name replaces it instead of being appended, so no
                                    // leading comma appears.
                                    String tagsString = "";
                                    for (Tag t : artistResult.getArtist().getTags().getTag()) {
                                        if (ObjectUtils.isEmpty(tagsString)) {
                                            tagsString = t.getName();
                                        } else {
                                            tagsString += ", " + t.getName();
                                        }
                                    }
                                    infoViewModel.setTags(tagsString);
                                } else {
                                    // With no tag list, or an empty one, the literal "none" is
                                    // shown.
                                    infoViewModel.setTags("none");
                                }

                                if(artistResult.getArtist().getStats() != null
                                        && artistResult.getArtist().getStats().getPlaycount() != null) {
                                    // The playcount string is parsed as a double and printed with
                                    // grouping and no decimals. "1234567" becomes "1,234,567" in
                                    // an English default locale, followed by the listener label.
                                    String listeners = String.format("%,.0f", Double.parseDouble(artistResult.getArtist().getStats().getPlaycount()))
                                            + " " + SingleContext.context.getString(R.string.listener);
                                    infoViewModel.setDescription(listeners);
                                } else {
                                    infoViewModel.setDescription("0");
                                }
                                // Marks the info load done. The content only becomes visible
                                // through finishedLoading once albums and tracks have also
                                // finished.
                                mInfoArtistResultLoaded = true;
                                finishedLoading();

                                // setArtistImage receives a callback; when it reports a url for
                                // the cover view, setImage loads that url at the same high
                                // resolution.
                                ImageUtils.setArtistImage(nameArtist,
                                        artistUrl,
                                        mInfoArtistFragmentsBinding.cover.coverView,
                                        ImageUtils.RESOLUTION_HIGHT,
                                        baseFragment.getContext(),
                                        new OnImageLoadedListener() {
                                            @Override
                                            public void onLoadedImageView(String url, ImageView imageView) {
                                                ImageUtils.setImage(url, imageView,
                                                        ImageUtils.RESOLUTION_HIGHT,
                                                        baseFragment.getContext());
                                            }
                                        });

                                // Starts the cover dimmed to 0.3. From the first offset change on,
                                // handleToolbarVisibility sets it to 1 minus the collapse
                                // fraction.
                                mInfoArtistFragmentsBinding.cover.coverView.setAlpha(0.3f);
                                mInfoArtistFragmentsBinding.content.loading.setVisibility(View.GONE);
                                mInfoArtistFragmentsBinding.content.infoArtist.setVisibility(View.VISIBLE);
                            }
                        }, 0);
            }});
    }

    private void loadAlbums() {
        // Same pattern as loadInfoArtist: request first, then observe, then render in a zero-delay
        // post.
        artistPreviewAlbumsViewModel
                .getArtistPreviewAlbums(mArtist);
        artistPreviewAlbumsViewModel.setBaseFragment(this);
        artistPreviewAlbumsViewModel.albumsSummary.observe(this, new Observer<List<Album>>() {
            @Override
            public void onChanged(final List<Album> albumSummaries) {
                artistPreviewAlbumsViewModel.initRender();
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A null, empty or torn-down result still counts as loaded, so
                                // finishedLoading is not blocked by an artist with no albums. The
                                // album sections keep their current state.
                                if (artistPreviewAlbumsViewModel == null
                                        || artistPreviewAlbumsViewModel.getAlbums() == null
                                        || artistPreviewAlbumsViewModel.getAlbums().size() <= 0
                                        || mInfoArtistFragmentsBinding == null) {
                                    mAlbumsResultsLoaded = true;
                                    finishedLoading();
                                    return;
                                }

                                mInfoArtistFragmentsBinding.content.albums.setVisibility(View.VISIBLE);
                                mInfoArtistFragmentsBinding.content.noAlbums.setVisibility(View.GONE);

                                // Splits the summaries into three lists by detailed type,
                                // following the mapping in the comment below. Each list feeds its
                                // own RecyclerView.
                                List<Album> singles = new ArrayList<Album>();
                                List<Album> albums = new ArrayList<Album>();
                                List<Album> collaborations = new ArrayList<Album>();

                                // detailed type: 0 = album, 1 = single, anything else = collaboration
                                for (Album a : artistPreviewAlbumsViewModel.getAlbums()) {
                                    if (a.getDetailedType() == 0) {
                                        albums.add(a);
                                    } else {
                                        if (a.getDetailedType() == 1) {
                                            singles.add(a);
                                        } else {
                                            collaborations.add(a);
                                        }
                                    }
                                }

                                AlbumSummaryAdapter singleAdapter;
                                // An empty group hides its list and "more" button and shows its
                                // placeholder. A group with items shows both the list and the
                                // button.
                                if (CollectionUtils.isNotEmpty(singles)) {
                                    singleAdapter
                                            = new AlbumSummaryAdapter(singles, mContext, 1, mListener);
                                    mInfoArtistFragmentsBinding.content.singles.setAdapter(singleAdapter);
                                    mInfoArtistFragmentsBinding.content.singles.setVisibility(View.VISIBLE);
                                    mInfoArtistFragmentsBinding.content.noSingle.setVisibility(View.GONE);
                                    if (mInfoArtistFragmentsBinding.content.moreBtnSingle != null) {
                                        mInfoArtistFragmentsBinding.content.moreBtnSingle.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mInfoArtistFragmentsBinding.content.singles.setVisibility(View.GONE);
                                    mInfoArtistFragmentsBinding.content.noSingle.setVisibility(View.VISIBLE);
                                    if (mInfoArtistFragmentsBinding.content.moreBtnSingle != null) {
                                        mInfoArtistFragmentsBinding.content.moreBtnSingle.setVisibility(View.GONE);
                                    }
                                }

                                // The "more" handlers pass the full unsplit album list with a type
                                // code: 1 for singles, 0 for albums and 3 for collaborations. The
                                // type is forwarded to showDiscography.
                                if (mInfoArtistFragmentsBinding.content.actionBtnSingle != null) {
                                    mInfoArtistFragmentsBinding.content.actionBtnSingle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onMoreAlbums(artistPreviewAlbumsViewModel.getAlbums(), 1);
                                        }
                                    });
                                }

                                AlbumSummaryAdapter adapter;
                                if (CollectionUtils.isNotEmpty(albums)) {
                                    adapter = new AlbumSummaryAdapter(albums, mContext, 1, mListener);
                                    mInfoArtistFragmentsBinding.content.albums.setAdapter(adapter);
                                    mInfoArtistFragmentsBinding.content.albums.setVisibility(View.VISIBLE);
                                    mInfoArtistFragmentsBinding.content.noAlbums.setVisibility(View.GONE);
                                    if (mInfoArtistFragmentsBinding.content.moreBtnAlbum != null) {
                                        mInfoArtistFragmentsBinding.content.moreBtnAlbum.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mInfoArtistFragmentsBinding.content.albums.setVisibility(View.GONE);
                                    mInfoArtistFragmentsBinding.content.noAlbums.setVisibility(View.VISIBLE);
                                    if (mInfoArtistFragmentsBinding.content.moreBtnAlbum != null) {
                                        mInfoArtistFragmentsBinding.content.moreBtnAlbum.setVisibility(View.GONE);
                                    }
                                }

                                if (mInfoArtistFragmentsBinding.content.actionBtnAlbum != null) {
                                    mInfoArtistFragmentsBinding.content.actionBtnAlbum.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onMoreAlbums(artistPreviewAlbumsViewModel.getAlbums(), 0);
                                        }
                                    });
                                }

                                // The collaborations adapter is set even when the list is empty;
                                // only visibility and the click handler depend on emptiness.
                                AlbumSummaryAdapter adapterLast
                                        = new AlbumSummaryAdapter(collaborations, mContext, 1, mListener);
                                mInfoArtistFragmentsBinding.content.collaborations
                                        .setAdapter(adapterLast);
                                if (mInfoArtistFragmentsBinding != null
                                        && CollectionUtils.isEmpty(collaborations)) {
                                    mInfoArtistFragmentsBinding.content.collaborations.setVisibility(View.GONE);
                                    mInfoArtistFragmentsBinding.content.noCollaborations.setVisibility(View.VISIBLE);
                                    if (mInfoArtistFragmentsBinding.content.moreBtnCollaboration != null) {
                                        mInfoArtistFragmentsBinding.content.moreBtnCollaboration.setVisibility(View.GONE);
                                    }
                                    // Clearing the listener stops a tap on an empty collaborations
                                    // section from opening the discography.
                                    if (mInfoArtistFragmentsBinding.content.actionBtnCollaborations != null) {
                                        mInfoArtistFragmentsBinding.content.actionBtnCollaborations.setOnClickListener(null);
                                    }
                                } else {
                                    mInfoArtistFragmentsBinding.content.collaborations.setVisibility(View.VISIBLE);
                                    mInfoArtistFragmentsBinding.content.noCollaborations.setVisibility(View.GONE);
                                }

                                if (mInfoArtistFragmentsBinding.content.actionBtnCollaborations != null
                                        && CollectionUtils.isNotEmpty(collaborations)) {
                                    mInfoArtistFragmentsBinding.content.actionBtnCollaborations.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onMoreAlbums(artistPreviewAlbumsViewModel.getAlbums(), 3);
                                        }
                                    });
                                }

                                // Reached only after all three sections have been rendered.
                                mAlbumsResultsLoaded = true;
                                finishedLoading();
                            }
                        }, 0);
            }
        });
    }

    private void loadTracks(BaseFragment baseFragment) {
        // Requests NUM_TRACKS_BY_ARTISTS top tracks (20). The observer below renders whatever list
        // arrives.
        artistPreviewTracksViewModel.getArtistPreviewTracks(mArtist, NUM_TRACKS_BY_ARTISTS);
        artistPreviewTracksViewModel.setBaseFragment(this);
        artistPreviewTracksViewModel.tracksResult.observe(this, new Observer<List<Track>>() {
            @Override
            public void onChanged(final List<Track> trackResult) {
                artistPreviewTracksViewModel.initRender();
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // A missing view model or an empty result shows the no-tracks
                                // placeholder and disables the "more" tap. Either way the tracks
                                // flag is still set below.
                                if (artistPreviewTracksViewModel == null
                                        || infoViewModel == null
                                        || artistPreviewTracksViewModel.getTracks() == null
                                        || artistPreviewTracksViewModel.getTracks().size() <= 0) {
                                    // The binding may already have been cleared by onDestroyView,
                                    // so it is checked before touching views.
                                    if(ObjectUtils.isNotEmpty(mInfoArtistFragmentsBinding)
                                            && ObjectUtils.isNotEmpty(mInfoArtistFragmentsBinding.content)) {
                                        mInfoArtistFragmentsBinding.content.tracks.setVisibility(View.GONE);
                                        mInfoArtistFragmentsBinding.content.noTracks.setVisibility(View.VISIBLE);
                                        if (mInfoArtistFragmentsBinding.content.moreBtnTrack != null) {
                                            mInfoArtistFragmentsBinding.content.moreBtnTrack.setVisibility(View.GONE);
                                        }
                                        if (mInfoArtistFragmentsBinding.content.actionBtnTrack != null) {
                                            mInfoArtistFragmentsBinding.content.actionBtnTrack.setOnClickListener(null);
                                        }
                                    }
                                } else {
                                    mInfoArtistFragmentsBinding.content.tracks.setVisibility(View.VISIBLE);
                                    mInfoArtistFragmentsBinding.content.noTracks.setVisibility(View.GONE);

                                    List<Track> trackListView;
                                    List<Track> trackList = artistPreviewTracksViewModel.getTracks();
                                    // Shows at most four rows. With 20 tracks, subList(0, 4) is a
                                    // view over the first four elements of the same list, not a
                                    // copy.
                                    if (trackList.size() > 4) {
                                        trackListView = trackList.subList(0, 4);
                                    } else {
                                        trackListView = trackList;
                                    }
                                    // The adapter gets both the four visible rows and the full
                                    // list, with -1 and null for its other inputs.
                                    TrackAdapter adapter = new TrackAdapter(trackListView,
                                            artistPreviewTracksViewModel.getTracks(),
                                            -1, null, baseFragment, mListener);
                                    mInfoArtistFragmentsBinding.content.tracks.setAdapter(adapter);
                                    // The full list is also stored on the info view model.
                                    // findPositionNewTrack searches the view model's getTracks().
                                    infoViewModel.setTopTracks(artistPreviewTracksViewModel.getTracks());
                                }

                                // Set on both branches so an artist without tracks still lets
                                // finishedLoading complete.
                                mTracksResultsLoaded = true;
                                finishedLoading();
                            }
                        }, 0);
            }
        });
    }

    private void initListerPlaybackQueue() {
        // Registers with the PlaybackQueue class. On each current-track change it schedules row
        // refreshes starting 120 ms later, and only while the track list view still exists.
        PlaybackQueue.setChangeCurrentListener(new ChangeCurrentListener() {
            @Override
            public void change(com.calretra.thundernote.youtube.Track track) {
                if (mInfoArtistFragmentsBinding != null
                        && mInfoArtistFragmentsBinding.content.tracks != null) {
                    updateAdapter(120, track, true);
                }
            }
        });
    }

    /**
     * Refreshes the row that was playing and the row for the new track. Both positions are
     * computed now; the notifies run delay and delay+50 ms later, 120 and 170 ms for the playback
     * listener. The isPlay argument is not read here.
     */
    private void updateAdapter(final int delay, final com.calretra.thundernote.youtube.Track track, boolean isPlay) {
        if (mInfoArtistFragmentsBinding != null
                && mInfoArtistFragmentsBinding.content.tracks != null
                && mInfoArtistFragmentsBinding.content.tracks.getAdapter() != null
                && track != null && StringUtils.isNotEmpty(track.getName())
                && StringUtils.isNotEmpty(track.getArtist())) {

            // Index of the new track in the view model's track list, matched case-insensitively on
            // artist and name; -1 when there is no match.
            final int positionActualSelected
                    = findPositionNewTrack(track.getArtist(), track.getName());

            // Index of the first adapter item flagged as playing, computed before any notify runs;
            // -1 when no item is playing.
            final int positionOldSelectedTrack
                    = findPositionOldSelectedTrack(((TrackAdapter)mInfoArtistFragmentsBinding
                    .content.tracks.getAdapter())
                    .getItems());
            // Nothing is refreshed when the new track is not in this artist's list or when the
            // fragment has no activity.
            if (positionActualSelected != -1 && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The catch only covers scheduling the two posts. The notify calls run
                        // later in their own runnables.
                        try {
                            sendNotifyItemChange(positionOldSelectedTrack, delay);
                            sendNotifyItemChange(positionActualSelected, delay + 50);
                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "fail to update adapter item");
                        }
                    }
                });
            }
        }
    }

    private void sendNotifyItemChange(final int position, int delay) {
        // new Handler() uses the calling thread's looper. updateAdapter calls this from
        // runOnUiThread, so the work runs on the main thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The binding may be cleared between scheduling and running, hence the recheck.
                if (mInfoArtistFragmentsBinding != null
                        && mInfoArtistFragmentsBinding.content.tracks.getAdapter() != null) {
                    // Removing the item animator makes the changed row redraw without
                    // RecyclerView's default change animation.
                    mInfoArtistFragmentsBinding.content.tracks.setItemAnimator(null);
                    mInfoArtistFragmentsBinding.content.tracks
                            .getAdapter().notifyItemChanged(position);
                    // Recomputes the active and playing state after each row change so the header
                    // follows the queue.
                    evaluateActive();
                }
            }
        }, delay);
    }

    /**
     * Scans adapter items in order and returns the first one whose isPlaying is true. Null items
     * are skipped but still counted, so the index stays aligned with the adapter.
     */
    private int findPositionOldSelectedTrack(List<Track> trackAdapterList) {
        if (infoViewModel.getTracks() != null
                && infoViewModel.getTracks().size() > 0
                && trackAdapterList != null && trackAdapterList.size() > 0) {
            int i = 0;
            for (Track track  : trackAdapterList) {
                if (track != null) {
                    if (track.isPlaying()) {
                        return i;
                    }
                }
                i++;
            }
        }
        return -1;
    }

    private int findPositionNewTrack(String artist, String trackName) {
        // Returns the first index where both the artist name and the track name match, ignoring
        // case. Any empty name on either side never matches.
        if (infoViewModel.getTracks() != null
                && infoViewModel.getTracks().size() > 0
                && infoViewModel.getTracks() != null
                && infoViewModel.getTracks().size() > 0) {
            int i = 0;
            for (com.calretra.thundernote.model.album.info.Track t : infoViewModel.getTracks()) {
                if (StringUtils.isNotEmpty(artist)
                        && StringUtils.isNotEmpty(trackName)
                        && StringUtils.isNotEmpty(t.getArtist().getName())
                        && StringUtils.isNotEmpty(t.getName())
                        && t.getArtist().getName().toLowerCase().equals(artist.toLowerCase())
                        && t.getName().toLowerCase().equals(trackName.toLowerCase())) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnListFragmentInteractionListener; otherwise attaching
        // fails with a RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Converts the offset into a collapse fraction. With a scroll range of 600 and an offset
        // of -300, percentage is 0.5, so the cover alpha becomes 0.5.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        handleToolbarVisibility(percentage);
    }

    // Initialize the Toolbar view
    private void initToolbar() {
        // Both the toolbar background and the title start transparent. The scroll listener and
        // handleToolbarVisibility bring them in as the user scrolls.
        mInfoArtistFragmentsBinding.toolbar.toolbar.setBackground(
                new ColorDrawable(getResources()
                        .getColor(android.R.color.transparent)));
        mInfoArtistFragmentsBinding.toolbar.textviewTitle.setTextColor(getResources().
                getColor(android.R.color.transparent));
        mToolbarEffectBinding();
    }

    // Handle the visibility of elements on toolbar
    private void handleToolbarVisibility(float percentage) {

        if (mInfoArtistFragmentsBinding != null
                && mInfoArtistFragmentsBinding.cover != null
                && mInfoArtistFragmentsBinding.cover.coverView != null) {
            mInfoArtistFragmentsBinding.cover.coverView.setAlpha(1 - percentage);
            // The title only appears near full collapse. At 0.95 it gets the toolbar text colour
            // with alpha 0.95; at 0.92 or below it stays transparent.
            if (percentage > 0.92) {

                mInfoArtistFragmentsBinding.toolbar.textviewTitle.setTextColor(getResources().
                        getColor(R.color.toolbar_text));
                mInfoArtistFragmentsBinding.toolbar.textviewTitle.setAlpha(percentage);
            } else {
                mInfoArtistFragmentsBinding.toolbar.textviewTitle
                        .setTextColor(getResources().getColor(android.R.color.transparent));
            }
        }
    }

    /**
     * Binding toolbar alpha effect
     */
    public void mToolbarEffectBinding() {
        if(mInfoArtistFragmentsBinding != null) {
            mInfoArtistFragmentsBinding.nestedScrollView.setOnScrollChangeListener
                    (new View.OnScrollChangeListener() {
                         @Override
                         public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                             if (mInfoArtistFragmentsBinding != null) {
                                 // Steps the toolbar background through seven colours in 40-pixel
                                 // bands starting at 44: below 44 transparent, 44–83 transparent1,
                                 // up to 244 and above transparent6. A scrollY of 100 selects
                                 // transparent2.
                                 if (scrollY < 44) {
                                     mInfoArtistFragmentsBinding.toolbar.toolbar
                                             .setBackgroundResource(android.R.color.transparent);
                                 } else if (scrollY < 84) {
                                     mInfoArtistFragmentsBinding.toolbar.toolbar
                                             .setBackgroundResource(R.color.toolbar_transparent1);
                                 } else if (scrollY < 124) {
                                     mInfoArtistFragmentsBinding.toolbar.toolbar
                                             .setBackgroundResource(R.color.toolbar_transparent2);
                                 } else if (scrollY < 164) {
                                     mInfoArtistFragmentsBinding.toolbar.toolbar
                                             .setBackgroundResource(R.color.toolbar_transparent3);
                                 } else if (scrollY < 204) {
                                     mInfoArtistFragmentsBinding.toolbar.toolbar
                                             .setBackgroundResource(R.color.toolbar_transparent4);
                                 } else if (scrollY < 244) {
                                     mInfoArtistFragmentsBinding.toolbar.toolbar
                                             .setBackgroundResource(R.color.toolbar_transparent5);
                                 } else {
                                     mInfoArtistFragmentsBinding.toolbar.toolbar
                                             .setBackgroundResource(R.color.toolbar_transparent6);
                                 }
                             }
                         }
                     });
        }
    }

    private void finishedLoading() {
        // Shows the content and hides the spinner only when the info, album and track flags are
        // all true; any earlier call does nothing.
        if (mInfoArtistResultLoaded
                && mAlbumsResultsLoaded
                && mTracksResultsLoaded) {
            if (mInfoArtistFragmentsBinding != null) {
                mInfoArtistFragmentsBinding.content.loading.setVisibility(View.GONE);
                mInfoArtistFragmentsBinding.content.infoArtist.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears each adapter's disposables and detaches it before the adapters are removed, so
        // ongoing work tied to the adapters is cleared.
        if (mInfoArtistFragmentsBinding.content.similars.getAdapter() != null) {
            ((ArtistAdapter) mInfoArtistFragmentsBinding.content.similars
                    .getAdapter()).getDisposables().clear();
            mInfoArtistFragmentsBinding.content.similars.getAdapter()
                    .onDetachedFromRecyclerView(mInfoArtistFragmentsBinding.content.similars);
        }
        if (mInfoArtistFragmentsBinding.content.tracks.getAdapter() != null) {
            ((TrackAdapter)mInfoArtistFragmentsBinding.content.tracks
                    .getAdapter()).getDisposables().clear();
            mInfoArtistFragmentsBinding.content.tracks.getAdapter()
                    .onDetachedFromRecyclerView(mInfoArtistFragmentsBinding.content.tracks);
        }

        if (mInfoArtistFragmentsBinding.content.albums.getAdapter() != null) {
            mInfoArtistFragmentsBinding.content.albums.getAdapter()
                    .onDetachedFromRecyclerView(mInfoArtistFragmentsBinding.content.albums);
        }
        mInfoArtistFragmentsBinding.content.albums.setAdapter(null);
        mInfoArtistFragmentsBinding.content.similars.setAdapter(null);
        mInfoArtistFragmentsBinding.content.tracks.setAdapter(null);

        mInfoArtistFragmentsBinding.appbar.removeOnOffsetChangedListener(this);
        // Posted callbacks and the playback listener may still run after this point; they check
        // this field for null before touching views.
        mInfoArtistFragmentsBinding = null;

        // Album observers are removed here directly; info and track observers are removed by the
        // two helpers below, which also null their view models.
        if (artistPreviewAlbumsViewModel != null
                && artistPreviewAlbumsViewModel.albumsSummary != null) {
            artistPreviewAlbumsViewModel.albumsSummary.removeObservers(this);
        }

        removeInfoViewModel();
        removeArtistPreviewTracksViewModel();
    }

    private void bindingClickers() {
        // The "more tracks" tap opens the full top-track list for mArtist. The track callback
        // clears this listener when there are no tracks.
        mInfoArtistFragmentsBinding.content.actionBtnTrack
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreTracks();
            }
        });
    }

    public void onMoreAlbums(List<Album> list, int type) {
        // Navigation goes through the activity stored in SingleContext. When that is not a
        // MainActivity, the tap does nothing.
        if (SingleContext.context instanceof MainActivity) {
            ((MainActivity) SingleContext.context)
                    .showDiscography(list, type);
        }
    }

    public void onMoreCollaborations(List<Album> list) {
        if (SingleContext.context instanceof MainActivity) {
            ((MainActivity) SingleContext.context).showCollaborations(list);
        }
    }

    public void onMoreTracks() {
        if (SingleContext.context instanceof MainActivity) {
            ((MainActivity) SingleContext.context).showTopTracks(mArtist);
        }
    }

    /**
     * Removes the artistData observers, calls unBinding and drops the reference. Posted info
     * callbacks see null and return.
     */
    private void removeInfoViewModel() {
        if (infoViewModel != null) {
            if (infoViewModel.artistData != null) {
                infoViewModel.artistData.removeObservers(this);
            }
            infoViewModel.unBinding();
            infoViewModel = null;
        }
    }

    /**
     * Same teardown for the tracks view model. Posted track callbacks then take the empty-result
     * branch.
     */
    private void removeArtistPreviewTracksViewModel() {
        if (artistPreviewTracksViewModel != null) {
            if (artistPreviewTracksViewModel.tracksResult != null) {
                artistPreviewTracksViewModel.tracksResult
                        .removeObservers(this);
            }
            artistPreviewTracksViewModel.unBinding();
            artistPreviewTracksViewModel = null;
        }
    }

    /**
     * Marks the header active only when every queued track's artist equals mArtist, ignoring case.
     * playing then follows the current track. It returns true whenever the first queued track has
     * a non-empty artist, whether or not it matches, and returns false on an empty queue or on any
     * exception.
     */
    private boolean evaluateActive() {
        try {
            if (CollectionUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue())
                    && PlaybackQueue.getPlayerbackQueue().size() > 0
                    && ObjectUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0))
                    && StringUtils.isNotEmpty(PlaybackQueue.getPlayerbackQueue().get(0).getArtist())) {
                if (PlaybackQueue.getPlayerbackQueue().get(0).getArtist().toLowerCase().equals(mArtist.toLowerCase())) {
                    boolean allEqual = true;

                    for (com.calretra.thundernote.youtube.Track t : PlaybackQueue.getPlayerbackQueue()) {
                        if (!t.getArtist().toLowerCase().equals(mArtist.toLowerCase())) {
                            allEqual = false;
                        }
                    }

                    if (allEqual) {
                        infoViewModel.setActive(true);
                        if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                            infoViewModel.setPlaying(true);
                        } else {
                            infoViewModel.setPlaying(false);
                        }

                    }
                }
                return true;
            }
            return false;
        } catch (Exception ex) {
            Log.e(TAG, "PlaylistFragment, fail to set active active");
            return false;
        }
    }

    public InfoArtistViewModel getInfoViewModel() {
        return infoViewModel;
    }

    private void loadAds() {
        // Tries twice, at 1 s and at 6 s, so a second attempt can succeed when the ad loader was
        // still loading during the first.
        loadAds(1000);
        loadAds(6000);
    }

    public void loadAds(long time) {
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the attempt is logged rather than thrown. This
                        // includes one from a binding cleared by onDestroyView.
                        try {
                            loadAdsDiffer();
                        } catch (Exception ex) {
                            AppUtils.dLog(TAG, "error to loadAds"
                                    + ex.getMessage());
                        }
                    }
                }, time);
    }

    private void loadAdsDiffer() {
        // Proceeds only when the main activity and its ad loader exist and the loader is not busy.
        // Otherwise this attempt is skipped without retrying.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())
                && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader())
                && !SingleContext.getMainActivity().getAdLoader().isLoading()) {

            Log.d(TAG, "ads availables");
            if (SingleContext.getMainActivity() != null) {
                // The same ad object fills a large view in the content container and a small view
                // in the cover header. The activity is then asked to refresh its ads.
                NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView,
                        mInfoArtistFragmentsBinding.content.adsContainer);

                NativeAdView adViewSmall = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified_small, null);
                AdsUtils.populateUnifiedNativeAdViewSmall(SingleContext.getMainActivity().getAd(), adViewSmall,
                        mInfoArtistFragmentsBinding.cover.adsSmallContainer);
                SingleContext.getMainActivity().refreshAds();
            }
        }
    }
}
