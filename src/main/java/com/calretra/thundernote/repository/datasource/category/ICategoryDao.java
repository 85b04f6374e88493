/*
 * Category table access: the rows for one category id, an insert that returns the new row id, and
 * a delete.
 */
package com.calretra.thundernote.repository.datasource.category;

import com.calretra.thundernote.model.settings.Category;

import java.util.List;

public interface ICategoryDao {
    List<Category> findCategory(String categoryId);

    long save(Category category);

    void delete(Category category);
}
