/*
 * Imports a playlist from JSON text that arrives from a downloaded URL, a chosen local file, a
 * scanned QR code or a QR image picked from the gallery. Five stacked step views (intro, source
 * choice, progress, success, failure) are switched so that one shows at a time. Each source tries
 * a DES decrypt, keeps the raw text if that throws, and passes the result to populateJsonWhistle.
 * That method saves the playlist and hands its tracks to AsynImporterTrack. The imported playlist
 * stays in mPlaylist for the success screen and back navigation, whose behaviour depends on mode.
 */
package com.calretra.thundernote.ui.wstl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.integration.android.IntentIntegrator;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.WstlImporterFragmentBinding;
import com.calretra.thundernote.extractor.SpotifyPlaylist;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.playlist.QRUtils;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.spotify.Utils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;
import com.calretra.thundernote.ui.spotify.AsynImporterTrack;
import com.calretra.thundernote.utils.EncryptDecryptStringWithDES;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.youtube.Track;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also overrides updateStatus, showSuccesfullDisplay and showFailureDisplay from BaseFragment,
 * which drive the progress, success and failure steps.
 */
public class WstlImporterFragment  extends BaseFragment {

    /**
     * Values for mode; processBack tests only for MANUAL, so AUTOMATIC and any other value take
     * the same path.
     */
    public static final int AUTOMATIC = 0;
    public static final int MANUAL = 1;

    /**
     * Source codes passed to populateJsonWhistle and showError to pick which of the three error
     * labels is shown when an import fails.
     */
    public static final int URL_TYPE = 0;
    public static final int QR_TYPE = 1;
    public static final int FILE_TYPE = 2;
    /**
     * A URL is accepted when it contains this text anywhere, compared case-insensitively; the same
     * text is passed as the filter to the file picker dialog.
     */
    public static final String WSTL_EXTENSION_PATTERN = ".wstl";
    private static final String PROCESSED_PATTERN = "{{:processed}}/{{:total_files}}";
    private static final String PROCESSED_KEY = "{{:processed}}";
    private static final String TOTAL_FILES_KEY = "{{:total_files}}";
    private static final String TAG = WstlImporterFragment.class.getCanonicalName();
    /**
     * Request code for the gallery picker, told apart in onActivityResult from the scanner's own
     * IntentIntegrator.REQUEST_CODE.
     */
    private static final int GALLERY_REQUEST_CODE = 54321;
    private static final int STORAGE_REQUEST_CODE = 54322;

    private WstlImporterFragmentBinding mWstlImporterFragmentBinding;

    private OnListFragmentInteractionListener mListener;

    /**
     * Null until populateJsonWhistle saves a playlist; read by the success message, the
     * go-to-playlist button and the delayed open in processBack.
     */
    private Playlist mPlaylist;

    /**
     * Set only through setMode, so it stays 0 (AUTOMATIC) unless newInstance or a caller sets it.
     */
    private int mode;



    /**
     * Creates the fragment with an empty arguments Bundle and stores the mode in the field.
     */
    public static WstlImporterFragment newInstance(int pMode) {
        WstlImporterFragment fragment = new WstlImporterFragment();
        fragment.setArguments(new Bundle());
        fragment.setMode(pMode);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding must exist before the toolbar setup and every binding* call below, since
        // each reaches views through it.
        mWstlImporterFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.wstl_importer_fragment, container, false);
        // -- render toolbar
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        // The listener passed to the toolbar model is the host set in onAttach, which runs before
        // onCreateView.
        toolbarViewModel.renderToolbar(getResources().getString(R.string.importer_wstl), 0, null, this);
        mWstlImporterFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.setListener(mListener);

        initToolbar();


        // Each call wires the click or text handlers of one group of controls across the step
        // layouts.
        bindingNextStep2Btn();
        bindingImportBtn();
        bindingUrlInput();
        bindingSelectFile();
        bindingGoToPlaylist();
        bindingBack();
        bindingQRCode();
        bindingQRFile();


