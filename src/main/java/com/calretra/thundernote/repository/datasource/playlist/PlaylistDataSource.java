/*
 * Builds recommended track lists from seed artist names by making synchronous Retrofit calls, so
 * each call blocks the calling thread. One strategy widens the seeds with similar artists and
 * collects their top tracks. The other picks one top track per seed and asks for tracks similar to
 * it. Both strategies first filter raw top-track results through purgingTracks, and then turn the
 * remote track models into playlist Track objects holding only title and artist. Network or
 * parsing failures are logged, and the affected artist contributes nothing.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.util.Log;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.model.artists.similarartists.Artist;
import com.calretra.thundernote.model.artists.similarartists.ResponseSimilarartist;
import com.calretra.thundernote.model.artists.toptracks.TopTracksResult;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.model.tracks.similars.TracksResult;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * It extends the factory, so getDataSource() can also be reached through this class.
 */
public class PlaylistDataSource extends PlaylistDataSourceFactory {
    private static String TAG = PlaylistDataSource.class.getName();
    /**
     * Total number of similar artists shared out among the seed artists.
     */
    private static final int LIMIT_ARTISTS = 16;
    /**
     * Total number of top tracks shared out among all artists in findSimilarsTracks.
     */
    public static final int MAX_TRACK_X_LIST = 120;

    /**
     * basedOn 0 selects the similar-artist strategy; any other value selects the similar-track
     * strategy.
     */
    public List<Track> findRecommendTracks(List<String> listArtists, int basedOn) {
        if (basedOn == 0) {
            return findSimilarsTracks(listArtists);
        }
        return findGenreTracks(listArtists);
    }

    public List<Track> findSimilarsTracks(List<String> listArtists) {
        List<Track> list = new ArrayList<Track>();
        AppUtils.dLog(TAG, "findSimilarsTracks " + System.currentTimeMillis());
        Webservice service = RetrofitClient.getInstance().create(Webservice.class);
        if (null == listArtists || listArtists.size() == 0) {
            return list;
        }
        List<String> artists = new ArrayList<String>();
        artists.addAll(listArtists);
        // The artist budget is split evenly over the seeds. Three seeds get 16/3 = 5 similar
        // artists each. Nine or more seeds get 1 or 0, which is below 2, so the method returns an
        // empty list.
        int artistsSimilar = LIMIT_ARTISTS / listArtists.size();
        if (artistsSimilar >= 2) {
            for (String artist : listArtists) {
                if (StringUtils.isNotEmpty(artist)) {
                    AppUtils.dLog(TAG, "find similar_artists " + System.currentTimeMillis());
                    List<String> listSimilarArtists = findSimilarArtists(artist, artistsSimilar);
                    artists.addAll(listSimilarArtists);
                }
            }
            if (artists.size() == 0) {
                return list;
            }
            // The track budget is split over seeds plus similar artists. With 3 seeds and 15
            // similar artists there are 18 artists, so each gets 120/18 = 6 top tracks.
            int nTracksLimit = MAX_TRACK_X_LIST / artists.size();
            List<com.calretra.thundernote.model.artists.toptracks.Track> listPure = new ArrayList<com.calretra.thundernote.model.artists.toptracks.Track>();
            List<com.calretra.thundernote.model.artists.toptracks.Track> listMod;
            for (String artist : artists) {
                listMod = findArtistTopTrack(artist, nTracksLimit);
                listPure.addAll(listMod);
            }
            // The tracks from findArtistTopTrack have already been filtered once, and this filters
            // the combined list again.
            List<com.calretra.thundernote.model.artists.toptracks.Track> listTopArtistTracks = purgingTracks(listPure);
            if (null != listTopArtistTracks && listTopArtistTracks.size() > 0) {
                for (com.calretra.thundernote.model.artists.toptracks.Track topTrack : listTopArtistTracks) {
                    Track track = new Track();
                    track.setTitle(topTrack.getName());
                    track.setArtist(topTrack.getArtist().getName());
                    list.add(track);
                }
            }
        } else {
            return list;
        }

        // Shuffling mixes the tracks so they are no longer grouped by artist.
        if (list.size() > 0) {
            Collections.shuffle(list);
        }

        return list;
    }

