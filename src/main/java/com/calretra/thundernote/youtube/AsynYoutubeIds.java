/*
 * Fills in missing YouTube ids for playlist tracks on a background thread. For each track without
 * an id it looks one up from artist and title through Utils and saves the result with TrackDao.
 * The String result is always empty and onPostExecute does nothing, so callers get no completion
 * signal.
 */
package com.calretra.thundernote.youtube;

import android.os.AsyncTask;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class AsynYoutubeIds extends AsyncTask<List<Track>, Void, String> {


    private static final String TAG = AsynYoutubeIds.class.getCanonicalName();

    @Override
    protected String doInBackground(List<Track>... trackIns) {
        // Only the first list passed to execute is processed.
        List<Track> tracks = trackIns[0];

        if(tracks == null || tracks.size() <= 0){
            return "";
        }

        for(Track track : tracks){
            if( track.getYoutubeId() == null || "".equals(track.getYoutubeId())) {
                Utils u = new Utils();
                Map<String, String> rs = u.findYoutubeId(track.getArtist(), track.getTitle());
                if (rs != null && rs.size() > 0) {
                    String youtubeId = rs.get("video_id");
                    // Only audio_id is stored, and each updated track is written back on its own;
                    // a track with no audio_id is left unchanged.
                    if(ObjectUtils.isNotEmpty(rs.get("audio_id"))){
                        track.setYoutubeId(rs.get("audio_id"));
                        TrackDao.get(SingleContext.context).update(track);
                    }
                }
            }
        }

        return "";
    }

    @Override
    protected void onPostExecute(String s) {



    }
}
