/*
 * Stores gallery history in a Room database named galleryHistory and reads it back for RxJava
 * emitters. insertHistory writes one item inside a transaction. loadHistory reads all rows newest
 * first and rebuilds grantedUris from the persisted read permissions of the content resolver. It
 * then drops any item whose imagePath has no resolvable type or no such permission, and passes the
 * rest to emitter.onSuccess. The subscriber classes call these methods with their emitters, and
 * the adapters turn the results into OnHistoryLoadedListener calls.
 */
package app.rx;

import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.history.db.GalleryHistoryDaoImpl;
import app.history.db.GalleryHistoryItem;

import com.norvero.core.db.GalleryHistoryDB;

import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GalleryHistoryStore
{
    public GalleryHistoryDB database;
    public Context context;

    /**
     * Uri strings with a persisted read permission; loadHistory clears and refills this set, so it
     * reflects only the last load.
     */
    public Set<String> grantedUris = new HashSet<>();


    // Builds and opens the "galleryHistory" Room database.
    public GalleryHistoryStore(Context context) {
        this.context = context;
        database = Room.databaseBuilder(context, GalleryHistoryDB.class, "galleryHistory").build();
    }


    public interface OnHistoryLoadedListener {
        void onLoaded(List<GalleryHistoryItem> history);
    }


    // Inserts the item inside a transaction.
    public void insertHistory(GalleryHistoryItem item, CompletableEmitter emitter)
    {
        // The cast gives direct access to the DAO implementation's database and insertAdapter
        // fields.
        GalleryHistoryDaoImpl dao = (GalleryHistoryDaoImpl) this.database.galleryHistoryDao();
        // Checks that no suspending transaction is open before beginning the transaction.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(item);
            // Reached only if the insert did not throw; without this call, endTransaction rolls
            // the insert back.
            dao.database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction in finally, so it ends even when the insert
            // throws.
            dao.database.endTransaction();
        }
    }
    /**
     * Reads every row, filters the rows against the current permissions, and delivers the list
     * through emitter.onSuccess; query errors propagate out of this method.
     */
    public void loadHistory(SingleEmitter emitter)
    {
        GalleryHistoryDaoImpl dao = (GalleryHistoryDaoImpl) this.database.galleryHistoryDao();
        if (dao == null) {
            throw null;
        }
        // The SQL has no placeholders, so the query is acquired with zero argument slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM galleryHistory ORDER BY time DESC", 0);
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = dao.database.query(query, null);
        List<GalleryHistoryItem> history;
        try {
            // Column indexes are looked up once, and a missing column throws before any row is
            // read.
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            // The cursor's row count sizes the list up front.
            history = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GalleryHistoryItem item = new GalleryHistoryItem();
                item.time = cursor.getLong(timeIndex);
                item.imagePath = cursor.getString(imagePathIndex);
                item.width = cursor.getInt(widthIndex);
                item.height = cursor.getInt(heightIndex);
                history.add(item);
            }
        } finally {
            // These calls run even when a column read throws, so the cursor is closed and the
            // query is released back to Room.
            cursor.close();
            query.release();
        }

        Iterator<GalleryHistoryItem> iterator = history.iterator();
        // Clearing first means a grant released since the previous load no longer counts.
        this.grantedUris.clear();
        List<UriPermission> perms = this.context.getContentResolver()
                .getPersistedUriPermissions();
        for (UriPermission permission : perms) {
            if (permission.isReadPermission()) {
                this.grantedUris.add(permission.getUri().toString());
            }
        }
        // Keep only entries that still resolve and have a persisted read permission.
        while (iterator.hasNext()) {
            GalleryHistoryItem item = iterator.next();
            Uri uri = Uri.parse(item.imagePath);
            // An item stays only if both tests pass. For example, an imagePath whose provider
            // returns a MIME type and whose string exactly equals a granted Uri string is kept. A
            // null type, such as a deleted file, or a missing grant removes it. Matching is by
            // exact string.
            if (!((context.getContentResolver().getType(uri) != null) && this.grantedUris.contains(item.imagePath))) {
                iterator.remove();
            }
        }
        // The list may be empty, and removal keeps the newest-first order.
        emitter.onSuccess(history);
    }
    /**
     * Gives the listener an empty list; the throwable is not passed on.
     */
    public static void deliverEmpty(OnHistoryLoadedListener listener, final Throwable t)
    {
        listener.onLoaded(Collections.emptyList());
    }
}
