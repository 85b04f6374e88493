package com.calretra.thundernote.repository.datasource.section;

import android.content.Context;

import androidx.room.Room;

import com.calretra.thundernote.model.settings.Section;

import java.util.List;

/**
 * Process-wide access to the `Section` database, the local copy of the home sections.
 */
public class SectionDao {

    private static SectionDao sSectionDao;

    private ISectionDao mISectionDao;

    private SectionDao(Context context) {
        SectionDB sectionDB = Room.databaseBuilder(context.getApplicationContext(), SectionDB.class, "Section")
                .allowMainThreadQueries()
                .build();
        mISectionDao = sectionDB.getSectionDao();
    }

    /**
     * Lazy singleton; the context is used only on the first call.
     */
    public static SectionDao get(Context context) {
        if (sSectionDao == null) {
            sSectionDao = new SectionDao(context);
        }
        return sSectionDao;
    }

    /**
     * Returns the first stored section with this number, or null when there is none.
     */
    public Section getSection(int number) {
        List<Section> sections = mISectionDao.getSection(number);
        if (sections != null && sections.size() > 0) {
            return sections.get(0);
        }
        return null;
    }

    public long create(Section section) {
        return mISectionDao.create(section);
    }

    public void delete(Section section) {
        mISectionDao.delete(section);
    }
}
