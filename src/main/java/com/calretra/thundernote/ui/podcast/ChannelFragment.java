/*
 * Shows one podcast channel. The ref from the arguments goes to SearchViewModel.channelInfo, and
 * each time the view model's channel LiveData emits, the fragment fills its header, cover, follow
 * state and session list. The latest channel is kept in mChannel, which the throttled follow and
 * unfollow buttons read, so those buttons do nothing until the first channel arrives. Tapping a
 * session either plays it as a one-track queue through PlaybackQueue, the player service and
 * PlayPodcast, or forwards it to the host context, which onAttach requires to implement
 * OnListFragmentInteractionListener. A native ad is placed in the small ad container one second
 * after the view is created.
 */
package com.calretra.thundernote.ui.podcast;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jakewharton.rxbinding.view.RxView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.InfoChannelFragmentBinding;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.repository.datasource.podcast.ChannelDao;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.search.SearchConstants;
import com.calretra.thundernote.viewmodel.podcast.SearchViewModel;
import com.calretra.thundernote.youtube.Track;
import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ObjectUtils;

public class ChannelFragment extends Fragment {

	private static final String TAG = ChannelFragment.class.getCanonicalName();

	/**
	 * Set in onAttach from the host context; it receives SHOW_SESSION_ACTION taps from the session
	 * list.
	 */
	private OnListFragmentInteractionListener mListener;
	private SearchViewModel mSearchViewModel;
	/**
	 * Latest non-empty channel delivered by the view model; it is null until the first delivery,
	 * and the follow and unfollow handlers check it before acting.
	 */
	private Channel mChannel;
	/**
	 * Overwritten by every newInstance call, so it holds only the most recently created instance.
	 */
	private static ChannelFragment channelFragment;
	/**
	 * Assigned in onActivityCreated and used by the channel observer for Glide and the session
	 * adapter; LiveData only delivers once the view lifecycle is started, which comes after
	 * onActivityCreated.
	 */
	private Context mContext;

	private InfoChannelFragmentBinding mInfoChannelFragmentBinding;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public ChannelFragment() {
	}

