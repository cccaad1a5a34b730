/*
 * Builds the open helper and invalidation tracker for the gallery history database, wipes its one
 * table on request and hands out a single DAO made on first use.
 */
package com.norvero.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.db.GalleryHistoryDao;
import app.history.db.GalleryHistoryDaoImpl;
import app.history.db.GalleryHistoryDbCallback;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of GalleryHistoryDB; GalleryHistoryDbCallback is its open-helper delegate.
 */
public final class GalleryHistoryDB_Impl extends GalleryHistoryDB {
    /**
     * Marked volatile so that a DAO published inside the synchronized block is seen fully built by
     * threads that read it on the unlocked fast path in galleryHistoryDao.
     */
    private volatile GalleryHistoryDao _galleryHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
                new GalleryHistoryDbCallback(this, 1), "8a0e3a1c39fdca3492a251a26fc894ce", "1f4ca4049de45a47596c68f4cb8ea1ad");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // With no shadow tables and no views, changes to galleryHistory are the only ones the
        // tracker reports.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "galleryHistory");
    }

    /**
     * Called by GalleryHistoryDbCallback when the database is opened.
     */
    public void onOpened(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
    }

    @Override
    public void clearAllTables() {
        // Room's assertNotMainThread throws when called on the main thread unless main-thread
        // queries are allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `galleryHistory`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even if the delete throws. The WAL checkpoint and VACUUM
            // then run after it, and VACUUM runs only when no outer transaction is open, because
            // SQLite refuses VACUUM inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public GalleryHistoryDao galleryHistoryDao() {
        // Double-checked creation: the unlocked check serves later calls, and the check under the
        // lock keeps two threads from each making a DAO.
        if (_galleryHistoryDao != null) {
            return _galleryHistoryDao;
        }
        synchronized (this) {
            if (_galleryHistoryDao == null) {
                _galleryHistoryDao = new GalleryHistoryDaoImpl(this);
            }
            return _galleryHistoryDao;
        }
    }
}
