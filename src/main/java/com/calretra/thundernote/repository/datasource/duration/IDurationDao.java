/*
 * Lookup of Duration rows by artist and title, plus insert and update.
 */
package com.calretra.thundernote.repository.datasource.duration;

import java.util.List;

public interface IDurationDao {
    List<Duration> getDuration(String artist, String title);

    long insert(Duration duration);

    void update(Duration duration);
}
