/*
 * Supplies the viral track list through LiveData. While the stored sys_user playlist
 * "viral_tracks" is fresh, it is read synchronously. Otherwise a CSV chart is downloaded, each
 * data row becomes a Track with title and artist, and the stored playlist is replaced with the
 * parsed tracks, which are then published. Request failures and read errors both publish null and
 * leave the stored playlist as it was.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;
import com.calretra.thundernote.service.PlaylistService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViralDataSource {
    final String TAG = ViralDataSource.class.getName();



    /**
     * Returns a new LiveData; the fresh path fills it before returning, the expired path only from
     * the callback.
     */
    public MutableLiveData<List<Track>> getViral(String country) {

        MutableLiveData<List<Track>> playlistData = new MutableLiveData<>();


        if (!isExpired(country)) {
            // isExpired is true whenever viral_tracks is missing, so readPlaylist finds it here
            // and does not return null for that reason.
            playlistData.setValue(this.readPlaylist());
        } else {

            Webservice mWebservice = RetrofitClient.getInstance().create(Webservice.class);
            Call<ResponseBody> request = mWebservice.getViral(country);
            request.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    List<Track> tracks = new ArrayList<Track>();

                    if (response.body()!=null){

                        InputStream in = null;
                        try {
                           in = response.body().byteStream();

                            String line ;


                            BufferedReader br = new BufferedReader(new InputStreamReader(in));
                            int i = 0;
                            while ((line = br.readLine()) != null) {
                                Track track = new Track();
                                if (i!=0) {
                                    // Splits on every comma and strips double quotes afterwards:
                                    // `1,"Song","Artist"` gives title Song and artist Artist; rows
                                    // with fewer than three fields are skipped.
                                    String[] fields = line.split(",");
                                    if (fields != null && fields.length > 2) {
                                        if (fields[1] != null && fields[1].length() > 0)
                                            track.setTitle(fields[1].replace("\"",""));

                                        if (fields[2] != null && fields[2].length() > 0)
                                            track.setArtist(fields[2].replace("\"",""));

                                        // Added even when field 1 or 2 was empty, leaving that
                                        // title or artist null.
                                        tracks.add(track);
                                    }
                                }
                                i++;
                            }


                        } catch (Exception e) {
                            // A read error keeps the stored playlist and publishes null, as a
                            // failed request does.
                            playlistData.setValue(null);
                            return;
                        } finally {
                            response.body().close();
                        }

                        // Runs only when the whole body was read, so the stored playlist is
                        // replaced with whatever was parsed, possibly nothing.
                        Playlist exist = PlaylistDao.get(SingleContext.context).findPlaylist("viral_tracks","sys_user",
                                SingleContext.context);
                        if (exist!=null){
                            PlaylistDao.get(SingleContext.context).delete(exist);
                        }

                        Playlist playlist = new Playlist("sys_user", "viral_tracks");
                        // Stores the parsed tracks under a new viral_tracks playlist owned by
                        // sys_user.
                        long playlistId = PlaylistService.getPlaylistService().createPlaylist(playlist, tracks, SingleContext.context);

                        // Publishes the parsed list itself, not a copy read back from storage.
                        playlistData.setValue(tracks);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Same null as a read error, so observers cannot tell the two apart.
                    playlistData.setValue(null);
                    String mError = t.getMessage();
                }
            });
        }
        return playlistData;
    }

    /**
     * Returns the tracks of the stored viral_tracks playlist, or null when none is stored.
     */
    private List<Track> readPlaylist() {

        Playlist playlistInfo = PlaylistDao.get(SingleContext.context).findPlaylist("viral_tracks","sys_user",SingleContext.context);
        if (playlistInfo!=null) {
            int playlistId = playlistInfo.getId();
            List<Track> tracks = PlaylistService.getPlaylistService().findTracks(playlistId, SingleContext.context);
            return tracks;
        }else {
            return null;
        }
    }


    /**
     * Expiry is judged only from the stored viral_tracks playlist: missing, or created plus
     * AppConfig.VIRAL_PLAYLISTS_EXPIRES at or before System.currentTimeMillis(), counts as
     * expired.
     */
    private boolean isExpired(String country) {

        Playlist exist = PlaylistDao.get(SingleContext.context).findPlaylist("viral_tracks","sys_user",
                SingleContext.context);
        if (exist==null){
            return true;
        }else if ((exist.getCreatedDate()+AppConfig.VIRAL_PLAYLISTS_EXPIRES)<=System.currentTimeMillis()){
            return true;
        }else {
            return false;
        }
    }



}
