/*
 * Searches Spotify playlists by keyword, or loads one category's playlists, and converts the
 * results into the app's Playlist model. Both fetch methods overwrite the same playlistsData
 * field, so getPlaylists converts whichever ran last. The stored fragment is only held and
 * returned; no method here renders into it.
 */
package com.calretra.thundernote.viewmodel.spotify;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.FeaturePlaylists;
import com.calretra.thundernote.model.spotify.Item;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSource;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSourceFactory;
import com.calretra.thundernote.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchPlaylistsViewModel extends AndroidViewModel {

    public LiveData<FeaturePlaylists> playlistsData;
    private SpotifyDataSource spotifyDataSource;
    private BaseFragment mSpotifyPlaylistsFragment;

    public SearchPlaylistsViewModel(Application application) {
        super(application);
    }

    public void searchPlaylists(String accessCode, String searchKeyword, Integer offset, Integer limit) {
        spotifyDataSource = SpotifyDataSourceFactory.getDataSource();
        playlistsData = spotifyDataSource.searchPlaylists(accessCode, searchKeyword, offset, limit);
    }

    /**
     * Fetches a category's playlists into the same LiveData that searchPlaylists fills.
     */
    public void getResultSearch(String accessToken, String categoryId, String country, String locale, Integer offset, Integer limit) {
        spotifyDataSource = SpotifyDataSourceFactory.getDataSource();
        playlistsData = spotifyDataSource.getCategoryPlaylists(accessToken, categoryId, country, locale, offset, limit);
    }

    public List<Playlist> getPlaylists() {
        return populatePlaylists();
    }

    /**
     * Returns a new list on each call, empty unless a fetch has delivered a value with at least
     * one item. A fetch must have run first because playlistsData is dereferenced.
     */
    private List<Playlist> populatePlaylists() {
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
                // The cover comes from the first image's url key, or from the fallback URL above
                // when the item has no images.
                if(item.getImages() != null && item.getImages().size() > 0) {
                    Map m = (Map) item.getImages().get(0);
                    image = (String)m.get("url");
                } else {
                    image = spotifyImageUrl;
                }
                Integer total = item.getTracks().getTotal();
                // Counts above AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS are capped to that value
                // before being shown.
                if(total != null && total > AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS) {
                    total = AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS;
                }
                // The owner falls back to unknown when the item has none; otherwise the owner's id
                // is shown.
                String owner = "unknown";
                if(item != null && item.getOwner() != null) {
                    owner = item.getOwner().getId();
                }
                Playlist p = new Playlist("from_spotify", name);
                p.setCover(image);
                p.setSpotifyId(id);
                p.setType(Playlist.SPOTIFY_PLAYLIST_TYPE);
                // The info text is always English with no singular form, e.g. owner abc with 7
                // tracks gives By abc - 7 tracks.
                String infoText = "By " + owner + " - " + total;
                p.setInfo(infoText + " tracks");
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

}