	@SuppressWarnings("unused")
	public static ChannelFragment newInstance(String pRef) {

		String ref = pRef;

		// Only a non-empty ref containing "/episode" is reduced to a channel id by
		// PodcastUtils.parseChannelId; any other ref, including null or empty, is stored as given.
		if (ObjectUtils.isNotEmpty(pRef) && pRef.contains("/episode")) {
			ref = PodcastUtils.parseChannelId(pRef);
		}

		// The ref is kept in the fragment's arguments, so each ChannelFragment loads its own
		// channel, including after it is recreated.
		channelFragment = new ChannelFragment();
		Bundle args = new Bundle();
		args.putString("ref", ref);
		channelFragment.setArguments(args);
		return channelFragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = this.getContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		AppUtils.hideActionBar();

		mInfoChannelFragmentBinding = DataBindingUtil.inflate(inflater,
				R.layout.info_channel_fragment, container, false);

		initToolbar();

		bindingControls();

		// The view model is scoped to this fragment, so each channel screen gets its own instance
		// and its own channel LiveData.
		mSearchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

		// The load starts before the observer is attached; LiveData still hands its current value
		// to a new observer once the owner is started, so an early result is not lost.
		mSearchViewModel.channelInfo(getArguments().getString("ref"));
		mSearchViewModel.channel.observe(getViewLifecycleOwner(), new Observer<Channel>() {
			@Override
			public void onChanged(Channel channel) {

				// An empty channel leaves every view as the layout inflated it, including both
				// follow buttons.
				if (ObjectUtils.isNotEmpty(channel)) {

					mChannel = channel;

					// Each text is set only when non-empty, so a missing name, author or
					// description keeps the layout's text.
					if (ObjectUtils.isNotEmpty(channel.getName())) {
						mInfoChannelFragmentBinding.name.setText(channel.getName());
					}

					if (ObjectUtils.isNotEmpty(channel.getAuthor())) {
						mInfoChannelFragmentBinding.author.setText(channel.getAuthor());
					}

					if (ObjectUtils.isNotEmpty(channel.getDescription())) {
						mInfoChannelFragmentBinding.description.setText(channel.getDescription());
					}

					// With cover art, Glide loads it into coverView with ImageUtils.IMAGE_TIMEOUT
					// as the request timeout and caches the decoded resource on disk, and the text
					// cover is hidden.
					if (ObjectUtils.isNotEmpty(channel.getCoverart())) {
						Glide.with(mContext).load(channel.getCoverart()).centerInside().diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(RequestOptions.timeoutOf(ImageUtils.IMAGE_TIMEOUT)).into(mInfoChannelFragmentBinding.coverView);
						mInfoChannelFragmentBinding.coverViewText.setVisibility(View.GONE);
					} else {
						mInfoChannelFragmentBinding.coverView.setVisibility(View.GONE);
						mInfoChannelFragmentBinding.coverViewText.setVisibility(View.VISIBLE);

						String text = "";

						if (ObjectUtils.isNotEmpty(channel.getName())) {
							text = channel.getName();

							// Names longer than 50 characters are cut to their first 49; for
							// example, a 60-character name keeps characters 0 to 48, while a name
							// of exactly 50 is kept whole.
							if(text.length() > 50){
								text = text.substring(0, 49);
							}
						}

						mInfoChannelFragmentBinding.textCover.setText(text);
					}

					// Follow state is read from the local ChannelDao by channel id on every
					// emission, so the toggle matches what is stored.
					if(ChannelDao.get(SingleContext.context).existInFollow(channel.getId())){
						showFollowed();
					}else{
						showFollow();
					}



					// The adapter is replaced on each emission that has sessions; an empty session
					// list leaves any earlier adapter in place.
					if (ObjectUtils.isNotEmpty(channel.getSessions())) {
						SessionAdapter adapter = new SessionAdapter(channel.getSessions(), mContext, 0, new OnListFragmentInteractionListener() {


							@Override
							public void onListFragmentInteraction(Object obj, int fromView, Map items) {
								Session session = (Session)obj;

								if (fromView == UtilsConstants.PLAY_TRACK_ACTION) {

									// The stream URL is normalized once and used both as the
									// track's podcast URL and for PlayPodcast.play.
									String url = PodcastUtils.normalizeUrl(session.getStreamUrl());

									Track track = new Track();
									track.setName(session.getTitle());
									track.setArtist(session.getChannel().getName());
									// The session cover serves as both the normal and the large
									// image URL.
									track.setUrl(session.getArtCover());
									track.setLargeUrl(session.getArtCover());
									track.setPodcastSource(true);
									track.setPodcastUrl(url);
									track.setPodcastId(session.getId());
									track.setPodcastRef(session.getUrl());
									track.setPublishDateText(session.getPublishDateText());
									track.setDurationText(session.getDurationText());
									track.setDescription(session.getDescription());

									List<Track> tracks = new ArrayList<>();
									tracks.add(track);

									// The single track becomes the temporary playlist, current
									// playback is stopped, and the queue is prepared at index 0;
									// play is called last, after the queue holds only this track.
									PlaybackQueue.setPlayListBrowserTemp(tracks, session.getArtCover());
									PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
									PlaybackQueue.prepare(0, "", -1, "", "");
									PlayPodcast.play(track.getPodcastId(), url);



								}else if (fromView == UtilsConstants.SHOW_SESSION_ACTION) {
									// SHOW_SESSION_ACTION is passed unchanged, with the same items map,
									// to the listener of the hosting context.
									ChannelFragment.this.mListener.onListFragmentInteraction(session, UtilsConstants.SHOW_SESSION_ACTION, items);
								}
							}
						});
						mInfoChannelFragmentBinding.sessions.setAdapter(adapter);
					}

				}
			}

		});

		loadAds();

		return mInfoChannelFragmentBinding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// If the host does not implement the listener, attaching fails at once with a
		// RuntimeException, before any view is created.
		if (context instanceof OnListFragmentInteractionListener) {
			mListener = (OnListFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
		}
	}

	private void initToolbar() {


		bindingSearchBtn();
		bindingBackBtn();
	}

	private void bindingSearchBtn(){
		mInfoChannelFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainActivity)getActivity()).openSummarySearch("", SearchConstants.MODE_PODCAST);
			}
		});


	}
	private void bindingBackBtn() {
		// The whole toolbar view triggers handleBack, and the global context must be a
		// NavigationComponent for the cast to succeed.
		mInfoChannelFragmentBinding.toolbar.toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((NavigationComponent)SingleContext.context).handleBack();
			}
		});
	}

	private void bindingControls(){
		// throttleFirst keeps the first click and drops any others within the next 120 ms; the
		// buttons switch only when PodcastUtils returns a value above zero.
		RxView.clicks(mInfoChannelFragmentBinding.follow).throttleFirst(120L, TimeUnit.MILLISECONDS).subscribe(v -> {
			if(ObjectUtils.isNotEmpty(mChannel)) {
				if (PodcastUtils.addToFollowing(mChannel) > 0) {
					showFollowed();
				}
			}
		});
		RxView.clicks(mInfoChannelFragmentBinding.unfollow).throttleFirst(120L, TimeUnit.MILLISECONDS).subscribe(v -> {
			if(ObjectUtils.isNotEmpty(mChannel)) {
				if (PodcastUtils.removeToFollowing(mChannel) > 0) {
					showFollow();
				}
			}
		});
	}

	/**
	 * These two methods are the only place that swaps follow and unfollow, and after either call
	 * exactly one of them is visible.
	 */
	private void showFollowed(){
		mInfoChannelFragmentBinding.follow.setVisibility(View.GONE);
		mInfoChannelFragmentBinding.unfollow.setVisibility(View.VISIBLE);
	}

	private void showFollow(){
		mInfoChannelFragmentBinding.follow.setVisibility(View.VISIBLE);
		mInfoChannelFragmentBinding.unfollow.setVisibility(View.GONE);
	}

	private void loadAds(){
		loadAds(1000);
	}

	/**
	 * Posts to the main looper after millis milliseconds, and any exception from the ad code is
	 * logged rather than thrown.
	 */
	public void loadAds(long millis){
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					loadAdsDiffer();
				}catch (Exception e){
					AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
				}
			}
		}, millis);
	}

	private void loadAdsDiffer() {


		// An ad is placed only when the main activity and its ad loader exist and the loader is
		// not loading; otherwise nothing happens and no retry is scheduled.
		if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()) {


			Log.d(TAG, "ads availables");

			if(SingleContext.getMainActivity() != null) {

				NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.ad_unified_small, null);
				// The small native layout is filled with the activity's current ad inside
				// adsSmallContainer, and then the activity is asked to refresh its ads.
				AdsUtils.populateUnifiedNativeAdViewSmall(SingleContext.getMainActivity().getAd(), adView, mInfoChannelFragmentBinding.adsSmallContainer);
				SingleContext.getMainActivity().refreshAds();
			}
		}

	}
}
