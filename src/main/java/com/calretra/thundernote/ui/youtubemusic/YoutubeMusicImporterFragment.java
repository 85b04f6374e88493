/*
 * Runs a step-by-step screen that imports a YouTube Music playlist as a new playlist for the
 * current user. Five step views in one binding act as pages: intro, URL entry, progress, success
 * and failure, and each step switch leaves only one of them visible. A valid URL shows the
 * progress step and starts a worker thread that fetches the playlist, stores a new Playlist row,
 * passes the tracks to AsynImporterTrack, and posts UI work back to the main looper. mPlaylist,
 * written on that worker thread, is read later by the success text and the go-to-playlist button,
 * and mListener, set in onAttach, carries navigation to the host activity.
 */
package com.calretra.thundernote.ui.youtubemusic;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.YtmusicImporterFragmentBinding;
import com.calretra.thundernote.extractor.SpotifyPlaylist;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.spotify.AsynImporterTrack;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.youtube.YtMusicPlaylistHelper;

import java.util.HashMap;

public class YoutubeMusicImporterFragment extends BaseFragment {
    private OnListFragmentInteractionListener mListener;
    /**
     * Set in processPlaylist once the database insert has returned an id; both
     * showSuccesfullDisplay and the go-to-playlist click read it, so they expect an import to have
     * reached that point.
     */
    private Playlist mPlaylist;
    private static final String YOUTUBE_MUSIC_PLAYLIST_PATTERN = "https://music.youtube.com/playlist?list=";
    private YtmusicImporterFragmentBinding mYtMusicImporterFragmentBinding;
    private static final String TOTAL_FILES_KEY = "{{:total_files}}";
    private static final String PROCESSED_KEY = "{{:processed}}";
    /**
     * Joins the two placeholders into "{{:processed}}/{{:total_files}}".
     */
    private static final String PROCESSED_PATTERN = PROCESSED_KEY +  "/" + TOTAL_FILES_KEY;
    //Ejemplo https://www.youtube.com/watch?v=eVli-tstM5E
    private static String pattern_youtube="https://www.youtube.com/watch?v=";

    public YoutubeMusicImporterFragment() {}

