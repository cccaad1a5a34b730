package app.rx;

import android.app.ActivityManager;
import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;

import app.history.db.GalleryHistoryDaoImpl;
import app.history.db.GalleryHistoryDbCallback;
import app.history.db.GalleryHistoryItem;
import app.util.StringBuilders;

import b.u.f_2;
import b.u.g_2;
import b.u.h_2;
import b.u.i_2;
import b.u.j_2;
import b.u.k;

import com.norvero.core.db.GalleryHistoryDB;
import com.norvero.core.db.GalleryHistoryDB_Impl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class GalleryHistoryStore
{
    public GalleryHistoryDB database;
    public Context context;

    /**
     * Rebuilt on every loadHistory call from the persisted read permissions.
     */
    public Set<String> grantedUris = new HashSet<>();


    // Builds and opens the "galleryHistory" Room database.
    public GalleryHistoryStore(Context context) {
        this.context = context;
        // The name is a constant, so this check can never fail here.
        if ("galleryHistory".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        h_2.b_2 journalMode = h_2.b_2.AUTOMATIC;
        h_2.c_2 migrations = new h_2.c_2();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor executor = b.c.a.a.a_2.d;
        b.w.a.f.d_2 openHelperFactory = new b.w.a.f.d_2();
        if (journalMode == null) {
            throw null;
        }
        // AUTOMATIC resolves to write-ahead logging unless the device is low-RAM or has no
        // ActivityManager; in those cases it falls back to TRUNCATE.
        if (journalMode == h_2.b_2.AUTOMATIC) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null && !activityManager.isLowRamDevice()) {
                journalMode = h_2.b_2.WRITE_AHEAD_LOGGING;
            } else {
                journalMode = h_2.b_2.TRUNCATE;
            }
        }
        b.u.a_2 configuration = new b.u.a_2(context, "galleryHistory", openHelperFactory, migrations, null, false,
                journalMode, executor, executor, false, true, false, null, null, null);
        String packageName = GalleryHistoryDB.class.getPackage().getName();
        String canonicalName = GalleryHistoryDB.class.getCanonicalName();
        boolean empty = packageName.isEmpty();
        boolean writeAheadLogging = true;
        // Builds the generated class name by dropping the package, replacing dots with underscores
        // and adding "_Impl". For example, a.b.C.D becomes C_D_Impl.
        String implName = (!empty ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
        Object instance;
        try {
            // Loaded by reflection, so a missing generated class only fails at runtime and is
            // rethrown as RuntimeException.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            String message = StringBuilders.of("cannot find implementation for ")
                    .append(GalleryHistoryDB.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                    .toString();
            throw new RuntimeException(message);
        } catch (IllegalAccessException e) {
            String message = StringBuilders.of("Cannot access the constructor").append(GalleryHistoryDB.class.getCanonicalName())
                    .toString();
            throw new RuntimeException(message);
        } catch (InstantiationException e) {
            String message = StringBuilders.of("Failed to create an instance of ")
                    .append(GalleryHistoryDB.class.getCanonicalName()).toString();
            throw new RuntimeException(message);
        }
        h_2 roomDatabase = (h_2) instance;
        if (roomDatabase == null) {
            throw null;
        }
        GalleryHistoryDB_Impl impl = (GalleryHistoryDB_Impl) roomDatabase;
        GalleryHistoryDbCallback callback = new GalleryHistoryDbCallback(impl, 1);
        i_2 openHelperCallback = new i_2(configuration, callback, "8a0e3a1c39fdca3492a251a26fc894ce", "1f4ca4049de45a47596c68f4cb8ea1ad");
        Context configContext = configuration.b;
        String configName = configuration.c;
        if (configContext == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        b.w.a.c_2.b_2 helperConfiguration = new b.w.a.c_2.b_2(configContext, configName, openHelperCallback);
        b.w.a.c_2 openHelper = configuration.a.a(helperConfiguration);
        roomDatabase.c = openHelper;
        if (openHelper instanceof k) {
            ((k) openHelper).f = configuration;
        }
        // Write-ahead logging stays on only if the resolved journal mode is WRITE_AHEAD_LOGGING.
        if (configuration.g != h_2.b_2.WRITE_AHEAD_LOGGING) {
            writeAheadLogging = false;
        }
        roomDatabase.c.a(writeAheadLogging);
        roomDatabase.g = configuration.e;
        roomDatabase.b_4 = configuration.h;
        new ArrayDeque<>();
        roomDatabase.e = configuration.f;
        roomDatabase.f = writeAheadLogging;
        // Creates the g_2 tracker helper only when configuration.j is set, using the tracker's
        // executor.
        if (configuration.j) {
            f_2 tracker = roomDatabase.d;
            Context trackerContext = configuration.b;
            String trackerName = configuration.c;
            Executor trackerExecutor = tracker.d.b_4;
            new g_2(trackerContext, trackerName, tracker, trackerExecutor);
        }
        database = (GalleryHistoryDB) roomDatabase;
    }


    public interface OnHistoryLoadedListener {
        void onLoaded(List<GalleryHistoryItem> history);
    }


    // Inserts the item inside a transaction.
    public void insertHistory(GalleryHistoryItem item, e.c.b_2 subscriber)
    {
        GalleryHistoryDaoImpl dao = (GalleryHistoryDaoImpl) this.database.galleryHistoryDao();
        // Calls database.b() and a() before taking the writable database and beginning the
        // transaction.
        dao.database.b();
        h_2 roomDatabase = dao.database;
        roomDatabase.a();
        b.w.a.b_2 writableDatabase = roomDatabase.c.a();
        roomDatabase.d.b(writableDatabase);
        ((b.w.a.f.a_2) writableDatabase).b.beginTransaction();
        try {
            dao.insertionAdapter.a(item);
            ((b.w.a.f.a_2) dao.database.c.a()).b.setTransactionSuccessful();
        } finally {
            // Always calls database.c() in finally, so the transaction ends even when the insert
            // throws.
            dao.database.c();
        }
    }
    public void loadHistory(e.c.g_2 subscriber)
    {
        GalleryHistoryDaoImpl dao = (GalleryHistoryDaoImpl) this.database.galleryHistoryDao();
        if (dao == null) {
            throw null;
        }
        // Newest entries first, ordered by time descending.
        j_2 query = j_2.a("SELECT * FROM galleryHistory ORDER BY time DESC", 0);
        dao.database.b();
        Cursor cursor = dao.database.a(query, null);
        List<GalleryHistoryItem> history;
        try {
            int timeIndex = a.a.a.a.a_2.a(cursor, "time");
            int imagePathIndex = a.a.a.a.a_2.a(cursor, "imagePath");
            int widthIndex = a.a.a.a.a_2.a(cursor, "width");
            int heightIndex = a.a.a.a.a_2.a(cursor, "height");
            // Sized from the cursor's row count to avoid growing the list.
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
            // Closes the cursor and releases the query even if reading a column throws.
            cursor.close();
            query.f();
        }

        Iterator iterator = history.iterator();
        // Cleared before refilling, so permissions that were revoked since the last load do not
        // linger.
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
            GalleryHistoryItem item = (GalleryHistoryItem) iterator.next();
            Uri uri = Uri.parse(item.imagePath);
            // An entry survives only if its type still resolves and its exact path string matches
            // a persisted read URI.
            if (!((context.getContentResolver().getType(uri) != null) && this.grantedUris.contains(item.imagePath))) {
                iterator.remove();
            }
        }
        ((e.c.n.e.b.a_2.a_3) subscriber).a(history);
    }
    public static void deliverEmpty(OnHistoryLoadedListener dataListener, final Throwable t)
    {
        // The Throwable is ignored; the listener just gets an immutable empty list.
        dataListener.onLoaded(Collections.emptyList());
    }
}
