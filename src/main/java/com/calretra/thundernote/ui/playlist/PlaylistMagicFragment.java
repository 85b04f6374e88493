/*
 * Lets the user pick up to five artists and turns them into a generated playlist. Artists the user
 * has liked fill a three-column grid. Typing more than three characters searches for artists into
 * a second grid, and tapping a result moves it into the main grid and the selected list. The
 * generate button asks for a playlist type, then a background thread fetches recommended tracks,
 * stores a playlist with them and, back on the main thread, opens it. Scrolling the app bar
 * shrinks the summary text in proportion to the offset.
 */
package com.calretra.thundernote.ui.playlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.PlaylistMagicGeneratorFragmentBinding;
import com.calretra.thundernote.model.chart.artist.Artist;
import com.calretra.thundernote.model.chart.artist.ArtistsResult;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDataSource;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDataSourceFactory;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.artists.MagicPlaylistArtistAdapter;
import com.calretra.thundernote.viewmodel.artist.ArtistMainSearchViewModel;
import com.calretra.thundernote.viewmodel.artist.LikeArtitsViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class PlaylistMagicFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Cap on selectedArtists; updateSelectedList trims the list to this many entries.
     */
    public static final int MAX_ARTISTS = 5;
    public static String TAG = "com.calretra.thundernote.ui.playlist.PlaylistMagicFragment";
    /**
     * Type codes passed to findRecommendTracks; populatePlaylist also uses them to pick the word
     * that starts the playlist title.
     */
    public static final int TYPE_CREATED_IN_ARTIST = 0;
    public static final int TYPE_BASED_IN_ARTIST = 1;

    private PlaylistMagicGeneratorFragmentBinding mPlaylistMagicGeneratorFragmentBinding;

    private OnListFragmentInteractionListener mListener;
    private LikeArtitsViewModel likeArtitsViewModel;
    private ArtistsResult mArtistsResult;
    private ArtistMainSearchViewModel artistMainSearchViewModel;
    /**
     * Header heights in dp, converted with dpToPx: the collapsed one is used while searching, the
     * expanded one on the main screen.
     */
    public static final int HEADER_SPACE_COLAPSED = 60;
    public static final int HEADER_SPACE_EXPANDED = 140;

    /**
     * Newest picks are inserted at index 0, so trimming to MAX_ARTISTS keeps the most recent ones.
     */
    private List<Artist> selectedArtists = new ArrayList<>();
    /**
     * Full summary text height in dp at zero app bar offset.
     */
    public static final int HEIGHT_SUMMARY_TEXT = 80;
    /**
     * Kept as fields so the dialog's click listener and goToPlaylist can reach the dialogs after
     * the creating method has returned.
     */
    private AlertDialog builderPlaylistType;
    private AlertDialog builderPlaylistPopup;

    public PlaylistMagicFragment() {
        // Required empty public constructor
    }
    /**
     * Maps the app bar offset to a collapse fraction, e.g. a scroll range of 200 and an offset of
     * -50 give 0.25.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxOffset = appBarLayout.getTotalScrollRange();
        float percentage = Math.abs(verticalOffset) / (float)maxOffset;
        handleToolbarVisibility(percentage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mPlaylistMagicGeneratorFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.playlist_magic_generator_fragment, container, false);
        // The view model must be fetched before loadArtists, which calls it directly. Clearing
        // focus means the search view appears only once the user focuses the field.
        mPlaylistMagicGeneratorFragmentBinding.list.setHasFixedSize(true);
        mPlaylistMagicGeneratorFragmentBinding.appbar.addOnOffsetChangedListener(this);
        initToolbar();
        bindingEditText();
        mPlaylistMagicGeneratorFragmentBinding.textviewTerm.clearFocus();
        bindingGeneratePlaylist();
        // Scoped to the activity, so this instance is shared with anything else in the activity
        // that asks for the same view model.
        likeArtitsViewModel = ViewModelProviders.of(getActivity()).get(LikeArtitsViewModel.class);

        loadArtists(this);
        hideNavigationComponent();
        return mPlaylistMagicGeneratorFragmentBinding.getRoot();
    }

    /**
     * Does nothing unless a user with an id is present. In that case the main grid keeps no
     * adapter until a non-empty list arrives, and the search click handler covers that case.
     */
    private void loadArtists(BaseFragment baseFragment) {
        if (MainActivity.user != null && MainActivity.user.getId() != null){

            likeArtitsViewModel.getArtists("user_artist_liked");
            // Observed with the fragment as lifecycle owner. Each non-empty emission builds a
            // fresh adapter, replacing the previous one.
            likeArtitsViewModel.artistsData.observe(this, new Observer<List<Artist>>() {
                @Override
                public void onChanged(final List<Artist> artists) {
                    if (artists != null && artists.size() > 0){

                        initializeAdapter(artists, baseFragment);
    
                    }
                }
            });
        }
    }

    /**
     * Sets up the main grid with the given artists. A tap toggles the artist in selectedArtists,
     * then updateSelectedList re-marks the grid. Also switches back to the main screen.
     */
    private void initializeAdapter(List<Artist> artists, BaseFragment baseFragment) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        mPlaylistMagicGeneratorFragmentBinding.list.setLayoutManager(layoutManager);
        MagicPlaylistArtistAdapter magicPlaylistArtistAdapter = new MagicPlaylistArtistAdapter(artists, baseFragment, new OnListFragmentInteractionListener() {
            @Override
            public void onListFragmentInteraction(Object item, int position, Map map) {
                AppUtils.dLog(TAG, "artist selected " + item);
                // Adds the artist at the front when its name is not yet selected; removes it when
                // it is.
                Artist selectedArtist = (Artist) item;

                selectedArtist(selectedArtist);

                updateSelectedList();
            }
        });
        mPlaylistMagicGeneratorFragmentBinding.list.setHasFixedSize(true);
        mPlaylistMagicGeneratorFragmentBinding.list.setItemViewCacheSize(15);
        mPlaylistMagicGeneratorFragmentBinding.list.setDrawingCacheEnabled(true);
        mPlaylistMagicGeneratorFragmentBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mPlaylistMagicGeneratorFragmentBinding.list.setAdapter(magicPlaylistArtistAdapter);
        showMainScreen();
    }


    /**
     * Wires the search field: text changes start searches, focus switches to search mode, and the
     * clear button goes back to the selected screen.
     */
    private void bindingEditText() {
        mPlaylistMagicGeneratorFragmentBinding.textviewTerm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A search starts only from four characters, and again on each further change.
                // Clearing the text in gotoSelectedScreen therefore starts no search.
                if (s.length() > 3){
                    searchArtist(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPlaylistMagicGeneratorFragmentBinding.textviewTerm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus acts here; losing focus leaves the layout as it is.
                if (hasFocus){
                    showSearch();
                    ViewGroup.LayoutParams headerSpaceLayoutParams = mPlaylistMagicGeneratorFragmentBinding.headerSpace.getLayoutParams();
                    // Changes the height to the specified *pixels*
                    headerSpaceLayoutParams.height = dpToPx(HEADER_SPACE_COLAPSED);
                    mPlaylistMagicGeneratorFragmentBinding.headerSpace.setLayoutParams(headerSpaceLayoutParams);
                }
            }
        });

        mPlaylistMagicGeneratorFragmentBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSelectedScreen();
            }
        });

    }

    /**
     * Search mode: hides the summary, the main grid and the generate button, and shows the result
     * grid. showMainScreen is the exact reverse.
     */
    private void showSearch() {
        mPlaylistMagicGeneratorFragmentBinding.summaryText.setVisibility(View.GONE);
        mPlaylistMagicGeneratorFragmentBinding.list.setVisibility(View.GONE);
        mPlaylistMagicGeneratorFragmentBinding.searchList.setVisibility(View.VISIBLE);
        mPlaylistMagicGeneratorFragmentBinding.magicPlaylistBtn.setVisibility(View.GONE);
    }

    private void showMainScreen() {
        mPlaylistMagicGeneratorFragmentBinding.summaryText.setVisibility(View.VISIBLE);
        mPlaylistMagicGeneratorFragmentBinding.list.setVisibility(View.VISIBLE);
        mPlaylistMagicGeneratorFragmentBinding.searchList.setVisibility(View.GONE);
        mPlaylistMagicGeneratorFragmentBinding.magicPlaylistBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The view model is scoped to this fragment, so repeated calls get the same instance.
     * Attaching the observer is posted to the main looper, and any exception it throws is logged
     * rather than propagated.
     */
    private void searchArtist(String artistName) {

        artistMainSearchViewModel = ViewModelProviders.of(this).get(ArtistMainSearchViewModel.class);
        artistMainSearchViewModel.getArtists(artistName, 8);

        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        try {

                            setArtists();

                        } catch (Exception e) {
                            Log.e(TAG,"fail to set observer", e);
                        }

                    }
                });

    }

    /**
     * Observes search results and shows them in the search grid, turning each match into an app
     * Artist. A tap on a result adds it, marked selected, to the front of the main grid and of
     * selectedArtists when its name is absent from each. It then returns to the main screen and
     * refreshes the selection marks.
     */
    private void setArtists() {
        if (ObjectUtils.isNotEmpty(artistMainSearchViewModel)){
            if (ObjectUtils.isNotEmpty(artistMainSearchViewModel.artistsData)){
                BaseFragment baseFragment = this;
                artistMainSearchViewModel.artistsData.observe(this, new Observer<com.calretra.thundernote.model.artists.search.ArtistsResult>() {
                    @Override
                    public void onChanged(final com.calretra.thundernote.model.artists.search.ArtistsResult artistResult) {

                        // Each level of the nested response is checked, so a missing results or
                        // matches object just leaves the search grid unchanged.
                        if (artistResult != null && artistResult.getResults() != null && artistResult.getResults().getArtistmatches() != null){
                            List<com.calretra.thundernote.model.artists.search.Artist> artists =  artistResult.getResults().getArtistmatches().getArtist();

                            if (artists != null && artists.size() > 0) {
                                mPlaylistMagicGeneratorFragmentBinding.searchList.setVisibility(View.VISIBLE);
                                List<Artist> artistList = populateSearchArtist(artists);

                                MagicPlaylistArtistAdapter magicPlaylistArtistAdapter =  new MagicPlaylistArtistAdapter(artistList, baseFragment, new OnListFragmentInteractionListener() {
                                    @Override
                                    public void onListFragmentInteraction(Object item, int position, Map map) {
                                        AppUtils.dLog(TAG, "selected artist: " + item);

                                        // Covers the case where no liked artists were loaded: an
                                        // empty main adapter is created so the picked artist has a
                                        // list to join.
                                        if (mPlaylistMagicGeneratorFragmentBinding.list.getAdapter() == null){
                                            initializeAdapter(new ArrayList<>(), baseFragment);
                                        }

                                        List<Artist> artists = ((MagicPlaylistArtistAdapter)mPlaylistMagicGeneratorFragmentBinding.list.getAdapter()).getList();

                                        if (artists == null){
                                            return;
                                        }

                                        Artist artistSelected = (Artist) item;
                                        artistSelected.setSelected(true);
                                        if (!existInAdapter(artistSelected, artists)){
                                            if (!isExist(artists, artistSelected)){
                                                artists.add(0,artistSelected);
                                            }
                                            ((MagicPlaylistArtistAdapter)mPlaylistMagicGeneratorFragmentBinding.list.getAdapter()).notifyDataSetChanged();

                                            if (!inSelected(artistSelected.getName(), selectedArtists)){
                                                selectedArtists.add(0,artistSelected);
                                            }

                                            gotoSelectedScreen();

                                            updateSelectedList();

                                        }
                                    }
                                });
                                GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
                                mPlaylistMagicGeneratorFragmentBinding.searchList.setLayoutManager(layoutManager);
                                mPlaylistMagicGeneratorFragmentBinding.searchList.setAdapter(magicPlaylistArtistAdapter);
                            }

                        }

                    }
                });
            }
        }
    }

    private void updateSelectedList() {
        // Keeps the first MAX_ARTISTS entries, e.g. six selected keep indices 0 to 4, dropping the
        // oldest pick.
        if (selectedArtists != null && selectedArtists.size() > MAX_ARTISTS ){
            selectedArtists = selectedArtists.subList(0, MAX_ARTISTS);
        }
        ((MagicPlaylistArtistAdapter)mPlaylistMagicGeneratorFragmentBinding.list.getAdapter()).clearSeleted();
        for (Artist artist : ((MagicPlaylistArtistAdapter)mPlaylistMagicGeneratorFragmentBinding.list.getAdapter()).getList() ){
            if (inSelected(artist.getName(), selectedArtists)){
                artist.setSelected(true);
            }
        }
        mPlaylistMagicGeneratorFragmentBinding.list.getAdapter().notifyDataSetChanged();
    }

    /**
     * Compares the selected Artist object itself with each artist's name string.
     */
    private boolean existInAdapter(Artist artistSelected, List<Artist> artists) {
        for (Artist artist : artists){
            if (artistSelected.equals(artist.getName())){
                return true;
            }
        }
        return false;
    }

    /**
     * Name-based membership test; the list order does not matter.
     */
    private boolean inSelected(String name, List<Artist> selectedArtists) {
        for (Artist artist : selectedArtists){
            if (name.equals(artist.getName())){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns from search mode: restores the main layout, expands the header, hides the keyboard
     * and empties and unfocuses the search field.
     */
    private void gotoSelectedScreen() {
        showMainScreen();
        ViewGroup.LayoutParams headerSpaceLayoutParams = mPlaylistMagicGeneratorFragmentBinding.headerSpace.getLayoutParams();
        // Changes the height to the specified *pixels*
        headerSpaceLayoutParams.height = dpToPx(HEADER_SPACE_EXPANDED);
        mPlaylistMagicGeneratorFragmentBinding.headerSpace.setLayoutParams(headerSpaceLayoutParams);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the search field identifies which window's soft keyboard to hide.
        imm.hideSoftInputFromWindow(mPlaylistMagicGeneratorFragmentBinding.textviewTerm.getWindowToken(),0);

        mPlaylistMagicGeneratorFragmentBinding.textviewTerm.setText("");
        mPlaylistMagicGeneratorFragmentBinding.textviewTerm.clearFocus();
    }

    /**
     * Search matches are copied by name only; null entries and entries without a name are skipped.
     * The result is empty for a null or empty input.
     */
    private List<Artist> populateSearchArtist(List<com.calretra.thundernote.model.artists.search.Artist> artists) {
        List<Artist> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(artists)){
            for (com.calretra.thundernote.model.artists.search.Artist artist: artists){
                if (artist != null && artist.getName() != null){
                    Artist artistAPP = new Artist();
                    artistAPP.setName(artist.getName());
                    list.add(artistAPP);
                }
            }
        }
        return list;
    }

    /**
     * Toggle by name: the iterator removes the first match and stops. With no match, the artist
     * goes to the front of the list.
     */
    private void selectedArtist(Artist selectedArtist) {
        boolean found = false;
        if (CollectionUtils.isNotEmpty(selectedArtists)){
            Iterator <Artist> iterator = selectedArtists.iterator();
            while (iterator.hasNext()){
                Artist artist = iterator.next();
                if (artist.getName().equals(selectedArtist.getName())){
                    iterator.remove();
                    found = true;
                    break;
                }
            }
        }
        if (!found){
            selectedArtists.add(0,selectedArtist);
        }
    }

    /**
     * Returns false for an empty list, a null artist or an empty name; null entries in the list
     * are skipped.
     */
    private boolean isExist(List<Artist> artists, Artist selectedArtist) {
        if (CollectionUtils.isNotEmpty(artists) && selectedArtist != null && StringUtils.isNotEmpty(selectedArtist.getName())){
            for (Artist artist: artists){
                if (artist != null && selectedArtist.getName().equals(artist.getName())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The summary text height shrinks linearly with the collapse fraction. For example, at density
     * 2.0 the 80 dp maximum is 160 px, and a fraction of 0.25 gives 120 px.
     */
    private void handleToolbarVisibility(float percentage) {
        Log.d(TAG, "percentage: " + percentage);

        int maxHeight = dpToPx(HEIGHT_SUMMARY_TEXT);
        ViewGroup.LayoutParams toolbarLayoutParams = mPlaylistMagicGeneratorFragmentBinding.summaryText.getLayoutParams();
        toolbarLayoutParams.height = (int) (maxHeight * (1 - percentage));
        mPlaylistMagicGeneratorFragmentBinding.summaryText.setLayoutParams(toolbarLayoutParams);
    }

    /**
     * Generating needs at least one selected artist; otherwise a warning dialog is shown instead
     * of the type chooser.
     */
    private void bindingGeneratePlaylist() {
        mPlaylistMagicGeneratorFragmentBinding.magicPlaylistBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CollectionUtils.isNotEmpty(selectedArtists)){
                    selectTypePlaylist();
                }
                else{
                    AlertDialog alert = AlertUtils.alertDialogWarning(SingleContext.context.getString(R.string.no_artist_selected),
                            SingleContext.context.getString(R.string.no_artist_selected_description),
                            SingleContext.context.getString(R.string.accept_btn));
                    alert.show();
                }
            }
        });
    }

    /**
     * The dialog is shown before its views are looked up, so its content is in place for
     * findViewById. A checked box picks TYPE_CREATED_IN_ARTIST; otherwise TYPE_BASED_IN_ARTIST is
     * used. The chooser is dismissed in both cases.
     */
    private void selectTypePlaylist() {
        builderPlaylistType = AlertUtils.selectorPlaylistGeneratorDialog();
        builderPlaylistType.show();

        builderPlaylistType.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatCheckBox checkCreatedIn = builderPlaylistType.findViewById(R.id.check_created_in_artist_content);
                if (checkCreatedIn.isChecked()){
                    generatePlaylist(TYPE_CREATED_IN_ARTIST);
                    builderPlaylistType.dismiss();
                }
                else{
                    generatePlaylist(TYPE_BASED_IN_ARTIST);
                    builderPlaylistType.dismiss();
                }

            }
        });
    }

    /**
     * Runs populatePlaylist on an IO thread and handles the emission on the main thread.
     */
    private void generatePlaylist(int type) {
        builderPlaylistPopup = AlertUtils.generatePlaylistDialog();

        CompositeDisposable disposable = new CompositeDisposable();

        // Errors from populatePlaylist are caught and logged here, so the error consumer only sees
        // failures outside it. The returned false is ignored; the emission closes the building
        // dialog, also when no playlist was made, and disposes the container.
        disposable.add(Observable.fromCallable(() -> {try {
            populatePlaylist(type);
        } catch (Exception e) {
            Log.e(TAG, "fail to load ads ", e);
        }
            return false;
        })//Set the thread on which to subscribe..., and observe
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //subscribe using the lambda expression when new value is emitted
                .subscribe(result -> { builderPlaylistPopup.dismiss(); disposable.dispose(); },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.e(TAG, throwable.getMessage(), throwable);
                            }
                        }));
    }


    /**
     * Runs on the IO thread from generatePlaylist. It builds the artist name list and a label
     * joined with ", ", e.g. names A and B give "A, B". When recommendations come back, it stores
     * a playlist titled with the type word plus that label. Each track is then saved under the new
     * playlist id. With no tracks, nothing is stored and no navigation happens.
     */
    public void populatePlaylist(int type) {
        PlaylistDataSource dataSource = PlaylistDataSourceFactory.getDataSource();
        List<String> artistList = new ArrayList<>();
        String artists = null;

        for (Artist artist : selectedArtists) {
            artistList.add(artist.getName());

            if (artists == null) {
                artists = artist.getName();
            }
            else{
                artists += ", " + artist.getName();
            }
        }
        List<Track> tracks = dataSource.findRecommendTracks(artistList, type);

        if (CollectionUtils.isNotEmpty(tracks)) {
            String basedIn = SingleContext.context.getString(R.string.based_in);
            // The title starts with the based_in string by default, or the with string for
            // TYPE_CREATED_IN_ARTIST.
            if (type == TYPE_CREATED_IN_ARTIST){
                basedIn = SingleContext.context.getString(R.string.with);
            }
            Playlist playlist = new Playlist("autogenerate_playlist", basedIn + " " + artists);
            Long playlistId = PlaylistDao.get(SingleContext.context).addPlaylist(playlist, SingleContext.context);

            for (Track track : tracks) {
                // The id returned by addPlaylist is narrowed to int to link each track to the new
                // playlist.
                track.setPlaylistId(playlistId.intValue());
                TrackDao.get(SingleContext.context).addTrackToPlayListWithoutFindYoutubeId(track);

            }
            goToPlaylist(playlistId);

        }
    }

    /**
     * Called from the IO thread, so navigation is posted to the main looper. The 10 ms task
     * (handleBack, then the add notification) runs before the 250 ms task that opens the new
     * playlist. Both tasks skip their work when no main activity is registered.
     */
    private void goToPlaylist(Long playlistId) {
        builderPlaylistPopup.dismiss();

        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!ObjectUtils.isEmpty(SingleContext.getMainActivity())){
                            Playlist playlist = new Playlist((int)playlistId.longValue());
                            SingleContext.getMainActivity().openPlaylist(playlist);
                        }
                    }
                },
                250);

        mainHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!ObjectUtils.isEmpty(SingleContext.getMainActivity())){
                            SingleContext.getMainActivity().handleBack();
                            SingleContext.getMainActivity().sendNotifyAddPlayList(playlistId);
                        }
                    }
                },
                10);
    }

    /**
     * Uses the system display density and truncates, e.g. 60 dp at density 3.0 gives 180 px, and
     * 2.5 px would become 2.
     */
    public int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void initToolbar(){
    }

    /**
     * The host context must implement OnListFragmentInteractionListener, otherwise attaching
     * throws. The reference is cleared again in onDetach.
     */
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

}