    /**
     * Returns null when no seed yields a track name, or when all the similar-track calls come back
     * empty.
     */
    public List<Track> findGenreTracks(List<String> listArtists) {
        AppUtils.dLog(TAG, "findRecommendTrack " + System.currentTimeMillis());
        Webservice service = RetrofitClient.getInstance().create(Webservice.class);
        // Keyed by artist name, so a seed listed twice keeps only the track picked last.
        Map<String, String> soonMap = new HashMap<String, String>();
        for (String artistName : listArtists) {
            if (StringUtils.isNotEmpty(artistName)) {
                AppUtils.dLog(TAG, "findArtistTrack " + System.currentTimeMillis());
                String trackSong = findArtistTrack(artistName);
                AppUtils.dLog(TAG, "end findArtistTrack " + System.currentTimeMillis());
                if (StringUtils.isNotEmpty(trackSong)) {
                    soonMap.put(artistName, trackSong);
                }
            }
        }
        if (soonMap.size() > 0) {
            List<com.calretra.thundernote.model.tracks.similars.Track> list = new ArrayList<com.calretra.thundernote.model.tracks.similars.Track>();
            Set<String> set = soonMap.keySet();
            for (String artistName : set) {
                String trackSong = soonMap.get(artistName);
                // The 150-track request budget is split over the seeds that produced a track, so 4
                // seeds give 37 each.
                int track_limit = 150 / soonMap.size();
                Response<TracksResult> response;
                try {
                    AppUtils.dLog(TAG, "getsimilar " + System.currentTimeMillis());
                    Call<TracksResult> similarTracks = service.similarTracks("track.getsimilar", artistName, trackSong, 1, track_limit);
                    response = similarTracks.execute();
                    if (null != response.body() && null != response.body().getSimilartrack() && null != response.body().getSimilartrack().getTracks() && response.body().getSimilartrack().getTracks().size() > 0) {
                        AppUtils.dLog(TAG, "end getsimilar " + System.currentTimeMillis());
                        list.addAll(response.body().getSimilartrack().getTracks());
                    }
                } catch (Exception ex) {
                    AppUtils.dLog(TAG, ex.getMessage());
                }
            }

            return populateRecommendedTracks(list);
        }
        return null;
    }

    /**
     * Shuffles first, then keeps only the first track seen for each artist (compared ignoring
     * case), so the result has one random track per artist in random order.
     */
    private List<Track> populateRecommendedTracks(List<com.calretra.thundernote.model.tracks.similars.Track> listRecommendTrack) {
        AppUtils.dLog(TAG, "populate recommended " + System.currentTimeMillis());
        if (listRecommendTrack != null && listRecommendTrack.size() > 0) {
            Collections.shuffle(listRecommendTrack);
            List<Track> list = new ArrayList<Track>();
            for (int i = 0; i < listRecommendTrack.size(); i++) {
                Track track = new Track();
                track.setArtist(listRecommendTrack.get(i).getArtist().getName());
                track.setTitle(listRecommendTrack.get(i).getName());
                if (!existArtist(list, track.getArtist())) {
                    list.add(track);
                }
            }
            AppUtils.dLog(TAG, "end populate recommended " + System.currentTimeMillis());
            return list;
        }
        return null;
    }

    /**
     * Requests page 1 with track_limit entries. Any failure, including a null body, is caught and
     * returns an empty list.
     */
    private List<com.calretra.thundernote.model.artists.toptracks.Track> findArtistTopTrack(String artistName, int track_limit) {
        Webservice service = RetrofitClient.getInstance().create(Webservice.class);
        List<com.calretra.thundernote.model.artists.toptracks.Track> listTopArtistTracks = new ArrayList<com.calretra.thundernote.model.artists.toptracks.Track>();
        try {
            Call<TopTracksResult> topArtists = service.findTopTracksArtist("artist.gettoptracks", artistName, 1, track_limit);
            Response<TopTracksResult> response = topArtists.execute();
            TopTracksResult topTracksResult = response.body();
            List<com.calretra.thundernote.model.artists.toptracks.Track> listPure = purgingTracks(topTracksResult.getToptracks().getTrack());
            if (null != listPure && listPure.size() > 0) {
                return listPure;
            }
        } catch (Exception ex) {
            Log.d(TAG, "fail to retrive song for artist", ex.getCause());
        }
        return listTopArtistTracks;
    }

