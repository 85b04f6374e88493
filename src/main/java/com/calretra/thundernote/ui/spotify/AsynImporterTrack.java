/*
 * Copies every track of a SpotifyPlaylist into the local playlist store on a background thread,
 * and reports progress to whichever importer screen is currently shown. doInBackground walks the
 * tracks in order, builds a local Track for each one and saves it through TrackDao, posting a
 * progress update before each save. After the loop it posts a success display, or a failure
 * display if anything threw. Every UI call goes through getFragment, which looks the importer
 * fragment up by tag in MainActivity's fragment manager, and is posted to the main looper because
 * the loop runs off the UI thread.
 */
package com.calretra.thundernote.ui.spotify;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.SpotifyPlaylist;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.deezer.DeezerImporterFragment;
import com.calretra.thundernote.ui.wstl.WstlImporterFragment;
import com.calretra.thundernote.ui.youtubemusic.YoutubeMusicImporterFragment;
import com.calretra.thundernote.youtube.Track;

import java.util.List;

public class AsynImporterTrack extends AsyncTask<SpotifyPlaylist, Void, Integer> {

    private static final String PROCESSED_KEY = "{{:processed}}";

    private static final String TOTAL_FILES_KEY = "{{:total_files}}";

    /**
     * Progress text template: for track 3 of 10 the two placeholders are replaced so
     * "{{:processed}}/{{:total_files}}" becomes "3/10".
     */
    private static final String PROCESSED_PATTERN = PROCESSED_KEY + "/" + TOTAL_FILES_KEY;



    @Override
    protected Integer doInBackground(SpotifyPlaylist... spotifyPlaylists) {
        // Only the first playlist passed to execute is imported; any further arguments are
        // ignored.
        SpotifyPlaylist spotifyPlaylist = spotifyPlaylists[0];

        try {

            // The count is taken once up front and used as the denominator in every progress
            // message.
            int totalFiles = spotifyPlaylist.getTracks().size();
            // One-based index of the track being processed, so the first update reads "1/total".
            int chunkNum = 1;

            for (Track track : spotifyPlaylist.getTracks()) {
                String processed = PROCESSED_PATTERN.replace(PROCESSED_KEY, String.valueOf(chunkNum)).replace(TOTAL_FILES_KEY, String.valueOf(totalFiles));
                // Progress is reported before the track is saved, so the screen shows the track
                // now being written, labelled as name / artist.
                updateStatus(track.getName() + " / " + track.getArtist(), processed, chunkNum, totalFiles);
                // Fields are copied one to one from the extractor's track to the local model; the
                // cover fields come from the track's url and large url, and playlistId ties every
                // row to the source playlist's id narrowed to int.
                com.calretra.thundernote.model.playlists.Track localTrack = new com.calretra.thundernote.model.playlists.Track();
                localTrack.setTitle(track.getName());
                localTrack.setArtist(track.getArtist());
                localTrack.setYoutubeId(track.getYoutubeId());
                localTrack.setCover(track.getUrl());
                localTrack.setLargeCover(track.getLargeUrl());
                localTrack.setPlaylistId(spotifyPlaylist.getId().intValue());
                // Each track is saved as soon as it is built; if this or any earlier step throws,
                // the loop stops there, tracks already saved are not removed here, and the outer
                // catch shows the failure display.
                TrackDao.get(SingleContext.context).addTrackToPlayListWithoutFindYoutubeId(localTrack);

                try {
                    // Pauses 200 ms between tracks, so a playlist of 50 tracks takes at least 10
                    // seconds; an interrupted sleep is ignored and the loop continues.
                    Thread.sleep(200);
                } catch (Exception e) {
                    // not any alert in case not wait
                }

                ++chunkNum;
            }

            // Reached only when every track was processed without an exception.
            this.showSuccesfullDisplay();
        } catch (Exception e) {
            this.showFailureDisplay();
        }

        // The result is always null; the outcome reaches the user only through the posted success
        // or failure display.
        return null;
    }

