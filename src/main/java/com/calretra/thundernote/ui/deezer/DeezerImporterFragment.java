/*
 * Runs a Deezer playlist import as a series of step views, of which the fragment's own handlers
 * show one at a time: intro, URL input, progress, success and failure. The import button checks
 * the URL, switches to the progress step and starts a worker thread that fetches the playlist,
 * stores a new playlist for the current user and hands its tracks to AsynImporterTrack. Failures
 * are posted back to the main looper. mPlaylist is shared state: the worker writes it, and the
 * success display and go-to-playlist handler read it. The progress step is driven through
 * updateStatus, a BaseFragment hook.
 */
package com.calretra.thundernote.ui.deezer;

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
import com.calretra.thundernote.databinding.DeezerImporterFragmentBinding;
import com.calretra.thundernote.deezer.DeezerPlaylistHelper;
import com.calretra.thundernote.extractor.SpotifyPlaylist;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.spotify.AsynImporterTrack;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.HashMap;

public class DeezerImporterFragment extends BaseFragment {

    private static final String PROCESSED_KEY = "{{:processed}}";
    private static final String TOTAL_FILES_KEY = "{{:total_files}}";
    private static final String PROCESSED_PATTERN = PROCESSED_KEY+"/"+TOTAL_FILES_KEY;
    private static final String DEEZER_PLAYLIST_PATTERN = "https://www.deezer.com/es/playlist/";
    private static final String DEEZER_PLAYLIST_PATTERN_2 = "https://deezer.page.link/";

    private DeezerImporterFragmentBinding mDeezerImporterFragmentBinding;
    private OnListFragmentInteractionListener mListener;
    /**
     * Set by processPlaylist once the database row exists; null until then, so anything reading it
     * assumes an import has succeeded.
     */
    private Playlist mPlaylist;

    public DeezerImporterFragment() {
        // Required empty public constructor
    }