    /**
     * The arguments Bundle is empty; the fragment takes all of its input from the URL field.
     */
    public static YoutubeMusicImporterFragment newInstance() {
        YoutubeMusicImporterFragment fragment = new YoutubeMusicImporterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created here and every binding* and show* method uses it, so none of them
        // may run before onCreateView.
        mYtMusicImporterFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.ytmusic_importer_fragment, container, false);
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.importer_youtube_music), 0, null, this);
        mYtMusicImporterFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        // The fragment lifecycle calls onAttach before onCreateView, so mListener is already set
        // when it is handed to the toolbar.
        toolbarViewModel.setListener(mListener);
        initToolbar();
        bindingNextStep2Btn();
        bindingImportBtn();
        bindingUrlImput();
        bindingGoToPlaylist();
        bindingBack();
        return mYtMusicImporterFragmentBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            // A host without the listener fails as soon as it attaches, instead of failing later
            // on the first navigation click.
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity; the click handlers
        // that call mListener would then throw a NullPointerException.
        mListener = null;
    }

    private void initToolbar() {
        mYtMusicImporterFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mYtMusicImporterFragmentBinding.toolbar.toolbar.setTitle(getString(R.string.importer_youtube_music));
    }

    private void bindingSearchBth() {
        mYtMusicImporterFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)YoutubeMusicImporterFragment.this.getActivity()).openSummarySearch("", 0);
            }
        });
    }

    private void bindingImportBtn() {
        mYtMusicImporterFragmentBinding.ytmusicImporterStep2.processBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Hides any earlier error before the new text is checked, so the label reflects
                // only this attempt.
                mYtMusicImporterFragmentBinding.ytmusicImporterStep2.labelError.setVisibility(View.GONE);
                String url = mYtMusicImporterFragmentBinding.ytmusicImporterStep2.url.getText().toString();
                // An empty field fails both the emptiness check and the prefix check and ends in
                // showError.
                if(url!= null && !"".equals(url) && url.contains(YOUTUBE_MUSIC_PLAYLIST_PATTERN)) {
                    showProcessingDisplay();
                    processUrl(url);
                } else {
                    showError();
                }
            }
        });
    }

    private void processUrl(String url) {
        if(url.contains(YOUTUBE_MUSIC_PLAYLIST_PATTERN)) {
            showProcessingDisplay();
            // The fetch and the insert run on a worker thread, so the progress step draws and
            // the screen keeps responding.
            new Thread(() -> processPlaylist(url, 0)).start();
        } else {
            showError();
        }

    }

    private void processPlaylist(String url, int type){
        try{
            // The playlist is fetched on the calling thread, the worker thread of processUrl
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            com.calretra.thundernote.spotify.Playlist playlist = YtMusicPlaylistHelper.getPlaylist(url);
            // A null result, a null track list and an empty track list are all treated as a failed
            // import; nothing is written to the database.
            if(playlist == null || playlist.getTracks() == null || playlist.getTracks().size() == 0) {
                // The failure view is touched on the main looper because Android views may only
                // change on the thread that created them.
                new Handler(Looper.getMainLooper()).post(this::showFailureDisplay);
                return;
            }
            // Import at most 300 tracks
            if(playlist.getTracks().size() > 300) {
                // subList keeps indices 0 to 299, so a playlist of 450 tracks is imported as 300;
                // a playlist of exactly 300 is left unchanged.
                playlist.setTracks(playlist.getTracks().subList(0, 300));
            }
            Playlist albunPlaylist = new Playlist(MainActivity.user.getId(), playlist.getName());
            // processUrl always passes 0, so from this screen the playlist keeps its default type;
            // only type 1 marks it as an album.
            if(type == 1) {
                albunPlaylist.setType(Playlist.ALBUM_TYPE);
            }
            // The insert runs before the track import because the importer needs the new row's id.
            Long playlistId = PlaylistDao.get(this.getContext()).addPlaylist(albunPlaylist, this.getContext());

            SpotifyPlaylist trackSpotifyPlaylist = new SpotifyPlaylist();
            trackSpotifyPlaylist.setId(playlistId);
            trackSpotifyPlaylist.setName(playlist.getName());
            trackSpotifyPlaylist.setTracks(playlist.getTracks());
            // Maps the caller's type to the importer's codes: 1 becomes 2, and any other value,
            // including the 0 used here, passes through unchanged.
            trackSpotifyPlaylist.setType(type == 1? 2 : type);
            AsynImporterTrack asynTask = new AsynImporterTrack();
            asynTask.execute(trackSpotifyPlaylist);

            this.mPlaylist = albunPlaylist;
            this.mPlaylist.setId(playlistId.intValue());
            // Skips the notification when the shared context is null or is not the main activity.
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main looper because the shared context can change
                        // between posting the Runnable and running it.
                        if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                            ((MainActivity) SingleContext.context).sendNotifyAddMyPlayList(0L);
                        }

                    }
                });
            }
        } catch(Exception e) {
            // Any exception, whether from the fetch, the insert or the importer setup, ends on the
            // failure step rather than escaping the worker thread.
            new Handler(Looper.getMainLooper()).post(this::showFailureDisplay);
        }
    }

    private void showError() {
        mYtMusicImporterFragmentBinding.ytmusicImporterStep2.labelError.setVisibility(View.VISIBLE);
        // The error text is fixed, whichever check failed.
        mYtMusicImporterFragmentBinding.ytmusicImporterStep2.labelError.setText("Url invalida");
    }

    private void bindingNextStep2Btn() {
        mYtMusicImporterFragmentBinding.importerStep1.nextStep2Btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                mYtMusicImporterFragmentBinding.step1Import.setVisibility(View.GONE);
                mYtMusicImporterFragmentBinding.step2Import.setVisibility(View.VISIBLE);
                mYtMusicImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
                mYtMusicImporterFragmentBinding.step4Success.setVisibility(View.GONE);
                mYtMusicImporterFragmentBinding.step5Success.setVisibility(View.GONE);
            }
        });
    }

    private void showProcessingDisplay()
    {
        mYtMusicImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step3Progress.setVisibility(View.VISIBLE);
        mYtMusicImporterFragmentBinding.step4Success.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step5Success.setVisibility(View.GONE);
    }

    @Override
    public void showSuccesfullDisplay()
    {
        mYtMusicImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step4Success.setVisibility(View.VISIBLE);
        mYtMusicImporterFragmentBinding.step5Success.setVisibility(View.GONE);
        String displayTxt = getString(R.string.importing_successful);
        // Fills the {{:playlist_name}} placeholder of the string resource with the stored
        // playlist's name, then renders the result as HTML; mPlaylist must already be set or this
        // throws a NullPointerException.
        displayTxt = displayTxt.replace("{{:playlist_name}}", this.mPlaylist.getName());
        TextView textView = (TextView)mYtMusicImporterFragmentBinding.step4Success.findViewById(R.id.importing_successful);
        textView.setText(Html.fromHtml(displayTxt));
    }

    @Override
    public void showFailureDisplay()
    {
        mYtMusicImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step4Success.setVisibility(View.GONE);
        mYtMusicImporterFragmentBinding.step5Success.setVisibility(View.VISIBLE);
        // The listener is set again on every failure. setOnClickListener replaces the previous
        // one, so if this is the same view bindingBack uses, a retry back to URL entry takes the
        // place of the jump to My Playlists.
        mYtMusicImporterFragmentBinding.step5Success.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mYtMusicImporterFragmentBinding.step5Success.setVisibility(View.GONE);
                // Only step 5 is hidden and step 2 shown, since the failure step is the only other
                // page visible at this point.
                mYtMusicImporterFragmentBinding.step2Import.setVisibility(View.VISIBLE);
            }
        });
    }

    private void bindingUrlImput() {
        mYtMusicImporterFragmentBinding.ytmusicImporterStep2.url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit hides the error label, so an "invalid URL" message disappears as soon
                // as the user starts correcting the text.
                mYtMusicImporterFragmentBinding.ytmusicImporterStep2.labelError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    public void bindingGoToPlaylist() {
        mYtMusicImporterFragmentBinding.importerStep4.goToPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                // Opens the imported playlist through the host listener with an empty parameter
                // map.
                mListener.onListFragmentInteraction(mPlaylist, UtilsConstants.SHOW_PLAYLIST, params);
            }
        });
    }

    public void bindingBack() {
        mYtMusicImporterFragmentBinding.importerStep5.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                // Passes no playlist, since the target is the whole list of the user's playlists.
                mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_MY_PLAYLISTS, params);
            }
        });
    }

    @Override
    public void updateStatus(String track, String status, int processedFiles, int totalFiels)
    {
        mYtMusicImporterFragmentBinding.importerStep3.statusProgress.setText(status);
        mYtMusicImporterFragmentBinding.importerStep3.trackInfoProgress.setText(track);
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum; for example, 5 processed of 20 fills a quarter of the bar.
        mYtMusicImporterFragmentBinding.importerStep3.progressbarPredict.setMax(totalFiels);
        mYtMusicImporterFragmentBinding.importerStep3.progressbarPredict.setProgress(processedFiles);
    }
}
