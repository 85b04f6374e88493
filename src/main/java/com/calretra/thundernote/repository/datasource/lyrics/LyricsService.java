/*
 * Contract for looking up lyrics text by track title and author.
 */
package com.calretra.thundernote.repository.datasource.lyrics;

public interface LyricsService {
    String getLyrics(String track, String author);
}
