/*
 * Shows three podcast lists under tabs: favourite channels, favourite sessions and offline
 * sessions. Each list has its own RecyclerView, and only the selected tab's container is visible.
 * Tab changes and the public refresh methods go through showData to a loader. The loader asks the
 * shared SearchViewModel to fetch data, observes the matching LiveData and builds a new
 * SessionAdapter each time the list changes. Adapter clicks either replace the playback queue with
 * a single podcast track and start it, or pass a channel reference or the session to the hosting
 * activity, which must implement OnListFragmentInteractionListener.
 */
package com.calretra.thundernote.ui.podcast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.PodcastsFragmentBinding;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.viewmodel.podcast.SearchViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.youtube.Track;
import com.soltebex.podcast.model.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class PodcastSpaceFragment extends BaseFragment {


    /**
     * Hosting activity, set in onAttach and cleared in onDetach. It receives channel and session
     * navigation events and is also handed to the toolbar.
     */
    private OnListFragmentInteractionListener mListener;
    private PodcastsFragmentBinding mPodcastsFragmentBinding;
    /**
     * Taken from the activity scope in onCreateView, so fragments of the same activity can share
     * it. Each loader creates a fragment-scoped instance instead if this is still null when it
     * runs.
     */
    private SearchViewModel podcastViewModel;

    /**
     * Current tab position: 0 for channels, 1 for favourite sessions, 2 for offline sessions.
     * showData and the refresh methods branch on it. It lives on the fragment instance, so a
     * recreated view reopens the last chosen tab.
     */
    private int selectedIndex=0;

    public PodcastSpaceFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {


         // Inflated without attaching to the container; the fragment framework adds the returned
         // root view itself.
         mPodcastsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.podcasts_fragment, container, false);


        // setHasFixedSize tells each RecyclerView that adapter changes do not alter its own size,
        // which lets it skip relayout when items change.
        mPodcastsFragmentBinding.channels.setHasFixedSize(true);
        mPodcastsFragmentBinding.sessions.setHasFixedSize(true);
        mPodcastsFragmentBinding.offline.setHasFixedSize(true);
        // Sets the container's minimum height to the full screen height in pixels.
        initContainer();

        // The tab listener is registered before the initial tab selection below, so later user
        // taps reach showData.
        bindingTabs();

        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(PodcastSpaceFragment.this).get(ToolbarViewModel.class);
        // Sets the toolbar title from the podcasts string resource. The remaining arguments are
        // passed as given to renderToolbar.
        toolbarViewModel.renderToolbar(SingleContext.context.getString(R.string.podcasts),0,null, PodcastSpaceFragment.this);

        mPodcastsFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);


        /** attach selection */
        toolbarViewModel.setListener(mListener);

        initToolbar();

        podcastViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);



        // Restores the highlight to the remembered tab. When that tab is already selected,
        // TabLayout reports a reselection, which the listener ignores, so showData is called
        // directly on the next line to make sure the list loads.
        mPodcastsFragmentBinding.tabs.getTabAt(selectedIndex).select();

        showData(selectedIndex);

        return mPodcastsFragmentBinding.getRoot();
    }


    /**
     * Maps a tab position to its loader. Positions other than 0, 1 or 2 do nothing, leaving the
     * previous container visible.
     */
    private void showData(int position) {
        if (position == 0)
            loadChannels(PodcastSpaceFragment.this);
        else if(position == 1)
            loadSessions(PodcastSpaceFragment.this);
        else if(position == 2)
            loadOffline(PodcastSpaceFragment.this);
    }



    private void bindingTabs() {
        // Only onTabSelected reacts; tapping the current tab again does not reload it.
        mPodcastsFragmentBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Remembered before loading so the refresh methods and a recreated view use the
                // same tab.
                selectedIndex = tab.getPosition();
                showData(selectedIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Shows only the offline container, asks the view model to load offline sessions and observes
     * the offline result. Each emitted list replaces the offline RecyclerView's adapter.
     */
    private void loadOffline(final PodcastSpaceFragment fragment) {


        mPodcastsFragmentBinding.channelsContent.setVisibility(View.GONE);
        mPodcastsFragmentBinding.sessionsContent.setVisibility(View.GONE);
        mPodcastsFragmentBinding.offlineContent.setVisibility(View.VISIBLE);

        if(podcastViewModel == null)
            podcastViewModel = ViewModelProviders.of(PodcastSpaceFragment.this).get(SearchViewModel.class);

        // The request is started before observing; the observer gets the current LiveData value,
        // if any, and every later update.
        podcastViewModel.offlineSessions();
        // Observing with the fragment as lifecycle owner means updates arrive only while it is
        // started and stop when it is destroyed.
        podcastViewModel.offlineResult.observe(fragment /* lifecycle owner */,
                new Observer<List<Session>>() {
                    @Override
                    public void onChanged(@Nullable final List<Session> sessions) {

                        // A new adapter is built for each emission rather than updating the old
                        // one. The sessions list may be null, as the annotation allows.
                        SessionAdapter tAdapter = new SessionAdapter(sessions, SingleContext.context, 0,new OnListFragmentInteractionListener() {

                            @Override
                            public void onListFragmentInteraction(Object object, int event, Map extraInfo) {

                                Session session = (Session) object;

                                // Play path: normalise the stream URL, copy the session into a
                                // Track flagged as a podcast source, make it the only item of a
                                // temporary playlist, stop the current media session, prepare the
                                // queue at index 0 and start the podcast.
                                if (event == UtilsConstants.PLAY_TRACK_ACTION) {


                                    // Strips trailing parameters after ".mp3" or ".m4a" and
                                    // unwraps an encoded target inside anchor.fm CDN links; see
                                    // PodcastUtils.normalizeUrl.
                                    final String podcastSource = PodcastUtils.normalizeUrl(session.getStreamUrl());


                                    Track track = new com.calretra.thundernote.youtube.Track();
                                    track.setName(session.getTitle());
                                    track.setArtist(session.getChannel().getName());
                                    // The cover art is used as both the small and the large image
                                    // URL.
                                    track.setUrl(session.getArtCover());
                                    track.setLargeUrl(session.getArtCover());
                                    track.setPodcastSource(true);
                                    track.setPodcastUrl(podcastSource);
                                    track.setPodcastId(session.getId());
                                    track.setPodcastRef(session.getUrl());
                                    track.setPublishDateText(session.getPublishDateText());
                                    track.setDurationText(session.getDurationText());
                                    track.setDescription(session.getDescription());

                                    List<com.calretra.thundernote.youtube.Track> trackList = new ArrayList<com.calretra.thundernote.youtube.Track>();
                                    trackList.add(track);

                                    PlaybackQueue.setPlayListBrowserTemp(trackList, session.getArtCover());
                                    // Playback is stopped before the queue is prepared, so the
                                    // previous item does not keep playing while the single new
                                    // track is queued.
                                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                                    // Index 0 is the one track placed in the temporary playlist
                                    // above.
                                    PlaybackQueue.prepare(0, "", -1, "", "");
                                    PlayPodcast.play(track.getPodcastId(),podcastSource);

                                } else if (event == UtilsConstants.SHOW_CHANNEL_ACTION) {

                                    // Stays empty when the session has no channel or the channel
                                    // has no ref URL; the empty string is still forwarded to the
                                    // listener.
                                    String refToShare = "";
                                    if (ObjectUtils.isNotEmpty(session.getChannel()) && ObjectUtils.isNotEmpty(session.getChannel().getRefUrl())) {
                                        refToShare = session.getChannel().getRefUrl();
                                    }
                                    mListener.onListFragmentInteraction(refToShare, event, null);
                                } else if (event == UtilsConstants.SHOW_SESSION_ACTION) {

                                    mListener.onListFragmentInteraction(session, event, null);

                                }

                            }

                        });


                        mPodcastsFragmentBinding.offline.setAdapter(tAdapter);

                    }
                });

    }

    /**
     * Same flow as loadOffline, but for favourite channels: it shows the channels container and
     * observes channelsResult.
     */
    private void loadChannels(final PodcastSpaceFragment fragment) {

        if(podcastViewModel == null)
            podcastViewModel = ViewModelProviders.of(PodcastSpaceFragment.this).get(SearchViewModel.class);
        mPodcastsFragmentBinding.channelsContent.setVisibility(View.VISIBLE);
        mPodcastsFragmentBinding.sessionsContent.setVisibility(View.GONE);
        mPodcastsFragmentBinding.offlineContent.setVisibility(View.GONE);

        podcastViewModel.favouritesChannels();
        podcastViewModel.channelsResult.observe(fragment /* lifecycle owner */,
                new Observer<List<Session>>() {
                    @Override
                    public void onChanged(@Nullable final List<Session> sessions) {

                        SessionAdapter tAdapter = new SessionAdapter(sessions, SingleContext.context, 0,new OnListFragmentInteractionListener() {

                            @Override
                            public void onListFragmentInteraction(Object object, int event, Map extraInfo) {

                               final Session session = (Session) object;

                                if(event == UtilsConstants.PLAY_TRACK_ACTION) {


                                    final String podcastSource = PodcastUtils.normalizeUrl(session.getStreamUrl());

                                    Track track = new com.calretra.thundernote.youtube.Track();
                                    track.setName(session.getTitle());
                                    track.setArtist(session.getChannel().getName());
                                    track.setUrl(session.getArtCover());
                                    track.setLargeUrl(session.getArtCover());
                                    track.setPodcastSource(true);
                                    track.setPodcastUrl(podcastSource);
                                    track.setPodcastId(session.getId());
                                    track.setPodcastRef(session.getUrl());
                                    track.setPublishDateText(session.getPublishDateText());
                                    track.setDurationText(session.getDurationText());
                                    track.setDescription(session.getDescription());

                                    List<com.calretra.thundernote.youtube.Track> trackList = new ArrayList<com.calretra.thundernote.youtube.Track>();
                                    trackList.add(track);

                                    PlaybackQueue.setPlayListBrowserTemp(trackList, session.getArtCover());
                                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                                    PlaybackQueue.prepare(0, "", -1, "", "");
                                    PlayPodcast.play(track.getPodcastId(),podcastSource);

                                } else  if(event == UtilsConstants.SHOW_CHANNEL_ACTION){

                                    String refToShare = "";
                                    // Unlike the other two tabs, the channels tab falls back to
                                    // the session's own URL when the channel ref URL is missing.
                                    if(ObjectUtils.isNotEmpty(session.getChannel()) && ObjectUtils.isNotEmpty(session.getChannel().getRefUrl())){
                                        refToShare = session.getChannel().getRefUrl();
                                    } else  if(ObjectUtils.isNotEmpty(session.getUrl())){
                                        refToShare = session.getUrl();
                                    }
                                    mListener.onListFragmentInteraction(refToShare,event,null);
                                }else  if(event == UtilsConstants.SHOW_SESSION_ACTION){

                                    mListener.onListFragmentInteraction(session,event,null);

                                }

                            }

                        });

                        mPodcastsFragmentBinding.channels.setAdapter(tAdapter);

                    }
                });

    }


    /**
     * Same flow as loadOffline, but for favourite sessions: it shows the sessions container and
     * observes sessionsResult.
     */
    private void loadSessions(final PodcastSpaceFragment fragment) {

        if(podcastViewModel == null)
            podcastViewModel = ViewModelProviders.of(PodcastSpaceFragment.this).get(SearchViewModel.class);
        mPodcastsFragmentBinding.channelsContent.setVisibility(View.GONE);
        mPodcastsFragmentBinding.sessionsContent.setVisibility(View.VISIBLE);
        mPodcastsFragmentBinding.offlineContent.setVisibility(View.GONE);
        podcastViewModel.favouritesSessions();
        podcastViewModel.sessionsResult.observe(fragment /* lifecycle owner */,
                new Observer<List<Session>>() {
                    @Override
                    public void onChanged(@Nullable final List<Session> sessions) {

                        SessionAdapter tAdapter = new SessionAdapter(sessions, SingleContext.context, 0,new OnListFragmentInteractionListener() {

                            @Override
                            public void onListFragmentInteraction(Object object, int event, Map extraInfo) {

                                final Session session = (Session) object;

                                if(event == UtilsConstants.PLAY_TRACK_ACTION) {

                                    final String podcastSource = PodcastUtils.normalizeUrl(session.getStreamUrl());


                                    Track track = new com.calretra.thundernote.youtube.Track();
                                    track.setName(session.getTitle());
                                    track.setArtist(session.getChannel().getName());
                                    track.setUrl(session.getArtCover());
                                    track.setLargeUrl(session.getArtCover());
                                    track.setPodcastSource(true);
                                    track.setPodcastUrl(podcastSource);
                                    track.setPodcastId(session.getId());
                                    track.setPodcastRef(session.getUrl());
                                    track.setPublishDateText(session.getPublishDateText());
                                    track.setDurationText(session.getDurationText());
                                    track.setDescription(session.getDescription());

                                    List<com.calretra.thundernote.youtube.Track> trackList = new ArrayList<com.calretra.thundernote.youtube.Track>();
                                    trackList.add(track);

                                    PlaybackQueue.setPlayListBrowserTemp(trackList, session.getArtCover());
                                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                                    PlaybackQueue.prepare(0, "", -1, "", "");
                                    PlayPodcast.play(track.getPodcastId(),podcastSource);

                                } else  if(event == UtilsConstants.SHOW_CHANNEL_ACTION){

                                    String refToShare = "";
                                    if(ObjectUtils.isNotEmpty(session.getChannel()) && ObjectUtils.isNotEmpty(session.getChannel().getRefUrl())){
                                        refToShare = session.getChannel().getRefUrl();
                                    }
                                    mListener.onListFragmentInteraction(refToShare,event,null);
                                }else  if(event == UtilsConstants.SHOW_SESSION_ACTION){

                                    mListener.onListFragmentInteraction(session,event,null);

                                }

                            }

                        });

                        mPodcastsFragmentBinding.sessions.setAdapter(tAdapter);

                    }
                });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement the listener. Otherwise attachment fails at once with
        // a RuntimeException instead of failing later on a click.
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
        // Cleared so the fragment holds no reference to the activity after detaching.
        mListener = null;
    }

    private void initToolbar() {

        // Makes the toolbar transparent so the layout behind it shows through.
        mPodcastsFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

    }


    private void initContainer() {

        // Taken from the system resources, so this is the full display height in pixels, not the
        // height available to this fragment.
        Long heightScreen = new Long(Resources.getSystem().getDisplayMetrics().heightPixels);

        mPodcastsFragmentBinding.displayContainer.setMinimumHeight(heightScreen.intValue());

    }


    /**
     * Detaches each RecyclerView's adapter when the view is torn down. The binding field outlives
     * the view, and the adapters hold click listeners that capture this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        /** removing references from rv */
        if(mPodcastsFragmentBinding != null && mPodcastsFragmentBinding.sessions != null && mPodcastsFragmentBinding.sessions.getAdapter() != null) {
            // onDetachedFromRecyclerView is called directly before clearing the adapter so the
            // adapter can run its own release logic for this RecyclerView.
            mPodcastsFragmentBinding.sessions.getAdapter().onDetachedFromRecyclerView(mPodcastsFragmentBinding.sessions);
            mPodcastsFragmentBinding.sessions.setAdapter(null);
        }

        if(mPodcastsFragmentBinding != null && mPodcastsFragmentBinding.channels != null && mPodcastsFragmentBinding.channels.getAdapter() != null) {
            mPodcastsFragmentBinding.channels.getAdapter().onDetachedFromRecyclerView(mPodcastsFragmentBinding.channels);
            mPodcastsFragmentBinding.channels.setAdapter(null);
        }

        if(mPodcastsFragmentBinding != null && mPodcastsFragmentBinding.offline != null && mPodcastsFragmentBinding.offline.getAdapter() != null) {
            mPodcastsFragmentBinding.offline.getAdapter().onDetachedFromRecyclerView(mPodcastsFragmentBinding.offline);
            mPodcastsFragmentBinding.offline.setAdapter(null);
        }


    }



    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Public reload hooks: each one reloads only when its tab is showing, so a change to
     * favourites, sessions or downloads refreshes just the visible list.
     */
    public void refreshDataChannel() {

        if(selectedIndex == 0)
            loadChannels(PodcastSpaceFragment.this);
    }

    public void refreshDataSession() {

        if(selectedIndex == 1)
            loadSessions(PodcastSpaceFragment.this);
    }
    public void refreshDataDownload() {

        if(selectedIndex == 2)
            loadOffline(PodcastSpaceFragment.this);
    }

}
