/*
 * Imports a Spotify playlist or album, given by a pasted open.spotify.com link, into a new local
 * playlist, moving the screen through five panels: intro, link entry, progress, success and
 * failure. The import button validates the link, and processUrl cuts out the id and shows the
 * progress panel. processPlaylist then runs on a new thread to fetch the tracks, store the
 * playlist and hand the tracks on. The fragment passes itself to Helper.getPlaylist, and its
 * updateStatus, showSuccesfullDisplay and showFailureDisplay overrides redraw the panels.
 * mPlaylist links the worker thread to the success panel and the go-to-playlist button.
 */
package com.calretra.thundernote.ui.spotify;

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
import com.calretra.thundernote.databinding.SpotifyImporterFragmentBinding;
import com.calretra.thundernote.extractor.SpotifyPlaylist;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.spotify.Helper;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.HashMap;

public class SpotifyImporterFragment extends BaseFragment{

    private static final String SPOTIFY_PLAYLIST_PATTERN = "open.spotify.com/playlist/";
    private static final String SPOTIFY_ALBUM_PATTERN = "open.spotify.com/album/";

    private static final String PROCESSED_PATTERN = "{{:processed}}/{{:total_files}}";
    private static final String PROCESSED_KEY = "{{:processed}}";
    private static final String TOTAL_FILES_KEY = "{{:total_files}}";

    /**
     * Host activity, set in onAttach and cleared in onDetach; the toolbar and the go-to-playlist
     * and back buttons send navigation through it.
     */
    private OnListFragmentInteractionListener mListener;

    private SpotifyImporterFragmentBinding spotifyImporterFragmentBinding;
    /**
     * Stored playlist of the last import, carrying the id the DAO assigned; read by the success
     * panel text and by the go-to-playlist button.
     */
    private Playlist mPlaylist;

