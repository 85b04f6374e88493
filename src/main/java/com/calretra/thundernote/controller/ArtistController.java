/*
 * Handles the buttons of an artist screen: liking and unliking the artist, playing its tracks in
 * order or shuffled, and pausing. Liking and unliking first flip the view model's liked flag, then
 * post the favourite change to ArtistService 100 ms later on a Handler, followed by a notification
 * to the hosting activity and a favourites refresh. Playing loads PlaybackQueue's temporary list
 * and signals the listener to play from position 0, while resume and pause go to the PlayerService
 * session callback. One shared instance lives in a static field until destroy clears it.
 */
package com.calretra.thundernote.controller;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.service.ArtistService;
import com.calretra.thundernote.service.IArtistService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtistController implements IArtistController {

    private static IArtistController mArtistController = null;

    /**
     * May be replaced by setInfoArtistViewModel and is null after destroy.
     */
    private InfoArtistViewModel mInfoArtistViewModel;
    private OnListFragmentInteractionListener mListener;
    private IArtistService mArtistService;

    private ArtistController(){}

    public void onLiked(View view) {
        this.liked();
    }

    /**
     * The UI flag is set before the service call so the button changes at once; the favourite
     * write itself happens later in actionLiked.
     */
    public void liked() {
        this.renderUILiked();
        this.actionLiked();
    }

    private void actionLiked() {
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one, such as the main thread; the Runnable reads mInfoArtistViewModel when it
        // runs, not when it is posted.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // If the view model, artist or name is missing by the time this runs, for example
                // after destroy, only a generic error toast is shown.
                if (mInfoArtistViewModel != null && mInfoArtistViewModel.getArtist() != null && mInfoArtistViewModel.getArtist().getName() != null) {
                    addFavourite(mInfoArtistViewModel.getArtist().getName(), mInfoArtistViewModel.getBaseFragment().getContext());
                    if (SingleContext.getMainActivity() != null) {
                        SingleContext.getMainActivity().refreshFavouriteArtists();
                    }
                } else {
                    Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
                }
            }
        };
        handler.postDelayed(runnable, 100);
    }

    public void onUnliked(View view) {
        this.unliked();
    }

    /**
     * Mirrors liked: the flag is cleared first, and removal from favourites follows after the same
     * 100 ms delay.
     */
    public void unliked() {
        this.renderUIUnliked();
        this.actionunLiked();
    }

    private void actionunLiked() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (mInfoArtistViewModel != null && mInfoArtistViewModel.getArtist() != null && mInfoArtistViewModel.getArtist().getName() != null) {
                    removeFavourite(mInfoArtistViewModel.getArtist().getName(), mInfoArtistViewModel.getBaseFragment().getContext());
                    if (SingleContext.getMainActivity() != null) {
                        SingleContext.getMainActivity().refreshFavouriteArtists();
                    }
                } else {
                    Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
                }
            }
        };
        handler.postDelayed(runnable, 100);
    }

    public void onPlayShuffle(View view) {
        // Returns silently, with no toast, when there is no view model or no track list.
        if (mInfoArtistViewModel == null || mInfoArtistViewModel.getTracks() == null) return;
        // Copies before shuffling so the view model's list keeps its order; only the queue gets
        // the shuffled order.
        List tracks = new ArrayList();
        tracks.addAll(mInfoArtistViewModel.getTracks());
        Collections.shuffle(tracks);
        PlaybackQueue.setPlayListBrowserTemp(tracks, null);
        this.startPlay(mListener);
        if (mInfoArtistViewModel == null) {
            Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
            return;
        }
        // Marks the screen active, so a later onPlayNow takes the resume or reload path instead of
        // the first-play path.
        mInfoArtistViewModel.setActive(true);
        mInfoArtistViewModel.setPlaying(true);

    }

    /**
     * Order of cases: not yet active loads the artist queue and plays from the start; PAUSE_STATUS
     * resumes; any other case reloads the queue and restarts.
     */
    public void onPlayNow(View view) {
        if (mInfoArtistViewModel == null) {
            Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
            return;
        }

        if (mInfoArtistViewModel == null && mInfoArtistViewModel.getTracks() != null) {
            PlaybackQueue.setPlayListBrowserTemp(mInfoArtistViewModel.getTracks(), null);
            this.startPlay(mListener);
            return;
        }

        if (!mInfoArtistViewModel.isActive()) {
            PlaybackQueue.setPlayListBrowserTemp(mInfoArtistViewModel.getTracks(), null);
            this.startPlay(mListener);

            if (mInfoArtistViewModel == null) {
                Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
                return;
            }
            mInfoArtistViewModel.setPlaying(true);
            mInfoArtistViewModel.setActive(true);
            return;
        }

        // With PAUSE_STATUS, playback resumes rather than reloading, so the current queue and
        // position are kept.
        if (PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS) {
            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onResume();
            mInfoArtistViewModel.setPlaying(true);
            if (mInfoArtistViewModel == null) {
                Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
                return;
            }
            mInfoArtistViewModel.setActive(true);
            return;
        }

        // Reached when the screen is already active and the app status is not PAUSE_STATUS, for
        // example while playing; the queue is reloaded and playback starts again from position 0.
        PlaybackQueue.setPlayListBrowserTemp(mInfoArtistViewModel.getTracks(), null);
        this.startPlay(mListener);

        if (mInfoArtistViewModel == null) {
            Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
            return;
        }

        mInfoArtistViewModel.setPlaying(true);
        mInfoArtistViewModel.setActive(true);


    }

    public void onPauseNow(View view) {
        // Pauses whatever the shared player is playing; the view model's playing flag is cleared
        // only when a view model is attached, and its active flag is left as it was.
        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPause();
        if(mInfoArtistViewModel != null){
            mInfoArtistViewModel.setPlaying(false);
        }

    }

    /**
     * Returns false instead of asking the service once destroy has cleared it.
     */
    public boolean isFavourite(String name, Context context) {
        if (mArtistService == null) {
            return false;
        }
        return mArtistService.isFavourite(name, context);
    }

    /**
     * Called from the delayed Runnable; after the service write it notifies the host activity with
     * id 0, then asks the view model to render the add action.
     */
    public void addFavourite(String name, Context context) {
        try {
            mArtistService.addToFavourite(name, context);
            this.sendNotifyAddArtist(0l);
            if (mInfoArtistViewModel == null) return;
            mInfoArtistViewModel.renderActionFavourite("add_in_favourites_artists", true);
        } catch (Exception e) {
            mInfoArtistViewModel.renderError(e);
            return;
        }
    }

    public void removeFavourite(String name, Context context) {
        try {
            mArtistService.deleteFromFavourite(name, context);
            this.sendNotifyDeleteArtist(0l);
            if (mInfoArtistViewModel == null) return;
            mInfoArtistViewModel.renderActionFavourite("delete_from_favourites", false);
        } catch (Exception e) {
            mInfoArtistViewModel.renderError(e);
            return;
        }
    }

    private ArtistController(InfoArtistViewModel infoArtistViewModel, OnListFragmentInteractionListener listener) {
        mInfoArtistViewModel = infoArtistViewModel;
        mListener = listener;
        mArtistService = ArtistService.getArtistService();

    }

    @Override
    public void setInfoArtistViewModel(InfoArtistViewModel infoArtistViewMode) {
        mInfoArtistViewModel = infoArtistViewMode;
    }

    /**
     * Later calls return the existing instance and ignore their arguments, so a new screen is
     * bound only through setInfoArtistViewModel or after a prior destroy.
     */
    public static IArtistController getInstance(InfoArtistViewModel infoArtistViewModel, OnListFragmentInteractionListener listener) {
        if (mArtistController == null) {
            mArtistController = new ArtistController(infoArtistViewModel, listener);
        }
        return mArtistController;
    }

    private void startPlay(OnListFragmentInteractionListener mListener) {
        Map params = new HashMap();
        params.put(UtilsConstants.POSITION, 0);
        mListener.onListFragmentInteraction(null, UtilsConstants.PLAY_TRACK_ACTION, params);
    }

    private void renderUILiked() {
        if (mInfoArtistViewModel == null) {
            Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
            return;
        }
        mInfoArtistViewModel.setLiked(true);
    }

    private void renderUIUnliked() {
        if (mInfoArtistViewModel == null) {
            Toast.makeText(SingleContext.context, R.string.generic_error, Toast.LENGTH_LONG).show();
            return;
        }
        mInfoArtistViewModel.setLiked(false);
    }

    private void sendNotifyAddArtist(Long artistId) {
        // Only a MainActivity host receives the notification; any other activity, or none, is
        // skipped without error.
        FragmentActivity fragmentActivity = mInfoArtistViewModel.getBaseFragment().getActivity();
        if (fragmentActivity instanceof MainActivity) {
            ((MainActivity) fragmentActivity).sendNotifyAddArtist(artistId);
        }
    }

    private void sendNotifyDeleteArtist(Long artistId) {
        FragmentActivity fragmentActivity = this.mInfoArtistViewModel.getBaseFragment().getActivity();
        if (fragmentActivity instanceof MainActivity) {
            ((MainActivity) fragmentActivity).sendNotifyDeleteArtist(artistId);
        }
    }

    @Override
    public void destroy() {
        mArtistService = null;
        mInfoArtistViewModel = null;
        mListener = null;
        mArtistController = null;
    }
}
