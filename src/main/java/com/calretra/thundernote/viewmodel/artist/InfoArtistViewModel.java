/*
 * Backs the artist detail screen with data-bound properties. getInfoArtist must run first: it
 * creates the info data source, gets the artist and playlist controllers, registers this view
 * model with the artist controller and requests the artist info into artistData. Once artistData
 * holds a value, initDraw fills in the artist, liked state, bio and listener count, or switches to
 * the no-content state. renderActionFavourite and renderError report outcomes through an alert.
 * Most setters call notifyPropertyChanged so the bound layout refreshes, and unBinding releases
 * the controllers and the fragment reference.
 */
package com.calretra.thundernote.viewmodel.artist;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.ArtistController;
import com.calretra.thundernote.controller.IArtistController;
import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.model.artists.info.Artist;
import com.calretra.thundernote.model.artists.info.InfoArtistResult;
import com.calretra.thundernote.repository.datasource.artist.InfoArtistDataSource;
import com.calretra.thundernote.repository.datasource.artist.InfoArtistDataSourceFactory;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.album.BaseArtistViewModel;
import com.calretra.thundernote.ui.artists.ArtistDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class InfoArtistViewModel extends BaseArtistViewModel {

    private InfoArtistDataSource infoArtistDataSource;

    /**
     * Replaced on each getInfoArtist call; initDraw reads only its current value.
     */
    public LiveData<InfoArtistResult> artistData;

    private String      mName;
    private Artist      mArtist;
    private String      description;
    private String      tags;
    private boolean     mLiked;
    private boolean     onShuffleOn;
    private boolean     onShuffleOff;
    private boolean     playing;
    private int         playerStatus;
    private boolean     progressVisible;
    private List<Track> tracks;
    private String      bio;
    private boolean     infoExpand;
    /**
     * Line limit for the bio text; expandLess sets it back to 10 and expandMore raises it to 1000.
     */
    private int         maxLine = 10;
    private boolean     loadingStream;
    private boolean     playBtnLaunched;
    /**
     * Holds the already formatted count followed by the translated listener word, not the raw
     * number.
     */
    private String listeners;
    private boolean noContent;
    private boolean availableBio;
    private boolean shuffleStatus;
    private boolean active;

    private IArtistController mArtistController;
    private IPlaylistController mPlaylistController;

    public InfoArtistViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * setName stores the requested artist, and renderLikedBtn later uses that name as the
     * favourite lookup key. The LiveData is replaced on each call, so observers must attach
     * afterwards.
     */
    public void getInfoArtist(String artist) {
        InfoArtistDataSourceFactory infoArtistDataSourceFactory = new InfoArtistDataSourceFactory();
        infoArtistDataSource = infoArtistDataSourceFactory.getDataSource();
        mArtistController = ArtistController.getInstance(this,mListener);
        mPlaylistController = PlaylistController.getInstance();
        mArtistController.setInfoArtistViewModel(this);
        artistData = infoArtistDataSource.infoArtist(artist);
        setName(artist);
    }

    /**
     * Needs getInfoArtist to have run and the base fragment to be set, since both branches use
     * getBaseFragment. With a value, renderLikedBtn runs before renderBio. Without one, the name
     * is overwritten by the no_available_info string, so later favourite lookups and the options
     * dialog use that text instead of the artist.
     */
    public void initDraw() {
        if (artistData != null && artistData.getValue() != null) {
            Artist artist = artistData.getValue().getArtist();
            setArtist(artist);
            renderLikedBtn();
            setNoContent(false);
            renderBio();
        } else {
            setName(getBaseFragment().getString(R.string.no_available_info));
            setArtist(null);
            setNoContent(true);
        }
    }

    /**
     * The bio and listener count are shown only when the bio content is non-null and non-empty.
     * The count comes from the stats playcount. When there is no bio, only availableBio changes,
     * so bio and listeners keep any earlier values.
     */
    private void renderBio() {
        if (mArtist != null && mArtist.getBio() != null && mArtist.getBio().getContent() != null && !mArtist.getBio().getContent().equals("")) {
            setAvailableBio(true);
            String bio = mArtist.getBio().getContent();
            setBio(bio);
            String listeners = mArtist.getStats().getPlaycount();
            setListeners(listeners);
        } else {
            setAvailableBio(false);
        }
    }

    /**
     * Asks the artist controller whether the current name is a favourite, using the fragment's
     * context.
     */
    private void renderLikedBtn() {
        setLiked(mArtistController.isFavourite(getName(),getBaseFragment().getContext()));
    }

    /**
     * The fragment context is cast to MainActivity, so this works only when the fragment sits in
     * that activity. message is a translation key that AppUtils resolves with the app package
     * name, and the alert gets 3000 as its last argument.
     */
    public void renderActionFavourite(String message, boolean isFavourite) {
        ((MainActivity) getBaseFragment().getContext()).changeStatusToPendingSyncStatus();
        setLiked(isFavourite);
        AlertUtils.showAlertDownMessenger(getBaseFragment().getContext(), AppUtils.getTranslation(getBaseFragment().getContext(), message, MainActivity.getAppPackageName()), 3000);
    }

    /**
     * Opens the options dialog for the current name.
     */
    public void onOptions(View view) {
        ArtistDialog.showOptionsDialog(getBaseFragment(), getName());
    }

    @Bindable
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
        notifyPropertyChanged(BR.tags);
    }

    @Bindable
    public boolean isLiked() {
        return mLiked;
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        notifyPropertyChanged(BR.liked);
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(BR.playing);
    }

    @Bindable
    public boolean isLoadingStream() {
        return loadingStream;
    }

    public void setLoadingStream(boolean loadingStream) {
        this.loadingStream = loadingStream;
        notifyPropertyChanged(BR.loadingStream);
    }

    @Bindable
    public boolean isOnShuffleOn() {
        return onShuffleOn;
    }

    public void setOnShuffleOn(boolean onShuffleOn) {
        this.onShuffleOn = onShuffleOn;
        notifyPropertyChanged(BR.onShuffleOn);
    }

    @Bindable
    public boolean isOnShuffleOff() {
        return onShuffleOff;
    }

    public void setOnShuffleOff(boolean onShuffleOff) {
        this.onShuffleOff = onShuffleOff;
        notifyPropertyChanged(BR.onShuffleOff);
    }

    @Bindable
    public Artist getArtist() {
        return mArtist;
    }

    public void setArtist(Artist artist) {
        mArtist = artist;
        notifyPropertyChanged(BR.artist);
    }

    @Bindable
    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
        notifyPropertyChanged(BR.bio);
    }

    @Bindable
    public boolean isInfoExpand() {
        return infoExpand;
    }

    public void setInfoExpand(boolean infoExpand) {
        this.infoExpand = infoExpand;
        notifyPropertyChanged(BR.infoExpand);
    }

    @Bindable
    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        notifyPropertyChanged(BR.maxLine);
    }

    @Bindable
    public boolean isAvailableBio() {
        return availableBio;
    }

    public void setAvailableBio(boolean availableBio) {
        this.availableBio = availableBio;
        notifyPropertyChanged(BR.availableBio);
    }

    @Bindable
    public String getListeners() {
        return listeners;
    }

    /**
     * Formats first and then appends: "1234567" becomes "1.234.567", then gets a space and the
     * listener string resource read through SingleContext.context, which must already be set.
     */
    public void setListeners(String listeners) {
        listeners = formatListeners(listeners);
        listeners = listeners + " " + SingleContext.context.getResources().getString(R.string.listener);
        this.listeners = listeners;
        notifyPropertyChanged(BR.listeners);
    }

    /**
     * Parses the text as a long and formats it with '.' as grouping separator; with the pattern
     * "###,###.##" a value of 1500 gives "1.500", and whole numbers show no fraction digits. Any
     * exception, such as one from non-numeric or null input, is swallowed and the input is
     * returned unchanged.
     */
    private String formatListeners(String listeners) {
        try {
            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
            otherSymbols.setGroupingSeparator('.');
            DecimalFormat df = new DecimalFormat("###,###.##", otherSymbols);
            listeners = df.format(Long.valueOf(listeners));
        } catch (Exception e) {
        }
        return listeners;
    }

    @Bindable
    public boolean isNoContent() {
        return noContent;
    }

    public void setNoContent(boolean noContent) {
        this.noContent = noContent;
        notifyPropertyChanged(BR.noContent);
    }

    @Bindable
    public boolean isProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        notifyPropertyChanged(BR.progressVisible);
    }

    @Bindable
    public boolean isShuffleStatus() {
        return shuffleStatus;
    }

    public void setShuffleStatus(boolean shuffleStatus) {
        this.shuffleStatus = shuffleStatus;
        notifyPropertyChanged(BR.shuffleStatus);
    }

    public IArtistController getArtistController() {
        return mArtistController;
    }

    public void setArtistController(IArtistController mArtistController) {
        this.mArtistController = mArtistController;
    }

    public IPlaylistController getPlaylistController() {
        return mPlaylistController;
    }

    public void setPlaylistController(IPlaylistController mPlaylistController) {
        this.mPlaylistController = mPlaylistController;
    }

    /**
     * Shows the translation of the fixed key error_delete_track_in_favourites whatever exception
     * is passed in.
     */
    public void renderError(Exception e) {
        AlertUtils.showAlertDownMessenger(getBaseFragment().getContext(), AppUtils.getTranslation(getBaseFragment().getContext(), "error_delete_track_in_favourites", MainActivity.getAppPackageName()), 3000);
    }

    public List<Track> getTracks() {
        return tracks;
    }

    /**
     * Converts top-track models into album-info tracks that carry only the name, the artist name
     * and an empty url. A null or empty list leaves the previous tracks untouched. Each input
     * track must have a non-null artist, because its name is read.
     */
    public void setTopTracks(List<com.calretra.thundernote.model.tracks.toptracks.Track> tracksResult) {
        if (tracksResult !=null && tracksResult.size()>0) {
            List<Track> tracks = new ArrayList<>();
            for (com.calretra.thundernote.model.tracks.toptracks.Track t : tracksResult) {
                Track someTrack = new Track();
                someTrack.setName(t.getName());
                com.calretra.thundernote.model.album.info.Artist art = new com.calretra.thundernote.model.album.info.Artist();
                art.setName(t.getArtist().getName());
                someTrack.setArtist(art);
                someTrack.setUrl("");
                tracks.add(someTrack);
            }
            this.tracks = tracks;
        }
    }
    /**
     * The collapsed limit of 10 matches the field's initial value, so collapsing restores the
     * starting state.
     */
    public void expandLess(View view) {
        setMaxLine(10);
        setInfoExpand(false);
    }

    public void expandMore(View view) {
        setMaxLine(1000);
        setInfoExpand(true);
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isPlayBtnLaunched() {
        return playBtnLaunched;
    }

    public void setPlayBtnLaunched(boolean playBtnLaunched) {
        this.playBtnLaunched = playBtnLaunched;
    }

    /**
     * Requires getInfoArtist to have run, because mArtistController is destroyed without a null
     * check. This also clears the base-class fragment reference that initDraw and the alert
     * methods go through.
     */
    public void unBinding() {
        mArtistController.destroy();
        mArtistController = null;
        mPlaylistController = null;
        mBaseFragment = null;
        mArtist = null;
    }

    public void onShuffleOn(View view) {
    }

    public void onShuffleOff(View view) {
    }
}