    public SpotifyImporterFragment() {
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static SpotifyImporterFragment newInstance() {
        SpotifyImporterFragment fragment = new SpotifyImporterFragment();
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
        spotifyImporterFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.spotify_importer_fragment, container,false);

        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.importer_spotify), 0, null, this);

        spotifyImporterFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);

        // onAttach runs before onCreateView, so mListener is already set when it is handed to the
        // toolbar view model here.
        toolbarViewModel.setListener(mListener);

        initToolbar();

        // Each panel's buttons and the link field get their listeners once per created view.
        bindingNextStep2Btn();
        bindingImportBtn();
        bindingUrlImput();
        bindingGoToPlaylist();
        bindingBack();

        return spotifyImporterFragmentBinding.getRoot();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnListFragmentInteractionListener; any other host fails at once
        // with a RuntimeException.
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
        // Cambiar el fondo del toolbar
        spotifyImporterFragmentBinding.toolbar.toolbar
                .setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    private void bindingSearchBth() {
        spotifyImporterFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).openSummarySearch("", 0);
            }
        });
    }



    private void bindingImportBtn() {
        spotifyImporterFragmentBinding.importerStep2.processBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Clears an error left by an earlier attempt before validating again.
                        spotifyImporterFragmentBinding.importerStep2.labelError.setVisibility(View.GONE);
                        // Validar
                        String url = spotifyImporterFragmentBinding.importerStep2.url.getText().toString();

                        if (
                                url == null
                                || "".equals(url)
                                || (!url.contains(SPOTIFY_PLAYLIST_PATTERN) && !url.contains(SPOTIFY_ALBUM_PATTERN))
                        ) {
                            showError();
                            return;
                        }

                        processUrl(url);

                    }
        });
    }

    /**
     * Cuts the id out of a validated link. The playlist pattern is checked first, so a link
     * containing both is read as a playlist (type 0); an album gives type 1. Whatever follows the
     * pattern must be at least 4 characters long.
     */
    private void processUrl(String url) {
        String spotifyPlaylistId = null;
        int type = 0;
        if(url.contains(SPOTIFY_PLAYLIST_PATTERN)) {

            int initialIndex = url.indexOf(SPOTIFY_PLAYLIST_PATTERN);

            if(initialIndex < 0) {
                showError();
                return;
            }

            spotifyPlaylistId = url.substring(initialIndex + SPOTIFY_PLAYLIST_PATTERN.length(), url.length());

            if(spotifyPlaylistId.length() < 4) {
                showError();
                return;
            }
        } else if(url.contains(SPOTIFY_ALBUM_PATTERN)) {
            type = 1;

            int initialIndex = url.indexOf(SPOTIFY_ALBUM_PATTERN);

            if(initialIndex < 0) {
                showError();
                return;
            }

            spotifyPlaylistId = url.substring(initialIndex + SPOTIFY_ALBUM_PATTERN.length(), url.length());

            if(spotifyPlaylistId.length() < 4) {
                showError();
                return;
            }
        }

        if(spotifyPlaylistId == null) {
            showError();
            return;
        }

        // A trailing path or query is cut only when its / or ? sits past index 4. In the example
        // the ? is at index 7, giving 37i9abc, while a separator at index 0 to 4 stays in the id.
        int indexToRemove = spotifyPlaylistId.indexOf("/");

        if(indexToRemove > 4) {
            spotifyPlaylistId = spotifyPlaylistId.substring(0, indexToRemove);
        }

        indexToRemove = spotifyPlaylistId.indexOf("?");

        if(indexToRemove > 4) {
            spotifyPlaylistId = spotifyPlaylistId.substring(0, indexToRemove);
        }

        // The progress panel is shown before processPlaylist runs on a worker thread, so it draws
        // and the screen keeps responding during the fetch.
        showProcessingDisplay();

        // Copied into effectively final locals so the lambda can capture them.
        String playlistId = spotifyPlaylistId;
        int playlistType = type;
        // The link panel is now hidden, so its button can't start a second import until the
        // failure panel's back link shows it again.
        new Thread(() -> processPlaylist(playlistId, playlistType)).start();
    }



    /**
     * Runs on the worker thread, so every panel change is posted to the main looper. A null
     * playlist, a null or empty track list, or any exception along the way ends on the failure
     * panel.
     */
    private void processPlaylist(String spotifyPlaylistId, int type) {
        try {
            // Permits every operation on the calling thread, the worker thread of a click, and the
            // policy stays in place after this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            com.calretra.thundernote.spotify.Playlist playlist = Helper.getPlaylist(spotifyPlaylistId, this, type);

            if(playlist == null) {
                new Handler(Looper.getMainLooper()).post(this::showFailureDisplay);
                return;
            }

            if(playlist.getTracks() == null || playlist.getTracks().size() == 0) {
                new Handler(Looper.getMainLooper()).post(this::showFailureDisplay);
                return;
            }

            // Keeps at most the first 300 tracks: a 450-track playlist imports tracks 0 to 299;
            // subList is a view backed by the fetched list.
            if(playlist.getTracks().size() > 300) {
                playlist.setTracks(playlist.getTracks().subList(0, 300));
            }

            // The local playlist belongs to the signed-in user from MainActivity and takes the
            // Spotify name.
            Playlist myPlaylist = new Playlist(MainActivity.user.getId(), playlist.getName());

            // An album (type 1) is stored with playlist type ALBUM_TYPE. A playlist keeps the
            // default type.
            if(type == 1) {
                myPlaylist.setType(Playlist.ALBUM_TYPE);
            }

            // The DAO returns the new row id, used both as the target of the tracks and as the id
            // of mPlaylist.
            Long playlistId = PlaylistDao.get(getContext()).addPlaylist(myPlaylist, getContext());

            SpotifyPlaylist spotifyPlaylist = new SpotifyPlaylist();
            spotifyPlaylist.setId(playlistId);
            spotifyPlaylist.setName(playlist.getName());
            spotifyPlaylist.setTracks(playlist.getTracks());
            // Playlists stay type 0 here while albums become 2, a different numbering from the one
            // processUrl produced.
            spotifyPlaylist.setType(type == 1 ? 2 : type);

            // Hands the tracks, the name and the new local id to AsynImporterTrack.
            AsynImporterTrack asynImporterTrack = new AsynImporterTrack();
            asynImporterTrack.execute(spotifyPlaylist);

            this.mPlaylist = myPlaylist;
            this.mPlaylist.setId(playlistId.intValue());

            // SingleContext is checked again inside the runnable because it can change between
            // posting and running on the main thread.
            if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                            ((MainActivity)SingleContext.context).sendNotifyAddMyPlayList(0l);
                        }
                    }
                });
            }
        } catch (Exception exception) {
            // Only the failure panel is shown; the exception itself is neither logged nor
            // reported.
            new Handler(Looper.getMainLooper()).post(this::showFailureDisplay);
        }
    }

    /**
     * Shows a fixed error text on the link panel; the next edit or import click hides it again.
     */
    private void showError() {
        spotifyImporterFragmentBinding.importerStep2.labelError.setVisibility(View.VISIBLE);
        spotifyImporterFragmentBinding.importerStep2.labelError.setText("Url invalida");
    }

    /**
     * Moves from the intro panel to the link panel and hides the rest.
     */
    private void bindingNextStep2Btn() {
        spotifyImporterFragmentBinding.importerStep1.nextStep2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spotifyImporterFragmentBinding.step1Import.setVisibility(View.GONE);
                spotifyImporterFragmentBinding.step2Import.setVisibility(View.VISIBLE);
                spotifyImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
                spotifyImporterFragmentBinding.step4Success.setVisibility(View.GONE);
                spotifyImporterFragmentBinding.step5Success.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Leaves only the progress panel visible; updateStatus fills it in.
     */
    private void showProcessingDisplay() {
        spotifyImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step3Progress.setVisibility(View.VISIBLE);
        spotifyImporterFragmentBinding.step4Success.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step5Success.setVisibility(View.GONE);
    }

    /**
     * Requires mPlaylist to be set, because its name replaces {{:playlist_name}} in the success
     * string, which is then rendered as HTML.
     */
    @Override
    public void showSuccesfullDisplay() {
        spotifyImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step4Success.setVisibility(View.VISIBLE);
        spotifyImporterFragmentBinding.step5Success.setVisibility(View.GONE);
        String successMesage = getString(R.string.importing_successful);
        successMesage = successMesage.replace("{{:playlist_name}}", mPlaylist.getName());

        ((TextView) spotifyImporterFragmentBinding.step4Success.findViewById(R.id.importing_successful)).setText(Html.fromHtml(successMesage));
    }

    /**
     * Sets the failure panel's back link each time the panel opens. The new listener replaces any
     * earlier one, so repeated failures don't pile up handlers. Tapping it returns to the link
     * panel for another try.
     */
    @Override
    public void showFailureDisplay() {
        spotifyImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step4Success.setVisibility(View.GONE);
        spotifyImporterFragmentBinding.step5Success.setVisibility(View.VISIBLE);

        spotifyImporterFragmentBinding.step5Success.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spotifyImporterFragmentBinding.step5Success.setVisibility(View.GONE);
                spotifyImporterFragmentBinding.step2Import.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * labelTrack goes to the status line and msg to the track line. The max is set before the
     * progress so that a value above the old max isn't clamped; with max 300 and progress 150 the
     * bar shows half.
     */
    @Override
    public void updateStatus(String msg, String labelTrack, int progress, int maxProgress) {
        spotifyImporterFragmentBinding.importerStep3.statusProgress.setText(labelTrack);
        spotifyImporterFragmentBinding.importerStep3.trackInfoProgress.setText(msg);
        spotifyImporterFragmentBinding.importerStep3.progressbarPredict.setMax(maxProgress);
        spotifyImporterFragmentBinding.importerStep3.progressbarPredict.setProgress(progress);
    }

    /**
     * Any edit to the link hides the error label; the other two callbacks do nothing.
     */
    private void bindingUrlImput() {
        spotifyImporterFragmentBinding.importerStep2.url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                spotifyImporterFragmentBinding.importerStep2.labelError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Opens the imported playlist through the host, with SHOW_PLAYLIST and an empty data map.
     */
    public void bindingGoToPlaylist() {
        spotifyImporterFragmentBinding.importerStep4.goToPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> data = new HashMap<>();
                mListener.onListFragmentInteraction(mPlaylist, UtilsConstants.SHOW_PLAYLIST, data);
            }
        });
    }

    /**
     * Returns to the user's playlists through the host; no playlist is passed.
     */
    public void bindingBack() {
        spotifyImporterFragmentBinding.importerStep5.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> data = new HashMap<>();
                mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_MY_PLAYLISTS, data);
            }
        });
    }
}
