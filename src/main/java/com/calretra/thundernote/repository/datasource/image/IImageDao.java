package com.calretra.thundernote.repository.datasource.image;

import java.util.List;

/**
 * Image access. update and deleteLastfmCoverUrl return the number of rows changed.
 */
public interface IImageDao {
    List<Image> getImage(int hash);

    long save(Image image);

    int update(Image image);

    int deleteLastfmCoverUrl(String url);

    void delete(Image image);
}