    public static DeezerImporterFragment newInstance() {
        DeezerImporterFragment fragment = new DeezerImporterFragment();
        // An empty arguments bundle is attached, so getArguments is non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mDeezerImporterFragmentBinding  =  DataBindingUtil.inflate(inflater, R.layout.deezer_importer_fragment, container, false);

        ToolbarViewModel toolbarViewModel =  ViewModelProviders.of(this).get(ToolbarViewModel.class);
        // mListener is already set here because onAttach runs before onCreateView in the fragment
        // lifecycle.
        toolbarViewModel.renderToolbar(getResources().getString(R.string.importer_deezer), 0, null,this);
        mDeezerImporterFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.setListener(mListener);

        // These calls attach handlers to views of the binding inflated above, so they must follow
        // the inflate.
        initToolbar();
        bindingNextStep2Btn();
        bindingImportBtn();

        bindingUrlImput();
        bindingGoToPlaylist();
        bindingBack();
        return mDeezerImporterFragmentBinding.getRoot();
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

    private void initToolbar() {
        mDeezerImporterFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    private void bindingSearchBth() {

        this.mDeezerImporterFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).openSummarySearch("",0);
            }
        });
    }

    private void bindingImportBtn() {

        mDeezerImporterFragmentBinding.deezerImporterStep2.processBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A previous error is hidden first, so a valid retry does not leave a stale
                // message on screen.
                mDeezerImporterFragmentBinding.deezerImporterStep2.labelError.setVisibility(View.GONE);
                String url = mDeezerImporterFragmentBinding.deezerImporterStep2.url.getText().toString();
                // An empty field and a URL without either prefix both end in showError, so nothing
                // is started.
                if (url!= null && !"".equals(url)) {
                    if (url.contains(DEEZER_PLAYLIST_PATTERN) || url.contains(DEEZER_PLAYLIST_PATTERN_2)) {
                        showProcessingDisplay();
                        // The fetch and the insert run on a worker thread, so the progress step
                        // draws and the screen keeps responding.
                        new Thread(() -> processUrl(url)).start();
                    } else {
                        showError();
                    }
                } else {
                    showError();
                }
            }
        });
    }

    private void processUrl(String url) {
        // Type 0 is passed, so neither the playlist nor the import record is given type 2.
        processPlaylist(url, 0);
    }

    private void processPlaylist(String url, int type) {
        try {


            // Permits everything on the calling thread, so the blocking fetch and the database
            // insert below run without StrictMode penalties.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);


            // A blocking network fetch; it runs on the worker thread started by the import button.
            com.calretra.thundernote.spotify.Playlist spotifyPlaylist = DeezerPlaylistHelper.getPlaylist(url);


            // A null playlist or a null or empty track list posts the failure step instead of
            // storing anything.
            if (spotifyPlaylist != null && spotifyPlaylist.getTracks() != null && spotifyPlaylist.getTracks().size() != 0) {

                // Tracks are capped at 300: a 450-track playlist keeps indices 0 to 299 and the
                // other 150 are not imported.
                if (spotifyPlaylist.getTracks().size() > 300) {
                    spotifyPlaylist.setTracks(spotifyPlaylist.getTracks().subList(0, 300));
                }


                // The new playlist belongs to MainActivity.user and takes the fetched name.
                com.calretra.thundernote.model.playlists.Playlist playlist = new com.calretra.thundernote.model.playlists.Playlist(MainActivity.user.getId(), spotifyPlaylist.getName());
                // Type 1 is stored as 2 on both the playlist and the import record; other types
                // pass through to the import record as given.
                if (type == 1) {
                    playlist.setType(2);
                }
                // The returned id links the imported tracks to this row and is also copied into
                // mPlaylist for later navigation.
                Long id = PlaylistDao.get(getContext()).addPlaylist(playlist, getContext());

                SpotifyPlaylist spotifyPlaylistDb = new SpotifyPlaylist();
                spotifyPlaylistDb.setId(id);
                spotifyPlaylistDb.setName(spotifyPlaylist.getName());
                spotifyPlaylistDb.setTracks(spotifyPlaylist.getTracks());
                spotifyPlaylistDb.setType((type == 1 ? 2 : type));

                AsynImporterTrack importerTrack = new AsynImporterTrack();
                // Track import is delegated here, so the success step is not shown by this method.
                importerTrack.execute(spotifyPlaylistDb);

                mPlaylist = playlist;
                // The Long id is narrowed to int for the model object.
                mPlaylist.setId(id.intValue());

                if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The check is repeated inside the runnable because
                            // SingleContext.context may change between posting and running.
                            if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                                ((MainActivity) SingleContext.context).sendNotifyAddMyPlayList(0L);
                            }
                        }
                    });
                }
            } else {
               // View changes are posted to the main looper because this code runs on the worker
               // thread.
               new Handler(Looper.getMainLooper()).post(this::showFailureDisplay);
            }
        } catch (Exception e) {
            // Any exception from the fetch, the insert or the setup above ends in the same failure
            // step.
            new Handler(Looper.getMainLooper()).post(this::showFailureDisplay);
        }
    }

    private void showError() {
        mDeezerImporterFragmentBinding.deezerImporterStep2.labelError.setVisibility(View.VISIBLE);
        // Shown under the URL field; bindingUrlImput hides it again on the next edit.
        mDeezerImporterFragmentBinding.deezerImporterStep2.labelError.setText("Url invalida");
    }

    private void bindingNextStep2Btn() {

        // Moves from the intro step to the URL input step, hiding every other step.
        this.mDeezerImporterFragmentBinding.importerStep1.nextStep2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDeezerImporterFragmentBinding.step1Import.setVisibility(View.GONE);
                mDeezerImporterFragmentBinding.step2Import.setVisibility(View.VISIBLE);
                mDeezerImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
                mDeezerImporterFragmentBinding.step4Success.setVisibility(View.GONE);
                mDeezerImporterFragmentBinding.step5Success.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Called on the main thread before the worker starts, so the progress step is visible during
     * the fetch.
     */
    private void showProcessingDisplay() {
        mDeezerImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step3Progress.setVisibility(View.VISIBLE);
        mDeezerImporterFragmentBinding.step4Success.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step5Success.setVisibility(View.GONE);
    }

    /**
     * Shows only the success step and builds its message from the imported playlist name.
     */
    @Override
    public void showSuccesfullDisplay() {
        mDeezerImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step4Success.setVisibility(View.VISIBLE);
        mDeezerImporterFragmentBinding.step5Success.setVisibility(View.GONE);


            // mPlaylist must be set before this runs; the name replaces the {{:playlist_name}}
            // placeholder and the result is rendered as HTML.
            String statusString = getString(R.string.importing_successful).replace("{{:playlist_name}}",mPlaylist.getName());


            TextView statusLabel = (TextView) mDeezerImporterFragmentBinding.step4Success.findViewById(R.id.importing_successful);
            statusLabel.setText(Html.fromHtml(statusString));

    }

    /**
     * Shows only the failure step, whose back button is wired here to return to the URL input.
     */
    @Override
    public void showFailureDisplay() {
        mDeezerImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step4Success.setVisibility(View.GONE);
        mDeezerImporterFragmentBinding.step5Success.setVisibility(View.VISIBLE);
        View button = mDeezerImporterFragmentBinding.step5Success.findViewById(R.id.back);
        // This handler returns to step 2, where the entered URL is still in the field, so the user
        // can correct it and retry.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeezerImporterFragmentBinding.step5Success.setVisibility(View.GONE);
                mDeezerImporterFragmentBinding.step2Import.setVisibility(View.VISIBLE);
            }
        });
    }

    private void bindingUrlImput() {

        // Only onTextChanged acts, hiding the error on every change to the URL field.
        this.mDeezerImporterFragmentBinding.deezerImporterStep2.url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                mDeezerImporterFragmentBinding.deezerImporterStep2.labelError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void bindingGoToPlaylist() {

        // Opens the imported playlist via the host with SHOW_PLAYLIST and an empty argument map;
        // relies on mPlaylist having been set and on the fragment still being attached.
        mDeezerImporterFragmentBinding.importerStep4.goToPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                HashMap<String, String> argumentsBundle = new HashMap<>();

                mListener.onListFragmentInteraction(mPlaylist, UtilsConstants.SHOW_PLAYLIST, argumentsBundle);


            }
        });
    }

    public void bindingBack() {

        // Sends the host to the playlist list with no item selected; mListener is null after
        // onDetach, so this only works while attached.
        mDeezerImporterFragmentBinding.importerStep5.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> argumentsBundle = new HashMap<>();
                mListener.onListFragmentInteraction(null,UtilsConstants.SHOW_MY_PLAYLISTS,argumentsBundle);
            }
        });
    }

    @Override
    public void updateStatus(String currentTrackName, String processedFiles, int indexProcessedFiles, int totalSize) {

        this.mDeezerImporterFragmentBinding.importerStep3.statusProgress.setText(processedFiles);
        this.mDeezerImporterFragmentBinding.importerStep3.trackInfoProgress.setText(currentTrackName);
        this.mDeezerImporterFragmentBinding.importerStep3.progressbarPredict.setMax(totalSize);
        this.mDeezerImporterFragmentBinding.importerStep3.progressbarPredict.setProgress(indexProcessedFiles);
    }

}
