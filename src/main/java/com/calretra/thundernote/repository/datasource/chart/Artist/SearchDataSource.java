/*
 * Both entry points try loadArtistsChartInLocal first and ask Webservice.chartArtists only on a
 * miss, passing any non-null body to saveTopArtistsHome so calls within the next day are served
 * locally. getArtistsChartSync blocks and returns the result; getArtistsChart returns a
 * MutableLiveData filled at once on a hit, or later by the Retrofit callback. Both share the
 * playlist and track tables through PlaylistDao and TrackDao, opened with SingleContext.context,
 * which must be set first. A locally served chart carries artist names only.
 */
package com.calretra.thundernote.repository.datasource.chart.Artist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.chart.artist.Artist;
import com.calretra.thundernote.model.chart.artist.Artists;
import com.calretra.thundernote.model.chart.artist.ArtistsResult;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves the top-artists chart (chart.gettopartists). A copy stored as the "top_home_artists"
 * playlist, one row per artist name, is used while it is less than one day old. Otherwise the
 * chart is fetched from the web service and stored again.
 */
public class SearchDataSource {

    final String TAG = SearchDataSource.class.getName();

    /**
     * Blocking; must run off the main thread. Returns null when the request fails.
     */
    public ArtistsResult getArtistsChartSync() {
        // An expired copy is deleted inside this call, so if the fetch below then fails, no local
        // chart is left.
        ArtistsResult result = loadArtistsChartInLocal();
        if (result != null) {
            return result;
        }
        try {
            Webservice webservice = RetrofitClient.getInstance().create(Webservice.class);
            Response<ArtistsResult> response = webservice.chartArtists("chart.gettopartists").execute();
            // Retrofit gives a null body for an unsuccessful HTTP status, so that case falls
            // through to return null without storing anything.
            if (response.body() != null) {
                saveTopArtistsHome(response.body());
                return response.body();
            }
        } catch (Exception e) {
            // Network, parse and storage exceptions all end here and give null.
            Log.e(TAG, "no artist chart", e);
        }
        return null;
    }

    public MutableLiveData<ArtistsResult> getArtistsChart() {
        MutableLiveData<ArtistsResult> artistsData = new MutableLiveData<>();

        ArtistsResult result = loadArtistsChartInLocal();

        // setValue here means this method must be called on the main thread when the local copy is
        // used.
        if (result != null) {
            artistsData.setValue(result);
        } else {
            Webservice webservice = RetrofitClient.getInstance().create(Webservice.class);

            Call<ArtistsResult> call = webservice.chartArtists("chart.gettopartists");

            call.enqueue(new Callback<ArtistsResult>() {
                @Override
                public void onResponse(Call<ArtistsResult> call, Response<ArtistsResult> response) {
                    if (response.body() != null) {
                        // Observers get the fetched chart with all its fields. On a null body or a
                        // failure the LiveData is never given a value.
                        artistsData.setValue(response.body());
                        saveTopArtistsHome(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ArtistsResult> call, Throwable t) {
                    Log.e(TAG, "no artist chart");
                }
            });
        }
        return artistsData;
    }

    /**
     * Only the first playlist with that name is checked. An expired one is deleted and null is
     * returned. Rebuilt artists carry only the name.
     */
    private ArtistsResult loadArtistsChartInLocal() {
        List<Playlist> playlists = PlaylistDao.get(SingleContext.context).getPlaylist(Playlist.TOP_HOME_ARTISTS_ID, SingleContext.context);
        if (playlists != null && playlists.size() > 0) {
            // Only the first playlist's date decides; see expired for the one-day rule.
            if (expired(playlists.get(0).getCreatedDate())) {
                deletePlaylist(playlists.get(0));
            } else {
                List<Track> tracks = TrackDao.get(SingleContext.context).getTracks(playlists.get(0).getId());

                // A fresh playlist without rows counts as a miss, so the chart is fetched and
                // stored again.
                if (tracks != null && tracks.size() > 0) {
                    List<Artist> items = new ArrayList<>();
                    for (Track track : tracks) {
                        Artist artist = new Artist();
                        artist.setName(track.getArtist());
                        items.add(artist);
                    }
                    Artists artists = new Artists();
                    artists.setArtist(items);

                    ArtistsResult result = new ArtistsResult();
                    result.setArtists(artists);
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Empty or null results are not stored. Artists are stored as rows with an empty title.
     */
    private void saveTopArtistsHome(ArtistsResult artistsResult) {
        // Each level is checked because any of them may be null in the parsed JSON.
        if (artistsResult.getArtists() != null && artistsResult.getArtists().getArtist() != null && artistsResult.getArtists().getArtist().size() > 0) {
            Playlist playlist = new Playlist(Playlist.TOP_HOME_ARTISTS_ID, Playlist.TOP_HOME_ARTISTS_ID);
            playlist.setCreatedDate(Calendar.getInstance().getTimeInMillis());
            // The id returned for the new playlist links every stored row to it.
            Long playlistId = PlaylistDao.get(SingleContext.context).addPlaylist(playlist, null);

            for (Artist artist : artistsResult.getArtists().getArtist()) {
                Track trackRoom = new Track();
                trackRoom.setTitle("");
                trackRoom.setArtist(artist.getName());
                trackRoom.setPlaylistId(playlistId.intValue());

                TrackDao.get(SingleContext.context).addTrackToPlayList(trackRoom);
            }
        }
    }

    /**
     * Expiry is inclusive, one day after creation.
     */
    private boolean expired(long createdDate) {
        // Example: created at 1,000,000 ms, it expires at 87,400,000 ms, and exactly at that
        // instant it already counts as expired.
        return (createdDate + 86400000L <= Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Rows are removed first, then the playlist itself.
     */
    private void deletePlaylist(Playlist playlist) {
        TrackDao trackDao = TrackDao.get(SingleContext.context);
        List<Track> trackList = trackDao.getTracks(playlist.getId());
        // The rows are found through the playlist id, so they are removed while the playlist still
        // exists.
        for (Track track : trackList) {
            trackDao.delete(track);
        }
        PlaylistDao.get(SingleContext.context).delete(playlist);
    }
}