        return mWstlImporterFragmentBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, because the go-to-playlist button and
        // toolbar forward to it; otherwise attaching fails at once.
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
        // Cleared on detach, so the go-to-playlist click relies on the fragment still being
        // attached.
        mListener = null;
    }

    private void initToolbar() {

        // Makes the toolbar background transparent so the step layouts show behind it.
        mWstlImporterFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    private void bindingSearchBth() {
        mWstlImporterFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openSummarySearch("", 0);
            }
        });
    }

    /**
     * A text such as mix.WSTL passes the check below and starts a fetch; an empty text or one like
     * mix.json shows invalid_url and fetches nothing.
     */
    private void bindingImportBtn() {
        mWstlImporterFragmentBinding.importerStep2.processBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideErrors();

                String url = mWstlImporterFragmentBinding.importerStep2.url.getText().toString();

                if (url == null || "".equals(url) || !url.toLowerCase().contains(WSTL_EXTENSION_PATTERN.toLowerCase())) {
                    showErrorUrl(getString(R.string.invalid_url));
                } else {

                    // The fetch runs on a worker thread, so the screen keeps responding.
                    new Thread(() -> processPlaylist(url)).start();
                }
            }
        });
    }

    /**
     * Runs on the worker thread started by the import button; every view change is posted to the
     * main looper through mainHandler.
     */
    private void processPlaylist(String url) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            // The permissive policy applies only to the calling worker thread and lets the
            // blocking network fetch run there.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            String resp = Utils.getContentHTML(url);

            // An empty response is shown as an inline URL error. An exception while fetching
            // switches to the failure step (step 5) instead. Both, and the parsing, run on the
            // main thread.
            if (resp == null || resp.length() <= 0) {
                String message = getString(R.string.invalid_url);
                mainHandler.post(() -> showErrorUrl(message));
            } else {
                try {
                    // Same fallback as the file path: undecryptable content is parsed as it is.
                    resp = (new EncryptDecryptStringWithDES()).decrypt(resp);
                } catch (Exception e) {
                    Log.d(TAG, "fail to decrypt");
                }

                // Copied to a local that is not reassigned so the lambda can capture it.
                String content = resp;
                mainHandler.post(() -> populateJsonWhistle(content, URL_TYPE));
            }
        } catch (Exception ex) {
            // Any exception from the fetch or decrypt setup switches the screen to the failure
            // step.
            mainHandler.post(this::showFailureDisplay);
        }
    }


    /**
     * Each showError* method shows its own label and hides the other two, so at most one source
     * error is visible at a time.
     */
    private void showErrorQR(String msg) {
        mWstlImporterFragmentBinding.importerStep2.labelQrError.setVisibility(View.VISIBLE);
        mWstlImporterFragmentBinding.importerStep2.labelQrError.setText(msg);

        mWstlImporterFragmentBinding.importerStep2.labelFileError.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.importerStep2.labelUrlError.setVisibility(View.GONE);
    }

    private void showErrorFile(String msg) {
        mWstlImporterFragmentBinding.importerStep2.labelFileError.setVisibility(View.VISIBLE);
        mWstlImporterFragmentBinding.importerStep2.labelFileError.setText(msg);

        mWstlImporterFragmentBinding.importerStep2.labelQrError.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.importerStep2.labelUrlError.setVisibility(View.GONE);
    }

    private void showErrorUrl(String msg) {
        mWstlImporterFragmentBinding.importerStep2.labelUrlError.setVisibility(View.VISIBLE);
        mWstlImporterFragmentBinding.importerStep2.labelUrlError.setText(msg);

        mWstlImporterFragmentBinding.importerStep2.labelFileError.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.importerStep2.labelQrError.setVisibility(View.GONE);
    }

    /**
     * Called before every import attempt and whenever the URL text changes, so stale errors do not
     * stay on screen.
     */
    private void hideErrors() {
        mWstlImporterFragmentBinding.importerStep2.labelUrlError.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.importerStep2.labelFileError.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.importerStep2.labelQrError.setVisibility(View.GONE);
    }

    /**
     * Moves from the intro step to the source-choice step, hiding every other step.
     */
    private void bindingNextStep2Btn() {
        mWstlImporterFragmentBinding.importerStep1.nextStep2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWstlImporterFragmentBinding.step1Import.setVisibility(View.GONE);
                mWstlImporterFragmentBinding.step2Import.setVisibility(View.VISIBLE);
                mWstlImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
                mWstlImporterFragmentBinding.step4Success.setVisibility(View.GONE);
                mWstlImporterFragmentBinding.step5Success.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Maps a source code to its error label and message; a code other than the three known ones
     * changes nothing.
     */
    private void showError(int source) {
        if (source == URL_TYPE) {
            showErrorUrl(getString(R.string.invalid_url));
        } else if (QR_TYPE == source) {
            showErrorQR(getString(R.string.qr_code_error));
        } else if (FILE_TYPE == source) {
            showErrorFile(getString(R.string.error_import_file));
        }
    }

    /**
     * Called from updateStatus on every progress report, so the first report switches to the
     * progress step.
     */
    private void showProcessingDisplay() {
        mWstlImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step3Progress.setVisibility(View.VISIBLE);
        mWstlImporterFragmentBinding.step4Success.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step5Success.setVisibility(View.GONE);

    }

    /**
     * Builds the message from the importing_successful resource, with an empty name if no playlist
     * was saved.
     */
    @Override
    public void showSuccesfullDisplay() {
        mWstlImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step4Success.setVisibility(View.VISIBLE);
        mWstlImporterFragmentBinding.step5Success.setVisibility(View.GONE);

        String name = "";
        if(mPlaylist!=null){
            name = mPlaylist.getName();
        }

        // replace swaps every occurrence; for a playlist named Road each {{:playlist_name}}
        // becomes Road before the text is parsed as HTML, so markup in the resource takes effect.
        String message =getString(R.string.importing_successful).replace("{{:playlist_name}}",name);
        // Looked up by id inside the success step rather than through the binding.
        TextView textView = (TextView) mWstlImporterFragmentBinding.step4Success.findViewById(R.id.importing_successful);
        textView.setText(Html.fromHtml(message));
    }

    /**
     * Shows only the failure step; its back button leads to processBack.
     */
    @Override
    public void showFailureDisplay() {
        mWstlImporterFragmentBinding.step1Import.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step2Import.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step3Progress.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step4Success.setVisibility(View.GONE);
        mWstlImporterFragmentBinding.step5Success.setVisibility(View.VISIBLE);

    }

    /**
     * Clears errors once at bind time, then again on each edit of the URL field.
     */
    private void bindingUrlInput() {
        hideErrors();

        mWstlImporterFragmentBinding.importerStep2.url.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrors();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sends mPlaylist to the host with SHOW_PLAYLIST and an empty parameter map.
     */
    public void bindingGoToPlaylist(){
        mWstlImporterFragmentBinding.importerStep4.goToPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> param = new HashMap<>();
                mListener.onListFragmentInteraction(mPlaylist, UtilsConstants.SHOW_PLAYLIST, param);
            }
        });
    }

    /**
     * The failure step's back button and the toolbar back button share the same processBack
     * handling.
     */
    public void bindingBack(){
        mWstlImporterFragmentBinding.importerStep5.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processBack();
            }
        });

        mWstlImporterFragmentBinding.toolbar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processBack();
            }
        });
    }

    /**
     * Both branches post a delayed open of the playlist and then call handleBack at once, so the
     * playlist opens after the back navigation has run.
     */
    private void processBack(){
        Log.d(TAG, "back to: "+mode);
        if(mode == MANUAL) {

            // Success visibility is read now, before handleBack runs, and counts as GONE if the
            // binding or step view is missing.
            int successVisibility = (mWstlImporterFragmentBinding != null && mWstlImporterFragmentBinding.step4Success != null)
                    ? mWstlImporterFragmentBinding.step4Success.getVisibility()
                    : View.GONE;
            final int fSuccessVisibility = successVisibility;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {

                    // In MANUAL mode the playlist is reopened only if the success step was showing
                    // when back was pressed; mPlaylist itself is read when the runnable runs.
                    if(SingleContext.getMainActivity() !=null && fSuccessVisibility== View.VISIBLE) {
                        SingleContext.getMainActivity().openPlaylist(mPlaylist);
                    }
                }
            };
            // Opens after 350 ms, later than the 150 ms used in the other branch.
            mainHandler.postDelayed(myRunnable, 350);
            ((NavigationComponent)SingleContext.context).handleBack();
        }else{
            // In any mode other than MANUAL the playlist is opened after going back, whatever step
            // was showing, once a playlist has been imported.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    if(SingleContext.getMainActivity() != null && mPlaylist != null) {
                        SingleContext.getMainActivity().openPlaylist(mPlaylist);
                    }
                }
            };
            // Opens after 150 ms; mPlaylist is checked at run time, so a playlist saved before
            // then still opens.
            mainHandler.postDelayed(myRunnable, 150);
            ((NavigationComponent)SingleContext.context).handleBack();
        }
    }

    /**
     * Opens a file dialog filtered by the wstl extension; the chosen file is read whole, decrypted
     * if possible and parsed as a FILE_TYPE import.
     */
    public void bindingSelectFile() {
        final BaseFragment baseFragment = this;
        mWstlImporterFragmentBinding.importerStep2.selectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideErrors();
                PlaylistDialog.showDownloadFiles(baseFragment, WSTL_EXTENSION_PATTERN, new FileListener() {
                    @Override
                    public void selectedFile(File file) {
                        if (file == null) {
                            showErrorFile(getString(R.string.error_import_file));
                        } else {
                            try {

                                // The buffer is sized from file.length() cast to int and filled by
                                // one read call.
                                byte[] buffer = new byte[(int) file.length()];
                                FileInputStream f = new FileInputStream(file);
                                try {
                                    f.read(buffer);
                                } finally {
                                    f.close();
                                }

                                // Bytes are turned into text with the platform default charset.
                                String rawContent = new String(buffer);
                                try {
                                    rawContent = (new EncryptDecryptStringWithDES()).decrypt( rawContent);
                                } catch (Exception e) {
                                    Log.d(TAG, "fail to decrypt");
                                }
                                populateJsonWhistle(rawContent, FILE_TYPE);

                            } catch (Exception ex) {
                                // populateJsonWhistle catches its own errors, so this mostly sees
                                // failures opening or reading the file.
                                showErrorFile(getString(R.string.error_import_file));
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * The integrator is built once at bind time; each click sets QR-only format, prompt and camera
     * id 0, then starts the scan, whose result comes back in onActivityResult.
     */
    private void bindingQRCode() {
        final IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        mWstlImporterFragmentBinding.importerStep2.qrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrors();
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                integrator.setPrompt(getString(R.string.scan_qr_code));
                integrator.setCameraId(0);
                integrator.initiateScan();
            }
        });
    }

    private void bindingQRFile() {
        mWstlImporterFragmentBinding.importerStep2.openFileQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrors();
                pickFromGallery();
            }
        });
    }


    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }


    /**
     * Dispatches on the request code; any result other than RESULT_OK, such as a cancelled scan or
     * pick, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // SCAN_RESULT is the extra in which the barcode scanner returns the decoded text.
                String rawContent = data.getStringExtra("SCAN_RESULT");
                try {

                    rawContent = ( new EncryptDecryptStringWithDES() ).decrypt(rawContent);
                } catch (Exception e) {
                    Log.d(TAG, "fail to decrypt");
                }
                populateJsonWhistle(rawContent, QR_TYPE);

            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                try {
                    // QRUtils decodes the QR code in the picked image; a failure there shows the
                    // QR error label.
                    String decodeQRImageResponse = QRUtils.decodeQRImage(uri, getContext());

                    try {
                        decodeQRImageResponse = ( new EncryptDecryptStringWithDES() ).decrypt(decodeQRImageResponse);
                    } catch (Exception e) {
                        Log.d(TAG,"fail to decrypt");
                    }

                    populateJsonWhistle(decodeQRImageResponse, QR_TYPE);
                } catch (Exception ex) {
                    showErrorQR(getString(R.string.qr_code_error));
                }
            }
        }
    }


    /**
     * Returns the new playlist id on success and -1 otherwise. When a tracks array exists but no
     * track is kept, or name is absent, it returns -1 without changing any view; a missing tracks
     * array or any parse error shows the source's error instead.
     */
    public int populateJsonWhistle(String rawContent, int source) {
        List<Track> tracks = new ArrayList<>();
        String name = null;
        String type = null;
        String cover = null;
        try {
            JsonParser parser = new JsonParser();
            // A top-level value that is not a JSON object makes this cast throw, which ends in
            // showError for the source.
            JsonObject jsonObject = (JsonObject) parser.parse(rawContent);


            // getAsJsonPrimitive gives null for an absent key; a key holding an object, array or
            // null fails the cast and is caught below.
            if (jsonObject.getAsJsonPrimitive("name") != null) {
                name = jsonObject.getAsJsonPrimitive("name").getAsString();
            }

            if (jsonObject.getAsJsonPrimitive("type") != null) {
                type = jsonObject.getAsJsonPrimitive("type").getAsString();
            }

            if (jsonObject.getAsJsonPrimitive("cover") != null) {
                cover = jsonObject.getAsJsonPrimitive("cover").getAsString();
            }


            // An empty tracks array skips the loop, so no playlist is made and -1 is returned.
            if (jsonObject.getAsJsonArray("tracks") != null) {
                if (jsonObject.getAsJsonArray("tracks").size() > 0) {
                    for (Object item : jsonObject.getAsJsonArray("tracks")) {
                        Track track = new Track();
                        // Every array item must be an object; a string or number item fails the
                        // cast and aborts the whole import.
                        JsonObject child = (JsonObject) item;
                        if (child.getAsJsonPrimitive("title") != null) {
                            track.setName(child.getAsJsonPrimitive("title").getAsString());
                        }

                        if (child.getAsJsonPrimitive("artist") != null) {
                            track.setArtist(child.getAsJsonPrimitive("artist").getAsString());
                        }

                        if (child.getAsJsonPrimitive("youtube_id") != null) {
                            track.setYoutubeId(child.getAsJsonPrimitive("youtube_id").getAsString());
                        }

                        if (child.getAsJsonPrimitive("large_cover") != null) {
                            track.setLargeUrl(child.getAsJsonPrimitive("large_cover").getAsString());
                        }

                        if (child.getAsJsonPrimitive("cover") != null) {
                            track.setUrl(child.getAsJsonPrimitive("cover").getAsString());
                        }
                        // A track with title A and artist B is kept, while one with an empty or
                        // missing artist or title is dropped; youtube_id and both covers are
                        // optional.
                        if (track.getArtist() != null &&
                                track.getName() != null &&
                                !"".equals(track.getArtist()) &&
                                !"".equals(track.getName())
                        ) {
                            tracks.add(track);
                        }
                    }
                }
                if (tracks.size() > 0 && name != null) {


                    // The playlist belongs to the current user; addPlaylist returns the id used
                    // both for the track import job and for the local Playlist.
                    Playlist playlist = new Playlist(MainActivity.user.getId(), name);
                    playlist.setCover(cover);
                    Long idPlaylist = PlaylistDao.get(getContext()).addPlaylist(playlist, getContext());

                    SpotifyPlaylist spotifyPlaylist = new SpotifyPlaylist();
                    spotifyPlaylist.setId(idPlaylist);
                    spotifyPlaylist.setName(name);
                    spotifyPlaylist.setTracks(tracks);
                    spotifyPlaylist.setType(1);
                    spotifyPlaylist.setImageUrl(cover);
                    AsynImporterTrack asynImporterTrack = new AsynImporterTrack();
                    // The tracks are handed to AsynImporterTrack and this method returns without
                    // waiting for them.
                    asynImporterTrack.execute(spotifyPlaylist);
                    // mPlaylist points to the same object as playlist, so the id set on the next
                    // line is visible through it.
                    mPlaylist = playlist;
                    playlist.setId(idPlaylist.intValue());
                    // The notification is posted to the main looper, and the context is checked
                    // again inside the runnable because it may change before it runs.
                    if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (SingleContext.context != null && SingleContext.context instanceof MainActivity)
                                    ((MainActivity) SingleContext.context).sendNotifyAddMyPlayList(0l);
                            }
                        });
                    }
                    if (playlist.getId() != null) return playlist.getId();
                }
            } else {
                showError(source);
            }
        } catch (Exception e) {
            showError(source);
        }
        // Reached on every failed path and when a saved playlist has no id.
        return -1;
    }

    /**
     * Each report shows the progress step, puts the artist in the status label and the track name
     * in the track label, and sets the bar's maximum and progress; for track 3 of 12 the bar
     * stands at 3 out of 12.
     */
    @Override
    public void updateStatus(String trackName, String artistName, int processedTrack, int totalTracks){

        showProcessingDisplay();

        mWstlImporterFragmentBinding.importerStep3.statusProgress.setText(artistName);
        mWstlImporterFragmentBinding.importerStep3.trackInfoProgress.setText(trackName);
        mWstlImporterFragmentBinding.importerStep3.progressbarPredict.setMax(totalTracks);
        mWstlImporterFragmentBinding.importerStep3.progressbarPredict.setProgress(processedTrack);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Read by processBack to choose how the playlist is reopened after going back.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
