package com.norvero.core.db;

import androidx.room.RoomDatabase;

import app.history.db.GalleryHistoryDao;

/**
 * The Room database "galleryHistory" (schema version 1) holding the images chosen before.
 * Its implementation is GalleryHistoryDB_Impl, which Room.databaseBuilder finds by name.
 */
public abstract class GalleryHistoryDB extends RoomDatabase {
    /**
     * GalleryHistoryDB_Impl creates one DAO on first call and returns that same one afterwards.
     */
    public abstract GalleryHistoryDao galleryHistoryDao();
}
