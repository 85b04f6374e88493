/*
 * Fetches album details and track lists from the web service. When tracks are found, it hands them
 * with the album name and a cover URL to PlaybackQueue.setPlayListBrowserTemp. infoAlbum is
 * asynchronous and delivers its result through a LiveData. Every other method blocks the calling
 * thread with Call.execute and returns the value directly, so it has to run off the main thread.
 * Each method builds its own Webservice from the shared RetrofitClient instance, and no state is
 * kept between calls.
 */
package com.calretra.thundernote.repository.datasource.album;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.album.info.Artist;
import com.calretra.thundernote.model.album.info.InfoAlbumResult;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.model.album.search.Album;
import com.calretra.thundernote.model.album.search.AlbumsResult;
import com.calretra.thundernote.model.album.summary.AlbumSummary;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoAlbumDataSource {

    /**
     * Returns the LiveData at once, before the request finishes. Observers see a value only when
     * the body holds a track list; otherwise no value is ever set.
     */
    public MutableLiveData<InfoAlbumResult> infoAlbum(final String pArtistName, final String pAlbumName){
        final String TAG = InfoAlbumDataSource.class.getName();
        final MutableLiveData<InfoAlbumResult> data = new MutableLiveData<>();

        final Webservice artistService = RetrofitClient.getInstance().create(Webservice.class);
        Call<InfoAlbumResult> call = artistService.infoAlbum("album.getinfo", pArtistName, pAlbumName);
        call.enqueue(new Callback<InfoAlbumResult>() {
            @Override
            public void onResponse(Call<InfoAlbumResult> call, Response<InfoAlbumResult> response) {
                if(null != response.body() && null != response.body().getAlbum() && null != response.body().getAlbum().getTracks()
                        && null != response.body().getAlbum().getTracks().getTrack()) {
                    data.setValue(response.body());
                    PlaybackQueue.setPlayListBrowserTemp(response.body().getAlbum().getTracks().getTrack(), 1,
                            pAlbumName,null, response.body().getAlbum().getImage() != null && response.body().getAlbum().getImage().size() > 1
                                    ? response.body().getAlbum().getImage().get(1).getText() : null);
                }
            }

            // A failed request only logs, and the LiveData stays without a value.
            @Override
            public void onFailure(Call<InfoAlbumResult> call, Throwable t) {
                Log.e(TAG, "no info for album: " + pAlbumName + ", e: " + t.getMessage());
            }
        });

        return data;
    }

    /**
     * Makes two blocking requests in sequence. The first is an album search limited to one result
     * on page 1. The second fetches album details using that match's artist together with the
     * album name exactly as the caller gave it. Null is returned when nothing matches, when the
     * details have no tracks, or when any exception is thrown.
     */
    public List<Track> searchMusicByAlbum(String pAlbumName)  {
        List<Track> responseTrack = null;
        final Webservice artistService = RetrofitClient.getInstance().create(Webservice.class);
        Call<AlbumsResult> call = artistService.findAlbums("album.search", pAlbumName, 1, 1);
        try {
            List<Album> albumResult = call.execute().body().getResults().getAlbummatches().getAlbum();
            if (albumResult != null && albumResult.size() > 0) {
                Response<InfoAlbumResult> infoAlbumResult = artistService.infoAlbum("album.getinfo", albumResult.get(0).getArtist(), pAlbumName).execute();
                if(null != infoAlbumResult.body() && null != infoAlbumResult.body().getAlbum() && null != infoAlbumResult.body().getAlbum().getTracks()
                        && null != infoAlbumResult.body().getAlbum().getTracks().getTrack()) {
                    // The image at index 1 is read while the arguments are evaluated. If that read
                    // throws, control reaches the catch before the queue is touched, and the
                    // method returns null.
                    PlaybackQueue.setPlayListBrowserTemp(infoAlbumResult.body().getAlbum().getTracks().getTrack(), 1,
                            pAlbumName, null,  infoAlbumResult.body().getAlbum().getImage().get(1).getText());
                    responseTrack = infoAlbumResult.body().getAlbum().getTracks().getTrack();
                }
            }
        } catch (Exception ex) {}
        return responseTrack;
    }

    /**
     * Works like the one-argument version but without the search step. The caller supplies the
     * artist, so only one request is made.
     */
    public List<Track> searchMusicByAlbum(String pAlbumName, String pArtists)  {
        List<Track> responseTrack = null;
        final Webservice artistService = RetrofitClient.getInstance().create(Webservice.class);
        try {
            Response<InfoAlbumResult> infoAlbumResult = artistService.infoAlbum("album.getinfo", pArtists, pAlbumName).execute();
            if(null != infoAlbumResult.body() && null != infoAlbumResult.body().getAlbum() && null != infoAlbumResult.body().getAlbum().getTracks()
                    && null != infoAlbumResult.body().getAlbum().getTracks().getTrack()) {
                PlaybackQueue.setPlayListBrowserTemp(infoAlbumResult.body().getAlbum().getTracks().getTrack(), 1,
                        pAlbumName, null,  infoAlbumResult.body().getAlbum().getImage().get(1).getText());
                responseTrack = infoAlbumResult.body().getAlbum().getTracks().getTrack();
            }
        } catch (Exception ex) {}
        return responseTrack;
    }

    /**
     * Unlike the other blocking methods, this one lets exceptions from execute propagate to the
     * caller. It returns null when the body or its album is missing, and it never touches the
     * playback queue. TopAlbumsDataSource calls it once per candidate album.
     */
    public com.calretra.thundernote.model.album.info.Album infoAlbumPreview(final String pArtistName, final String pAlbumName) throws Exception {
        com.calretra.thundernote.model.album.info.Album bodyResponse = null;
        final Webservice artistService = RetrofitClient.getInstance().create(Webservice.class);
        Call<InfoAlbumResult> call = artistService.infoAlbum("album.getinfo", pArtistName, pAlbumName);
        Response<InfoAlbumResult> response = call.execute();
        if(null != response.body() && null != response.body().getAlbum()) {
            bodyResponse = response.body().getAlbum();
        }
        return bodyResponse;
    }

    /**
     * Returns the whole response body. It returns null when Retrofit provides no body, as for a
     * non-2xx status, or when execute throws. The playback queue is not updated.
     */
    public InfoAlbumResult infoAlbumSync(final String pArtistName, final String pAlbumName){
        InfoAlbumResult bodyResponse = null;
        final Webservice artistService = RetrofitClient.getInstance().create(Webservice.class);
        Call<InfoAlbumResult> call = artistService.infoAlbum("album.getinfo", pArtistName, pAlbumName);
        try {
            Response<InfoAlbumResult> response = call.execute();
            if(null != response.body()) {
                bodyResponse = response.body();
            }
        } catch (Exception e) {
        }
        return bodyResponse;
    }

    /**
     * Converts the summary's tracks into Track objects, each using coverUrl as both its small and
     * large cover. It queues them and returns the summary. Any exception inside the try yields
     * null.
     */
    public AlbumSummary getSummaryAlbum(final String albumId, final String albumName, String artistName, final String coverUrl){
        Call<AlbumSummary> call = RetrofitClient.getInstance().create(Webservice.class).getSummaryAlbum(albumId);
        AlbumSummary responseSummaryAlbum = null;
        try {
            Response<AlbumSummary> response = call.execute();
            if(response.body() != null) {
                // The list is created even when the summary has no track data, so in that case an
                // empty list is still queued.
                List<Track> tracks = new ArrayList<>();
                if(response.body().getTracks() != null && response.body().getTracks().getData() != null) {
                    for(com.calretra.thundernote.model.album.summary.Track t : response.body().getTracks().getData()) {
                        Track track = new Track();
                        track.setSmallCover(coverUrl);
                        track.setLargeCover(coverUrl);
                        if(t.getArtist() != null && t.getArtist().getName() != null) {
                            // The comparison lowercases both names and strips accents, and a
                            // change carries over to later tracks. For example, if artistName
                            // starts as "Eclat", a track by "Éclat" keeps "Eclat". A track by
                            // "Other" then switches artistName to "Other", and later tracks
                            // without an artist name also get "Other".
                            if(!StringUtils.stripAccents(artistName.toLowerCase()).equals(StringUtils.stripAccents(t.getArtist().getName().toLowerCase()))) {
                                artistName = t.getArtist().getName();
                            }
                        }
                        Artist artist = new Artist();
                        artist.setName(artistName);
                        track.setArtist(artist);
                        track.setName(t.getTitle());
                        tracks.add(track);
                    }
                }
                PlaybackQueue.setPlayListBrowserTemp(tracks, 1,
                        albumName, null,  coverUrl);
                responseSummaryAlbum = response.body();
            }
        } catch (Exception e) {
        }
        return responseSummaryAlbum;
    }
}
