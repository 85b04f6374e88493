/*
 * Room data-access contract for Radio rows. save leaves an existing conflicting row in place, and
 * update replaces it. The deletes and queries that take arguments filter name and countryCode with
 * LIKE patterns.
 */
package com.calretra.thundernote.repository.datasource.stream;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface IRadioDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long save(Radio radio);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long update(Radio radio);

    @Delete
    int delete(Radio radio);

    /**
     * Arguments are SQL LIKE patterns, so % and _ act as wildcards.
     */
    @Query("DELETE FROM Radio WHERE name LIKE :name AND countryCode LIKE :countryCode")
    int delete(String name, String countryCode);

    @Query("SELECT * FROM Radio")
    List<Radio> getRadios();


    @Query("SELECT * FROM Radio WHERE name LIKE :name AND countryCode LIKE :countryCode")
    List<Radio>  getRadios(String name, String countryCode);
}
