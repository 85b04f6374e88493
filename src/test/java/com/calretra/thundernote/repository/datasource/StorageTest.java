/*
 * Each test starts from empty database files and fresh DAO singletons, then stores rows through
 * the app's helpers and reads them back through others. Together they check the settings row, the
 * artist-and-title video-id cache, favourite radios, liked and downloaded podcast episodes,
 * followed channels, and the upgrade of version 1 database files. freshDatabases must run before
 * any DAO get call, because each DAO keeps its instance in a static field that would otherwise
 * outlive the deleted files.
 */
package com.calretra.thundernote.repository.datasource;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.model.podcast.Session;
import com.calretra.thundernote.model.settings.Setting;
import com.calretra.thundernote.repository.datasource.cache.GoogleVideo;
import com.calretra.thundernote.repository.datasource.cache.GoogleVideoDao;
import com.calretra.thundernote.repository.datasource.playlist.CurrentTrackDao;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.repository.datasource.podcast.ChannelDao;
import com.calretra.thundernote.repository.datasource.podcast.SessionDao;
import com.calretra.thundernote.repository.datasource.settings.SettingsDao;
import com.calretra.thundernote.repository.datasource.stream.Radio;
import com.calretra.thundernote.repository.datasource.stream.RadioDao;
import com.calretra.thundernote.service.IPodcastService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.PodcastService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.calretra.thundernote.youtube.Utils;
import com.soltebex.podcast.model.Channel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings row, the video-id cache, radio and podcast favourites, podcast downloads and the
 * upgrade of old database files, through the app's own helpers on a fresh Robolectric database.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private Context context;

    @Before
    public void freshDatabases() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SingleContext.context = context;
        // Clearing the static user and setting the static context keep one test's login state from
        // reaching the next.
        MainActivity.user = null;
        // Every database file the app has made is deleted, so each test starts with no rows and,
        // for the upgrade test, no files at all.
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
        // The two arrays are paired by index, each DAO class with the name of its static singleton
        // field; a renamed field makes getDeclaredField throw and fails every test here in setup.
        Class<?>[] daos = {PlaylistDao.class, TrackDao.class, CurrentTrackDao.class, SettingsDao.class,
                GoogleVideoDao.class, RadioDao.class, SessionDao.class, ChannelDao.class};
        String[] singletons = {"sPlaylistDao", "sTrackDao", "sCurrentTrackDao", "sSettingsDao",
                "sGoogleVideoDao", "sRadioDao", "sSessionDao", "sChannelDao"};
        for (int i = 0; i < daos.length; i++) {
            Field f = daos[i].getDeclaredField(singletons[i]);
            f.setAccessible(true);
            // A static field takes a null target; writing null makes the next get(context) build a
            // new instance on the fresh files.
            f.set(null, null);
        }
    }

    @Test
    public void settingsStayOneRowThatKeepsTheQualityUnderTheSavedUser() {
        Setting quality = new Setting();
        quality.setAudioQuality(2);
        // The setting is inserted before the user is saved, so saving the user must reuse that one
        // row rather than add a second.
        SettingsDao.get(context).insert(quality);
        User user = new User();
        user.setId("u7");
        AppUtils.saveUserInDB(user, context);

        assertEquals(1, SettingsDao.get(context).getSetting().size());
        assertEquals("u7", AppUtils.readUserInDB(context).getId());
        // Zeroing the static quality first means only readAudioQuality can bring back the stored
        // 2.
        AppConfig.AUDIO_QUALITY = 0;
        AppUtils.readAudioQuality(context);
        assertEquals(2, AppConfig.AUDIO_QUALITY);
    }

    @Test
    public void videoIdCacheAnswersByArtistAndTitleAndForgetsARemovedId() {
        Utils youtube = new Utils();
        // The row is stored with plus signs in place of spaces while the lookup takes the spaced
        // names, so the lookup must convert them to find g1.
        GoogleVideoDao.get(context).addGoogleVideo(new GoogleVideo("The+Band", "A+Song", "g1", null, "g1"));
        assertEquals("g1", youtube.findVideoInInLocalStore("The Band", "A Song"));

        // Updating the same artist and title replaces the ids on the existing row instead of
        // adding another.
        youtube.updateYoutubeIdInDB("The Band", "A Song", "v2", "a2");
        assertEquals(1, GoogleVideoDao.get(context).getGoogleVideo("The+Band", "A+Song").size());
        // the audio id wins over the video id
        assertEquals("a2", youtube.findVideoInInLocalStore("The Band", "A Song"));

        // Removing by the video id v2 also ends the lookup that answered with the audio id a2, so
        // the whole entry is forgotten.
        youtube.removeVideoId("v2");
        assertNull(youtube.findVideoInInLocalStore("The Band", "A Song"));
    }

    @Test
    public void radioFavouriteIsFoundByNameAndCountryAndRemovedOnce() {
        Radio radio = new Radio();
        radio.setName("Jazz FM");
        radio.setCountry("UK");
        radio.setCountryCode("GB");
        radio.setCodec("MP3");
        radio.setBitrate("128");
        radio.setTags("jazz");
        radio.setStreamUrl("http://stream");
        RadioDao radios = RadioDao.get(context);
        radios.save(radio);

        assertEquals(1, radios.getRadios().size());
        // Lookup goes by name and country code: GB finds the station, US does not, and the country
        // field UK plays no part.
        assertEquals("http://stream", radios.getRadio("Jazz FM", "GB").getStreamUrl());
        assertNull(radios.getRadio("Jazz FM", "US"));
        // deleteRadio reports the number of removed rows, 1 here.
        assertEquals(1, radios.deleteRadio("Jazz FM", "GB"));
        assertNull(radios.getRadio("Jazz FM", "GB"));
    }

    @Test
    public void podcastFavouriteAndDownloadAreKeptApart() {
        Session episode = new Session();
        episode.setPodcastId("p1");
        episode.setTitle("Episode");
        // Liking returns a positive row id the first time and -1 for the same episode again.
        assertTrue(PodcastUtils.addSessionToLike(episode) > 0);
        assertEquals(-1, PodcastUtils.addSessionToLike(episode));
        SessionDao.get(context).saveDownload(episode);

        IPodcastService podcasts = PodcastService.getInstance();
        // The favourite comes back with the podcast id p1 as its id.
        assertEquals("p1", podcasts.findFavouritesSessions().get(0).getId());
        // Offline sessions come back as the podcast library's Session type, which the remove and
        // delete calls take.
        com.soltebex.podcast.model.Session offline = podcasts.findOfflineSessions().get(0);
        // unliking leaves the download in place
        assertEquals(1, PodcastUtils.removeSessionToLike(offline));
        assertFalse(SessionDao.get(context).existInFavorites("p1"));
        // The download row keeps its DOWNLOADED marker after the favourite is removed.
        assertTrue(SessionDao.get(context).exists("p1", SessionDao.DOWNLOADED));

        podcasts.deleteSession(offline);
        assertTrue(podcasts.findOfflineSessions().isEmpty());
    }

    @Test
    public void podcastChannelIsFollowedOnceAndUnfollowed() {
        Channel show = new Channel();
        show.setId("c1");
        show.setName("Show");
        // Following returns a positive id, then -1 for the same channel; the stored name is read
        // back through getTitle.
        assertTrue(PodcastUtils.addToFollowing(show) > 0);
        assertEquals(-1, PodcastUtils.addToFollowing(show));
        assertEquals("Show", PodcastService.getInstance().findFavouritesChannels().get(0).getTitle());

        // Unfollowing reports one removed row.
        assertEquals(1, PodcastUtils.removeToFollowing(show));
        assertTrue(PodcastService.getInstance().findFavouritesChannels().isEmpty());
    }

    @Test
    public void version1DatabasesUpgradeKeepingTheirRows() {
        // Each call makes one old-style file under the name its DAO opens, with version 1 columns
        // and one row.
        oldDatabase("playlist", "Playlist (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `name` TEXT,"
                + " `created_date` INTEGER, `hash` INTEGER, `info` TEXT, `type` INTEGER)", "(user_id, name) VALUES ('u1', 'Old')");
        oldDatabase("PlaylistTrack", "PlaylistTrack (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER,"
                + " `title` TEXT, `artist` TEXT, `cover` TEXT, `youtube_id` TEXT)", "(playlist_id, title, artist) VALUES (1, 'One', 'A')");
        oldDatabase("GOOGLE_VIDEO", "GOOGLE_VIDEO (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ARTIST` TEXT, `TITLE` TEXT,"
                + " `GOOGLE_ID` TEXT)", "(ARTIST, TITLE, GOOGLE_ID) VALUES ('A', 'One', 'g1')");
        oldDatabase("currentTrack", "CurrentTrack (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER,"
                + " `name` TEXT, `artist` TEXT)", "(position, name, artist) VALUES (0, 'One', 'A')");

        // The old playlist row has no info, yet reading it gives A, the artist of the old track
        // row, so the upgraded playlist and track files are read together.
        assertEquals("A", PlaylistService.getPlaylistService().findPlaylistByUser("u1", context).getInfo());
        assertEquals("g1", new Utils().findVideoInInLocalStore("A", "One"));
        assertEquals("One", CurrentTrackDao.get(context).getCurrentTrack(context).getName());
    }

    /**
     * Creates the file, creates the table from the given definition, inserts one row and stamps
     * version 1. The table name is the definition up to its first space: "GOOGLE_VIDEO (`id`..."
     * has that space at index 12, giving GOOGLE_VIDEO. Version 1 makes an open helper with a
     * higher version run its upgrade on this file instead of creating it.
     */
    private void oldDatabase(String file, String table, String row) {
        SQLiteDatabase db = context.openOrCreateDatabase(file, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE " + table);
        db.execSQL("INSERT INTO " + table.substring(0, table.indexOf(' ')) + " " + row);
        db.setVersion(1);
        db.close();
    }
}
