/*
 * Data-access contract for CurrentTrack rows: list all rows, insert one and get back a long, and
 * update or delete a given row.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import com.calretra.thundernote.model.playlists.CurrentTrack;

import java.util.List;

public interface ICurrentTrackDao {

    public abstract List<CurrentTrack> getCurrentTrack();

    public abstract long add(CurrentTrack currentTrack);

    public abstract void update(CurrentTrack currentTrack);

    public abstract void delete(CurrentTrack currentTrack);
}
