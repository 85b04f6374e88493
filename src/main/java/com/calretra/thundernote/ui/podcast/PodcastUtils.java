/*
 * Helpers for podcast features: normalising stream URLs before playback, trimming channel IDs and
 * references, and adding or removing favourite sessions and followed channels through SessionDao
 * and ChannelDao. The like and unlike helpers read either a remote session or the current
 * PlaybackQueue track and copy it into the local Session model before saving. After a successful
 * change they post a translated alert on the main looper and notify the main activity, when one is
 * registered, so visible lists can refresh.
 */
package com.calretra.thundernote.ui.podcast;

import android.os.Handler;
import android.os.Looper;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.podcast.Session;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.podcast.ChannelDao;
import com.calretra.thundernote.repository.datasource.podcast.SessionDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.soltebex.podcast.model.Channel;

import org.apache.commons.lang3.ObjectUtils;

public class PodcastUtils {


    /**
     * Prefix removed by truncateChannelRef.
     */
    final  static String path = "https://podcasts.google.com/";


    /**
     * Applies two rewrites in order. First it cuts anything after a ".m4a;" or ".mp3;" marker.
     * Then, for anchor.fm URLs served from cloudfront.net, it unwraps an embedded encoded https
     * target. Null or empty input is returned unchanged.
     */
    public static String normalizeUrl(String streamUrl) {


        if(ObjectUtils.isNotEmpty(streamUrl)) {
            if(streamUrl.contains(".m4a;") || streamUrl.contains(".mp3;")){
                streamUrl  = truncateEnd(streamUrl);
            }

            if(streamUrl.contains("anchor.fm") && streamUrl.contains("cloudfront.net")){
                streamUrl = normalizeAnchorFm(streamUrl);
            }

        }

        return  streamUrl;
    }

    private  static String truncateEnd(String streamUrl) {

        int indexEnd = -1;
        if(streamUrl.contains(".m4a;")){
            indexEnd = streamUrl.indexOf(".m4a;");
            // Adding 4 keeps the extension but drops the semicolon. For "a/ep.mp3;x=1", indexOf
            // gives 4, the end becomes 8, and the result is "a/ep.mp3".
            indexEnd = indexEnd + 4;

        } else  if(streamUrl.contains(".mp3;")) {
            indexEnd = streamUrl.indexOf(".mp3;");
            indexEnd = indexEnd + 4;

        }

        return streamUrl.substring(0,indexEnd);
    }

    private static String normalizeAnchorFm(String streamUrl) {



        if(streamUrl.contains("https%3A%2F%2F")){

            int indexStart = streamUrl.indexOf("https%3A%2F%2F");
            int indexEnd = streamUrl.length();

            streamUrl = streamUrl.substring(indexStart,indexEnd);
            streamUrl = streamUrl.replace("https%3A%2F%2F","https://");

            streamUrl = streamUrl.replace("%2F","/");


        }

        return  streamUrl;
    }


