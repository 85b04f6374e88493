/*
 * Lists the podcast sessions stored offline and lets the user play them or open them. onCreateView
 * inflates the layout and sets up the toolbar with the podcasts title and the host listener.
 * loadSessions then asks the SearchViewModel for offline sessions and observes offlineResult. Each
 * non-empty result builds a SessionAdapter whose callback sends play taps to the player and
 * channel or session taps to the host listener. The static session set by newInstance is not read
 * while rendering.
 */
package com.calretra.thundernote.ui.podcast;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.PodcastSessionsFragmentBinding;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.viewmodel.podcast.SearchViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.youtube.Track;
import com.soltebex.podcast.model.Session;

import io.reactivex.disposables.SerialDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class SessionOfflineFragment extends BaseFragment {

    private static final String TAG = SessionOfflineFragment.class.getName();
    /**
     * Static, holding the latest instance from newInstance. onDestroy clears it only when the
     * destroyed fragment is that instance, so destroying an older one does not clear a newer one.
     */
    private static SessionOfflineFragment sessionFragment;
    /**
     * Static and shared by all instances. The list is filled from offlineResult, not from this
     * value.
     */
    private static Session mSession;
    private static LinearLayout viewAds;

    private OnListFragmentInteractionListener mListener;
    private Context mContext;

    private PodcastSessionsFragmentBinding mInfoSessionFragmentsBinding;

    private SearchViewModel mSearchViewModel;
    private SerialDisposable progressUpdateReactor;
    /**
     * ViewModelProviders.of(this).get returns the same instance for the same owner and class, so
     * this field and mSearchViewModel refer to one ViewModel.
     */
    private SearchViewModel podcastViewModel;

    public SessionOfflineFragment() {
    }

    public static SessionOfflineFragment newInstance(Session session) {
        mSession = session;
        sessionFragment = new SessionOfflineFragment();
        return sessionFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppUtils.hideActionBar();
        mInfoSessionFragmentsBinding = DataBindingUtil.inflate(inflater, R.layout.podcast_sessions_fragment, container, false);
        mSearchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        mInfoSessionFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.podcasts_home), 0, null, this);
        // onAttach has already assigned mListener by this point, so the toolbar gets the host
        // listener.
        toolbarViewModel.setListener(mListener);
        bindingControls();
        loadSessions();

        return mInfoSessionFragmentsBinding.getRoot();
    }

    private void loadSessions() {
        if(podcastViewModel==null) {
            podcastViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        }
        // Starts the load. Results arrive through the offlineResult LiveData observed below.
        podcastViewModel.offlineSessions();
        // The observer is bound to this fragment's view lifecycle. A null or empty list shows the empty
        // state and hides the list.
        podcastViewModel.offlineResult.observe(getViewLifecycleOwner(), sessionList -> {
            if (sessionList != null && sessionList.size() > 0) {
                // A new adapter is built on every emission, so each change to the offline list
                // replaces the whole list.
                SessionAdapter adapter = new SessionAdapter(sessionList, SingleContext.context, 0, (item, action, extraInfo) -> {
                    Session session = (Session) item;
                    if (action == UtilsConstants.PLAY_TRACK_ACTION) {
                        String streamUrl = PodcastUtils.normalizeUrl(session.getStreamUrl());
                        Track trackToPlay = new Track();
                        trackToPlay.setName(session.getTitle());
                        trackToPlay.setArtist(session.getChannel().getName());
                        trackToPlay.setUrl(session.getArtCover());
                        trackToPlay.setLargeUrl(session.getArtCover());
                        trackToPlay.setPodcastSource(true);
                        trackToPlay.setPodcastUrl(streamUrl);
                        trackToPlay.setPodcastId(session.getId());
                        trackToPlay.setPodcastRef(session.getUrl());
                        trackToPlay.setPublishDateText(session.getPublishDateText());
                        trackToPlay.setDurationText(session.getDurationText());
                        trackToPlay.setDescription(session.getDescription());
                        List<Track> tracks = new ArrayList<>();
                        tracks.add(trackToPlay);
                        PlaybackQueue.setPlayListBrowserTemp(tracks, session.getArtCover());
                        // Unlike the detail screen, this path never checks whether the tapped
                        // session is already playing. Every play tap stops the player, resets the
                        // queue to index 0 and starts the stream again.
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                        PlaybackQueue.prepare(0, "", -1, "", "");
                        PlayPodcast.play(trackToPlay.getPodcastId(), streamUrl);
                    } else if (action == UtilsConstants.SHOW_CHANNEL_ACTION) {
                        // When the channel or its reference URL is missing, an empty string is
                        // still sent with SHOW_CHANNEL_ACTION.
                        String channelId = "";
                        if (ObjectUtils.isNotEmpty(session.getChannel()) && ObjectUtils.isNotEmpty(session.getChannel().getRefUrl())) {
                            channelId = session.getChannel().getRefUrl();
                        }
                        mListener.onListFragmentInteraction(channelId, action, null);
                    } else if (action == UtilsConstants.SHOW_SESSION_ACTION) {
                        // SHOW_SESSION_ACTION passes the whole session rather than an id.
                        mListener.onListFragmentInteraction(session, action, null);
                    }
                });
                mInfoSessionFragmentsBinding.podcasts.setAdapter((adapter));
                mInfoSessionFragmentsBinding.noPodcasts.setVisibility(View.GONE);
                mInfoSessionFragmentsBinding.podcasts.setVisibility(View.VISIBLE);
            } else {
                mInfoSessionFragmentsBinding.noPodcasts.setVisibility(View.VISIBLE);
                mInfoSessionFragmentsBinding.podcasts.setVisibility(View.GONE);
            }
        });
    }


    private void bindingControls() {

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
        // Clearing the listener on detach stops the fragment holding the host past its attachment.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sessionFragment == this) {
            sessionFragment = null;
        }
    }



}
