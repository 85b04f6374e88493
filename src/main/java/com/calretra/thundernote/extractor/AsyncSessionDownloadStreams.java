/*
 * Downloads one podcast session's stream. If the session is not yet recorded in the downloaded
 * list, it is first converted to the app's own Session model and saved, so the record exists
 * before the download starts. The download uses the normalized stream URL and the channel name,
 * falling back to an empty string. When the Extractor has a download notification, the download is
 * bracketed by its start and finish calls.
 */
package com.calretra.thundernote.extractor;

import android.os.AsyncTask;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.download.Downloader;
import com.calretra.thundernote.repository.datasource.podcast.SessionDao;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.soltebex.podcast.model.Session;

import org.apache.commons.lang3.ObjectUtils;

public class AsyncSessionDownloadStreams extends AsyncTask<Session, Void, Integer> {

    private static final String TAG = AsyncSessionDownloadStreams.class.getName();

    public static final String PLAYLIST_ID = "playlist_id";
    public static final String TRACKS_INFO = "tracks_info";

    @Override
    protected Integer doInBackground(Session... params) {

        // Only the first session passed in is handled.
        Session session = params[0];
        SessionDao sessionService = SessionDao.get(SingleContext.context);

        //si no existe en la base
        if(!sessionService.exists(session.getId(), SessionDao.DOWNLOADED)) {
            com.calretra.thundernote.model.podcast.Session soloSession = toSession(session);
            // Saving happens only once per session id in the DOWNLOADED list; repeat runs skip
            // straight to the download.
            sessionService.saveDownload(soloSession);

        }

        Downloader downloader = new Downloader();
        // This Extractor only carries the notification. When getDownloadNotification returns null,
        // both the start and finish calls are skipped.
        Extractor extractor = new Extractor();

        if(extractor.getDownloadNotification() != null)
            extractor.getDownloadNotification().startFileDownload(1, session.getTitle());

        // Like toSession, a missing channel or channel name falls back to an empty name.
        downloader.download(PodcastUtils.normalizeUrl(session.getStreamUrl()), session.getId(), session.getTitle(), ObjectUtils.isNotEmpty(session.getChannel()) && ObjectUtils.isNotEmpty(session.getChannel().getName()) ? session.getChannel().getName() : "", 0, extractor);

        // This runs after download returns, so the finish notice follows the start notice for the
        // same title.
        if(extractor.getDownloadNotification() != null)
            extractor.getDownloadNotification().finishDownload(session.getTitle());

        return 0;
    }

    /**
     * Copies the library session into the app model. The library id becomes the podcast id and the
     * page URL becomes the ref. A missing author or channel, or a missing name on either, becomes
     * an empty string. The playlist id is set to SessionDao.DOWNLOADED, the same list that
     * doInBackground checks with exists.
     */
    public com.calretra.thundernote.model.podcast.Session toSession(Session sessionModel) {
        com.calretra.thundernote.model.podcast.Session session = new com.calretra.thundernote.model.podcast.Session();

        session.setPodcastId(sessionModel.getId());
        session.setStreamUrl(sessionModel.getStreamUrl());
        session.setTitle(sessionModel.getTitle());
        session.setAuthor(ObjectUtils.isNotEmpty(sessionModel.getAuthor()) && ObjectUtils.isNotEmpty(sessionModel.getAuthor().getName()) ? sessionModel.getAuthor().getName() : "");
        session.setArtCover(sessionModel.getArtCover());
        session.setRef(sessionModel.getUrl());
        session.setChannelTitle(ObjectUtils.isNotEmpty(sessionModel.getChannel()) && ObjectUtils.isNotEmpty(sessionModel.getChannel().getName()) ? sessionModel.getChannel().getName() : "" );
        session.setPlaylistId(SessionDao.DOWNLOADED);
        session.setPublishDateText(sessionModel.getPublishDateText());
        session.setDurationText(sessionModel.getDurationText());
        session.setDescription(sessionModel.getDescription());

        return session;

    }

    @Override
    protected void onPostExecute(Integer integer) {
    }

}
