/*
 * Wraps a Room database of Image rows, stored under the name "GoogleResource", behind one shared
 * instance. The instance forwards lookups by hash, saves, updates and deletes to the IImageDao
 * obtained from ImageDB. Main-thread queries are allowed, so callers may use it directly from the
 * UI thread.
 */
package com.calretra.thundernote.repository.datasource.image;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public class ImageDao {
    private static ImageDao sImageDao;
    /**
     * Upgrades version 1 to 2 by dropping and recreating the Image table, so any existing rows are
     * lost. It adds a non-unique index on hash and writes the identity hash into room_master_table
     * row 42.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE `Image`");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Image` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`hash` INTEGER NOT NULL," +
                            "`url` TEXT)");
            database.execSQL("CREATE  INDEX `index_Image_hash` ON `Image` (`hash`)");
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)");
            database.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                "VALUES(42, \"d299b97e9e8f1a738c828655a9ec9df6\")");
        }
    };
    private IImageDao mIImageDao;

    private ImageDao(Context context) {
        mIImageDao = Room
                .databaseBuilder(
                        context.getApplicationContext(),
                        ImageDB.class,
                        "GoogleResource").allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2).build().getImageDao();
    }

    /**
     * Lazily creates the single instance on the first call; later calls ignore their context and
     * return the same object.
     */
    public static ImageDao get(Context context) {
        if (sImageDao == null) {
            sImageDao = new ImageDao(context);
        }
        return sImageDao;
    }

    /**
     * Returns the first row for the hash, or null when the query yields null or an empty list.
     * Because the hash index is not unique, several rows may match, and only the first one the
     * query returns is used.
     */
    public Image getImage(int hash) {
        List<Image> images = mIImageDao.getImage(hash);
        if (images != null && images.size() > 0) {
            return images.get(0);
        }
        return null;
    }

    public void save(Image image) {
        mIImageDao.save(image);
    }


    /**
     * Runs save and then update on the same image, and returns the value from update, not from
     * save.
     */
    public long upsert(Image image) {
        mIImageDao.save(image);
        return mIImageDao.update(image);
    }

    public void deleteLastfmCoverUrl(String url, Context context) {
        mIImageDao.deleteLastfmCoverUrl(url);
    }

    public void delete(Image image) {
        mIImageDao.delete(image);
    }

    public void update(Image image) {
        mIImageDao.update(image);
    }
}
