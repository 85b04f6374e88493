/*
 * Operations over stored settings: read all rows, insert, update by id, delete all.
 */
package com.calretra.thundernote.repository.datasource.settings;

import com.calretra.thundernote.model.settings.Setting;

import java.util.List;

public interface ISettingsDao {
    List<Setting> getSetting();

    long insert(Setting setting);

    void update(Setting setting);

    int deleteAll();
}
