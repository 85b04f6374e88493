/*
 * Reads the tracks of the first playlist found under a given name, reversed into a new list, and
 * either returns them or publishes them through mTracks. getTracks recreates mTracks when
 * unBinding has cleared it, so calls after unBinding still publish.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.PlaylistService;

import java.util.ArrayList;
import java.util.List;

public class LatelyViewModel extends AndroidViewModel {

	public MutableLiveData<List<Track>> mTracks = new MutableLiveData<>();

	public LatelyViewModel(Application application) {
		super(application);
	}

	/**
	 * Returns null when no playlist matches the name; otherwise the first match's tracks, last to
	 * first.
	 */
	public List<Track> getTracksSync(String id, Context context) {
		List<Playlist> playlists = PlaylistService.getPlaylistService().findPlaylistsByName(id, context);
		if (playlists != null && playlists.size() > 0) {
			List<Track> tracks=TrackDao.get(context).getTracks(playlists.get(0).getId());
			return reverseOrder(tracks);
		}
		return null;

	}

	/**
	 * Mirrors getTracksSync but publishes through LiveData; a missing playlist publishes null
	 * rather than leaving the previous list in place.
	 */
	public void getTracks(String id, Context context) {
		List<Playlist> playlists = PlaylistService.getPlaylistService().findPlaylistsByName(id, context);
		if (playlists != null && playlists.size() > 0) {
			List<Track> tracks=TrackDao.get(context).getTracks(playlists.get(0).getId());
			tracks=reverseOrder(tracks);
			if (mTracks == null) {
				mTracks = new MutableLiveData<>();
			}
			mTracks.setValue(tracks);
		} else {
			if (mTracks == null) {
				mTracks = new MutableLiveData<>();
			}
			mTracks.setValue(null);
		}
	}

	/**
	 * Copies into a fresh list from the last index down, so the caller's list is left unchanged.
	 */
	private List<Track> reverseOrder (List<Track> tracks) {
		List<Track> trackRev = new ArrayList<>();
		for (int i = tracks.size() - 1; i >= 0; i--) {
			trackRev.add(tracks.get(i));

		}
		return trackRev;
	}

	public void unBinding() {
		mTracks = null;
	}
}
