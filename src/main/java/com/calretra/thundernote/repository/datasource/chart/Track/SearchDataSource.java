/*
 * Supplies the top-tracks chart as LiveData, serving a copy cached in the local playlist store
 * under the name "top_home_tracks" and going to the web service only when no usable copy exists. A
 * fresh network result is published, handed to PlaybackQueue as a temporary browse list, and saved
 * as a new cached playlist stamped with its creation time. On read, a cached playlist that is a
 * day old or older is deleted, tracks first and then the playlist, and null comes back, so the
 * caller falls through to the network. All storage goes through the DAOs using
 * SingleContext.context.
 */
package com.calretra.thundernote.repository.datasource.chart.Track;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.chart.track.Artist;
import com.calretra.thundernote.model.chart.track.Tracks;
import com.calretra.thundernote.model.chart.track.TracksResult;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackQueue;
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

public class SearchDataSource {

    final String TAG = SearchDataSource.class.getName();

    /**
     * On a cache hit the LiveData is set before returning; otherwise the Retrofit callback sets it
     * later, and on failure it stays empty with only a log line. Because setValue is used, this
     * must be called on the main thread.
     */
    public MutableLiveData<TracksResult> getTracksChart() {
        MutableLiveData<TracksResult> tracksData = new MutableLiveData<>();

        // Cached chart is used while it is not older than one day
        TracksResult result = loadTracksChartInLocal();

        if (result != null) {
            tracksData.setValue(result);
        } else {
            Webservice webservice = RetrofitClient.getInstance().create(Webservice.class);

            Call<TracksResult> call = webservice.chartTracks("chart.gettoptracks");

            call.enqueue(new Callback<TracksResult>() {
                @Override
                public void onResponse(Call<TracksResult> call, Response<TracksResult> response) {
                    if (response.body()!=null){
                        tracksData.setValue(response.body());

                        if (response.body().getTracks()!=null) {
                            // Only the chart's track list is passed on, with null as the second
                            // argument.
                            PlaybackQueue.setPlayListBrowserTemp(response.body().getTracks().getTrack(), null);
                        }

                        // Every non-empty response adds a new cached playlist; the null context is
                        // not used, since the save goes through SingleContext.context.
                        saveTopTracksHome(response.body(), null);
                    }
                }

                @Override
                public void onFailure(Call<TracksResult> call, Throwable t) {
                    Log.e(TAG, "no track chart");
                }
            });
        }
        return tracksData;
    }

    /**
     * Rebuilds a chart result from cached rows, copying only each track's title and artist name,
     * so other chart fields stay unset. Only the first playlist returned for the name is checked,
     * and null comes back when there is none, when it has expired or when it holds no tracks.
     */
    private TracksResult loadTracksChartInLocal() {
        List<Playlist> playlists = PlaylistDao.get(SingleContext.context).getPlaylist("top_home_tracks", SingleContext.context);
        if (playlists!=null && playlists.size()>0) {
            if (expired(playlists.get(0).getCreatedDate())) {
                // After deletion nothing is returned here, so control reaches the final return
                // null.
                deletePlaylist(playlists.get(0));
            } else {
                Integer id = playlists.get(0).getId();

                List<Track> tracks = TrackDao.get(SingleContext.context).getTracks(id);

                if (tracks!=null && tracks.size()>0) {
                    List<com.calretra.thundernote.model.chart.track.Track> items = new ArrayList<>();
                    for (Track track : tracks) {
                        com.calretra.thundernote.model.chart.track.Track nTrack = new com.calretra.thundernote.model.chart.track.Track();
                        nTrack.setName(track.getTitle());
                        Artist artist = new Artist();
                        artist.setName(track.getArtist());
                        nTrack.setArtist(artist);
                        items.add(nTrack);
                    }
                    Tracks t = new Tracks();
                    t.setTrack(items);

                    TracksResult result = new TracksResult();
                    result.setTracks(t);

                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Skips null or empty results. The id from addPlaylist is stored on each track row to link it
     * to the new playlist, and each chart track must carry a non-null artist.
     */
    private void saveTopTracksHome(TracksResult tracksResult, Context context){
        if (tracksResult!=null && tracksResult.getTracks()!=null && tracksResult.getTracks().getTrack()!=null && tracksResult.getTracks().getTrack().size()>0) {
            Playlist playlist = new Playlist("top_home_tracks", "top_home_tracks");
            playlist.setCreatedDate(Calendar.getInstance().getTimeInMillis());
            Long playlistId = PlaylistDao.get(SingleContext.context).addPlaylist(playlist, null);

            for (com.calretra.thundernote.model.chart.track.Track track : tracksResult.getTracks().getTrack()) {
                String artist = track.getArtist().getName();
                String tTitle = track.getName();

                Track trackRoom = new Track();
                trackRoom.setTitle(tTitle);
                trackRoom.setArtist(artist);
                trackRoom.setPlaylistId(playlistId.intValue());

                TrackDao.get(SingleContext.context).addTrackToPlayList(trackRoom);
            }
        }
    }

    /**
     * Example: a playlist created at 1,000,000 ms counts as expired once the clock reaches
     * 87,400,000 ms; the <= makes exactly one day count as expired.
     */
    private boolean expired(long createdDate) {
        // one day in milliseconds
        return (createdDate + 86400000L <= Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Tracks are removed before their playlist so none are left pointing at a deleted playlist id.
     */
    private void deletePlaylist(Playlist playlist) {

        TrackDao trackDao = TrackDao.get(SingleContext.context);
        List<Track> trackList = trackDao.getTracks(playlist.getId());
        for (Track track : trackList) {
            trackDao.delete(track);
        }

        PlaylistDao.get(SingleContext.context).delete(playlist);

    }
}
