/*
 * Wraps the Room DAO behind one process-wide instance, so the `RadioResource` database is built
 * only once. Queries are allowed on the main thread. `getRadio` returns the first row matching
 * name and country code, and `upsert` saves and then updates, returning the update's result.
 */
package com.calretra.thundernote.repository.datasource.stream;

import android.content.Context;

import androidx.room.Room;

import java.util.List;

public class RadioDao {
    private IRadioDao mIRadio;
    private static RadioDao sRadioDao;
    private RadioDao(Context context) {
        // The application context is used so the cached instance does not keep the caller's
        // context alive.
        Context appContext = context.getApplicationContext();
        RadioDB radioDB = Room.databaseBuilder(appContext,
                RadioDB.class,
                "RadioResource").allowMainThreadQueries().build();

        mIRadio = radioDB.getRadioDao();

    }

    public static RadioDao get(Context context) {
        if (sRadioDao == null) {
            sRadioDao = new RadioDao(context);
        }
        return sRadioDao;
    }

    public List<Radio> getRadios() {
        return mIRadio.getRadios();
    }

    public Radio getRadio(String name, String countryCode) {
        List<Radio> list = mIRadio.getRadios(name, countryCode);
        // A null or empty result gives null, so callers must check before use.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public int deleteRadio(String name, String countryCode) {
        return mIRadio.delete(name, countryCode);
    }

    public void save(Radio radio) {mIRadio.save(radio); }

    public long upsert(Radio entity) {
        mIRadio.save(entity);
        return mIRadio.update(entity);
    }

    public void delete(Radio radio) { mIRadio.delete(radio); }

    public void update(Radio radio) { mIRadio.update(radio);}


}