    /**
     * Posts the failure call to the main thread; if no importer fragment is found, nothing is
     * shown.
     */
    private void showFailureDisplay() {
        BaseFragment browsePlaylistTracksFragment = getFragment();
        if (browsePlaylistTracksFragment != null) {
            final BaseFragment browsePlaylistTracksFragmentF = browsePlaylistTracksFragment;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    browsePlaylistTracksFragmentF.showFailureDisplay();
                }
            }, 0);
        }
    }

    private void showSuccesfullDisplay() {
        BaseFragment browsePlaylistTracksFragment = getFragment();
        if (browsePlaylistTracksFragment != null) {
            final BaseFragment browsePlaylistTracksFragmentF = browsePlaylistTracksFragment;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    browsePlaylistTracksFragmentF.showSuccesfullDisplay();
                }
            }, 0);
        }
    }

    /**
     * Values are copied into finals for the anonymous Runnable and posted with zero delay, which
     * queues them on the main looper in call order.
     */
    public void updateStatus(String currentTrack, String processed, int chunkNum, int totalFiles) {
        BaseFragment browsePlaylistTracksFragment = getFragment();
        if (browsePlaylistTracksFragment != null) {
            final String currentTrackF = currentTrack;
            final String processedF = processed;
            final int chunkNumF = chunkNum;
            final int totalFilesF = totalFiles;
            final BaseFragment browsePlaylistTracksFragmentF = browsePlaylistTracksFragment;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    browsePlaylistTracksFragmentF.updateStatus(currentTrackF, processedF, chunkNumF, totalFilesF);
                }
            }, 0);
        }
    }

    /**
     * Chooses the fragment by precedence: the Spotify tag "importer" first, then Deezer, then
     * YouTube Music, otherwise the Wstl tag. The fallback lookup can return null when that
     * fragment is absent too, and callers then skip the UI update. SingleContext.context must be
     * the MainActivity for the casts to work.
     */
    private BaseFragment getFragment() {
        BaseFragment browsePlaylistTracksFragment = null;
        if (isSpotifyFragment()) {
            browsePlaylistTracksFragment = (SpotifyImporterFragment) ((MainActivity) SingleContext.context).getSupportFragmentManager().findFragmentByTag("importer");
        } else if (isDeezerFragment()) {
            browsePlaylistTracksFragment = (DeezerImporterFragment) ((MainActivity) SingleContext.context).getSupportFragmentManager().findFragmentByTag("importer_deezer");
        } else if (isYoutubeMusicFragment()) {
            browsePlaylistTracksFragment = (YoutubeMusicImporterFragment) ((MainActivity) SingleContext.context).getSupportFragmentManager().findFragmentByTag("importer_youtube_music");
        } else {
            browsePlaylistTracksFragment = (WstlImporterFragment) ((MainActivity) SingleContext.context).getSupportFragmentManager().findFragmentByTag("wstl_importer");
        }
        return browsePlaylistTracksFragment;
    }

    /**
     * True when any fragment currently in the manager has the tag "importer"; the loop keeps
     * scanning after a match, which does not change the result. isDeezerFragment and
     * isYoutubeMusicFragment use the same scan with their own tags.
     */
    private boolean isSpotifyFragment() {
        boolean isSpotify = false;

        List<Fragment> listFragments = ((MainActivity) SingleContext.context).getSupportFragmentManager().getFragments();
        // Update state reference fragments
        for (Fragment fragment : listFragments) {
            if (fragment.getTag() != null && fragment.getTag().equals("importer")) {
                isSpotify = true;
            }
        }

        return isSpotify;
    }

    private boolean isDeezerFragment() {
        boolean isDeezerFragment = false;

        List<Fragment> listFragments = ((MainActivity) SingleContext.context).getSupportFragmentManager().getFragments();
        // Update state reference fragments
        for (Fragment fragment : listFragments) {
            if (fragment.getTag() != null && fragment.getTag().equals("importer_deezer")) {
                isDeezerFragment = true;
            }
        }

        return isDeezerFragment;
    }

    private boolean isYoutubeMusicFragment() {
        boolean isYoutubeMusicFragment = false;

        List<Fragment> listFragments = ((MainActivity) SingleContext.context).getSupportFragmentManager().getFragments();
        // Update state reference fragments
        for (Fragment fragment : listFragments) {
            if (fragment.getTag() != null && fragment.getTag().equals("importer_youtube_music")) {
                isYoutubeMusicFragment = true;
            }
        }

        return isYoutubeMusicFragment;
    }
}
