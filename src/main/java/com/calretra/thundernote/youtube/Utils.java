/*
 * Resolves playable streams and search ids for tracks, and caches both. buildYtFileMap and
 * buildDownloadYtFileMap turn a StreamInfo into a SparseArray keyed by the int constants below,
 * then pick one video entry and one audio entry through the preference chains at the end of the
 * file; the audio chain is chosen by AppConfig.AUDIO_QUALITY. findYoutubeId looks up an
 * artist/title pair in the GoogleVideoDao cache first and, on a miss, scrapes two search pages in
 * parallel and writes the result back. Two pieces of static state are shared: the StreamingService
 * in service and the LRU map of Stream objects by video id, which getYoutubeStreams must create
 * before putYoutubeStreams is used.
 */
package com.calretra.thundernote.youtube;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.DownloaderImpl;
import com.calretra.thundernote.repository.datasource.cache.GoogleVideo;
import com.calretra.thundernote.repository.datasource.cache.GoogleVideoDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.apache.commons.collections4.map.LRUMap;
import org.apache.commons.lang3.ObjectUtils;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

public class Utils {

    /**
     * Keys of the maps returned by findYoutubeId and findVideoIdInYoutubeUnOfficial: VIDEO_ID
     * holds the id scraped from the video search page, AUDIO_ID the one scraped from the web
     * search page.
     */
    public static final String VIDEO_ID = "video_id";
    public static final String AUDIO_ID = "audio_id";
    private static final String TAG = Utils.class.getName();

    /**
     * Prefix for the timing debug logs; each of those lines ends with the milliseconds elapsed
     * since the startTime that findYoutubeId passes down.
     */
    private static final String SUB_TAG = "<time_to_player> : -- ";

    //match tags
    private static final String SEARCH_PATTERN_YTMUSIC = "https://music.youtube.com/watch?v=";
    /**
     * Searched for with indexOf in the video search page; the id is then read at a fixed offset
     * after this marker.
     */
    private static final String SEARCH_PATTERN_YOUTUBE = "watch?v";
    /**
     * Template for searchInGoogleServer; both placeholders are replaced with the URL-encoded
     * artist and title built in findYoutubeId.
     */
    private static final String SEARCH_IN_GOOGLE = "https://www.google.com/search?q={{:artist}}+{{:title}}+song";
    /**
     * Template for searchInYoutubeServer, filled the same way as the one above.
     */
    private static final String SEARCH_IN_YOUTUBE_URL_UNOFFICIAL = "https://www.youtube.com/results?search_query={{:artist}}+{{:title}}";
    /**
     * Values 6 to 9 lie between the video keys (0 to 5) and the audio keys (11 to 16), so they
     * never collide with a stream slot.
     */
    public static final int URL = 6;
    public static final int FORMAT = 7;
    public static final int BITRATE = 8;
    public static final int KHz = 9;

    //    default types
    public static final int TRACK_SOUND = 0;
    /**
     * Keys 1 to 4 are filled by getBestVideo, one per exact resolution label; resolutionString
     * maps them back to those labels.
     */
    public static final int TRACK_1080_VIDEO = 1;
    public static final int TRACK_720_VIDEO = 2;
    public static final int TRACK_480_VIDEO = 3;
    public static final int TRACK_360_VIDEO = 4;
    /**
     * Slot where the builders store the chosen video entry; key 0 (TRACK_SOUND) holds the chosen
     * audio entry.
     */
    public static final int VIDEO_DEFAULT = 5;
    /**
     * Both this constant and the one below equal 11, so a 256 kbit/s stream and a 192 kbit/s
     * stream write the same map slot, and whichever comes later in the stream list is the one
     * kept.
     */
    public static final int TRACK__256KB_SOUND = 11;
    public static final int TRACK__192KB_SOUND = 11;

    //akin audios
    public static final int TRACK__160KB_SOUND = 12;
    public static final int TRACK__128KB_SOUND = 13;

    //normal audios
    public static final int TRACK__96KB_SOUND = 14;
    public static final int TRACK__70KB_SOUND = 15;

    //low audios
    public static final int TRACK__50KB_SOUND = 16;


    /**
     * Shared extractor service; it stays null until resetYoutubeService or initYoutubeService
     * succeeds.
     */
    public static StreamingService service;

    /**
     * Used both as the LRUMap capacity and as the fill level at which putYoutubeStreams evicts an
     * entry itself.
     */
    private static final int ENTRIES_MAX_SIZE = 15;
    /**
     * Stream objects by video id, created lazily by getYoutubeStreams.
     */
    private static LRUMap<String, Stream> youtubeStreams;


    /**
     * Always rebuilds the service. If creation throws, null is returned and the field keeps its
     * previous value, because the assignment never happens.
     */
    public static StreamingService resetYoutubeService() {
        try {
            service = createYoutubeService();
        } catch (Exception ex) {
            Log.e(TAG, "Fail to init service");
            return null;
        }
        return service;
    }


