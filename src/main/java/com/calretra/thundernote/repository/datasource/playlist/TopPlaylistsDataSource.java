/*
 * Builds a country's "top" playlists and publishes them through LiveData. They come either from
 * playlists already stored under the sys_user owner, or from a downloaded CSV chart whose tracks
 * are cut into 50-track playlists and saved. getTopPlaylists picks the path: it reads locally when
 * toUpdate is false or when the stored index-0 playlist is still fresh, and fetches remotely
 * otherwise. Playlist names are a prefix plus an index, with the prefix chosen by whether country
 * equals "global" ignoring case; isExpired, readViralPlaylists and the remote writer all build
 * names this way and must stay in step. The local path sets the LiveData value before returning,
 * while the remote path sets it later from the Retrofit callback.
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
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopPlaylistsDataSource {
    final String TAG = ViralDataSource.class.getName();


    /**
     * Chunk size for the remote path: 120 parsed tracks give 120 / 50 = 2 playlists holding tracks
     * 0-49 and 50-99, and the last 20 tracks are not stored.
     */
    private static final int NUM_TRACKS_PER_PLAYLIST = 50;

    /**
     * Returns a new LiveData on every call; toUpdate only allows a download, which happens only
     * when isExpired also reports the stored set as missing or stale.
     */
    public MutableLiveData<List<Playlist>> getTopPlaylists(String country,boolean toUpdate) {

        MutableLiveData<List<Playlist>> playlistData = new MutableLiveData<>();
        // The reader that runs fills this list and publishes this same instance as the LiveData
        // value.
        ArrayList<Playlist> playlists = new ArrayList<Playlist>();

        if (!toUpdate) {  // if not required to update viral playlists from server side
            readViralPlaylists(country,playlistData, playlists);
        } else {
            if (isExpired(country)) {
                readRemoteViralPlaylists(country, playlistData, playlists);
            } else {
                readViralPlaylists(country,playlistData, playlists);
            }
        }
        return playlistData;
    }


    private void readRemoteViralPlaylists(String country, MutableLiveData<List<Playlist>> playlistData,
                                          List<Playlist> playlists) {

        // A Webservice proxy is created on each remote read; getTrackTops returns the raw CSV
        // body, which is parsed by hand below.
        Webservice mWebservice = RetrofitClient.getInstance().create(Webservice.class);
        Call<ResponseBody> request = mWebservice.getTrackTops(country);
        // enqueue returns at once, so getTopPlaylists hands back an empty LiveData that this
        // callback fills later.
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
                            // Each line gets a fresh Track, but only tracks that end up with a
                            // title are kept.
                            Track track = new Track();
                            if (i!=0) {
                                String[] fields = line.split(",");
                                if (fields != null && fields.length > 2) {
                                    if (fields[1] != null && fields[1].length() > 0)
                                        track.setTitle(fields[1].replace("\"",""));

                                    if (fields[2] != null && fields[2].length() > 0)
                                        track.setArtist(fields[2].replace("\"",""));
                                    // The title stays null when field 1 is empty; a row whose
                                    // title equals "Track Name" ignoring case is also dropped, so
                                    // a repeated header line never becomes a track.
                                    if (track.getTitle() != null && !track.getTitle().equalsIgnoreCase("Track Name")) {
                                        tracks.add(track);
                                    }
                                }
                            }
                            i++;
                        }

                        if (tracks.size() > 0) {
                            int numOftracks = tracks.size();
                            // Integer division: with 49 or fewer tracks this is 0, no playlist is
                            // written and the stale cleanup starts at index 0.
                            int numOfPlayLists = numOftracks / NUM_TRACKS_PER_PLAYLIST;

                            for (int playlistIndex = 0; playlistIndex < numOfPlayLists; ++playlistIndex) {
                                int start_index = playlistIndex * NUM_TRACKS_PER_PLAYLIST;
                                int end_index = start_index + NUM_TRACKS_PER_PLAYLIST;
                                // Since only whole chunks are taken, end_index is at most
                                // tracks.size() here, e.g. chunk 1 of 100 tracks ends at exactly
                                // 100.
                                if (end_index>tracks.size()) {
                                    end_index = tracks.size();
                                }
                                // subList is a view backed by tracks, passed straight to
                                // createPlaylist.
                                List<Track> subTracks = tracks.subList(start_index,end_index);
                                String playlistName = "";

                                // "global" maps to top_playlist_N and any other country to
                                // top_global_playlist_N, matching isExpired and
                                // readViralPlaylists.
                                if (country.equalsIgnoreCase("global")) {
                                    playlistName = "top_playlist_" + playlistIndex;
                                }else {
                                    playlistName =  "top_global_playlist_" + playlistIndex;
                                }
                                // A stored playlist with the same name and owner is deleted first,
                                // so each index holds a single freshly created playlist.
                                Playlist exist = PlaylistDao.get(SingleContext.context).findPlaylist(playlistName,"sys_user",
                                        SingleContext.context);

                                if (exist!=null){
                                    PlaylistDao.get(SingleContext.context).delete(exist);
                                }

                                Playlist playlist = new Playlist("sys_user", playlistName);
                                // createPlaylist stores the playlist with its tracks and returns
                                // the row id as a long, which is narrowed to int for the model.
                                long playlistId = PlaylistService.getPlaylistService().createPlaylist(playlist, subTracks, SingleContext.context);
                                playlist.setId(new Long(playlistId).intValue());

                                playlists.add(playlist);
                            }

                            // Deletes leftovers from an earlier, larger download, stopping at the
                            // first missing index: if 4 were stored and 2 are written now, indices
                            // 2 and 3 are deleted and the loop ends at 4.
                            for (int playlistIndex = numOfPlayLists; ; ++playlistIndex) {
                                String staleName = country.equalsIgnoreCase("global")
                                        ? "top_playlist_" + playlistIndex : "top_global_playlist_" + playlistIndex;
                                Playlist stale = PlaylistDao.get(SingleContext.context).findPlaylist(staleName,"sys_user",
                                        SingleContext.context);
                                if (stale == null) {
                                    break;
                                }
                                PlaylistDao.get(SingleContext.context).delete(stale);
                            }
                        }


                    } catch (Exception e) {
                    } finally {
                        // The body is closed whether parsing finished or threw.
                        response.body().close();
                    }

                    // Order is randomised on every publish, so callers cannot rely on index order.
                    if (playlists!=null)
                        Collections.shuffle(playlists);

                    // Publishes the playlists added before any exception, which can be an empty
                    // list.
                    playlistData.setValue(playlists);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request publishes null, so observers must handle null as well as an
                // empty list.
                playlistData.setValue(null);
                String mError = t.getMessage();
            }
        });

    }

    /**
     * Freshness is judged only from index 0, taken as the oldest of a set written in one pass:
     * missing, or created plus AppConfig.VIRAL_PLAYLISTS_EXPIRES at or before
     * System.currentTimeMillis(), counts as expired.
     */
    private boolean isExpired(String country) {
        String playListName = "";
        if (country.equalsIgnoreCase("global")) {
            playListName= "top_playlist_0" ;
        }else {
            playListName = "top_global_playlist_0" ;
        }
        Playlist exist = PlaylistDao.get(SingleContext.context).findPlaylist(playListName,"sys_user",
                SingleContext.context);
        if (exist==null){
            return true;
        }else if ((exist.getCreatedDate()+ AppConfig.VIRAL_PLAYLISTS_EXPIRES)<=System.currentTimeMillis()){
            return true;
        }else {
            return false;
        }
    }


    /**
     * Reads whatever is stored for indices 0 through 9, synchronously on the calling thread;
     * missing indices are skipped, so gaps produce a shorter list.
     */
    private void readViralPlaylists(String countryCode, MutableLiveData<List<Playlist>> playlistData,
                                    List<Playlist> playlists) {
        // all viral playlists created by the system, are created by user with id as sys_user
        int i = 0;
        while (i < 10) {
            String playListName = "";
            if (countryCode.equalsIgnoreCase("global")) {
                playListName = "top_playlist_" + i;
            }else {
                playListName = "top_global_playlist_" + i;
            }
            Playlist playlist = PlaylistDao.get(SingleContext.context)
                    .findPlaylist(playListName, "sys_user", SingleContext.context)  ;
            if (playlist != null) {  // playlist has already been created
                playlists.add(playlist);
            }
            ++i;
        }

        if (playlists!=null) {
            Collections.shuffle(playlists);
        }
        // Set before getTopPlaylists returns, so observers see the stored playlists immediately.
        playlistData.setValue(playlists);
    }



}
