package app.history.db;

import android.database.Cursor;

import b.u.i_2;

import com.norvero.core.db.GalleryHistoryDB_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GalleryHistoryDbCallback extends i_2.a_2 {
    public final GalleryHistoryDB_Impl database;

    public GalleryHistoryDbCallback(GalleryHistoryDB_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void a(b.w.a.b_2 _db) {
        ((b.w.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `galleryHistory` (`time` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`imagePath`))");

        b.w.a.f.a_2 db = (b.w.a.f.a_2) _db;
        db.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash is stored in row 42 and must change whenever the table schema changes.
        db.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a0e3a1c39fdca3492a251a26fc894ce')");
    }

    /**
     * Compares the expected galleryHistory schema with the one actually in the database and
     * reports a failed result with both descriptions on any difference.
     */
    @Override
    public i_2.b_2 b(b.w.a.b_2 _db) {
        final HashMap<String, b.u.n.c_2.a_2> _columnsGalleryHistory = new HashMap<>(4);
        _columnsGalleryHistory.put("time", new b.u.n.c_2.a_2("time", "INTEGER", true, 0, null, 1));
        // imagePath is the only primary key column, at position 1; the other columns have position
        // 0, which means they are not part of the key.
        _columnsGalleryHistory.put("imagePath", new b.u.n.c_2.a_2("imagePath", "TEXT", true, 1, null, 1));
        _columnsGalleryHistory.put("width", new b.u.n.c_2.a_2("width", "INTEGER", true, 0, null, 1));
        _columnsGalleryHistory.put("height", new b.u.n.c_2.a_2("height", "INTEGER", true, 0, null, 1));
        final HashSet<b.u.n.c_2.b_2> _foreignKeysGalleryHistory = new HashSet<>(0);
        final HashSet<b.u.n.c_2.d_2> _indicesGalleryHistory = new HashSet<>(0);
        final b.u.n.c_2 _infoGalleryHistory = new b.u.n.c_2("galleryHistory", _columnsGalleryHistory, _foreignKeysGalleryHistory, _indicesGalleryHistory);

        // Read the schema the table currently has in the database.
        final b.w.a.f.a_2 db = (b.w.a.f.a_2) _db;
        final Cursor columnsCursor = db.b("PRAGMA table_info(`galleryHistory`)");
        final HashMap<String, b.u.n.c_2.a_2> existingColumns = new HashMap<>();
        try {
            // A table that does not exist yields a cursor with no columns, which leaves the column
            // map empty and so unequal to the expected one.
            if (columnsCursor.getColumnCount() > 0) {
                int nameIndex = columnsCursor.getColumnIndex("name");
                int typeIndex = columnsCursor.getColumnIndex("type");
                int notNullIndex = columnsCursor.getColumnIndex("notnull");
                int primaryKeyIndex = columnsCursor.getColumnIndex("pk");
                int defaultValueIndex = columnsCursor.getColumnIndex("dflt_value");
                while (columnsCursor.moveToNext()) {
                    String name = columnsCursor.getString(nameIndex);
                    String type = columnsCursor.getString(typeIndex);
                    boolean notNull = columnsCursor.getInt(notNullIndex) != 0;
                    int primaryKeyPosition = columnsCursor.getInt(primaryKeyIndex);
                    String defaultValue = columnsCursor.getString(defaultValueIndex);
                    // Columns read from the database are tagged 2, while the expected ones are
                    // tagged 1.
                    existingColumns.put(name, new b.u.n.c_2.a_2(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
            }
        } finally {
            columnsCursor.close();
        }

        final HashSet<b.u.n.c_2.b_2> existingForeignKeys = new HashSet<>();
        final Cursor foreignKeysCursor = db.b("PRAGMA foreign_key_list(`galleryHistory`)");
        try {
            int idIndex = foreignKeysCursor.getColumnIndex("id");
            int sequenceIndex = foreignKeysCursor.getColumnIndex("seq");
            int tableIndex = foreignKeysCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeysCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeysCursor.getColumnIndex("on_update");
            // The references are read from the same cursor before the loop, so each key below is
            // assembled from rows whose id matches.
            List<b.u.n.c_2.c_3> references = b.u.n.c_2.a(foreignKeysCursor);
            int count = foreignKeysCursor.getCount();
            for (int position = 0; position < count; position++) {
                foreignKeysCursor.moveToPosition(position);
                // Only the first row of each foreign key describes it; its columns come from the references.
                if (foreignKeysCursor.getInt(sequenceIndex) != 0) {
                    continue;
                }
                int id = foreignKeysCursor.getInt(idIndex);
                ArrayList<String> columnNames = new ArrayList<>();
                ArrayList<String> referenceColumnNames = new ArrayList<>();
                for (b.u.n.c_2.c_3 reference : references) {
                    if (reference.b == id) {
                        columnNames.add(reference.d);
                        referenceColumnNames.add(reference.e);
                    }
                }
                existingForeignKeys.add(new b.u.n.c_2.b_2(foreignKeysCursor.getString(tableIndex),
                        foreignKeysCursor.getString(onDeleteIndex), foreignKeysCursor.getString(onUpdateIndex),
                        columnNames, referenceColumnNames));
            }
        } finally {
            foreignKeysCursor.close();
        }

        HashSet<b.u.n.c_2.d_2> existingIndices;
        final Cursor indicesCursor = db.b("PRAGMA index_list(`galleryHistory`)");
        try {
            int nameIndex = indicesCursor.getColumnIndex("name");
            int originIndex = indicesCursor.getColumnIndex("origin");
            int uniqueIndex = indicesCursor.getColumnIndex("unique");
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                existingIndices = null;
            } else {
                existingIndices = new HashSet<>();
                while (indicesCursor.moveToNext()) {
                    // Only indices with origin "c", created by CREATE INDEX, are compared; those
                    // made for primary key or unique constraints are skipped.
                    if (!"c".equals(indicesCursor.getString(originIndex))) {
                        continue;
                    }
                    b.u.n.c_2.d_2 index = b.u.n.c_2.a(db, indicesCursor.getString(nameIndex),
                            indicesCursor.getInt(uniqueIndex) == 1);
                    // When one index cannot be read, the whole index set becomes null rather than
                    // partial.
                    if (index == null) {
                        existingIndices = null;
                        break;
                    }
                    existingIndices.add(index);
                }
            }
        } finally {
            indicesCursor.close();
        }

        final b.u.n.c_2 _existingGalleryHistory = new b.u.n.c_2("galleryHistory", existingColumns, existingForeignKeys, existingIndices);
        if (!_infoGalleryHistory.equals(_existingGalleryHistory)) {
            // The message names the table and its item class and prints the expected and found
            // schemas for diagnosis.
            return new i_2.b_2(false, "galleryHistory(com.norvero.core.db.GalleryHistoryItem).\n"
                    + " Expected:\n" + _infoGalleryHistory + "\n"
                    + " Found:\n" + _existingGalleryHistory);
        }
        return new i_2.b_2(true, null);
    }
}