    /**
     * Creates the service only when the field is null. A failure returns null and leaves the field
     * null, so the next call tries again.
     */
    public static StreamingService initYoutubeService() {
        try {
            if (service == null) {
                service = createYoutubeService();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Fail to init service");
            return null;
        }
        return service;
    }


    public static StreamingService createYoutubeService() throws ExtractionException {

        // The downloader is set up before NewPipe.init, which needs it; the service is requested
        // only after init has run.
        DownloaderImpl downloader = DownloaderImpl.init(null);
        CookieManager.getStoreCookie();
        // Localization comes from the system configuration locale, which is the device locale
        // rather than any override set by the app.
        NewPipe.init(downloader, Localization.fromLocale(Resources.getSystem().getConfiguration().locale), ContentCountry.DEFAULT);
        return NewPipe.getService(0);
    }


    /**
     * Video is mapped before audio. So when getBestVideo falls back to key TRACK_SOUND, that slot
     * is still empty and VIDEO_DEFAULT receives null if no resolution matched.
     */
    public static SparseArray<AudioStream> buildYtFileMap(StreamInfo info) {
        SparseArray<AudioStream> audioMap = new SparseArray<>();
        //video
        if (null != info.getVideoStreams() && info.getVideoStreams().size() > 0) {
            List<VideoStream> videos = info.getVideoOnlyStreams();
            AudioStream ytAudio = getBestVideo(audioMap, videos);
            audioMap.put(VIDEO_DEFAULT, ytAudio);
        }

        //audios
        if (info.getAudioStreams() != null && info.getAudioStreams().size() > 0) {
            List<org.schabi.newpipe.extractor.stream.AudioStream> audios = info.getAudioStreams();
            AudioStream ytAudio = getSelectedAudio(audioMap, audios);
            audioMap.put(TRACK_SOUND, ytAudio);
        }

        return audioMap;
    }


    /**
     * Same steps as buildYtFileMap, except that it calls getBestAudio. That method has the same
     * body as getSelectedAudio, so the audio pick still follows AppConfig.AUDIO_QUALITY.
     */
    public static SparseArray<AudioStream> buildDownloadYtFileMap(StreamInfo info) {
        SparseArray<AudioStream> audioMap = new SparseArray<>();
        //video
        if (null != info.getVideoStreams() && info.getVideoStreams().size() > 0) {
            List<VideoStream> videos = info.getVideoOnlyStreams();
            AudioStream ytAudio = getBestVideo(audioMap, videos);
            audioMap.put(VIDEO_DEFAULT, ytAudio);
        }

        //audios
        if (info.getAudioStreams() != null && info.getAudioStreams().size() > 0) {
            List<org.schabi.newpipe.extractor.stream.AudioStream> audios = info.getAudioStreams();
            AudioStream ytAudio = getBestAudio(audioMap, audios);
            audioMap.put(TRACK_SOUND, ytAudio);
        }
        return audioMap;
    }


    /**
     * Labels are matched by exact string equality, so a label such as "1440p" or "720p60" is
     * skipped. A later stream with the same label overwrites the earlier entry. The pick then uses
     * scope 480: for example, with only 1080p and 360p present the order 480, 720, 1080 returns
     * the 1080p entry.
     */
    public static AudioStream getBestVideo(SparseArray<AudioStream> audioMap, List<VideoStream> videos) {

        for (VideoStream vid : videos) {
            // A new object is made on each pass, so each resolution key holds its own instance.
            AudioStream ytAudio = new AudioStream();


            if (vid.getResolution().equals("720p")) {
                ytAudio.setUrl(vid.getUrl());
                audioMap.put(TRACK_720_VIDEO, ytAudio);
            }

            if (vid.getResolution().equals("1080p")) {
                ytAudio.setUrl(vid.getUrl());
                audioMap.put(TRACK_1080_VIDEO, ytAudio);
            }


            //map video tracks
            if (vid.getResolution().equals("480p")) {
                ytAudio.setUrl(vid.getUrl());
                audioMap.put(TRACK_480_VIDEO, ytAudio);
            }


            if (vid.getResolution().equals("360p")) {
                ytAudio.setUrl(vid.getUrl());
                audioMap.put(TRACK_360_VIDEO, ytAudio);
            }
        }


        return getBestAvailableQualityVideo(audioMap, TRACK_480_VIDEO);
    }


    /**
     * create all audio ts of AudioStream
     *
     * @param audioMap        audioMap
     * @param url             url
     * @param ytStreamAccumus ytStreamAccumus
     */
    private static void buildAudioStream(SparseArray<AudioStream> audioMap, SparseArray<String> url, org.schabi.newpipe.extractor.stream.AudioStream ytStreamAccumus) {
        // Bitrate, codec name and a 44100 sample rate are set first; some branches below override
        // the sample rate and bitrate.
        AudioStream ytAudio = new AudioStream();
        ytAudio.setBitRate(ytStreamAccumus.getAverageBitrate());
        ytAudio.setCodec(ytStreamAccumus.getFormat().getName());
        ytAudio.setSampleRate(44100);
        url.put(ytStreamAccumus.getAverageBitrate(), ytStreamAccumus.getUrl());

        // mapping everything


        if (ytStreamAccumus.getAverageBitrate() == 192) {
            ytAudio.setUrl(ytStreamAccumus.getUrl());
            audioMap.put(TRACK__192KB_SOUND, ytAudio);
        } else if(ytStreamAccumus.getAverageBitrate() == 160) {
            ytAudio.setUrl(ytStreamAccumus.getUrl());
            ytAudio.setUrl(ytStreamAccumus.getUrl());
            // The 160 branch stores a 48000 sample rate, while 192, 128, 256 and 96 keep the
            // default of 44100.
            ytAudio.setSampleRate(48000);
            ytAudio.setBitRate(160);
            audioMap.put(TRACK__160KB_SOUND, ytAudio);
        }else if (ytStreamAccumus.getAverageBitrate() == 128) {
            ytAudio.setUrl(ytStreamAccumus.getUrl());
            audioMap.put(TRACK__128KB_SOUND, ytAudio);
        } else if (ytStreamAccumus.getAverageBitrate() == 256) {
            ytAudio.setUrl(ytStreamAccumus.getUrl());
            audioMap.put(TRACK__256KB_SOUND, ytAudio);
        } else if (ytStreamAccumus.getAverageBitrate() == 96) {
            ytAudio.setUrl(ytStreamAccumus.getUrl());
            audioMap.put(TRACK__96KB_SOUND, ytAudio);
        }  else if (ytStreamAccumus.getAverageBitrate() == 70) {
            ytAudio.setUrl(ytStreamAccumus.getUrl());
            ytAudio.setSampleRate(48000);
            // The entry at key 15 is stored with bitrate 96 although it was matched on 70; the 50
            // branch below likewise stores 64.
            ytAudio.setBitRate(96);
            audioMap.put(TRACK__70KB_SOUND, ytAudio);
        } else if (ytStreamAccumus.getAverageBitrate() == 50) {
            ytAudio.setUrl(ytStreamAccumus.getUrl());
            ytAudio.setSampleRate(48000);
            ytAudio.setBitRate(64);
            audioMap.put(TRACK__50KB_SOUND, ytAudio);
        }


    }

    /**
     * Maps every audio stream into audioMap, then selects one through
     * getSelectedAvailableQualityAudio.
     */
    public static AudioStream getSelectedAudio(SparseArray<AudioStream> audioMap, List<org.schabi.newpipe.extractor.stream.AudioStream> audios) {
        SparseArray<String> url = new SparseArray<>();
        for (org.schabi.newpipe.extractor.stream.AudioStream ytStreamAccumus : audios) {// parse audios tracks
            buildAudioStream(audioMap, url, ytStreamAccumus);
        }
        return getSelectedAvailableQualityAudio(audioMap, TRACK__160KB_SOUND);
    }

    /**
     * Body is identical to getSelectedAudio, so the result depends on AppConfig.AUDIO_QUALITY just
     * the same.
     */
    public static AudioStream getBestAudio(SparseArray<AudioStream> audioMap, List<org.schabi.newpipe.extractor.stream.AudioStream> audios) {
        SparseArray<String> url = new SparseArray<>();
        for (org.schabi.newpipe.extractor.stream.AudioStream ytStreamAccumus : audios) {// parse audios tracks
            buildAudioStream(audioMap, url, ytStreamAccumus);
        }
        return getSelectedAvailableQualityAudio(audioMap, TRACK__160KB_SOUND);
    }

    /**
     * Drops the cache row for the id and replaces youtubeId on every track that has it. Each
     * matching track calls findYoutubeId, which blocks on two web searches and rewrites the cache
     * row, and its video id is stored on the track. The return value is the first track's new id.
     */
    public String removeVideoId(String videoId) {

        // The cache row is removed before any lookup, so findYoutubeId below cannot return the old
        // id from the cache and goes to the online search instead.
        GoogleVideoDao googleDao = GoogleVideoDao.get(SingleContext.context);
        googleDao.remove(videoId);

        TrackDao trackDao = TrackDao.get(SingleContext.context);
        List<Track> tracks = trackDao.getTracksByYoutubeId(videoId);
        if (null != tracks && tracks.size() > 0) {
            for (Track track : tracks) {
                if (track.getYoutubeId().equals(videoId)) {
                    //look up the ids again
                    Map<String, String> newIds = findYoutubeId(track.getArtist(), track.getTitle());
                    track.setYoutubeId(null != newIds ? newIds.get(VIDEO_ID) : null);
                    trackDao.update(track);
                }
            }

            return tracks.get(0).getYoutubeId();
        }
        return null;
    }

    /**
     * Only the first removeVideoId result is returned; the repeated calls run after the matching
     * tracks were already updated.
     */
    public String updateVideoId(String videoId) {

        GoogleVideoDao googleVideoDao = GoogleVideoDao.get(SingleContext.context);

        //remove old videoid
        String newVideoId = this.removeVideoId(videoId);

        this.removeVideoId(videoId);

        this.removeVideoId(videoId);


        return newVideoId;
    }

    //find video on ibLocal DB
    public String findVideoInInLocalStore(String artist, String title) {

        // Returns null when artist or title is null or when no cache row exists; otherwise it
        // returns the first row's id.
        String videoYoutubeId = null;
        if (artist != null && title != null) {
            // The same URLEncoder encoding as in findYoutubeId and updateYoutubeIdInDB, so the
            // lookup keys match the rows those methods write.
            String qArtist = URLEncoder.encode(artist);
            String qTitle = URLEncoder.encode(title);

            //check if the id is in cache db
            GoogleVideoDao googleVideoDao = GoogleVideoDao.get(SingleContext.context);
            List<GoogleVideo> googleVideoList = googleVideoDao.getGoogleVideo(qArtist, qTitle);

            if (null != googleVideoList && googleVideoList.size() > 0) {
                videoYoutubeId = googleVideoList.get(0).getGoogleId();
                // A non-empty audio id takes precedence: a row with google id "a" and audio id "b"
                // yields "b", and one with an empty audio id yields "a".
                if (ObjectUtils.isNotEmpty(googleVideoList.get(0).getAudioId())) {
                    videoYoutubeId = googleVideoList.get(0).getAudioId();
                }
            }
        }
        return videoYoutubeId;

    }


    /**
     * Updates YoutubeId in Internal DB
     *
     * @param artistName         artistName
     * @param videoTitle         videoTitle
     * @param video_youtube_id   video_youtube_id
     * @param search_google_song gooogle_id
     */
    public void updateYoutubeIdInDB(final String artistName, final String videoTitle, final String video_youtube_id, String search_google_song) {

        // The second check also rejects empty strings, so "" as artist returns here without
        // touching the database.
        if (null == artistName || null == videoTitle) return;
        if (null == artistName || null == videoTitle || artistName.length() <= 0 || videoTitle.length() <= 0)
            return;


        final String qArtist = URLEncoder.encode(artistName);
        final String qTitle = URLEncoder.encode(videoTitle);

        GoogleVideoDao googleVideoDao = GoogleVideoDao.get(SingleContext.context);
        List<GoogleVideo> googleVideoList = googleVideoDao.getGoogleVideo(qArtist, qTitle);

        // Only an existing row is replaced, by a delete followed by an add; when the pair has no
        // row, nothing is written.
        if (null != googleVideoList && googleVideoList.size() > 0) {

            googleVideoDao.deleteGoogleVideo(qArtist, qTitle);
            googleVideoDao.addGoogleVideo(new GoogleVideo(qArtist, qTitle, video_youtube_id, search_google_song, video_youtube_id));

        }
    }


    /**
     * add youtube Id to process chain
     *
     * @param title  title
     * @param artist artist
     */
    public Map<String, String> findYoutubeId(String artist, String title) {

        // Null input returns null, while empty strings skip the block at 389 and return an empty
        // map.
        if (artist == null || title == null) return null;

        // Start time for the elapsed-time logs in the search methods.
        final long startTime = System.currentTimeMillis();
        Map<String, String> ids = new HashMap<>();
        try {
            if (artist == null || title == null)
                return ids;

            if (artist.length() > 0 && title.length() > 0) {

                final String qArtist = URLEncoder.encode(artist);
                final String qTitle = URLEncoder.encode(title);


                //check if the id is in cache db
                GoogleVideoDao googleVideoDao = GoogleVideoDao.get(SingleContext.context);
                List<GoogleVideo> googleVideoList = googleVideoDao.getGoogleVideo(qArtist, qTitle);

                // A cache hit fills both keys from the first row, even when those values are
                // empty.
                if (null != googleVideoList && googleVideoList.size() > 0) {
                    ids.put(VIDEO_ID, googleVideoList.get(0).getGoogleId());
                    ids.put(AUDIO_ID, googleVideoList.get(0).getAudioId());
                }


                //search online if not in db
                if (ids.size() == 0 || ObjectUtils.isEmpty(ids.get(VIDEO_ID))) {
                    ids = findVideoIdInYoutube(qArtist, qTitle, startTime);
                    // The old row is deleted before the add so that the new ids replace it rather
                    // than sitting next to it.
                    googleVideoDao.deleteGoogleVideo(qArtist, qTitle);
                    // A return value of 0 from addGoogleVideo is logged as a failed save; the ids
                    // are still returned.
                    if (googleVideoDao.addGoogleVideo(new GoogleVideo(qArtist, qTitle, ids.get(VIDEO_ID), ids.get(AUDIO_ID), ids.get(VIDEO_ID))) == 0) {
                        AppUtils.dLog(TAG, "fail in DB saving videoId");
                    }

                }


            }
        } catch (Exception e) {
            // Exceptions are only logged; the map is returned with whatever it held at that point.
            e.printStackTrace();
        }

        return ids;
    }

    /**
     * Delegates only when both strings are non-null; otherwise it returns null.
     */
    public Map<String, String> findVideoIdInYoutube(String artist, String song, long startTime) {
        if (artist != null && song != null) {
            return findVideoIdInYoutubeUnOfficial(artist, song, startTime);
        }
        return null;
    }


    /**
     * Both searches run in parallel on io threads while the calling thread spins until both flags
     * are true. Each flag is set when its search ends, also when it throws (its id then stays
     * null). AtomicReference gives the spinning thread visibility of values written on the io
     * threads.
     */
    public Map<String, String> findVideoIdInYoutubeUnOfficial(String artist, String song, long startTime) {

        if (artist != null && song != null) {
            AtomicReference<String> videoId = new AtomicReference<>();
            AtomicReference<String> songId = new AtomicReference<>();

            AtomicReference<Boolean> findVideoD = new AtomicReference<>();
            AtomicReference<Boolean> findSongD = new AtomicReference<>();

            findVideoD.set(false);
            findSongD.set(false);

            // Each search has its own CompositeDisposable, disposed from its success callback on
            // the main thread.
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(Observable.fromCallable(() -> {
                // do call
                try {
                    videoId.set(searchInYoutubeServer(artist, song, startTime, SEARCH_IN_YOUTUBE_URL_UNOFFICIAL));
                } finally {
                    findVideoD.set(true);
                }
                // fromCallable may not emit null, so a dummy non-null value is returned; the
                // results travel through the AtomicReferences instead.
                return false;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(done ->
                            {
                                compositeDisposable.dispose();
                            },
                            new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // Called when the search throws; the done flag was already set
                                    // in the finally block, so the wait loop still ends.
                                    Log.e(TAG, throwable.getMessage(), throwable);
                                }
                            }));



            CompositeDisposable compositeDisposable2 = new CompositeDisposable();
            compositeDisposable2.add(Observable.fromCallable(() -> {
                // get google id
                try {
                    songId.set(searchInGoogleServer(artist, song, startTime, SEARCH_IN_GOOGLE));
                } finally {
                    findSongD.set(true);
                }
                return false;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(done ->
                            {
                                compositeDisposable2.dispose();

                            },
                            new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    Log.e(TAG, throwable.getMessage(), throwable);
                                }
                            }));


            // busy-wait until both searches have finished
            while (!findVideoD.get() || !findSongD.get()) {

            }

            // Each value is null if its search threw, and "" if it finished without a match.
            Map<String, String> result = new HashMap<>();
            result.put(VIDEO_ID, videoId.get());
            result.put(AUDIO_ID, songId.get());
            return result;
        }

        return null;
    }


    /**
     * Copies the stream in 1024-byte chunks, then decodes the bytes with the platform default
     * charset.
     */
    public String inputStreamToString(InputStream is) throws IOException {

        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        return result.toString();
    }


    /**
     * Lines come back joined with the system line separator, with no trailing separator; joining
     * keeps the line order because reader.lines() is an ordered stream.
     */
    public String inputStreamToStringParallel(InputStream is) throws IOException {
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            return reader.lines().parallel().collect(Collectors.joining(System.lineSeparator()));
        }
    }

