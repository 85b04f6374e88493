/*
 * Loads Spotify playlists, either the featured list or one category's list, and converts each
 * returned item into the app's Playlist model for display. Both fetch methods write the same
 * playlistsData field, so getPlaylists and renderPlaylists convert whichever fetch ran last.
 * renderPlaylists passes the converted list to the stored fragment when it is a
 * FeaturePlaylistsFragment or a CategoryPlaylistsFragment.
 */
package com.calretra.thundernote.viewmodel.spotify;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.FeaturePlaylists;
import com.calretra.thundernote.model.spotify.Item;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSource;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSourceFactory;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.spotify.CategoryPlaylistsFragment;
import com.calretra.thundernote.ui.spotify.FeaturePlaylistsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeaturePlaylistsViewModel extends AndroidViewModel {

    /**
     * Public so the fragment can observe it; each fetch replaces the instance rather than updating
     * its value.
     */
    public LiveData<FeaturePlaylists> playlistsData;
    private SpotifyDataSource spotifyDataSource;
    private BaseFragment mSpotifyPlaylistsFragment;

    public FeaturePlaylistsViewModel(Application application) {
        super(application);
    }

    public void getPlaylists(String accessCode, String country, String locale, Integer offset, Integer limit) {
        spotifyDataSource = SpotifyDataSourceFactory.getDataSource();
        playlistsData = spotifyDataSource.getFeaturesPlaylits(accessCode, country, locale, offset, limit);
    }

    public void getCategoryPlaylists(String accessCode, String categoryId, String country, String locale, Integer offset, Integer limit) {
        spotifyDataSource = SpotifyDataSourceFactory.getDataSource();
        playlistsData = spotifyDataSource.getCategoryPlaylists(accessCode, categoryId, country, locale, offset, limit);
    }

    public void renderPlaylists() {
        List<Playlist> sourcesHeads = populatePlaylists();

        // The fragment is not called for an empty result, nor when it is of any type other than
        // the two playlist fragments.
        if(sourcesHeads != null && sourcesHeads.size() > 0) {
            if(mSpotifyPlaylistsFragment instanceof FeaturePlaylistsFragment) {
                FeaturePlaylistsFragment f = (FeaturePlaylistsFragment) mSpotifyPlaylistsFragment;
                f.renderList(sourcesHeads);
            } else if(mSpotifyPlaylistsFragment instanceof CategoryPlaylistsFragment) {
                CategoryPlaylistsFragment f = (CategoryPlaylistsFragment) mSpotifyPlaylistsFragment;
                f.renderList(sourcesHeads);
            }

        }

    }

    public List<Playlist> getPlaylists() {
        return populatePlaylists();
    }

    /**
     * Builds a fresh list on every call, which stays empty unless the LiveData holds a value with
     * at least one item.
     */
    private List<Playlist> populatePlaylists() {
        // Cover used for items that carry no image.
        String spotifyImageUrl = "https://lh3.googleusercontent.com/proxy/BD-3OwPtmkCGqUcW41AKSAqJOcBquQk9GNYm9_QkNm57A0phe49JbuMtYg0ZmAra2O-eBBoDGfAclgMZ0Ryq8DZDn5McnXHzO91F6Ijc9meEjgDBmH-nZ4Mm94gIAPxDndakwnU";

        List<Playlist> sourcesHeads = new ArrayList<>();

        if(playlistsData.getValue() != null
                && playlistsData.getValue().getPlaylists() != null
                && playlistsData.getValue().getPlaylists().getItems() != null
                && playlistsData.getValue().getPlaylists().getItems().size() > 0) {

            for (Item item : playlistsData.getValue().getPlaylists().getItems()) {
                String id = item.getId();
                String name = item.getName();
                String image;
                if(item.getImages() != null && item.getImages().size() > 0) {
                    // Only the first image entry is used; entries are untyped maps, and the cover
                    // comes from their url key, which is null if that key is absent.
                    Map m = (Map) item.getImages().get(0);
                    image = (String)m.get("url");
                } else {
                    image = spotifyImageUrl;
                }
                Integer total = item.getTracks().getTotal();
                // Track counts above AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS are shown as that cap,
                // while a null count is left as null.
                if(total != null && total > AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS) {
                    total = AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS;
                }
                Playlist p = new Playlist("from_spotify", name);
                p.setCover(image);
                p.setSpotifyId(id);
                p.setType(Playlist.SPOTIFY_PLAYLIST_TYPE);
                // With a MainActivity as the shared context, the text is localized from the by
                // string, the fixed owner Spotify, the count, and track_for_album when the count
                // is exactly 1, else tracks_for_album. Otherwise it falls back to English, e.g. a
                // count of 12 gives By Spotify - 12 tracks, and a count of 1 gives By Spotify - 1
                // tracks.
                if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                    String by = SingleContext.context.getResources().getString(R.string.by);
                    String tracksMsg = SingleContext.context.getResources().getString(R.string.tracks_for_album);
                    if(total != null && total == 1) {
                        tracksMsg = SingleContext.context.getResources().getString(R.string.track_for_album);
                    }
                    p.setInfo(by + " Spotify - " + total + " " + tracksMsg);
                } else {
                    String infoText = "By Spotify - " + total;
                    p.setInfo(infoText + " tracks");
                }

                sourcesHeads.add(p);
            }
        }
        return sourcesHeads;
    }

    public BaseFragment getSpotifyPlaylistsFragment() {
        return mSpotifyPlaylistsFragment;
    }

    public void setSpotifyPlaylistsFragment(BaseFragment mSpotifyPlaylistsFragment) {
        this.mSpotifyPlaylistsFragment = mSpotifyPlaylistsFragment;
    }

    /**
     * populatePlaylists dereferences playlistsData, so a fetch method must run again before any
     * conversion after this.
     */
    public void destroy() {
        playlistsData = null;
        spotifyDataSource = null;
        mSpotifyPlaylistsFragment = null;
    }

}