    /**
     * Deletes the currently playing podcast track from favourites by its podcast ID. Returns the
     * DAO result, or 0 when nothing podcast-based is playing. The alert and the unlike
     * notification happen only when the result is exactly 1.
     */
    static public long removeSessionToLike() {


        long result = 0;

        if(ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent()) && ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent()) && PlaybackQueue.getTrackCurrent().isPodcastSource()) {

            final String podcastId =PlaybackQueue.getTrackCurrent().getPodcastId();

            result = SessionDao.get(SingleContext.context).deleteBySpotifyId(podcastId);

            if(result == 1){

                // Posting to the main looper lets the alert be shown even when this is called from
                // a background thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlertUtils.showAlertDownMessenger(SingleContext.context, AppUtils.getTranslation(SingleContext.context, "delete_from_favourites", MainActivity.getAppPackageName()),3000);
                    }

                }, 0);

                notifyUnlikeSession();
            }
        }

        return result;

    }



    /**
     * Saves a session as a favourite unless its podcast ID is already stored. Returns -1 for a
     * duplicate, otherwise the value from create. The alert appears only when that value is
     * positive.
     */
    static public long addSessionToLike(Session sessionToSave) {

        // -1 is written as the playlist ID for favourite sessions.
        sessionToSave.setPlaylistId(-1);

        SessionDao sessionDao = SessionDao.get(SingleContext.context);

        long result = 0;

        if(!sessionDao.existInFavorites(sessionToSave.getPodcastId())) {

            result = sessionDao.create(sessionToSave);

            if (result > 0) {

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlertUtils.showAlertDownMessenger(SingleContext.context, AppUtils.getTranslation(SingleContext.context, "add_in_favourites", MainActivity.getAppPackageName()),3000);
                    }

                }, 0);
            }
        } else {
            result = -1;
        }

        return result;

    }


    /**
     * Converts a remote session into the local model and saves it. The author is the session
     * author's name, falling back to the channel name, and stays empty when neither is set.
     * Sessions without an ID are not saved and return -1.
     */
    static public long addSessionToLike(com.soltebex.podcast.model.Session session) {

        Session sessionToSave = new Session();

        sessionToSave.setPodcastId(session.getId());
        sessionToSave.setStreamUrl(session.getStreamUrl());
        sessionToSave.setTitle(session.getTitle());

        String author = "";
        if(ObjectUtils.isNotEmpty(session.getAuthor()) && ObjectUtils.isNotEmpty(session.getAuthor().getName()) ){
            author = session.getAuthor().getName();
        } else if(ObjectUtils.isNotEmpty(session.getChannel()) && ObjectUtils.isNotEmpty(session.getChannel().getName()) ){
            author = session.getChannel().getName();
        }
        sessionToSave.setAuthor(author);
        sessionToSave.setArtCover(session.getArtCover());
        sessionToSave.setRef(session.getUrl());
        sessionToSave.setChannelTitle(session.getChannel().getName());

        sessionToSave.setPlaylistId(-1);
        sessionToSave.setPublishDateText(session.getPublishDateText());
        sessionToSave.setDurationText(session.getDurationText());
        sessionToSave.setDescription(session.getDescription());


        long  result =-1;
        if(ObjectUtils.isNotEmpty(sessionToSave.getPodcastId())) {
            result = PodcastUtils.addSessionToLike(sessionToSave);
            // Any result other than -1 notifies the activity, so a create result of 0 also
            // triggers the like notification.
            if (result > -1)
                notifyLikeSession();
        }



        return result;

    }

    /**
     * Builds a favourite from the current PlaybackQueue track. Returns -1 when nothing is playing,
     * the track is not a podcast, or it has no podcast ID. The track's artist fills both author
     * and channel title.
     */
    static public long addSessionToLike() {


        long result = -1;

        if(ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent()) && ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent()) && PlaybackQueue.getTrackCurrent().isPodcastSource()) {

            Session sessionToSave = new Session();


            sessionToSave.setPodcastId(PlaybackQueue.getTrackCurrent().getPodcastId());
            sessionToSave.setStreamUrl(PlaybackQueue.getTrackCurrent().getPodcastUrl());
            sessionToSave.setTitle(PlaybackQueue.getTrackCurrent().getName());

            sessionToSave.setAuthor(PlaybackQueue.getTrackCurrent().getArtist());
            sessionToSave.setArtCover(PlaybackQueue.getTrackCurrent().getUrl());
            sessionToSave.setRef(PlaybackQueue.getTrackCurrent().getPodcastRef());
            sessionToSave.setChannelTitle(PlaybackQueue.getTrackCurrent().getArtist());

            sessionToSave.setPlaylistId(-1);
            sessionToSave.setPublishDateText(PlaybackQueue.getTrackCurrent().getPublishDateText());
            sessionToSave.setDurationText(PlaybackQueue.getTrackCurrent().getDurationText());
            sessionToSave.setDescription(PlaybackQueue.getTrackCurrent().getDescription());



            if(ObjectUtils.isNotEmpty(sessionToSave.getPodcastId())) {
                result = PodcastUtils.addSessionToLike(sessionToSave);
                if (result > -1)
                    notifyLikeSession();
            } else  {
                result = -1 ;
            }

        }

        return result;

    }



    static void notifyDownlaod() {

        if (SingleContext.getMainActivity() != null) {
            SingleContext.getMainActivity().notifyPodcastDownlaod();
        }
    }

    private static void notifyLikeSession() {

        if (SingleContext.getMainActivity() != null) {
            SingleContext.getMainActivity().notifyLikeSession();
        }
    }

    private static void notifyUnlikeSession() {

        if (SingleContext.getMainActivity() != null) {
            SingleContext.getMainActivity().notifyUnlikeSession();
        }
    }





    /**
     * Returns the part before the first "?", so "abc?x=1" becomes "abc". An ID without "?" yields
     * an empty string, not the ID itself.
     */
    static public String truncateChannelId(String id){

        String value ="";

        if(ObjectUtils.isNotEmpty(id)){
            if(id.contains("?")){

                int index = id.indexOf("?");
                value = id.substring(0,index);

            }

        }

        return  value;

    }

    /**
     * Drops everything up to and including the path prefix, so "<prefix>feed/abc" becomes
     * "feed/abc". Other input is returned unchanged.
     */
    static public String truncateChannelRef(String refChannel){

        if(ObjectUtils.isNotEmpty(refChannel)){

            if(refChannel.contains(path)){
                int index = refChannel.indexOf(path);
                index +=path.length();
                refChannel = refChannel.substring(index,refChannel.length());
            }

        }



        return  refChannel;

    }


    /**
     * Returns the reference up to "/episode": "feed/abc/episode/xyz" becomes "feed/abc". Returns
     * null when the reference is null or has no "/episode".
     */
    static public String parseChannelId(String refChannel){


        String channelId =null;

        if(refChannel != null) {

            if (refChannel.contains("/episode") && refChannel.length() > 5) {

                int indexEpisode = refChannel.indexOf("/episode");
                channelId = refChannel.substring(0, indexEpisode);
            }
        }

        return channelId;

    }


    /**
     * Returns -1 when the channel is not followed; otherwise it returns the delete result and
     * notifies the activity whatever that result is.
     */
    public static long removeToFollowing(Channel channel) {

        long res = -1;

        ChannelDao channelDao = ChannelDao.get(SingleContext.context);

        if(channelDao.existInFollow(channel.getId())){

            res = channelDao.deleteInFollow(channel.getId());

            notifyUnfollowing();
        }

        return res;
    }


    /**
     * Copies the remote channel into the local model, storing its ID as the podcast ID, and adds
     * it. Returns -1 when the channel is already followed; otherwise any result above -1 triggers
     * the follow notification.
     */
    public static long addToFollowing(Channel channel) {

        long res = -1;

        ChannelDao channelDao = ChannelDao.get(SingleContext.context);

        if(!channelDao.existInFollow(channel.getId())){


            com.calretra.thundernote.model.podcast.Channel channelToFollow = new com.calretra.thundernote.model.podcast.Channel();

            channelToFollow.setName(channel.getName())  ;
            channelToFollow.setAuthor(channel.getAuthor());
            channelToFollow.setDescription(channel.getDescription());
            channelToFollow.setRefUrl(channel.getRefUrl());
            channelToFollow.setPodcastId(channel.getId());
            channelToFollow.setCoverart(channel.getCoverart());

            res = channelDao.addInFollow(channelToFollow);

            if(res > -1)
                notifyFollowing();
        }

        return res;
    }


    private static void notifyFollowing() {

        if (SingleContext.getMainActivity() != null) {
            SingleContext.getMainActivity().notifyFollowing();
        }
    }

    private static void notifyUnfollowing() {

        if (SingleContext.getMainActivity() != null) {
            SingleContext.getMainActivity().notifyUnfollowing();
        }
    }

    /**
     * Unlikes by the remote session's ID without checking what is playing. It alerts and notifies
     * only when the DAO reports exactly 1.
     */
    static public long removeSessionToLike(com.soltebex.podcast.model.Session session) {

        long result = 0;

        final String podcastId =  session.getId();
        result = SessionDao.get(SingleContext.context).deleteBySpotifyId(podcastId);

        if(result == 1){

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlertUtils.showAlertDownMessenger(SingleContext.context, AppUtils.getTranslation(SingleContext.context, "delete_from_favourites", MainActivity.getAppPackageName()),3000);
                }

            }, 0);

            notifyUnlikeSession();

        }


        return result;

    }
}
