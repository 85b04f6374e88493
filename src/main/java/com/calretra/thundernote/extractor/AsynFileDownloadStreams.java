/*
 * Saves a copy of a track into the system offline playlist, creating that playlist with offline
 * access enabled the first time. It then downloads the track's audio if no local file exists yet.
 * The YouTube id is resolved from artist and title, preferring the audio id, then the video id,
 * then the track's own id. Stream info is fetched through the NewPipe extractor, and only the
 * TRACK_SOUND stream is handed to Downloader, with an Extractor as the download's notification
 * holder. A captcha block, I/O failure or extraction failure shows an alert; other runtime
 * failures are only logged.
 */
package com.calretra.thundernote.extractor;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.download.Downloader;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.download.DownloadNotification;
import com.calretra.thundernote.youtube.AudioStream;
import com.calretra.thundernote.youtube.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class AsynFileDownloadStreams extends AsyncTask<Track, Void, Integer> {

    private static final String TAG = AsynFileDownloadStreams.class.getName();

    public static final String PLAYLIST_ID = "playlist_id";
    public static final String TRACKS_INFO = "tracks_info";

    @Override
    protected Integer doInBackground(Track... params) {

        // Only the first track passed in is processed.
        Track track = params[0];

        List<Playlist> myOfflineList = PlaylistService.getPlaylistService().
                findPlaylists("sys_offline_copy_user", SingleContext.context);

        int id_playlist;

        // With no offline playlist yet, one is created and its new id is used. Otherwise the first
        // match is reused, so later copies all go to the same playlist.
        if (myOfflineList == null || myOfflineList.size() == 0) {
            Playlist playlist = new Playlist("sys_offline_copy_user", "sys_offline_copy_user");
            playlist.setOfflineAvailable(true);
            id_playlist = (PlaylistService.getPlaylistService().createPlaylist(playlist, new ArrayList<>(), SingleContext.context)).intValue();

        } else {
            id_playlist = myOfflineList.get(0).getId();
        }

        // A new Track is built so that the caller's track object is not changed; it is moved into
        // the offline playlist.
        Track newTrack = new Track();

        newTrack.setTitle(track.getTitle());
        newTrack.setArtist(track.getArtist());
        newTrack.setYoutubeId(track.getYoutubeId());
        newTrack.setPlaylistId(id_playlist);

        // Covers are copied only when non-empty, so empty values from the source are not written.
        if (ObjectUtils.isNotEmpty(track.getCover())) {
            newTrack.setCover(track.getCover());
        }
        if (ObjectUtils.isNotEmpty(track.getLargeCover())) {
            newTrack.setLargeCover(track.getLargeCover());
        }

        Utils utils = new Utils();
        Map<String, String> mapIds = utils.findYoutubeId(track.getArtist(), track.getTitle());

        //fall back to the track's own id
        String youtubeId = track.getYoutubeId();

        //audio file
        if (StringUtils.isNotEmpty(mapIds.get("audio_id"))) {
            youtubeId = mapIds.get("audio_id");
        } else if (StringUtils.isNotEmpty(mapIds.get("video_id"))) {
            youtubeId = mapIds.get("video_id");
        }

        // The resolved id serves as both the stored YouTube id and the local file name checked
        // below.
        newTrack.setYoutubeId(youtubeId);

        // The track is stored before the download starts, so it stays in the offline playlist even
        // if the download fails.
        TrackDao.get(SingleContext.context).addTrackToPlayList(newTrack);

        // An existing local file under the resolved id skips the network work entirely.
        if (!Extractor.existFile(newTrack.getYoutubeId())) {

            Extractor extractor = new Extractor();
            Downloader downloader = new Downloader();

            String url = "http://youtube.com/watch?v=" + newTrack.getYoutubeId();

            StreamingService service = Utils.initYoutubeService();

            StreamInfo streamInfo = null;
            try {

                streamInfo = StreamInfo.getInfo(service, url);

                // A null result shows the alert here, but execution still continues to the next
                // line.
                if (streamInfo == null) {
                    AlertUtils.showAlertDownMessenger(SingleContext.context, "fail to get file!", 2000);
                }

                SparseArray<AudioStream> streams = Utils.buildDownloadYtFileMap(streamInfo);


                // Only the stream under key TRACK_SOUND is downloaded.
                if (streams != null && streams.get(Utils.TRACK_SOUND) != null) {
                    new DownloadNotification();
                    // The extractor is given the original track's YouTube id, while the download
                    // below uses the resolved id; these two can differ.
                    extractor.setYoutubeId(track.getYoutubeId());
                    extractor.setPlaylistName(track.getTitle());

                    downloader.download(streams.get(Utils.TRACK_SOUND).getUrl(), newTrack.getYoutubeId(), newTrack.getTitle(), newTrack.getArtist(), 0, extractor);

                    if (extractor.getDownloadNotification() != null) {
                        extractor.getDownloadNotification().finishDownload(track.getTitle());
                    }
                }

            } catch (ReCaptchaException ex) {

                Log.e(TAG, "youtube requeres Chaptcha!!!");

                // The alert is shown only when the context is MainActivity and the exception
                // carries a URL. It is posted to the main looper because this code runs on the
                // worker thread.
                if (SingleContext.context != null && (SingleContext.context instanceof MainActivity)) {

                    if (StringUtils.isNotEmpty(ex.getUrl()))
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AlertUtils.showAlertDownMessenger(SingleContext.context, "Error!!!, Due to the large number of requests against YouTube, your ip has been temporarily blocked to use it from this app", 3000);
                            }
                        }, 0);

                }

            } catch (IOException e) {
                e.printStackTrace();
                showFailMessage();
            } catch (ExtractionException e) {
                e.printStackTrace();
                showFailMessage();
            } catch (StackOverflowError | RuntimeException ex) {
                // Stack overflows and runtime exceptions are logged without showing an alert.
                Log.e(TAG, "extractor: ", ex);
            }
        }

        // The result is always 0, whatever the outcome.
        return 0;
    }

    @Override
    protected void onPostExecute(Integer integer) {
    }

    /**
     * Shown only when the context is MainActivity; showAlertDownMessenger posts to the main looper
     * itself.
     */
    private void showFailMessage() {
        if (SingleContext.context instanceof MainActivity) {
            AlertUtils.showAlertDownMessenger(SingleContext.context, "fail to get file!", 2000);
        }
    }
}