    /**
     * Returns the name of a random track from the artist's filtered top 5, or null when none pass
     * the filter or the call fails.
     */
    private String findArtistTrack(String artistName) {
        Webservice service = RetrofitClient.getInstance().create(Webservice.class);
        List<com.calretra.thundernote.model.artists.toptracks.Track> listTopArtistTracks;
        int track_limit = 5;
        try {
            Call<TopTracksResult> topArtists = service.findTopTracksArtist("artist.gettoptracks", artistName, 1, track_limit);
            Response<TopTracksResult> response = topArtists.execute();
            TopTracksResult topTracksResult = response.body();
            listTopArtistTracks = topTracksResult.getToptracks().getTrack();
            List<com.calretra.thundernote.model.artists.toptracks.Track> listPure = purgingTracks(listTopArtistTracks);
            if (null != listPure && listPure.size() > 0) {
                int size = listPure.size();
                Random rand = new Random();
                int ramdomNum = rand.nextInt(size);
                if (ramdomNum < size)
                    return listPure.get(ramdomNum).getName();
                else
                    return listPure.get(0).getName();
            }
        } catch (Exception ex) {
            Log.d(TAG, "fail to retrive song for artist", ex.getCause());
        }
        return null;
    }

    /**
     * Collects the non-null names of up to artists_limit similar artists, and returns an empty
     * list on failure.
     */
    private List<String> findSimilarArtists(String artistName, int artists_limit) {
        List<String> listRecommendArtist = new ArrayList<String>();
        Webservice service = RetrofitClient.getInstance().create(Webservice.class);
        try {
            Call<ResponseSimilarartist> similarArtistsResponseCall = service.similarArtists("artist.getsimilar", artistName, artists_limit);
            Response<ResponseSimilarartist> response = similarArtistsResponseCall.execute();
            if (null != response && response.body() != null && response.body().getSimilarartists() != null && response.body().getSimilarartists().getArtist() != null && response.body().getSimilarartists().getArtist().size() > 0) {
                List<Artist> similarArtistList = response.body().getSimilarartists().getArtist();
                for (Artist similarArtist : similarArtistList) {
                    if (null != similarArtist.getName()) {
                        listRecommendArtist.add(similarArtist.getName());
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, "fail to retrive song for artist", ex.getCause());
        }
        return listRecommendArtist;
    }

    /**
     * Keeps a track when it has a non-empty mbid, or when its listener count exceeds
     * AppConfig.LIMIT_LISTERS_TRACKS_FOR_VALID. The listeners value is parsed only when the mbid
     * is empty, and a non-numeric count throws to the caller.
     */
    private List<com.calretra.thundernote.model.artists.toptracks.Track> purgingTracks(List<com.calretra.thundernote.model.artists.toptracks.Track> listPureTracks) {
        List<com.calretra.thundernote.model.artists.toptracks.Track> listTopArtistTracks = new ArrayList<com.calretra.thundernote.model.artists.toptracks.Track>();
        for (com.calretra.thundernote.model.artists.toptracks.Track t : listPureTracks) {
            if ((t.getMbid() != null && !"".equals(t.getMbid())) || (Integer.parseInt(t.getListeners()) > AppConfig.LIMIT_LISTERS_TRACKS_FOR_VALID)) {
                // Clears the url and image fields of the given track objects themselves. If this
                // fails, for example on a missing artist, the error is ignored and the track is
                // still kept.
                try {
                    t.setUrl(null);
                    t.setImage(null);
                    t.getArtist().setUrl(null);
                } catch (Exception e) {
                }
                listTopArtistTracks.add(t);
            }
        }
        return listTopArtistTracks;
    }

    /**
     * Compares artist names ignoring case; an empty or null list never matches.
     */
    private boolean existArtist(List<Track> list, String artistName) {
        if (null != list && list.size() > 0) {
            for (Track track : list) {
                if (track.getArtist().equalsIgnoreCase(artistName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
