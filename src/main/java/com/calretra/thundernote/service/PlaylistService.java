/*
 * Manages playlists and their tracks on top of PlaylistDao and TrackDao. It creates, finds,
 * updates and deletes playlists, and it reports how much of a track list has been downloaded. It
 * also keeps a rolling "lately_heard" history playlist and builds a "recommended_track" playlist
 * from a similar-track search seeded by the last track heard. Both special playlists are found by
 * their reserved names, so those strings must match wherever they are created and looked up.
 * Callers share one instance from getPlaylistService. Each method fetches DAOs per call, some from
 * the context argument and some from SingleContext.context.
 */
package com.calretra.thundernote.service;

import android.content.Context;
import android.util.Log;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.PlaylistDto;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.playlist.AsynCreatePlaylist;
import com.calretra.thundernote.repository.datasource.cache.GoogleVideo;
import com.calretra.thundernote.repository.datasource.cache.GoogleVideoDao;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.repository.datasource.track.SearchDataSource;
import com.calretra.thundernote.repository.datasource.track.SearchDataSourceFactory;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.home.HomeFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class PlaylistService implements IPlaylistService {

    private static IPlaylistService mPlaylistService;

    /**
     * Log tag for the error handler in saveRecommendedTracks.
     */
    private static final String TAG = PlayerService.class.getName();

    /**
     * Serves two purposes: it is the result count asked of findSimilarTracks, and it is the size
     * above which purgeTracks drops one lately-heard entry.
     */
    private static final int MAX_HISTORY_RESULT = 50;

    public static final int MAX_ITEM_SIMILARS = 2;

    /**
     * Private, so the only instance comes from getPlaylistService.
     */
    private PlaylistService(){

    }

    /**
     * Stores an album as an ALBUM_TYPE playlist owned by MainActivity.user, which must be set.
     * Each album track is copied into a new playlist track with its name as the title, its
     * artist's name, and its url as the cover, then inserted without a video-id lookup. Every
     * track needs a non-null artist. Returns the new playlist id.
     */
    @Override
    public Long cloneAlbumToPlaylist(String namePlaylist, List<Track> tracks, Context context){

        Playlist playlist = new Playlist(MainActivity.user.getId(),namePlaylist);
        playlist.setType(Playlist.ALBUM_TYPE);
        PlaylistDao dao = PlaylistDao.get(context);
        Long idPlaylist = dao.addPlaylist(playlist,context);
        for (Track track : tracks) {
            com.calretra.thundernote.model.playlists.Track trackClear = new com.calretra.thundernote.model.playlists.Track();
            trackClear.setTitle(track.getName());
            trackClear.setArtist(track.getArtist().getName());
            trackClear.setCover(track.getUrl());
            // Narrows the Long id to int, because playlist tracks hold an int playlist id.
            trackClear.setPlaylistId(idPlaylist.intValue());
            TrackDao.get(context).addTrackToPlayListWithoutFindYoutubeId(trackClear);
        }
        return idPlaylist;
    }

    /**
     * Upserts the playlist for its own user id. Tracks are copied in only when the DAO returned an
     * id other than -1 and the list is non-empty. Returns that id either way, so -1 tells the
     * caller nothing was stored.
     */
    @Override
    public Long createPlaylist(Playlist playlist, List<com.calretra.thundernote.model.playlists.Track> tracks, Context context) {

        Long idPlaylist =  PlaylistDao.get(context).upsetPlaylistWithUser(playlist,playlist.getUserId(),context);
        if(idPlaylist != -1 && tracks != null && tracks.size() > 0 ){
            for (com.calretra.thundernote.model.playlists.Track trackLoop: tracks) {
                // Drops the id the track carried from its source list and points it at this
                // playlist before insert.
                trackLoop.setId(null);
                trackLoop.setPlaylistId(idPlaylist.intValue());
                TrackDao.get(context).addTrackToPlayListWithoutFindYoutubeId(trackLoop);

            }
        }
        return idPlaylist;
    }

    /**
     * Returns a map with "total_files" set to the list size and "downloaded_files" set to the
     * count of tracks whose file Extractor reports as present. A null list yields an empty map.
     * Each element is converted with instanceTrack first. A track with no video id gets one from
     * the GoogleVideo cache. For example, three tracks with two files on disk give {total_files=3,
     * downloaded_files=2}.
     */
    @Override
    public Map<String,Integer> infoDownload(List<?> tracks, Context context) {
        Map<String,Integer> infoDownload = new HashMap<>();

        if(tracks != null ){
            infoDownload.put("total_files",tracks.size());
            int count = 0;
            for (Object trackObject: tracks) {
                com.calretra.thundernote.youtube.Track track = com.calretra.thundernote.youtube.Track.instanceTrack(trackObject);
                if(track != null && track.getArtist() != null && track.getName() != null ) {
                    // The cache is queried with the URL-encoded artist and name, so the keys must
                    // match that encoded form.
                    String artist = URLEncoder.encode(track.getArtist());
                    String name = URLEncoder.encode(track.getName());

                    if(track.getYoutubeId() == null || track.getYoutubeId().equals("")){
                        List<GoogleVideo> songAddedToSearch = GoogleVideoDao.get(context).getGoogleVideo(artist, name);
                        if (songAddedToSearch != null && songAddedToSearch.size() > 0 ) {
                            String youtubeId = songAddedToSearch.get(0).getGoogleId();

                            // When the cached entry has an audio id, it replaces the google id as
                            // the id to check.
                            if(ObjectUtils.isNotEmpty(songAddedToSearch.get(0).getAudioId()))
                                youtubeId = songAddedToSearch.get(0).getAudioId();

                            track.setYoutubeId(youtubeId);
                        }

                    }
                }

                if(Extractor.existFile(track.getYoutubeId())){
                    count++;
                }
            }

            infoDownload.put("downloaded_files",count);

        }

        return infoDownload;

    }

    /**
     * Returns true only when every track has an artist and a name and its file exists. A null or
     * empty list returns true. Unlike infoDownload, a cache hit here sets only the google id and
     * never the audio id.
     */
    @Override
    public boolean isCompleteDownload(List<?> tracks,Context context) {


        boolean isCompleteDownload =  true;

        if(tracks != null ){
            for (Object trackObject: tracks) {
                com.calretra.thundernote.youtube.Track track = com.calretra.thundernote.youtube.Track.instanceTrack(trackObject);
                if(track != null && track.getArtist() != null && track.getName() != null ) {
                    String artist = URLEncoder.encode(track.getArtist());
                    String name = URLEncoder.encode(track.getName());
                    if(track.getYoutubeId() == null  || track.getYoutubeId().equals("")){
                        List<GoogleVideo> songAddedToSearch = GoogleVideoDao.get(context).getGoogleVideo(artist, name);

                        if (songAddedToSearch != null && songAddedToSearch.size() > 0 ) {
                            track.setYoutubeId( songAddedToSearch.get(0).getGoogleId());
                        }
                    }
                }else{
                    // A track missing its artist or name marks the list incomplete, but the loop
                    // goes on to check the remaining tracks.
                    isCompleteDownload = false;
                }

                if(!Extractor.existFile(track.getYoutubeId()))
                    isCompleteDownload = false;
            }

        }

        return  isCompleteDownload;

      }

    /**
     * Tracks of the first playlist returned for user, or null when there is none.
     */
    @Override
    public List<com.calretra.thundernote.model.playlists.Track> findTracksByUser(String user, Context context) {

        List<Playlist> listPlaylist = PlaylistDao.get(context).getPlaylist(user,context);
        List<com.calretra.thundernote.model.playlists.Track> tracks = null;

        if(listPlaylist != null && listPlaylist.size() > 0 ){

            tracks = TrackDao.get(context).getTracks(listPlaylist.get(0).getId());

        }

        return  tracks;
    }

    /**
     * Returns the user's playlists of one type, with the DAO's order reversed in place. A null or
     * empty result is returned as it is.
     */
    @Override
    public List<Playlist> findPlaylistsByUser(String user,int type, Context context) {

        List<Playlist> playlist = PlaylistDao.get(context).getPlaylistByType(user,type,context);

        if (CollectionUtils.isNotEmpty(playlist)){
             Collections.reverse(playlist);
        }

        return playlist;
    }

    @Override
    public List<com.calretra.thundernote.model.playlists.Track> findTopTracksCharts(Context context) {
        return null;
    }

    /**
     * Same reversal as the typed overload, over all of the user's playlists.
     */
    @Override
    public List<Playlist> findPlaylistsByUser(String user, Context context) {

        List<Playlist> playlist =  PlaylistDao.get(context).getPlaylist(user,context);

        if (CollectionUtils.isNotEmpty(playlist)){
            Collections.reverse(playlist);
        }

        return playlist;
    }

    @Override
    public List<Playlist> findPlaylistBySection(long idSection, Context context) {

        List<Playlist> playlist =  PlaylistDao.get(context).findPlaylistBySeccion(idSection);
        return playlist;

    }

    @Override
    public List<Playlist> findPlaylistsByName(String nameplayList, Context context) {

        return PlaylistDao.get(context).findPlaylist(nameplayList, context);
    }

    @Override
    public List<com.calretra.thundernote.model.playlists.Track> findTracks(int playList, Context context) {
        return TrackDao.get(context).getTracks(playList);
    }

    /**
     * First playlist whose owner matches user, or null. buildRecommendedTracks passes the reserved
     * name "recommended_track" here, because that name is also the owner id the playlist is
     * created with.
     */
    @Override
    public Playlist findPlaylistByUser(String user, Context context) {
        List<Playlist> playlists = PlaylistDao.get(context).getPlaylist(user,context);

        return (playlists != null && playlists.size() > 0)?playlists.get(0):null;

    }

    /**
     * Only the playlist's name is read. The DTO gets the current user's id and the given tracks
     * and is handed to AsynCreatePlaylist. This method returns without waiting for it and without
     * an id.
     */
    @Override
    public void addPlaylistSystemToUser(Playlist playlist, List<com.calretra.thundernote.model.playlists.Track> tracks, Context context) {
        PlaylistDto playlistDto = new PlaylistDto(MainActivity.user.getId(),playlist.getName());
        playlistDto.setTracks(tracks);
        new AsynCreatePlaylist().execute(playlistDto);
    }

    @Override
    public long savePlaylist(Playlist playlist, Context context) {
        return PlaylistDao.get(context).addPlaylist(playlist,context);
    }

    @Override
    public Playlist findPlaylistById(int idParameter, Context context) {
        return PlaylistDao.get(context).getPlaylistById(idParameter);
    }

    /**
     * Deletes through a Playlist built from the id alone.
     */
    @Override
    public void deletePlayList(Integer playlistId, Context context) {
        PlaylistDao.get(context).delete(new Playlist(playlistId));
    }

    @Override
    public List<Playlist> findPlaylists(String user, Context context) {
        return PlaylistDao.get(context).getPlaylist(user,context);
    }

    /**
     * Records a play in the lately_heard playlist. If the playlist exists, it is first trimmed to
     * Playlist.LATELY_HEARD_MAX_SIZE. Any earlier entry with the same title and artist is then
     * removed and the list is capped again. If the playlist does not exist, it is created. The
     * track is then appended, so replaying a song moves it to the end instead of duplicating it.
     */
    @Override
    public void addTrackToLatelyHeard(com.calretra.thundernote.youtube.Track track, Context context) {

        PlaylistDao playlistDao = PlaylistDao.get(context);
        int idPlayListLately = -1;
        List<Playlist> playlistSearch = playlistDao.findPlaylist("lately_heard",context);

        if (playlistSearch != null && playlistSearch.size() > 0){
            idPlayListLately = playlistSearch.get(0).getId();
            // Trims before the duplicate check, so the history stays bounded even when the new
            // track is already in it.
            purgeLatelyHeardPlaylist(idPlayListLately);
            com.calretra.thundernote.youtube.Track trackTarget = findTrackInPlaylist(idPlayListLately,track,context);
            if(trackTarget != null){
                deleteTrack(trackTarget,context);
                purgeTracks(idPlayListLately,context);

            }
        }else{
            // Both strings are the reserved name, in the same (owner id, name) form that
            // cloneAlbumToPlaylist uses. This lets lookups by name and by owner both find it.
            Long idPlayListAdded =  playlistDao.addPlaylist(new Playlist("lately_heard","lately_heard"),context);
            idPlayListLately = new Long(idPlayListAdded).intValue();
        }

        // Appended last: the history treats the end of the list as most recent and the start as
        // oldest.
        addTrack(track, idPlayListLately, context);
    }

    /**
     * Deletes every playlist named lately_heard. Nothing happens when none exist.
     */
    @Override
    public void clearLatelyHeard(Context context) {

        PlaylistDao playlistDao = PlaylistDao.get(context);
        List<Playlist> playlistSearch = playlistDao.findPlaylist("lately_heard",context);
        if (playlistSearch != null && playlistSearch.size() > 0 ){
            playlistDao.deleteAllRecords(playlistSearch);
        }

    }

    /**
     * Looks up tracks by title and artist within one playlist and turns the first match into a
     * youtube Track. Covers are copied only when non-empty. Returns null when nothing matches.
     */
    @Override
    public com.calretra.thundernote.youtube.Track findTrackInPlaylist(int idLateTHeard, final com.calretra.thundernote.youtube.Track track, Context context) {
        com.calretra.thundernote.youtube.Track trackTarget = null;
        List<com.calretra.thundernote.model.playlists.Track>  listTrack =  TrackDao.get(context).findTrack(track.getName(), track.getArtist(), idLateTHeard);

        if(listTrack != null && listTrack.size() > 0 ){
            com.calretra.thundernote.model.playlists.Track trackTemp = listTrack.get(0);
            trackTarget = new com.calretra.thundernote.youtube.Track();
            trackTarget.setArtist(trackTemp.getArtist());
            trackTarget.setName(trackTemp.getTitle());
            // The stored row's own id goes into playlistId; deleteTrack reads it back from there
            // to delete the row.
            trackTarget.setPlaylistId(trackTemp.getId());
            if(ObjectUtils.isNotEmpty(trackTemp.getCover()))
                trackTarget.setUrl(trackTemp.getCover());

            if(ObjectUtils.isNotEmpty(trackTemp.getLargeCover()))
                trackTarget.setLargeUrl(trackTemp.getLargeCover());
        }
        return trackTarget;

    }

    /**
     * Deletes each of the user's playlists together with its tracks, tracks first, so no track row
     * is left pointing at a removed playlist. The loop needs getPlaylist to return a list, not
     * null.
     */
    @Override
    public void deleteSystemPlaylistsByUser(String userName,Context context) {

        PlaylistDao playlistDao = PlaylistDao.get(context);
        List<Playlist> playlists = playlistDao.getPlaylist(userName,context);

        for (Playlist list: playlists) {

            TrackDao trackDao = TrackDao.get(context);
            List<com.calretra.thundernote.model.playlists.Track> tracks = trackDao.getTracks(list.getId());
            for (com.calretra.thundernote.model.playlists.Track track : tracks) {
                trackDao.delete(track);
            }
            playlistDao.delete(list);
        }

    }

    /**
     * If a recommended playlist exists and is under 24 hours old, its tracks are returned. When
     * isForceRefresh is set, they are reshuffled first and re-saved in the background. An older
     * playlist is deleted and rebuilt: the last lately-heard track seeds a search for up to 50
     * similar tracks, which are shuffled, cut to one per artist and stored as a new playlist. The
     * method returns null with no history, on any failure, or when the search finds nothing.
     */
    @Override
    public List<com.calretra.thundernote.model.playlists.Track> buildRecommendedTracks(boolean isForceRefresh) {

        List<com.calretra.thundernote.model.playlists.Track> recomendedTracks = null;

        Playlist recomendedPlayList = findPlaylistByUser( "recommended_track", SingleContext.context);
        if( recomendedPlayList != null ){
            // 3600 * 24 * 1000 is 86,400,000 ms, which fits in int. A playlist created 10 hours
            // ago has a createdDate later than this cutoff, so it is reused.
            Long time24Hours = Calendar.getInstance().getTimeInMillis() - (3600 * 24 * 1000 );
            if( time24Hours < recomendedPlayList.getCreatedDate()){
                recomendedTracks = findTracks( recomendedPlayList.getId(), SingleContext.context );
                if(isForceRefresh){
                    // The shuffled list is returned at once. saveRecommendedTracks then deletes
                    // and recreates the playlist on an io thread, so the playlist id changes after
                    // this call.
                    Collections.shuffle(recomendedTracks);
                    saveRecommendedTracks(recomendedPlayList.getId(), recomendedTracks);
                }
                return  recomendedTracks;
            }else{
                deletePlayList(recomendedPlayList.getId(), SingleContext.context);
            }
        }

        PlaylistDao playlistDao = PlaylistDao.get(SingleContext.context);

        List<Playlist> playlistsSearch = playlistDao.findPlaylist("lately_heard",SingleContext.context);
        if( playlistsSearch != null && playlistsSearch.size() > 0 ) {

            // The last element is taken as the most recent play, matching addTrack appending and
            // purgeTracks treating index 0 as oldest.
            List<com.calretra.thundernote.model.playlists.Track> tracks = findTracks(playlistsSearch.get(0).getId(), SingleContext.context);

            if(tracks != null && tracks.size() > 0 ){
                int sizeTrackr = tracks.size();

                SearchDataSource searchDataSource = SearchDataSourceFactory.getDataSource();
                List<com.calretra.thundernote.model.tracks.similars.Track> recommendedTracksLast = new ArrayList<>();

                List<com.calretra.thundernote.model.tracks.similars.Track>  signleSearch =
                        searchDataSource.findSimilarTracks(
                                tracks.get(sizeTrackr -1).getArtist(),
                                tracks.get(sizeTrackr -1).getTitle(),
                                MAX_HISTORY_RESULT);

                // addAll throws NullPointerException when the search returned null. That failure,
                // and any from converting or saving, makes the method return null.
                try {
                    recommendedTracksLast.addAll(signleSearch);
                    recomendedTracks = populateRecommendedTracks(recommendedTracksLast);
                    saveRecommendedTrack(playlistDao, recomendedTracks);
                } catch (Exception e) {
                    recomendedTracks = null;
                }

            }
        }
        return  recomendedTracks;

    }

    /**
     * Returns 0 after marking the playlist offline-available, or -1 when no playlist has that id.
     * The lookup uses SingleContext.context and the update uses the context argument.
     */
    @Override
    public int changeEnabledOfflineStatus(int playListId, Context context) {

        int status = -1;

        PlaylistDao playlistDao = PlaylistDao.get(context);

        Playlist playlist = findPlaylistById(playListId,SingleContext.context);
        if( playlist != null ){
            playlist.setOfflineAvailable(true);
            playlistDao.update(playlist);
            status = 0;
        }

        return status;
    }

    /**
     * Mirror of changeEnabledOfflineStatus that clears the flag. It uses the same 0 and -1
     * results.
     */
    @Override
    public int changeDisableOfflineStatus(int playListId, Context context) {
        int status = -1;

        PlaylistDao playlistDao = PlaylistDao.get(context);

        Playlist playlist = findPlaylistById(playListId,SingleContext.context);
        if( playlist != null ){
            playlist.setOfflineAvailable(false);
            playlistDao.update(playlist);
            status = 0;
        }

        return status;
    }

    @Override
    public void update(Playlist playlist, Context context) {
        PlaylistDao playlistDao = PlaylistDao.get(context);
        playlistDao.update(playlist);
    }

    /**
     * Runs the offline-playlist query and logs the time it took in milliseconds, under
     * HomeFragment's class name as the tag.
     */
    @Override
    public List<Playlist> findPlaylistsOffline(Context context) {
        PlaylistDao playlistDao = PlaylistDao.get(context);

        String nameWorker = HomeFragment.class.getName();
        AppUtils.dLog(nameWorker,"starting execute query TAG --->");
        long mSeconds = Calendar.getInstance().getTimeInMillis();
        List<Playlist> listPlaylists = playlistDao.findPlaylistsOffline();
        AppUtils.dLog(nameWorker," ++ end execute query --> " +(Calendar.getInstance().getTimeInMillis() - mSeconds));

        return listPlaylists;
    }

    /**
     * Deletes each playlist of the section one by one through the shared instance's
     * deletePlayList. A null or empty result deletes nothing.
     */
    @Override
    public void deleteSection(int mSectionOffline) {
        PlaylistDao playlistDao = PlaylistDao.get(SingleContext.context);
        List<Playlist> listPlaylist = playlistDao.findPlaylistBySeccion(mSectionOffline);

        if (listPlaylist != null && listPlaylist.size() > 0){
            for (Playlist playlist: listPlaylist) {
                getPlaylistService().deletePlayList(playlist.getId(),SingleContext.context);
            }
        }
    }

    /**
     * Same per-playlist deletion as deleteSection, selected by category instead.
     */
    @Override
    public void deleteCategory(String category) {
        PlaylistDao playlistDao = PlaylistDao.get(SingleContext.context);
        List<Playlist> listPlaylist = playlistDao.findPlaylistByCategory(category);

        if (listPlaylist != null && listPlaylist.size() > 0){
            for (Playlist playlist: listPlaylist) {
                getPlaylistService().deletePlayList(playlist.getId(),SingleContext.context);
            }
        }
    }

    /**
     * Creates a new recommended_track playlist only when there are tracks to put in it. A null or
     * empty list leaves no playlist, so the next call rebuilds. Only title and artist are stored,
     * so no covers are saved.
     */
    private void saveRecommendedTrack(PlaylistDao playlistDao, List<com.calretra.thundernote.model.playlists.Track> recommendedTracks) {

        if (recommendedTracks != null && recommendedTracks.size() > 0) {

            Long idPlayListAdded = playlistDao.addPlaylist(new Playlist("recommended_track", "recommended_track"), SingleContext.context);
            int idRecomendedPlayList = new Long(idPlayListAdded).intValue();

            for (com.calretra.thundernote.model.playlists.Track track : recommendedTracks) {
                com.calretra.thundernote.youtube.Track toAdd = new com.calretra.thundernote.youtube.Track();
                toAdd.setName(track.getTitle());
                toAdd.setArtist(track.getArtist());

                addTrack(toAdd, idRecomendedPlayList, SingleContext.context);
            }

        }
    }

    /**
     * Shuffles the input in place, converts each similar track, and keeps only the first track
     * seen per artist, ignoring case. For example, after shuffling [A–x, B–y, a–z] becomes A–x and
     * B–y, because "a" matches "A". A null or empty input returns null. Every similar track needs
     * a non-null artist.
     */
    private List<com.calretra.thundernote.model.playlists.Track> populateRecommendedTracks(List<com.calretra.thundernote.model.tracks.similars.Track> recommendedTracksLast) {
        List<com.calretra.thundernote.model.playlists.Track> recomendedTracks;
        if(recommendedTracksLast != null && recommendedTracksLast.size() > 0){

            Collections.shuffle(recommendedTracksLast);
            recomendedTracks= new ArrayList<>();
            for (int i = 0; i < recommendedTracksLast.size(); i++) {

                com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
                track.setArtist(recommendedTracksLast.get(i).getArtist().getName());
                track.setTitle(recommendedTracksLast.get(i).getName());

                if(!existArtist(recomendedTracks,track.getArtist()))
                    recomendedTracks.add(track);
            }

        }else{
            recomendedTracks = null;
        }
        return recomendedTracks;
    }

    /**
     * Linear, case-insensitive scan. It is false for a null or empty list. Every stored track
     * needs a non-null artist.
     */
    private boolean existArtist( List<com.calretra.thundernote.model.playlists.Track> listTrack,  String artista) {

        boolean exist = false;
        if(listTrack != null && listTrack.size() > 0){
            for (com.calretra.thundernote.model.playlists.Track track: listTrack) {
                if(track.getArtist().equalsIgnoreCase(artista))
                    return true;
            }
        }
        return exist;
    }

    /**
     * Rebuilds a playlist Track from the values findTrackInPlaylist produced, so the DAO can
     * delete the matching row.
     */
    private static void deleteTrack(com.calretra.thundernote.youtube.Track trackTarget, Context context) {
        TrackDao trackDao = TrackDao.get(context);

        com.calretra.thundernote.model.playlists.Track trackTemp = new com.calretra.thundernote.model.playlists.Track();
        trackTemp.setArtist(trackTarget.getArtist());
        trackTemp.setTitle(trackTarget.getName());
        // findTrackInPlaylist carries the stored row's id in playlistId; the row is deleted by id.
        trackTemp.setId(trackTarget.getPlaylistId());

        trackDao.delete(trackTemp);
    }

    /**
     * Removes at most one track, the one at index 0, and only when the playlist holds more than
     * 50. For example, 51 tracks become 50.
     */
    private static void purgeTracks(int idLatlyHeard, Context context) {
        TrackDao trackDao = TrackDao.get(context);
        List<com.calretra.thundernote.model.playlists.Track> tracksUpdateList =  trackDao.getTracks(idLatlyHeard);
        if(tracksUpdateList != null && tracksUpdateList.size() > MAX_HISTORY_RESULT){
            com.calretra.thundernote.model.playlists.Track oldestTrack = tracksUpdateList.get(0);
            trackDao.delete(oldestTrack);
        }
    }

    /**
     * Used for both lately_heard and recommended playlists despite the parameter name. Covers are
     * set only when non-empty, and the track is inserted without a video-id lookup.
     */
    private static void addTrack(com.calretra.thundernote.youtube.Track track, int idLatlyHeard, Context context) {
        TrackDao trackDao = TrackDao.get(context);

        com.calretra.thundernote.model.playlists.Track trackFinal = new com.calretra.thundernote.model.playlists.Track();
        trackFinal.setArtist(track.getArtist());
        trackFinal.setTitle(track.getName());
        if(ObjectUtils.isNotEmpty(track.getUrl()))
            trackFinal.setCover(track.getUrl());

        if(ObjectUtils.isNotEmpty(track.getLargeUrl()))
            trackFinal.setLargeCover(track.getLargeUrl());

        trackFinal.setPlaylistId(idLatlyHeard);

        trackDao.addTrackToPlayListWithoutFindYoutubeId(trackFinal);
    }

    /**
     * Deletes the oldest entries from the front until Playlist.LATELY_HEARD_MAX_SIZE remain. With
     * that limit plus 3 tracks, indexes 0 to 2 are deleted.
     */
    private void purgeLatelyHeardPlaylist(int idLatlyHeard) {

        List<com.calretra.thundernote.model.playlists.Track> tracksForDelete = findTracks(idLatlyHeard,SingleContext.context);
        if(tracksForDelete != null && tracksForDelete.size() > Playlist.LATELY_HEARD_MAX_SIZE ){
            int numberForDelete = tracksForDelete.size() - Playlist.LATELY_HEARD_MAX_SIZE;
            for (int i = 0; i < numberForDelete ; i++) {
                com.calretra.thundernote.model.playlists.Track track = tracksForDelete.get(i);
                TrackDao.get(SingleContext.context).delete(track);

            }
        }
    }

    /**
     * On the io scheduler, deletes the playlist with this id and stores the tracks as a new
     * recommended_track playlist. Exceptions inside the callable are swallowed, so the emitted
     * value is always false. The subscriber ignores it, and errors are only logged.
     */
    public void saveRecommendedTracks(final Integer id, final List<com.calretra.thundernote.model.playlists.Track> tracks) {

        CompositeDisposable disposable = new CompositeDisposable();
        Observable<Boolean> observable = Observable.fromCallable(() -> {
            boolean response = false;

            try {

                deletePlayList(id, SingleContext.context);
                PlaylistDao playlistDao = PlaylistDao.get(SingleContext.context);
                saveRecommendedTrack(playlistDao, tracks);

            } catch (Exception e) {
            }
            return response;
        });

        disposable.add( observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response)-> {
                            // Disposes its own subscription from the main thread once the single
                            // value has been delivered.
                            disposable.dispose();
                        },
                        new Consumer<Throwable>(){
                            @Override
                            public void accept(Throwable e) {
                                Log.e(TAG,e.getMessage(),e);
                            }
                        }
                ));
    }

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static IPlaylistService getPlaylistService() {
        if(mPlaylistService == null){
            mPlaylistService = new PlaylistService();
        }
        return mPlaylistService;
    }
}