    /**
     * Returns "" on no match, on a non-200 response or on an IO error, and null only when artist
     * or song is null.
     */
    public String searchInYoutubeServer(String artist, String song, long startTime, String searchPattern) {

        if (artist != null && song != null) {
            String videoId = "";
            AppUtils.dLog(SUB_TAG, "preparing call to youtube, <artist>: " + artist
                    + ",<track>: " + song + "," + (Calendar.getInstance().getTimeInMillis() - startTime));

            HttpURLConnection urlConnection = null;
            try {
                // A permit-all policy lets network calls on this thread pass without StrictMode
                // penalties.
                if (android.os.Build.VERSION.SDK_INT > 9) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                }

                // Placeholders are replaced with the values as given; findYoutubeId passes them
                // already URL-encoded.
                String searchUrl = searchPattern.replace("{{:artist}}", artist).replace("{{:title}}", song);

                URL url = new URL(searchUrl);
                urlConnection = (HttpURLConnection) url.openConnection();


                // With any status other than 200 the buffer stays empty, and extractYoutubeId then
                // returns "".
                int responseCode = urlConnection.getResponseCode();
                StringBuffer result = new StringBuffer();


                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    AppUtils.dLog(SUB_TAG, "get Result from Call to youtube, " + (Calendar.getInstance().getTimeInMillis() - startTime));
                    long startTimeTemp = Calendar.getInstance().getTimeInMillis();
                    result.append(inputStreamToString(in));
                    long endTimeTemp = Calendar.getInstance().getTimeInMillis();

                    AppUtils.dLog(SUB_TAG, "InputString to String With parall  < " + result.length() + " >" + ", " + (endTimeTemp - startTimeTemp));

                    in.close();


                }


                AppUtils.dLog(SUB_TAG, "streamer full to search, " + (Calendar.getInstance().getTimeInMillis() - startTime));

                //extract youtubeId
                videoId = extractYoutubeId(result);
                AppUtils.dLog(SUB_TAG, "youtube id match!!!: <" + videoId + ">  " + (Calendar.getInstance().getTimeInMillis() - startTime));

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {

                    try {
                        // Disconnect runs on both the success and the failure path; errors from it
                        // are ignored.
                        urlConnection.disconnect();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
            return videoId;
        }
        return null;
    }

    /**
     * Works like searchInYoutubeServer but sends a User-Agent header and extracts with
     * extractorYtMusicId.
     */
    public String searchInGoogleServer(String artist, String song, long startTime, String searchPattern) {

        if (artist != null && song != null) {
            String videoId = "";
            AppUtils.dLog(SUB_TAG, "preparing call to youtube, <artist>: " + artist
                    + ",<track>: " + song + "," + (Calendar.getInstance().getTimeInMillis() - startTime));

            HttpURLConnection urlConnection = null;
            try {
                if (android.os.Build.VERSION.SDK_INT > 9) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                }

                String searchUrl = searchPattern.replace("{{:artist}}", artist).replace("{{:title}}", song);

                URL url = new URL(searchUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                String userAgent = "MMozilla/5.0 (Linux; Android 10; SM-G970F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3396.81 Mobile Safari/537.36";
                // Request properties must be set before getResponseCode, because that call
                // connects, and after connecting setRequestProperty throws IllegalStateException.
                urlConnection.setRequestProperty("User-Agent", userAgent);


                int responseCode = urlConnection.getResponseCode();
                StringBuffer result = new StringBuffer();


                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    AppUtils.dLog(SUB_TAG, "get Result from Call to youtube, " + (Calendar.getInstance().getTimeInMillis() - startTime));
                    long startTimeTemp = Calendar.getInstance().getTimeInMillis();
                    result.append(inputStreamToString(in));
                    long endTimeTemp = Calendar.getInstance().getTimeInMillis();

                    AppUtils.dLog(SUB_TAG, "InputString to String With parall  < " + result.length() + " >" + ", " + (endTimeTemp - startTimeTemp));

                    in.close();


                }


                AppUtils.dLog(SUB_TAG, "streamer full to search, " + (Calendar.getInstance().getTimeInMillis() - startTime));

                //extract youtubeId
                videoId = extractorYtMusicId(result);
                AppUtils.dLog(SUB_TAG, "youtube id match!!!: <" + videoId + ">  " + (Calendar.getInstance().getTimeInMillis() - startTime));

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {

                    try {
                        urlConnection.disconnect();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
            return videoId;
        }
        return null;
    }


    /**
     * This method need to be updated as youtube changes client apis
     *
     * @param searchResult searchResult
     * @return String
     */
    private String extractorYtMusicId(StringBuffer searchResult) {

        //string to search: https://music.youtube.com/watch?v=D1RZyyWsAx4&amp;feature
        String aResult = searchResult.toString();
        String videoId = "";
        String endMatch;

        // The condition below is > 0, so a marker at index 0 counts as no match.
        int posSearchTag = aResult.indexOf(SEARCH_PATTERN_YTMUSIC);

        if (posSearchTag > 0) {
            videoId = aResult.substring(posSearchTag + SEARCH_PATTERN_YTMUSIC.length(), searchResult.length());

            endMatch = "&amp;";
            int endChars = videoId.indexOf(endMatch);
            // When the tail has no "&amp;", indexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException. searchInGoogleServer does not catch it, so in
            // findVideoIdInYoutubeUnOfficial it reaches the error consumer and AUDIO_ID stays
            // null.
            videoId = videoId.substring(0, endChars);

        }
        return videoId;
    }


    /**
     * This method need to be updated as youtube changes client apis
     *
     * @param searchResult searchResult
     * @return String
     */
    private String extractYoutubeId(StringBuffer searchResult) {

        String aResult = searchResult.toString();
        String videoId = "";

        // Only the first occurrence of the marker is used, and an occurrence at index 0 is
        // ignored.
        int posSearchTag = aResult.indexOf(SEARCH_PATTERN_YOUTUBE);
        String endMatch = null;
        if (posSearchTag > 0) {
            // Skips the marker plus 4 more characters, then keeps the rest of the page.
            videoId = aResult.substring(posSearchTag + SEARCH_PATTERN_YOUTUBE.length() + 4, searchResult.length());

            endMatch = "\\x22";


            // First choice is to cut at the literal four-character sequence backslash, x, 2, 2;
            // for a tail "abc" followed by that sequence the result is "abc".
            if (videoId.indexOf(endMatch) != -1) {
                int endChars = videoId.indexOf(endMatch);
                videoId = videoId.substring(0, endChars);
            } else if (videoId.indexOf("videoId\":") != -1) {
                String endMatch2 = "videoId\":";
                int posSearchTag2 = videoId.indexOf(endMatch2);
                String videoId2 = videoId.substring(posSearchTag2 + endMatch2.length() + 1, videoId.length());

                endMatch2 = "\",";
                int endChars2 = videoId2.indexOf(endMatch2);
                videoId = videoId2.substring(0, endChars2);
            }


        }


        // An id containing the literal escaped sequence followed by "list=" is dropped, and the
        // next marker in the page is tried instead.
        if (null != videoId && videoId.contains("\\u0026list=")) {

            // the first match belongs to a playlist, take the next match instead
            videoId = "";

            if (searchResult.length() > (posSearchTag + SEARCH_PATTERN_YOUTUBE.length() + 4)) {
                // Starts one character past the first marker, so indexOf below finds the following
                // occurrence rather than the same one.
                aResult = searchResult.substring(posSearchTag + SEARCH_PATTERN_YOUTUBE.length() + 1);

                int posNextTag = aResult.indexOf(SEARCH_PATTERN_YOUTUBE);

                if (posNextTag > 0) {
                    videoId = aResult.substring(posNextTag + SEARCH_PATTERN_YOUTUBE.length() + 4);

                    endMatch = "\\x22";
                    int endChars = videoId.indexOf(endMatch);
                    videoId = videoId.substring(0, endChars);
                }
            }


        }


        return videoId;
    }


    /**
     * Delegates with the caller's resolution key as the first choice.
     */
    public static AudioStream findVideoUrl(SparseArray<AudioStream> audioMap, int resolution) {
        return getBestAvailableQualityVideo(audioMap, resolution);
    }


    /**
     * gets best quality of video url,
     *
     * @param audioMap        audioMap
     * @param resolutionScope resolutionScope
     * @return a video url based on max resolution, or 480 or 360
     */
    public static AudioStream getBestAvailableQualityVideo(SparseArray<AudioStream> audioMap, int resolutionScope) {
        // Starts from the audio slot, so when no video key is present the entry at TRACK_SOUND, or
        // null, is returned.
        AudioStream ytStreams;
        ytStreams = audioMap.get(TRACK_SOUND);

        // Order is the requested key, then 720, 1080, 480 and 360; for example, scope 360 with
        // only 1080 and 360 present returns 360 because it is checked first.
        if (audioMap.get(resolutionScope) != null) {
            ytStreams = audioMap.get(resolutionScope);
        } else if (audioMap.get(TRACK_720_VIDEO) != null) {
            ytStreams = audioMap.get(TRACK_720_VIDEO);
        } else if (audioMap.get(TRACK_1080_VIDEO) != null) {
            ytStreams = audioMap.get(TRACK_1080_VIDEO);
        } else if (audioMap.get(TRACK_480_VIDEO) != null) {
            ytStreams = audioMap.get(TRACK_480_VIDEO);
        } else if (audioMap.get(TRACK_360_VIDEO) != null) {
            ytStreams = audioMap.get(TRACK_360_VIDEO);
        }
        return ytStreams;
    }

    /**
     * Order is 160, then slot 11 (192 or 256), then 128 and 96. Keys 15 and 16 are not checked, so
     * a map holding only 70 or 50 streams yields null.
     */
    public static AudioStream getBestAvailableQualityAudio(SparseArray<AudioStream> audioMap, int resolutionScope) {
        AudioStream ytStreams = null;
        if (audioMap.get(TRACK__160KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__160KB_SOUND);
        } else if (audioMap.get(TRACK__192KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__192KB_SOUND);
        } else if (audioMap.get(TRACK__128KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__128KB_SOUND);
        } else if (audioMap.get(TRACK__192KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__192KB_SOUND);
        } else if (audioMap.get(TRACK__96KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__96KB_SOUND);
        }

        return ytStreams;
    }


    /**
     * Starts at key 15 (the 70 stream) and then tries 128, 160, slot 11 and 96; a map holding only
     * the 50 stream yields null.
     */
    public static AudioStream getNormalAvailableQualityAudio(SparseArray<AudioStream> audioMap, int resolutionScope) {
        AudioStream ytStreams = null;
        if (audioMap.get(TRACK__70KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__70KB_SOUND);
        } else if (audioMap.get(TRACK__128KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__128KB_SOUND);
        } else if (audioMap.get(TRACK__160KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__160KB_SOUND);
        } else if (audioMap.get(TRACK__192KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__192KB_SOUND);
        } else if (audioMap.get(TRACK__192KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__192KB_SOUND);
        } else if (audioMap.get(TRACK__96KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__96KB_SOUND);
        }

        return ytStreams;
    }


    /**
     * Tries the lowest keys first, 50 then 70, and goes up to slot 11, so any mapped audio stream
     * is found.
     */
    public static AudioStream getLowAvailableQualityAudio(SparseArray<AudioStream> audioMap, int resolutionScope) {
        AudioStream ytStreams = null;

        if (audioMap.get(TRACK__50KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__50KB_SOUND);
        } else if (audioMap.get(TRACK__70KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__70KB_SOUND);
        } else if (audioMap.get(TRACK__96KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__96KB_SOUND);
        } else if (audioMap.get(TRACK__128KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__128KB_SOUND);
        } else if (audioMap.get(TRACK__160KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__160KB_SOUND);
        } else if (audioMap.get(TRACK__192KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__192KB_SOUND);
        } else if (audioMap.get(TRACK__192KB_SOUND) != null) {
            ytStreams = audioMap.get(TRACK__192KB_SOUND);
        }

        return ytStreams;
    }


    /**
     * AUDIO_QUALITY 0 selects the best chain, 1 the normal one, and every other value, including
     * negatives, the low one.
     */
    public static AudioStream getSelectedAvailableQualityAudio(SparseArray<AudioStream> audioMap, int resolutionScope) {
        if (AppConfig.AUDIO_QUALITY == 0) {
            return getBestAvailableQualityAudio(audioMap, resolutionScope);
        } else if (1 == AppConfig.AUDIO_QUALITY) {
            return getNormalAvailableQualityAudio(audioMap, resolutionScope);
        } else {
            return getLowAvailableQualityAudio(audioMap, resolutionScope);
        }


    }


    /**
     * Integer division truncates: 2999 ms elapsed gives 1, and 1000 ms gives 1.
     */
    public static long getTimeInSeconds(long startTime) {
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        return diffTime / 1000;
    }


    // Streams
    public static boolean isYtFileMapTimestampExpired(String vId) {
        // Goes through getYoutubeStreams, so the map is created if needed; an unknown id counts as
        // expired.
        Stream stream = getYoutubeStreams().get(vId);
        if (stream == null) return true;
        return stream.isYtFileMapTimestampExpired();
    }

    public static void deleteExpiredStreams() {
        if (getYoutubeStreams() == null || getYoutubeStreams().size() <= 0) return;
        // delete expired stream in youtubeStream object
        try {
            // Iterates over a copy so removing keys from the live map does not disturb the loop;
            // any exception ends the sweep silently.
            Map<String, Stream> clone = new HashMap<>();
            clone.putAll(getYoutubeStreams());
            for (String key : clone.keySet()) {
                if (clone.get(key).isYtFileMapTimestampExpired()) {
                    getYoutubeStreams().remove(key);
                }
            }
        } catch (Exception e) {
            // ignore exception
        }
    }

    public static LRUMap<String, Stream> getYoutubeStreams() {
        // Created on first access with capacity ENTRIES_MAX_SIZE; the other methods reach the
        // field through this getter, except putYoutubeStreams.
        if (null == youtubeStreams) {
            youtubeStreams = new LRUMap<>(ENTRIES_MAX_SIZE);

        }
        return youtubeStreams;
    }

    public static void putYoutubeStreams(String videoId, Stream ytStream) {

        // At 15 entries, the entry for the same videoId is removed when it exists; otherwise
        // firstKey, the least recently used entry of the LRUMap, is removed, so the put below
        // never exceeds the capacity.
        if (youtubeStreams != null && youtubeStreams.size() == ENTRIES_MAX_SIZE) {
            String keyToRemove;

            keyToRemove = youtubeStreams.get(videoId) != null ? videoId : youtubeStreams.firstKey();
            try {
                youtubeStreams.remove(keyToRemove);
            } catch (Exception ex) {
                Log.e(TAG, "fail to delete in youtubeStreams, " + ex.getMessage(), ex);

            }

        }
        // The field is used directly here, so getYoutubeStreams must have created the map before
        // the first call.
        youtubeStreams.put(videoId, ytStream);


    }

    public static void fillYoutubeIds(List<Track> trackList) {
        new AsynYoutubeIds().execute(trackList);
    }

    public static void watchYoutubeVideo(String id, Context context) {
        // The app scheme is tried first; the web URL is used only if no activity handles it, and
        // if that one also has no handler the exception from the second startActivity propagates.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + id));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }

    /**
     * Inverse of the labels matched in getBestVideo; any other key, including VIDEO_DEFAULT and
     * the audio keys, gives "".
     */
    public static String resolutionString(int resolution) {
        String resolutionString = "";
        if (TRACK_360_VIDEO == resolution) resolutionString = "360p";
        if (TRACK_480_VIDEO == resolution) resolutionString = "480p";
        if (TRACK_720_VIDEO == resolution) resolutionString = "720p";
        if (TRACK_1080_VIDEO == resolution) resolutionString = "1080p";
        return resolutionString;
    }


}
