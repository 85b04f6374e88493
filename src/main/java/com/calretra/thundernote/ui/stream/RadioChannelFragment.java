/*
 * Shows the details of one radio channel and lets the user play or pause it, save or remove it
 * from stored radios, open its web page, jump to a genre from one of its tags, or open search.
 * newInstance puts the Channel in the fragment arguments and onCreate reads it back. onCreateView
 * then inflates the binding, wires the click handlers, draws the player state, registers a
 * PlaybackQueue listener, schedules an ad and fills the views from the channel. Liked state lives
 * in RadioDao rows keyed by name plus country code. The play button text follows queue changes
 * until onDestroyView removes the listener.
 */
package com.calretra.thundernote.ui.stream;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jakewharton.rxbinding.view.RxView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.InfoStreamchannelFragmentBinding;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.repository.datasource.stream.Radio;
import com.calretra.thundernote.repository.datasource.stream.RadioDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.podcast.PlayPodcast;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.calretra.thundernote.ui.search.SearchConstants;
import com.calretra.thundernote.ui.web.WebBrowserHelper;
import com.calretra.thundernote.viewmodel.podcast.SearchViewModel;
import com.calretra.thundernote.youtube.Track;

import io.reactivex.disposables.SerialDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class RadioChannelFragment extends BaseFragment {

    private static final String TAG = RadioChannelFragment.class.getName();

    private static RadioChannelFragment channelFragment;
    private OnListFragmentInteractionListener mListener;

    private InfoStreamchannelFragmentBinding infoStreamchannelFragmentBinding;
    private SerialDisposable progressUpdateReactor;

    /**
     * Read from the arguments in onCreate, so each fragment shows the channel it was created with.
     */
    private Channel mChannel;

    private SearchViewModel mSearchViewModel;
    private BaseFragment mBaseFragment;
    private ChangeCurrentListener mChangeCurrentListener;
    private Context mContext;

    private static LinearLayout viewAds;

    /**
     * Stores the channel in the fragment arguments, which are kept when the fragment is recreated.
     * onCreateView reads mChannel without a null check.
     */
    public static RadioChannelFragment newInstance(Channel channel) {
        // The static field is overwritten by every newInstance call, so it only ever refers to the
        // most recent instance.
        channelFragment = new RadioChannelFragment();
        Bundle args = new Bundle();
        args.putSerializable("channel", channel);
        channelFragment.setArguments(args);
        return channelFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance; the cast assumes the stored value is
        // a Channel.
        mChannel = (Channel) getArguments().getSerializable("channel");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is used for the toast shown when a channel has no stream options; mBaseFragment
        // is handed to the tag adapter and to WebBrowserHelper.
        mContext = getContext();
        mBaseFragment = this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue holds a single static listener; onCreateView sets it again.
        PlaybackQueue.removeChangeCurrentListener(mChangeCurrentListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout draws its own toolbar, whose search and back buttons are wired in
        // initToolbar.
        AppUtils.hideActionBar();

        infoStreamchannelFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.info_streamchannel_fragment, container, false);

        mSearchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

        // The binding helpers set listeners on views of the binding, so they must run after the
        // inflate above.
        initToolbar();
        bindingControls();

        // The button text changes only when the queue's current track is this channel; otherwise
        // it keeps the layout's default text.
        drawPlayerStatus();
        initListerPlaybackQueue();

        // The ad is posted to the main looper with a 1000 ms delay, so it fills in after the view
        // is returned.
        loadAds();

        if (ObjectUtils.isNotEmpty(mSearchViewModel)) {

            if (ObjectUtils.isNotEmpty(mChannel.getName())) {
                infoStreamchannelFragmentBinding.name.setText(mChannel.getName());
            }

            if (ObjectUtils.isNotEmpty(mChannel.getWeb())) {
                infoStreamchannelFragmentBinding.web.setText(mChannel.getWeb());
                bindingWeb();
            }

            if (ObjectUtils.isNotEmpty(mChannel.getCountry())) {
                infoStreamchannelFragmentBinding.country.setText(mChannel.getCountry());
            }

            if (ObjectUtils.isNotEmpty(mChannel.getCountryCode())) {
                // StreamHelper turns the country code into the text for the banner view.
                infoStreamchannelFragmentBinding.countryBanner.setText(StreamHelper.getCountryBanner(mChannel.getCountryCode()));
            }

            if (ObjectUtils.isNotEmpty(mChannel.getBitrate())) {
                // A bitrate of "128" is shown as "128kbps".
                infoStreamchannelFragmentBinding.bitrate.setText(mChannel.getBitrate()+"kbps");
            }


            if (ObjectUtils.isNotEmpty(mChannel.getCodec())) {
                // The codec is lowercased for display, so "MP3" appears as "mp3".
                infoStreamchannelFragmentBinding.codec.setText(mChannel.getCodec().toLowerCase());
            }

            if (CollectionUtils.isNotEmpty(mChannel.getTags())) {
                // Each tag becomes a list item; a tap on one reaches the anonymous listener below,
                // not the adapter's host.
                TagAdapter tagAdapter = new TagAdapter(mChannel.getTags(), mBaseFragment, new OnListFragmentInteractionListener() {

                    @Override
                    public void onListFragmentInteraction(Object item, int typeSelected, Map extraInfo) {

                        if (item != null) {
                            String tagSelected = (String) item;
                            Filter filter = new Filter();
                            filter.setName(tagSelected);

                            // Each tag is wrapped in a Filter, with only its name set, and passed
                            // to the host activity with type RADIOS_BY_GENRE.
                            mListener.onListFragmentInteraction(filter, UtilsConstants.RADIOS_BY_GENRE, extraInfo);
                        }
                    }
                });

                infoStreamchannelFragmentBinding.tags.setAdapter(tagAdapter);
            }

            if (ObjectUtils.isNotEmpty(mChannel.getLogo())) {
                // The request is tied to the lifecycle of SingleContext.context rather than to
                // this fragment.
                Glide.with(SingleContext.context)
                        .load(mChannel.getLogo())
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.timeoutOf(ImageUtils.IMAGE_TIMEOUT))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                // On failure the logo view is hidden and the generated cover with
                                // initials is shown in its place.
                                infoStreamchannelFragmentBinding.coverView.setVisibility(View.GONE);
                                infoStreamchannelFragmentBinding.coverViewGenerated.setVisibility(View.VISIBLE);

                                try {
                                    if (ObjectUtils.isNotEmpty(mChannel.getName())) {

                                        // Worked examples: "Radio Uno" gives "R"+"U" = "RU",
                                        // "Jazz" gives "Ja" and then "JA", and a one-letter name
                                        // such as "X" is kept as it is. Runs of spaces count as
                                        // one separator.
                                        String textCover = mChannel.getName().trim();

                                        if (textCover.split(" +").length > 1) {
                                            textCover = textCover.split(" +")[0].substring(0,1) + textCover.split(" +")[1].substring(0,1);
                                        } else if (textCover.length() > 1) {
                                            textCover = textCover.substring(0,2);
                                        }

                                        textCover = textCover.toUpperCase();

                                        infoStreamchannelFragmentBinding.coverViewGeneratedText.setText(textCover);
                                    }
                                } catch (Exception e2) {

                                }

                                // Returning false lets Glide go on with its normal failure
                                // handling of the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // Returning false lets Glide set the drawable on coverView itself.
                                return false;
                            }
                        })
                        .into(infoStreamchannelFragmentBinding.coverView);


                // The generated cover is hidden as soon as the request starts; onLoadFailed shows
                // it again if the load fails. With no logo this line doesn't run and the layout's
                // default visibility applies.
                infoStreamchannelFragmentBinding.coverViewGenerated.setVisibility(View.GONE);
            }

            // Liked means a stored Radio row exists for this name and country code, checked
            // through isLiked.
            if (isLiked()) {
                infoStreamchannelFragmentBinding.actionLiked.setVisibility(View.VISIBLE);
                infoStreamchannelFragmentBinding.actionLike.setVisibility(View.GONE);
            } else {
                infoStreamchannelFragmentBinding.actionLiked.setVisibility(View.GONE);
                infoStreamchannelFragmentBinding.actionLike.setVisibility(View.VISIBLE);
            }


        }

        return infoStreamchannelFragmentBinding.getRoot();
    }

    private void initToolbar() {
        bindingSearchBtn();
        bindingBackBtn();
    }

    private void bindingSearchBtn() {
        // The search opens with an empty query in radio mode.
        infoStreamchannelFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).openSummarySearch("", SearchConstants.MODE_RADIO);
            }
        });
    }

    private void bindingBackBtn() {
        // Taps anywhere on the toolbar view go back through the host's NavigationComponent.
        infoStreamchannelFragmentBinding.toolbar.toolbar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((NavigationComponent)SingleContext.context).handleBack();
            }
        });
    }

    private void bindingControls() {
        bindingPlay();
        bindingLiked();
        bindingUnliked();
    }

    /**
     * This is a no-op while SingleContext has no main activity. It is called from the save handler
     * in bindingUnliked.
     */
    private static void notifyUnfollowingRadio() {
        if(SingleContext.getMainActivity() != null) {
            MainActivity.notifyUnfollowingRadio();
        }
    }

    private void bindingUnliked() {
        infoStreamchannelFragmentBinding.actionLike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The row is built by populateRadio. The icons switch to liked without checking
                // the result of save.
                RadioDao.get(SingleContext.context).save(populateRadio(mChannel));

                infoStreamchannelFragmentBinding.actionLiked.setVisibility(View.VISIBLE);
                infoStreamchannelFragmentBinding.actionLike.setVisibility(View.GONE);

                notifyUnfollowingRadio();
            }
        });
    }

    private void bindingLiked() {
        infoStreamchannelFragmentBinding.actionLiked.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Delete uses the same key as isLiked, a null country code becoming "". Only a
                // count of exactly 1 counts as success; 0 or any other count shows a generic error
                // and leaves the icons as they are.
                int deleted = RadioDao.get(SingleContext.context).deleteRadio(mChannel.getName(), StringUtils.defaultString(mChannel.getCountryCode()));

                if (deleted == 1) {
                    infoStreamchannelFragmentBinding.actionLiked.setVisibility(View.GONE);
                    infoStreamchannelFragmentBinding.actionLike.setVisibility(View.VISIBLE);

                    notifyFollowingRadio();
                } else {
                    Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private boolean isLiked() {
        // The null country code is mapped to "" because populateRadio stores it that way, so
        // lookups and stored rows match.
        Radio radioDB = RadioDao.get(SingleContext.context).getRadio(mChannel.getName(), StringUtils.defaultString(mChannel.getCountryCode()));

        if(radioDB != null) {
            return true;
        }

        return false;
    }

    private void bindingPlay() {
        // throttleFirst passes only the first tap in each 220 ms window, so a fast double tap
        // can't pause and resume at once.
        RxView.clicks(infoStreamchannelFragmentBinding.playButton).throttleFirst(220L, TimeUnit.MILLISECONDS).subscribe(
                v -> {
                    if (mChannel != null && mChannel.getOptions() != null && mChannel.getOptions().size() > 0) {

                        // Only the first option's URL is played, after PodcastUtils normalizes it.
                        String currentUrlPlay = PodcastUtils.normalizeUrl(mChannel.getOptions().get(0).getUrl());

                        Track track =  new Track();
                        track.setName(mChannel.getName());
                        track.setArtist(mChannel.getName());

                        // The logo URL serves as both the small and the large image of the track.
                        track.setUrl(mChannel.getLogo());
                        track.setLargeUrl(mChannel.getLogo());

                        track.setPodcastUrl(currentUrlPlay);

                        track.setRadioStream(true);
                        // isPlayingActive later matches the current track against this station
                        // name and country code.
                        track.setRadioStationName(mChannel.getName());
                        track.setRadioStationCountryCode(mChannel.getCountryCode());

                        List<Track> streams = new ArrayList<Track>();
                        streams.add(track);

                        // The queue is replaced by a one-item list holding only this stream.
                        PlaybackQueue.setPlayListBrowserTemp(streams, mChannel.getLogo());

                        // When this channel is already current, the tap toggles it: pause if
                        // playing, resume if the app status is PAUSE_STATUS, otherwise play again.
                        // When another track is current, the session is stopped before this stream
                        // starts.
                        if(isPlayingActive()) {

                            if (PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isPlaying()) {
                                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPause();
                            } else if(PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS) {
                                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onResume();
                            } else {
                                PlayPodcast.play(track.getPodcastId(), currentUrlPlay);
                            }
                        } else {
                            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();

                            PlaybackQueue.prepare(0, "", -1, "", "");
                            PlayPodcast.play(track.getPodcastId(), currentUrlPlay);
                        }
                    } else {
                        // This is reached when the channel is null or has no stream options.
                        Toast.makeText(mContext, getString(R.string.content_not_available), Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives the genre filters created from tag taps.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    private void loadAds() {
        loadAds(1000L);
    }

    /**
     * Runs loadAdsDiffer on the main thread after delayMillis milliseconds. Any exception is only
     * logged, so a late ad failure can't crash the main looper.
     */
    public void loadAds(long delayMillis) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, delayMillis);

    }

    private void loadAdsDiffer() {
        // An ad is drawn only when the main activity and its ad loader exist and the loader isn't
        // busy loading.
        if(ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");

            if(SingleContext.getMainActivity() != null) {
                NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                // The activity's current ad is laid into adsContainer through the inflated
                // ad_unified view, and then the activity is asked to refresh its ads.
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, infoStreamchannelFragmentBinding.adsContainer);

                NativeAdView adViewSmall = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified_small, null);

                SingleContext.getMainActivity().refreshAds();
            }
        }
    }

    private void bindingWeb() {
        infoStreamchannelFragmentBinding.web.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WebBrowserHelper.open(mChannel.getWeb(), mBaseFragment);
            }
        });
    }

    /**
     * Builds the Radio row that the like button saves. Its name and country code are the key used
     * by isLiked and deleteRadio.
     */
    private Radio populateRadio(Channel channel) {
        Radio radio = new Radio();
        radio.setName(channel.getName());
        // The Radio columns but web and logo take no null, so missing values are stored as "".
        radio.setCountry(StringUtils.defaultString(channel.getCountry()));
        radio.setCountryCode(StringUtils.defaultString(channel.getCountryCode()));
        radio.setCodec(StringUtils.defaultString(channel.getCodec()));
        radio.setBitrate(StringUtils.defaultString(channel.getBitrate()));
        radio.setLogo(channel.getLogo());
        radio.setWeb(channel.getWeb());

        // Tags are joined with commas: ["jazz", "blues"] gives "jazz,blues". An empty first tag
        // leaves the string empty, so the next tag is added without a leading comma.
        String tags = "";

        if (CollectionUtils.isNotEmpty(channel.getTags())) {
            for (String tag :  channel.getTags()) {
                if (StringUtils.isNotEmpty(tags)) {
                    tags = tags + "," + tag;
                } else {
                    tags = tag;
                }
            }
        }

        // Only the first option's URL is stored. With no options the stream URL is empty.
        radio.setStreamUrl("");
        if(CollectionUtils.isNotEmpty(channel.getOptions()) && channel.getOptions().get(0) != null) {
            radio.setStreamUrl(StringUtils.defaultString(channel.getOptions().get(0).getUrl()));
        }

        radio.setTags(tags);

        return radio;
    }

    private void drawPlayerStatus() {
        // Unlike the change listener, this reads the track's own isPlaying flag rather than
        // PlaybackStatus.
        if (isPlayingActive()) {
            if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                infoStreamchannelFragmentBinding.playButton.setText(getResources().getText(R.string.pause));
            } else {
                infoStreamchannelFragmentBinding.playButton.setText(getResources().getText(R.string.play));
            }
        }
    }

    private boolean isPlayingActive() {
        // The current track is treated as this channel only if it is a radio stream with the same
        // station name and country code. A channel with a null name or country code never matches.
        if (PlaybackQueue.getTrackCurrent() != null && mChannel != null
                && mChannel.getName() != null && mChannel.getCountryCode() != null
                && PlaybackQueue.getTrackCurrent().isRadioStream()
                && PlaybackQueue.getTrackCurrent().getRadioStationName().equals(mChannel.getName())
                && PlaybackQueue.getTrackCurrent().getRadioStationCountryCode().equals(mChannel.getCountryCode())) {
            return true;
        }

        return false;
    }

    private void initListerPlaybackQueue() {
        // The assignment also keeps the listener in mChangeCurrentListener, so onDestroyView can
        // remove the same instance.
        PlaybackQueue.setChangeCurrentListener(mChangeCurrentListener = new ChangeCurrentListener() {

            @Override
            public void change(Track track) {
                // Ignores changes that don't concern this channel. PAUSE_STATUS shows "play",
                // matching the tap handler, which resumes in that status.
                if (isPlayingActive()) {
                    if (PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS) {
                        infoStreamchannelFragmentBinding.playButton.setText(getResources().getText(R.string.play));
                    } else {
                        infoStreamchannelFragmentBinding.playButton.setText(getResources().getText(R.string.pause));
                    }
                }
            }
        });
    }

    private static void notifyFollowingRadio() {
        if(SingleContext.getMainActivity() != null) {
            MainActivity.notifyFollowingRadio();
        }
    }
}
