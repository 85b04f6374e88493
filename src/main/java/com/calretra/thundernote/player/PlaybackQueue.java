/*
 * Holds the player's track queue as static state shared by the whole app: a live queue, an index
 * into it, and two staging lists that screens fill before prepare moves them into the queue.
 * prepare empties the queue, lets initQueue reorder the staging list (shuffled around the chosen
 * index, or restored from the sequential copy), appends it, then sets the current index.
 * setCurrent is the main way the index moves: it clamps the index, notifies the change listener
 * and, by default, writes the current track through CurrentTrackDao. Content changes made through
 * add, addAll, addPlayListBrowser and setPlayListMediaBrowser hand the queue to a fresh
 * AsynQueueSaver task. Auto-fill asks the search data source for tracks similar to one already
 * queued, stepping back through the queue when a search adds nothing.
 */
package com.calretra.thundernote.player;

import android.os.AsyncTask;
import android.support.v4.media.MediaMetadataCompat;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.CurrentTrack;
import com.calretra.thundernote.playlist.AsynQueueSaver;
import com.calretra.thundernote.repository.datasource.playlist.CurrentTrackDao;
import com.calretra.thundernote.repository.datasource.track.SearchDataSourceFactory;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;
import com.calretra.thundernote.youtube.AudioStream;
import com.calretra.thundernote.youtube.Track;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class PlaybackQueue {

    public static final String TRACK = "TRACK";
    /**
     * Number of similar tracks asked for on each retry of the similar-track search.
     */
    public static final int MAX_SIZE_SIMILAR = 6;

    /**
     * Live queue that mCurrent indexes; stays null until the first add, addAll or
     * setPlayListMediaBrowser, and several methods assume it exists.
     */
    private static List<Track> playerbackQueue;
    private static List<Track> playerbackShuffleQueue;
    private static List<Track> playerbackSequenceQueue;
    /**
     * Staging list built from a screen's tracks; prepare appends it to the queue, and in shuffle
     * mode its order is rearranged in place.
     */
    private static List<Track> playerbackBrowserTemp;
    /**
     * Copy of the staging list that keeps the order used to rebuild sequential mode; it holds the
     * same Track objects as the staging list, so field changes on one show in the other.
     */
    private static List<Track> playerbackBrowserSequentialTemp;
    /**
     * Only read and written through its getter and setter here; the mode switches set it together
     * with SHUFFLE_ACTIVE.
     */
    private static boolean PLAYLIST_SHUFFLE_STATUS;
    /**
     * Index of the current track; setCurrent clamps it, but previous() and previous(int) write it
     * directly.
     */
    private static int mCurrent;
    /**
     * Index of the track used as the seed for the similar-track search; starts at mCurrent and
     * moves back by one on each empty result.
     */
    private static int currentBefore;
    /**
     * Most recent save task, kept so that it can be cancelled before the next one is started.
     */
    private static AsyncTask<List<Track>, Void, String> trackQueueSaver;
    private static AddSimilarsListener addSimilarsListener;
    private static ChangeCurrentListener changeCurrentListener;
    /**
     * Decides whether initQueue shuffles the staging list or restores the sequential order.
     */
    private static boolean SHUFFLE_ACTIVE;
    private static final String TAG = PlaybackQueue.class.getName();

    public static void prepare(int pCurrent, String spotifyId, int playlistId, String playlistName, String albumName) {
        // The order matters: the queue is emptied first, so addAll appends to an empty list, and
        // setCurrent(pCurrent) runs last, so the requested index wins over the one addAll
        // reapplies. Example: with 10 staged tracks and pCurrent 3, the queue ends with those 10
        // tracks, and the listener sees index 0 and then index 3.
        clear();
        initQueue(pCurrent, spotifyId, playlistId, playlistName, albumName);
        addAll(playerbackBrowserTemp);
        setCurrent(pCurrent);
    }

    public static void clear() {
        // A null or already empty queue is left alone, and so is mCurrent; the list instance is
        // kept, so callers holding it see it empty.
        if (playerbackQueue != null && playerbackQueue.size() > 0) {
            playerbackQueue.clear();
            // Runs after the clear, so the list is empty: the listener does not fire and
            // saveCurrent finds no track to write.
            setCurrent(0);
        }
    }

    public static void add(Track track) {
        add(track, true);
    }

    /**
     * Creates the queue lazily; passing false skips starting a save task.
     */
    public static void add(Track track, boolean presistence) {
        if (playerbackQueue == null) {
            playerbackQueue = new ArrayList<>();
        }
        playerbackQueue.add(track);
        if (presistence) {
            savePlayerQueue();
        }
    }

    public static void addAll(List<Track> tracks, int pCurrent) {
        // addAll already reapplies the old index, so the listener can fire twice, first for the
        // old index and then for pCurrent.
        addAll(tracks);
        setCurrent(pCurrent);
    }

    public static void addAll(List<Track> tracks) {
        if (playerbackQueue == null) {
            playerbackQueue = new ArrayList<>();
        }
        // With a null list, nothing is appended and nothing is saved, though the queue is still
        // created if it was missing.
        if (tracks != null) {
            playerbackQueue.addAll(tracks);
            savePlayerQueue();
            // Reapplies the unchanged index so that it is clamped again and the listener and the
            // saved position are refreshed.
            setCurrent(mCurrent);
        }
    }

    public static Track getTrackCurrent() {
        // Falls back to the last track when mCurrent is -1, when it is at or past the end, or when
        // its slot holds null; a null or empty queue gives null. Example: with 3 tracks and
        // mCurrent 5, the track at index 2 is returned.
        if (mCurrent != -1 && playerbackQueue != null && mCurrent < playerbackQueue.size() && playerbackQueue.get(mCurrent) != null) {
            return playerbackQueue.get(mCurrent);
        }
        if (playerbackQueue != null && playerbackQueue.size() > 0) {
            return playerbackQueue.get(playerbackQueue.size() - 1);
        }
        return null;
    }

    public static Track getTrackNext() {
        // A null queue or an index out of range is caught and gives null, just as the end of the
        // queue does.
        try {
            if ((mCurrent + 1) == playerbackQueue.size()) {
                return null;
            }
            return playerbackQueue.get(mCurrent + 1);
        } catch (Exception e) {
            return null;
        }
    }

    public static int startRandomPosition() {
        // Gives an index drawn uniformly from 0 up to size - 1 of the staging list, or 0 when
        // nothing is staged.
        if (playerbackBrowserTemp != null && playerbackBrowserTemp.size() > 0) {
            return new Random().nextInt(playerbackBrowserTemp.size());
        } else {
            return 0;
        }
    }

    public static int getNextPosition() {
        // Only the exact last index gives -1, and the queue must not be null.
        if ((mCurrent + 1) == playerbackQueue.size()) { // EndOfThePlaylist
            return -1;
        }
        return mCurrent + 1;
    }

    public static Track getTrackPrevious() {
        // Index 0 gives null; a null queue or a stale index is caught and also gives null.
        try {
            int position = mCurrent;
            if ((position - 1) < 0) { // StartOfThePlaylist
                return null;
            }
            return playerbackQueue.get(mCurrent - 1);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getPreviousPosition() {
        int position = mCurrent;
        if ((position - 1) < 0) { // StartOfThePlaylist
            return -1;
        }
        return mCurrent - 1;
    }

    public static boolean next() {
        // Moves the index through setCurrent, so the listener fires and the position is saved,
        // unlike previous().
        if ((mCurrent + 1) == playerbackQueue.size()) {
            return false;
        }
        setCurrent(mCurrent + 1);
        return true;
    }

    public static boolean next(int position) {
        // Only a position equal to the size is refused; a larger one is clamped by setCurrent.
        // Example: with 5 tracks, next(5) returns false, while next(7) returns true and leaves
        // index 4.
        if (position == playerbackQueue.size()) {
            return false;
        }
        setCurrent(position);
        return true;
    }

    public static boolean hasNext() {
        // Computed before notificationStatus runs, so that call does not affect the result.
        boolean status = (mCurrent + 1) != playerbackQueue.size();
        notificationStatus();
        return status;
    }

    public static boolean hasPrevious() {
        boolean status = (mCurrent) > 0;
        notificationStatus();
        return status;
    }

    public static boolean previous() {
        // Changes mCurrent directly: the listener is not told and the new position is not saved.
        if ((mCurrent - 1) < 0) {
            return false;
        }
        mCurrent -= 1;
        return true;
    }

    public static boolean previous(int previousPosition) {
        // Any non-negative value is stored without being clamped, the listener is not told and
        // nothing is saved.
        if (previousPosition < 0) {
            return false;
        }
        mCurrent = previousPosition;
        return true;
    }

    public static void play() {
        // Leaves exactly one track flagged as selected; the queue must hold a current track,
        // because the result of getTrackCurrent is used without a null check.
        clearSelected();
        getTrackCurrent().setSelected(true);
    }

    private static void clearSelected() {
        if (playerbackQueue != null && playerbackQueue.size() > 0) {
            for (Track track: playerbackQueue) {
                track.setSelected(false);
            }
        }
    }

    public static List<Track> getPlayerbackQueue() {
        return playerbackQueue;
    }

    public static void setPlayerbackQueue(List<Track> mValues) {
        // Replaces the contents but keeps the same list instance, and starts no save task; the
        // queue must already exist.
        playerbackQueue.clear();
        playerbackQueue.addAll(mValues);
    }

    public static void setPlayListBrowserTemp(List<?> tracks, String image) {
        Track track;
        List<Track> tracksVo = new ArrayList<>();
        if (tracks != null && tracks.size() > 0) {
            for (int i = 0; i < tracks.size(); i++) {
                // Each raw item is converted to a Track, and the track's position records its
                // index in the input list.
                track = Track.instanceTrack(tracks.get(i));
                // A missing or blank URL, or one containing the host string checked here, is
                // replaced by the given image, or set to null when no image is given.
                if (track.getUrl() == null || track.getUrl().equals("") || track.getUrl().contains("lastfm.freetls.fastly.net")) {
                    if (image != null) {
                        track.setUrl(image);
                    } else {
                        track.setUrl(null);
                    }
                } else {
                    track.setUrl(track.getUrl());
                }
                if (track.getLargeUrl() != null && !track.getLargeUrl().equals("")) {
                    track.setLargeUrl(track.getLargeUrl());
                }
                // When the track has a podcast URL, it is also used as its stream URL.
                if (track.getPodcastUrl() != null) {
                    track.setStreamUrl(track.getPodcastUrl());
                }
                track.setPosition(i);
                tracksVo.add(track);
            }
        }
        // The staging list is replaced, and the sequential copy is cleared in place and refilled
        // with the same Track objects.
        playerbackBrowserTemp = tracksVo;
        inizializePlaybackBrowserSequentialTemp();
        playerbackBrowserSequentialTemp.addAll(tracksVo);
    }

    /**
     * ALBUM_TYPE stores playName as the album name, and any other type stores it as the playlist
     * name.
     * A non-null image overwrites every track's artwork.
     */
    public static void setPlayListBrowserTemp(List<?> tracks, int type, String playName, String spotifyId, String image) {
        Track track;
        List<Track> tracksVo = new ArrayList<>();
        if (tracks != null && tracks.size() > 0) {
            for (int i = 0; i < tracks.size(); i++) {
                track = Track.instanceTrack(tracks.get(i));
                if (type == PlayListViewModel.ALBUM_TYPE) {
                    track.setAlbumName(playName);
                } else {
                    track.setPlaylistName(playName);
                }
                // A null spotifyId leaves each track's own value unchanged.
                if (spotifyId != null) {
                    track.setSpotifyId(spotifyId);
                }
                if (image != null) {
                    track.setUrl(image);
                }
                // Positions follow the input order starting at 0, whatever the type.
                track.setPosition(i);
                tracksVo.add(track);
            }
        }
        playerbackBrowserTemp = tracksVo;
        // As in the other overload, both staging lists end up holding the same Track objects.
        inizializePlaybackBrowserSequentialTemp();
        playerbackBrowserSequentialTemp.addAll(tracksVo);
    }

    public static void addPlayListBrowserTemp(List<?> tracks, String image) {
        Track track;
        // A fresh staging list is made, and the sequential copy is not touched.
        playerbackBrowserTemp = new ArrayList<>();
        List<Track> tracksVo = new ArrayList<>();
        if (tracks != null && tracks.size() > 0) {
            for (int i = 0; i < tracks.size(); i++) {
                track = Track.instanceTrack(tracks.get(i));
                if (image != null) {
                    track.setUrl(image);
                }
                // The position is the index in the input list, so skipped duplicates leave gaps.
                // Example: with three tracks where the second is already queued, the staged tracks
                // keep positions 0 and 2.
                track.setPosition(i);
                // Tracks already in the queue, matched by name and artist without regard to case,
                // are left out.
                if (!existInQueue(track)) {
                    tracksVo.add(track);
                }
            }
        }
        playerbackBrowserTemp.addAll(tracksVo);

    }

    public static boolean addPlayListBrowser(List<?> tracks, String cover) {
        addPlayListBrowserTemp(tracks, cover);
        boolean permitted = false;
        if (playerbackBrowserTemp != null) {
            permitted = true;
        }
        // The staging list was just assigned, so whether anything is appended depends only on
        // whether it holds at least one new track.
        permitted &= playerbackBrowserTemp.size() > 0;
        if (permitted) {
            // Appends to the existing queue without moving the current index; the queue must not
            // be null here.
            playerbackQueue.addAll(playerbackBrowserTemp);
            savePlayerQueue();
            updatePlaylists();
            return true;
        } else {
            return false;
        }
    }

    public static void setPlayListMediaBrowser(TreeMap<String, MediaMetadataCompat> queueContent, String mediaId) {
        Track track;
        List<Track> tracksVo = new ArrayList<Track>();
        int position = 0;
        // TreeMap gives its keys in string order, so keys "1", "10" and "2" get positions 0, 1 and
        // 2 in that order.
        Iterator it = queueContent.keySet().iterator();
        while (it.hasNext()) {
            track = new Track();
            String key = (String) it.next();
            MediaMetadataCompat metadata = queueContent.get(key);
            track.setName(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            track.setArtist(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            track.setPosition(position);
            // The compilation value chooses the field: "1" stores the album value as the album
            // name, "2" stores it as the playlist name, and any other value stores it in neither.
            if ("1".equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPILATION))) {
                track.setAlbumName(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
            } else if ("2".equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPILATION))) {
                track.setPlaylistName(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
            }
            tracksVo.add(track);
            position++;
        }
        // The queue list is replaced by a new instance, so references taken earlier from
        // getPlayerbackQueue no longer follow it.
        playerbackQueue = tracksVo;
        savePlayerQueue();
        // mediaId must be a decimal integer; it is then clamped like any other index.
        setCurrent(Integer.valueOf(mediaId));
    }

    private static void notificationStatus() {
        boolean nexTrack = ((mCurrent + 1) != playerbackQueue.size());
        boolean prevTrack = (mCurrent - 1 >= 0);
        Map<String, Boolean> map = new HashMap<>();
        map.put("nextTrack", nexTrack);
        map.put("prevTrack", prevTrack);
    }

    /**
     * Similar tracks are requested only while the queue holds fewer than QUEUE_MAX_SIZE (70)
     * tracks. The seed is the track at currentBefore, not the track argument. When a request adds
     * nothing, the seed steps back one track and retries, down to index 0. So the recursion depth
     * is at most the starting currentBefore. The listener is told only on success.
     */
    private static void addSimilarTracksToQueue(Track track, int max) {
        boolean added;
        // The search runs only while the queue exists, is below the size limit and has a current
        // track.
        if (PlaybackQueue.getPlayerbackQueue() != null && PlaybackQueue.getPlayerbackQueue().size() < AppConfig.QUEUE_MAX_SIZE && PlaybackQueue.getTrackCurrent() != null) {
            // The max given by the caller applies only to this first request; every retry asks for
            // MAX_SIZE_SIMILAR.
            added = SearchDataSourceFactory.getDataSource().addSimilarTracks(PlaybackQueue.getPlayerbackQueue().get(currentBefore).getArtist(),
                    PlaybackQueue.getPlayerbackQueue().get(currentBefore).getName(),
                    PlaybackQueue.getPlayerbackQueue().get(currentBefore).getPlaylistId(),
                    PlaybackQueue.getPlayerbackQueue().get(currentBefore).getAlbumName(),
                    max);
            if (!added) {
                if (currentBefore > 0) {
                    currentBefore -= 1;
                    addSimilarTracksToQueue(PlaybackQueue.getPlayerbackQueue().get(currentBefore), MAX_SIZE_SIMILAR);
                }
            } else {
                if (addSimilarsListener != null) {
                    addSimilarsListener.added();
                }
            }
        }
    }

    public static void addMoreTracksToQueue(Track track) {
        // autoPlayActive returns true, so the search runs on every call.
        if (autoPlayActive()) {
            // Resetting the seed to the current index makes each call start stepping back from the
            // track now current.
            currentBefore = PlaybackQueue.getCurrent();
            addSimilarTracksToQueue(track, MAX_SIZE_SIMILAR);
            notificationStatus();
        }
    }

    private static boolean existInQueue(Track track) {
        if (PlaybackQueue.getPlayerbackQueue() != null && PlaybackQueue.getPlayerbackQueue().size() > 0) {
            for (Track item : PlaybackQueue.getPlayerbackQueue()) {
                // The match ignores case on both the name and the artist; both fields must be
                // non-null on the queued track and on the candidate.
                if (item.getName().toLowerCase().equals(track.getName().toLowerCase()) && item.getArtist().toLowerCase().equals(track.getArtist().toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setTrackFormatInfo(AudioStream audioStreamQuality) {

        if (audioStreamQuality != null) {
            // The format is set only when both a codec and a current track exist; the checks use
            // contains on the upper-cased codec.
            if (audioStreamQuality.getCodec() != null && PlaybackQueue.getTrackCurrent() != null) {
                String formatCodec = audioStreamQuality.getCodec().toUpperCase();
                // Example: "opus" gives "OPUS", "mp3" keeps "mp3" as given, and "vorbis" gives
                // "VORBIS".
                if (formatCodec.contains("OPUS")) {
                    PlaybackQueue.getTrackCurrent().setFormat("OPUS");
                } else if (formatCodec.contains("ACC")) {
                    PlaybackQueue.getTrackCurrent().setFormat("ACC");
                } else if (formatCodec.contains("MP3")) {
                    PlaybackQueue.getTrackCurrent().setFormat(audioStreamQuality.getCodec());
                } else if (formatCodec.contains("MP3")) {
                    PlaybackQueue.getTrackCurrent().setFormat(audioStreamQuality.getCodec());
                } else {
                    PlaybackQueue.getTrackCurrent().setFormat(audioStreamQuality.getCodec().toUpperCase());
                }
                PlaybackQueue.getTrackCurrent().setFormatEnabled(true);
            }
            // The bitrate and sample rate are written even when there is no codec, so a current
            // track must exist here.
            PlaybackQueue.getTrackCurrent().setBitRate(audioStreamQuality.getBitRate() + "kbps");
            try {
                // The division by 1000 happens before the BigDecimal is built; the text is
                // formatted in the default locale, so 48000 gives "48.0Hz" in an English locale.
                // Any failure is only logged.
                BigDecimal bd = new BigDecimal(audioStreamQuality.getSampleRate() / 1000);
                String format = String.format("%.1f", bd);
                PlaybackQueue.getTrackCurrent().setKhz(format + "Hz");
            } catch (Exception e) {
                AppUtils.dLog(TAG, "fail to get the sample ratio");
            }
        }
    }

    public static void setTrackFormatInfoDisk() {
        if (PlaybackQueue.getTrackCurrent() != null) {
            // Writes fixed values without reading any stream; note that the literal "48,0Hz" uses
            // a comma whatever the locale.
            PlaybackQueue.getTrackCurrent().setFormat("OPUS");
            getTrackCurrent().setBitRate("160kbps");
            PlaybackQueue.getTrackCurrent().setKhz("48,0Hz");
            PlaybackQueue.getTrackCurrent().setFormatEnabled(true);
        }
    }

    private static void savePlayerQueue() {
        try {
            if (trackQueueSaver != null) {
                if (AppConfig.DEBUG_ENABLED) {
                    AppUtils.dLog(TAG, TAG + ": cancel task track Queue Saver");
                }
                // The earlier task is cancelled, and a new one is created each time because an
                // AsyncTask instance can run only once.
                trackQueueSaver.cancel(true);
            }
            trackQueueSaver = new AsynQueueSaver();
            // The task receives the queue list itself; no copy is made here.
            trackQueueSaver.execute(playerbackQueue);
        } catch (Exception e) {
            AppUtils.dLog(TAG, "Error to save the playerqueue");
        }
    }


    public static void updateTrackCurrent(CurrentTrack currentTrack) {
        // Copies only the fields that are non-empty in currentTrack, so empty values never erase
        // data already on the track; currentTrack must not be null.
        if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())) {
            if (ObjectUtils.isNotEmpty(currentTrack.getUrl())) {
                PlaybackQueue.getTrackCurrent().setUrl(currentTrack.getUrl());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getLargeUrl())) {
                PlaybackQueue.getTrackCurrent().setLargeUrl(currentTrack.getLargeUrl());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getPodcastUrl())) {
                PlaybackQueue.getTrackCurrent().setPodcastUrl(currentTrack.getPodcastUrl());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getPodcastSource())) {
                PlaybackQueue.getTrackCurrent().setPodcastSource(currentTrack.getPodcastSource());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getPodcastId())) {
                PlaybackQueue.getTrackCurrent().setPodcastId(currentTrack.getPodcastId());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getPodcastRef())) {
                PlaybackQueue.getTrackCurrent().setPodcastRef(currentTrack.getPodcastRef());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getPublishDateText())) {
                PlaybackQueue.getTrackCurrent().setPublishDateText(currentTrack.getPublishDateText());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getPublishDateText())) {
                PlaybackQueue.getTrackCurrent().setPublishDateText(currentTrack.getPublishDateText());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getDescription())) {
                PlaybackQueue.getTrackCurrent().setDescription(currentTrack.getDescription());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getRadioStationName())) {
                PlaybackQueue.getTrackCurrent().setRadioStationName(currentTrack.getRadioStationName());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getRadioStationCountryCode())) {
                PlaybackQueue.getTrackCurrent().setRadioStationCountryCode(currentTrack.getRadioStationCountryCode());
            }
            if (ObjectUtils.isNotEmpty(currentTrack.getRadioStream())) {
                PlaybackQueue.getTrackCurrent().setRadioStream(currentTrack.getRadioStream());
            }
        }
    }

    public static void saveCurrent() {
        try {
            CurrentTrack currentTrack = new CurrentTrack();
            // The position is always recorded, but the record is written only when the current
            // track has both a name and an artist.
            currentTrack.setPosition((long) mCurrent);
            if (PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().getName() != null && PlaybackQueue.getTrackCurrent().getArtist() != null) {
                currentTrack.setName(PlaybackQueue.getTrackCurrent().getName());
                currentTrack.setArtist(PlaybackQueue.getTrackCurrent().getArtist());
                if (PlaybackQueue.getTrackCurrent().getAlbumName() != null) {
                    currentTrack.setSourceTypeCode("album");
                    currentTrack.setSourceNameCode(PlaybackQueue.getTrackCurrent().getAlbumName());
                }
                // Checked after the album, so a playlist name overrides it as the source. Example:
                // with album "A" and playlist "P", the saved type is "playlist" and the name is
                // "P".
                if (PlaybackQueue.getTrackCurrent().getPlaylistName() != null) {
                    currentTrack.setSourceTypeCode("playlist");
                    currentTrack.setSourceNameCode(PlaybackQueue.getTrackCurrent().getPlaylistName());
                }
                if (PlaybackQueue.getTrackCurrent().getSpotifyId() != null) {
                    currentTrack.setSpotifyId(PlaybackQueue.getTrackCurrent().getSpotifyId());
                }
                // The flags are only ever set to true here, so a false value leaves the new
                // record's default.
                if (PlaybackQueue.getTrackCurrent().isPodcastSource()) {
                    currentTrack.setPodcastSource(true);
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getPodcastUrl())) {
                    currentTrack.setPodcastUrl(PlaybackQueue.getTrackCurrent().getPodcastUrl());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getPodcastId())) {
                    currentTrack.setPodcastId(PlaybackQueue.getTrackCurrent().getPodcastId());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getPodcastRef())) {
                    currentTrack.setPodcastRef(PlaybackQueue.getTrackCurrent().getPodcastRef());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getPublishDateText())) {
                    currentTrack.setPublishDateText(PlaybackQueue.getTrackCurrent().getPublishDateText());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getDurationText())) {
                    currentTrack.setDurationText(PlaybackQueue.getTrackCurrent().getDurationText());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getDescription())) {
                    currentTrack.setDescription(PlaybackQueue.getTrackCurrent().getDescription());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getUrl())) {
                    currentTrack.setUrl(PlaybackQueue.getTrackCurrent().getUrl());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getLargeUrl())) {
                    currentTrack.setLargeUrl(PlaybackQueue.getTrackCurrent().getLargeUrl());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getRadioStationName())) {
                    currentTrack.setRadioStationName(PlaybackQueue.getTrackCurrent().getRadioStationName());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getRadioStationCountryCode())) {
                    currentTrack.setRadioStationCountryCode(PlaybackQueue.getTrackCurrent().getRadioStationCountryCode());
                }
                if (PlaybackQueue.getTrackCurrent().isRadioStream()) {
                    currentTrack.setRadioStream(true);
                }
                // Uses the shared SingleContext context; any failure while building or writing the
                // record is caught and logged, and the method returns normally.
                CurrentTrackDao.get(SingleContext.context).update(currentTrack, SingleContext.context);
            }
        } catch (Exception e) {
            AppUtils.dLog(TAG, "Error to save the track mCurrent position");
        }
    }

    public static int getCurrent() {
        return mCurrent;
    }

    /**
     * A null queue forces index 0. Positions at or above the size are clamped, to size - 1, except
     * 0 on an empty queue. A negative position is stored as given. For example, with 4 tracks,
     * 9 and 4 both become 3. The listener fires only when the stored index points
     * inside the queue. Its exceptions are logged, and saving still runs afterwards.
     */
    public static void setCurrent(int position, boolean save) {
        if (PlaybackQueue.getPlayerbackQueue() == null) {
            mCurrent = 0;
        } else if (position >= PlaybackQueue.getPlayerbackQueue().size() && position > 0) {
            mCurrent = PlaybackQueue.getPlayerbackQueue().size() - 1;
        } else {
            mCurrent = position;
        }
        try {
            if (changeCurrentListener != null && PlaybackQueue.getPlayerbackQueue() != null &
                    mCurrent < PlaybackQueue.getPlayerbackQueue().size() & PlaybackQueue.getCurrent() != -1 &
                    PlaybackQueue.getCurrent() < PlaybackQueue.getPlayerbackQueue().size()) {
                changeCurrentListener.change(PlaybackQueue.getPlayerbackQueue().get(PlaybackQueue.getCurrent()));
            }
        } catch (Exception e) {
            AppUtils.dLog(PlaybackQueue.class.getName(), "fail to init listener change");
        }
        // Callers of the one-argument overload always save; pass false to move the index without
        // writing through CurrentTrackDao.
        if (save) {
            saveCurrent();
        }
    }

    public static void setCurrent(int position) {
        setCurrent(position, true);
    }

    public static AddSimilarsListener getAddSimilarsListener() {
        return addSimilarsListener;
    }

    public static void setAddSimilarsListener(AddSimilarsListener addSimilarsListener) {
        PlaybackQueue.addSimilarsListener = addSimilarsListener;
    }

    public static ChangeCurrentListener getChangeCurrentListener() {
        return changeCurrentListener;
    }

    public static void setChangeCurrentListener(ChangeCurrentListener changeCurrentListener) {
        // Only one listener is held; setting a new one replaces the earlier one.
        PlaybackQueue.changeCurrentListener = changeCurrentListener;
    }

    /**
     * Clears the listener only while it is still the given one: the screen shown next may already
     * have set its own.
     */
    public static void removeChangeCurrentListener(ChangeCurrentListener changeCurrentListener) {
        if (PlaybackQueue.changeCurrentListener == changeCurrentListener) {
            PlaybackQueue.changeCurrentListener = null;
        }
    }

    public static boolean isPendingTrack() {
        // Either a name or an artist is enough for the track to count as pending.
        if (PlaybackQueue.getTrackCurrent() != null && (PlaybackQueue.getTrackCurrent().getName() != null || PlaybackQueue.getTrackCurrent().getArtist() != null)) {
            return true;
        } else {
            return false;
        }
    }

    public static void removeYoutubeId(String youtubeId) {
        // Only the first track with a matching youtubeId is cleared; youtubeId must not be null,
        // and tracks whose id is null never match.
        if (playerbackQueue != null && playerbackQueue.size() > 0) {
            for (Track track : playerbackQueue) {
                if (youtubeId.equals(track.getYoutubeId())) {
                    track.setYoutubeId(null);
                    return;
                }
            }
        }
    }

    public static boolean addSimilarsPlayListBrowser(List<com.calretra.thundernote.model.tracks.similars.Track> tracks, String cover, Integer playlistId, String playlistName) {
        Track track;
        com.calretra.thundernote.model.tracks.similars.Track trackLastFm;
        // New positions continue from the current queue size. Example: with 8 queued tracks and 3
        // suggestions, one of them already queued, the two new tracks get positions 8 and 9.
        int insertPosition = getPlayerbackQueue().size();
        playerbackBrowserTemp = new ArrayList<>();
        List<Track> tracksVo = new ArrayList<>();
        if (tracks != null && tracks.size() > 0) {
            for (int i = 0; i < tracks.size(); i++) {
                track = new Track();
                trackLastFm = tracks.get(i);
                track.setName(trackLastFm.getName());
                track.setArtist(trackLastFm.getArtist().getName());
                // The playlistName argument is stored as the album name, and the track is marked
                // as suggested with no artwork.
                track.setAlbumName(playlistName);
                track.setPlaylistId(playlistId);
                if (!existInQueue(track)) {
                    track.setPosition(insertPosition);
                    track.setUrl(null);
                    track.setLargeUrl(null);
                    track.setSuggested(true);
                    tracksVo.add(track);
                    insertPosition++;
                }
            }
        }
        // Appended directly: no save task is started and the current index is not changed; the
        // queue must already exist.
        getPlayerbackQueue().addAll(tracksVo);
        List<Track> playList = new ArrayList<>();
        playList.addAll(getPlayerbackQueue());
        // The staging list becomes a copy of the whole queue, suggestions included, and the method
        // returns true in every case.
        playerbackBrowserTemp = playList;
        return true;
    }

    public static void setAlbumToTrack(String albumName) {
        // Overwrites the album name on every queued track; a null or empty name changes nothing.
        if (playerbackQueue != null && playerbackQueue.size() > 0 && albumName != null && !"".equals(albumName)) {
            for (Track track : playerbackQueue) {
                track.setAlbumName(albumName);
            }
        }
    }

    public static void setCurrentPause() {
        if (getTrackCurrent() != null) {
            getTrackCurrent().setPlaying(false);
            // Reapplies the same index only so that the listener fires and the position is saved
            // again.
            setCurrent(getCurrent());
        }
    }

    public static void setCurrentPlay() {
        if (getTrackCurrent() != null) {
            getTrackCurrent().setPlaying(true);
            setCurrent(getCurrent());
        }
    }

    private static void initQueue(int currentPosition, String spotifyId, int playlistId, String playlistName, String albumName) {
        // The position is used only when shuffling, to keep the chosen track at its index.
        if (isShuffleActive()) {
            shuffleQueue(currentPosition, spotifyId, playlistId, playlistName, albumName);
        } else {
            sequentialQueue(spotifyId, playlistId, playlistName, albumName);
        }
    }

    public static boolean isPlaylistShuffleStatus() {
        return PLAYLIST_SHUFFLE_STATUS;
    }

    public static void setPlaylistShuffleStatus(boolean playlistShuffleStatus) {
        PLAYLIST_SHUFFLE_STATUS = playlistShuffleStatus;
    }

    private static void sequentialQueue(String spotifyId, int playlistId, String playlistName, String albumName) {
        // On first use, the staging order is saved as the sequential copy, and the metadata is
        // stamped on those Track objects, which the staging list also holds.
        if (playerbackBrowserSequentialTemp == null) {
            playerbackBrowserSequentialTemp = new ArrayList<>();
            if (playerbackBrowserTemp != null) {
                playerbackBrowserSequentialTemp.addAll(playerbackBrowserTemp);
                if (CollectionUtils.isNotEmpty(playerbackBrowserSequentialTemp)) {
                    for (Track track : playerbackBrowserSequentialTemp) {
                        track.setSpotifyId(spotifyId);
                        track.setPlaylistId(playlistId);
                        track.setPlaylistName(playlistName);
                        track.setAlbumName(albumName);
                    }
                }
            }
        } else {
            // Later calls rebuild the staging list in place from the sequential copy, which
            // restores the order it recorded.
            inizializePlaybackBrowserTemp();
            if (playerbackBrowserSequentialTemp != null) {
                PlaybackQueue.playerbackBrowserTemp.addAll(playerbackBrowserSequentialTemp);
                if (CollectionUtils.isNotEmpty(PlaybackQueue.playerbackBrowserTemp)) {
                    for (Track track : PlaybackQueue.playerbackBrowserTemp) {
                        track.setSpotifyId(spotifyId);
                        track.setPlaylistId(playlistId);
                        track.setPlaylistName(playlistName);
                        track.setAlbumName(albumName);
                    }
                }
            }
        }

    }

    private static void shuffleQueue(int currentPosition, String spotifyId, int playlistId, String playlistName, String albumName) {
        // The copy takes the staging list's order at this moment, so it becomes the order that a
        // later sequential rebuild restores.
        inizializePlaybackBrowserSequentialTemp();
        if (playerbackBrowserTemp != null) {
            playerbackBrowserSequentialTemp.addAll(playerbackBrowserTemp);
            if (playerbackBrowserTemp != null && playerbackBrowserTemp.size() > 0) {
                // keep the selected track at its position after shuffling
                currentPosition = currentPosition > playerbackBrowserSequentialTemp.size() - 1 ? playerbackBrowserSequentialTemp.size() - 1 : currentPosition;
                Track trackPosition = playerbackBrowserSequentialTemp.get(currentPosition);
                List objectsClonedArrayList = new ArrayList();
                objectsClonedArrayList.addAll(playerbackBrowserTemp);
                Collections.shuffle(objectsClonedArrayList);
                objectsClonedArrayList.remove(trackPosition);
                objectsClonedArrayList.add(currentPosition, trackPosition);
                // Cleared and refilled in place, so the staging list instance stays the same.
                playerbackBrowserTemp.clear();
                playerbackBrowserTemp.addAll(objectsClonedArrayList);
                if (CollectionUtils.isNotEmpty(playerbackBrowserTemp)) {
                    for (Track track : playerbackBrowserTemp) {
                        track.setSpotifyId(spotifyId);
                        track.setPlaylistId(playlistId);
                        track.setPlaylistName(playlistName);
                        track.setAlbumName(albumName);
                    }
                }
            }
        }
    }

    public static void setShuffleMode(String spotifyId, int playlistId, String playlistName, String albumName) {
        // Both flags are set before prepare, because initQueue reads SHUFFLE_ACTIVE to choose the
        // shuffled rebuild, and the current index is passed so that the playing track keeps its
        // place.
        setShuffleActive(true);
        setPlaylistShuffleStatus(true);
        PlaybackQueue.prepare(PlaybackQueue.getCurrent(), spotifyId, playlistId, playlistName, albumName);
    }

    public static void setSequentialMode(String spotifyId, int playlistId, String playlistName, String albumName) {
        int currentPosition = PlaybackQueue.getCurrent();
        // The index must be mapped while the staging list is still in shuffled order, because
        // prepare then rebuilds it in sequential order.
        if (playerbackBrowserSequentialTemp != null && playerbackBrowserSequentialTemp.size() > 0) {
            setCurrent(findPositionInSequential(currentPosition));
        }
        setShuffleActive(false);
        setPlaylistShuffleStatus(false);
        PlaybackQueue.prepare(PlaybackQueue.getCurrent(), spotifyId, playlistId, playlistName, albumName);
    }

    private static int findPositionInSequential(int currentPosition) {
        // An empty staging list gives -1; when nothing matches, the clamped input is returned
        // unchanged.
        if (playerbackBrowserTemp == null || playerbackBrowserTemp.size() == 0) {
            currentPosition = -1;
        } else {
            // Clamped to the size of the sequential copy but read from the staging list. Example:
            // with staging [C, A, B], copy [A, B, C] and index 0, track C is found at index 2.
            currentPosition = currentPosition > playerbackBrowserSequentialTemp.size() - 1 ? playerbackBrowserSequentialTemp.size() - 1 : currentPosition;
            Track trackPosition = playerbackBrowserTemp.get(currentPosition);
            if (playerbackBrowserSequentialTemp != null && playerbackBrowserSequentialTemp.size() > 0) {
                int index = 0;
                for (Track track : playerbackBrowserSequentialTemp) {
                    // The match is on exact name and artist, with case counted, unlike
                    // existInQueue.
                    if (track.getName().equals(trackPosition.getName()) && track.getArtist().equals(trackPosition.getArtist())) {
                        currentPosition = index;
                        break;
                    }
                    index++;
                }
            }
        }
        return currentPosition;
    }

    public static boolean isShuffleActive() {
        return SHUFFLE_ACTIVE;
    }

    public static void setShuffleActive(boolean shuffleActive) {
        SHUFFLE_ACTIVE = shuffleActive;
    }

    private static void inizializePlaybackBrowserSequentialTemp() {
        // Clearing in place keeps the list instance, so references already held by other code see
        // the new contents.
        if (playerbackBrowserSequentialTemp != null) {
            playerbackBrowserSequentialTemp.clear();
        } else {
            playerbackBrowserSequentialTemp = new ArrayList<>();
        }
    }

    private static void inizializePlaybackBrowserTemp() {
        if (playerbackBrowserTemp != null) {
            playerbackBrowserTemp.clear();
        } else {
            playerbackBrowserTemp = new ArrayList<>();
        }
    }

    private static boolean autoPlayActive() {
        return true;

    }

    public static void updateStatusQueueCurrentTrack() {
        if (PlaybackQueue.getTrackCurrent() != null) {
            // Maps the app status onto the current track: playing sets playing only, preparing
            // sets loading only, and any other status clears both flags.
            if (PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS) {
                PlaybackQueue.getTrackCurrent().setPlaying(true);
                PlaybackQueue.getTrackCurrent().setLoading(false);
            } else if (PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS) {
                PlaybackQueue.getTrackCurrent().setPlaying(false);
                PlaybackQueue.getTrackCurrent().setLoading(true);
            } else {
                PlaybackQueue.getTrackCurrent().setPlaying(false);
                PlaybackQueue.getTrackCurrent().setLoading(false);
            }
        }
    }

    private static void updatePlaylists() {
    }
}
