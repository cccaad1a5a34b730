package app.history.db;

/**
 * DAO of the galleryHistory table. Its insert and query are run by GalleryHistoryStore through
 * GalleryHistoryDaoImpl, so it declares no members.
 */
public interface GalleryHistoryDao {
}
