/*
 * Room open-helper delegate for the gallery history database. It creates the galleryHistory table
 * and Room's master table, drops the table on request, passes open events to the owning database
 * object, and checks that the live table matches the expected columns.
 */
package app.history.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norvero.core.db.GalleryHistoryDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class GalleryHistoryDbCallback extends RoomOpenHelper.Delegate {
    public final GalleryHistoryDB_Impl database;

    public GalleryHistoryDbCallback(GalleryHistoryDB_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `galleryHistory`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // Passes the opened database on to the owning GalleryHistoryDB_Impl.
        database.onOpened(_db);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and imagePath is the sole primary key, so each path has at most
        // one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `galleryHistory` (`time` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`imagePath`))");

        // room_master_table holds a single row, id 42, storing the schema identity hash that Room
        // reads back on later opens; INSERT OR REPLACE keeps it to that one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a0e3a1c39fdca3492a251a26fc894ce')");
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGalleryHistory = new HashMap<>(4);
        // Arguments: name, SQL type, not-null flag and primary-key position, where imagePath gets
        // 1 as the only key column and every other column gets 0.
        _columnsGalleryHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsGalleryHistory.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 1, null, 1));
        _columnsGalleryHistory.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsGalleryHistory.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalleryHistory = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesGalleryHistory = new HashSet<>(0);
        final TableInfo _infoGalleryHistory = new TableInfo("galleryHistory", _columnsGalleryHistory, _foreignKeysGalleryHistory, _indicesGalleryHistory);

        // Read the schema the table currently has in the database.
        final TableInfo _existingGalleryHistory = TableInfo.read(_db, "galleryHistory");
        // TableInfo equality compares columns, foreign keys and indices, so a missing column or
        // changed type gives an invalid result whose message prints both the expected and found
        // schema.
        if (!_infoGalleryHistory.equals(_existingGalleryHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "galleryHistory(com.norvero.core.db.GalleryHistoryItem).\n"
                    + " Expected:\n" + _infoGalleryHistory + "\n"
                    + " Found:\n" + _existingGalleryHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
