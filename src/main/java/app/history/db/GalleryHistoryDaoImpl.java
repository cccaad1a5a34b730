/*
 * Room DAO implementation for the galleryHistory table that prepares the insert statement and its
 * per-item binding used to write GalleryHistoryItem rows.
 */
package app.history.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GalleryHistoryDaoImpl implements GalleryHistoryDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<GalleryHistoryItem> insertAdapter;

  public GalleryHistoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<GalleryHistoryItem>(database) {
      @Override
      public String createQuery() {
        // imagePath is the table's primary key, so inserting an item whose path already exists
        // replaces that row, updating its time and size instead of failing.
        return "INSERT OR REPLACE INTO `galleryHistory` (`time`,`imagePath`,`width`,`height`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GalleryHistoryItem value) {
        // Bind indexes 1 to 4 follow the column order in the query above: time, imagePath, width,
        // height.
        stmt.bindLong(1, value.time);
        // A null path is bound as SQL NULL, which the NOT NULL constraint on imagePath rejects at
        // insert time.
        if (value.imagePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imagePath);
        }
        stmt.bindLong(3, value.width);
        stmt.bindLong(4, value.height);
      }
    };
    new EntityDeletionOrUpdateAdapter<GalleryHistoryItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `galleryHistory` WHERE `imagePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GalleryHistoryItem value) {
        stmt.bindString(1, value.imagePath);
      }
    };
  }
}
