package app.history.db;

import b.u.h_2;
import b.w.a.f.f_2;

public final class GalleryHistoryDaoImpl implements GalleryHistoryDao {
  public final h_2 database;

  public final b.u.c_2<GalleryHistoryItem> insertAdapter;

  public GalleryHistoryDaoImpl(final h_2 database) {
    this.database = database;
    this.insertAdapter = new b.u.c_2<GalleryHistoryItem>(database) {
      @Override
      public String b() {
        // INSERT OR REPLACE keys on imagePath, the primary key, so saving a path that is already
        // stored overwrites its time and size instead of adding a row.
        return "INSERT OR REPLACE INTO `galleryHistory` (`time`,`imagePath`,`width`,`height`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, GalleryHistoryItem value) {
        stmt.b.bindLong(1, value.time);
        // The column is NOT NULL, so a null path bound here makes the insert fail rather than
        // store an empty value.
        if (value.imagePath == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.imagePath);
        }
        stmt.b.bindLong(3, value.width);
        stmt.b.bindLong(4, value.height);
      }
    };
    // This delete statement is built but never kept in a field.
    new b.u.b_2<GalleryHistoryItem>(database) {
      @Override
      public String b() {
        return "DELETE FROM `galleryHistory` WHERE `imagePath` = ?";
      }
    };
  }
}
