/*
 * Starts podcast playback through the player service. It resets the player fragment's pager when
 * one exists and decides whether a local download may be used, then prepares the main activity and
 * calls onPlay with the stream URL, the id and that flag.
 */
package com.calretra.thundernote.ui.podcast;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.player.MediaPlayer;
import com.calretra.thundernote.player.PlayerService;

import org.apache.commons.lang3.ObjectUtils;

public class PlayPodcast {

	public static void play(String id, String streamUrl){
		if(ObjectUtils.isNotEmpty(SingleContext.context) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().findPlaybackPlayerFragment())){
			SingleContext.getMainActivity().findPlaybackPlayerFragment().resetViewPager();
		}

		boolean isDownloaded = Extractor.existFile(id);

		// A download is never used while a cast session is available.
		if(MediaPlayer.getCastPlayer() != null && MediaPlayer.getCastPlayer().isCastSessionAvailable()){
			isDownloaded = false;
		}


		SingleContext.getMainActivity().preparePodcastTrack();
		SingleContext.getMainActivity().showBottomNavigationView();
		PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(streamUrl, id, isDownloaded);

	}
}
