/*
 * Operations over stored sections: lookup by number, insert one, delete one.
 */
package com.calretra.thundernote.repository.datasource.section;

import com.calretra.thundernote.model.settings.Section;

import java.util.List;

public interface ISectionDao {
    List<Section> getSection(int number);

    long create(Section section);

    void delete(Section section);
}
