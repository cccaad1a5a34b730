/*
 * Drives the gallery page of a launched MainActivity under Robolectric. A test content provider
 * serves PNG files written into a temporary folder. setUp points the provider at that folder, and
 * each test seeds history or files before calling start, so they exist when the activity comes up.
 * Each test then finds the gallery page among the main screen's child fragments, lays the grid out
 * so its view holders exist, clicks a cell, and waits until the crop screen holds the expected
 * image data. tearDown closes whatever controller start created.
 */
package com.norvero.core.ui.imageSelectionScreen.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import app.di.AppComponentImpl;
import app.gallery.holders.AddItemViewHolder;
import app.gallery.holders.ImageItemViewHolder;
import app.gallery.selection.item.GalleryAdapter;
import app.gallery.selection.item.ImageItemModel;
import app.gallery.selection.item.ItemType;
import app.history.db.GalleryHistoryItem;
import app.main.AppHolder;
import app.model2.ImageData;
import app.rx.GalleryHistoryStore;
import app.rx.HistoryLoadSubscriber;
import com.norvero.core.ui.cropScreen.CropScreenFragment;
import com.norvero.core.ui.imageSelectionScreen.MainScreenFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.MainActivity;
import com.norvero.texta.ui.MainActivityTest;
import com.norvero.texta.ui.editScreen.EditScreenFragmentTest;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** The gallery tab of the real MainActivity: recent images and the system picker, up to the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    /**
     * Holds the PNG files the provider serves; each test gets a fresh folder, so files from one
     * test never show up in another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Context context;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The static folder is set before the provider is registered, because every provider call
        // resolves file names against it.
        ImagesProvider.folder = tmp.getRoot();
        Robolectric.setupContentProvider(ImagesProvider.class, ImagesProvider.AUTHORITY);
    }

    @After
    public void tearDown() {
        MainActivityTest.close(controller);
    }

    private void start() {
        // Called from each test after seeding rather than from setUp, so the history rows and
        // files already exist when the activity starts.
        controller = MainActivityTest.launch(null);
        activity = controller.get();
    }

    private GalleryFragment gallery() {
        // The main screen sits in screenContainer and its pages are child fragments, so the
        // gallery is found by type among them rather than by id.
        MainScreenFragment main = (MainScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer);
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof GalleryFragment) {
                return (GalleryFragment) page;
            }
        }
        throw new AssertionError("no gallery page");
    }

    private void assertCropShows(Uri uri, int width, int height) {
        // The crop screen appears asynchronously after a selection, so this polls for it before
        // the editor state is read.
        EditScreenFragmentTest.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.screenContainer) instanceof CropScreenFragment);
        // The pending image carries the URI as a string and the size of the chosen image; for
        // newer.png, written as 30 by 60, the expected values are 30 and 60.
        ImageData pending = activity.editor.pendingImage;
        assertEquals(uri.toString(), pending.uri);
        assertEquals(width, pending.width);
        assertEquals(height, pending.height);
    }

    private void remember(GalleryHistoryStore store, String name, long time, int width, int height) throws InterruptedException {
        Uri uri = ImagesProvider.uri(name);
        // Takes read permission on the URI the way a pick would grant it, before the entry is
        // stored.
        context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        GalleryHistoryItem item = new GalleryHistoryItem(uri.toString(), width, height);
        // time orders the history: larger values are newer, and the test expects newer entries
        // first.
        item.time = time;
        // Room refuses the main thread, as in the app (where it runs on Schedulers.io()).
        Thread insert = new Thread(() -> store.insertHistory(item, null));
        insert.start();
        // join waits for the insert, so the row is written before the next remember call or the
        // activity launch.
        insert.join();
    }

    @Test
    public void recentImagesAreListedNewestFirstAndATapOpensTheCropScreen() throws Exception {
        writePng(tmp.getRoot(), "older.png", 40, 30);
        writePng(tmp.getRoot(), "newer.png", 30, 60);
        GalleryHistoryStore earlierRun = new GalleryHistoryStore(context);
        remember(earlierRun, "older.png", 1000, 40, 30);
        remember(earlierRun, "newer.png", 2000, 30, 60);
        remember(earlierRun, "deleted.png", 3000, 10, 10); // its file is gone, so the entry is dropped
        // The seeding store's database is closed before start, so the launched app reads the rows
        // already written.
        earlierRun.database.close();
        start();

        RecyclerView grid = gallery().binding.recyclerView;
        GalleryAdapter adapter = (GalleryAdapter) grid.getAdapter();
        // Three cells: the add cell plus the two entries whose files exist; deleted.png was never
        // written to the folder, so its entry does not become a cell.
        EditScreenFragmentTest.waitFor(() -> adapter.getItemCount() == 3);
        // The add cell comes first, then images by time descending: newer (2000) before older
        // (1000).
        assertEquals(ItemType.ADD, adapter.getItem(0).itemType);
        assertEquals(ImagesProvider.uri("newer.png").toString(), ((ImageItemModel) adapter.getItem(1)).image.imagePath);
        assertEquals(ImagesProvider.uri("older.png").toString(), ((ImageItemModel) adapter.getItem(2)).image.imagePath);

        // Without a measure and layout pass, findViewHolderForAdapterPosition finds no holder.
        layout(grid);
        ((ImageItemViewHolder) grid.findViewHolderForAdapterPosition(1)).binding.image.performClick();
        assertCropShows(ImagesProvider.uri("newer.png"), 30, 60);
    }

    @Test
    public void theAddCellOpensTheSystemPickerAndThePickIsStoredAndOpensTheCropScreen() throws Exception {
        // The provider reads this file when the picked URI is opened after the result arrives.
        writePng(tmp.getRoot(), "picked.png", 64, 48);
        start();
        // A documents app that answers the picker intent.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "docs";
        picker.activityInfo.name = "docs.Picker";
        picker.activityInfo.applicationInfo = new ApplicationInfo();
        picker.activityInfo.applicationInfo.packageName = "docs";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*"), picker);

        RecyclerView grid = gallery().binding.recyclerView;
        layout(grid);
        ((AddItemViewHolder) grid.findViewHolderForAdapterPosition(0)).itemView.performClick();

        // The click records the picker request on the shadow activity instead of launching
        // anything; its intent is reused to answer it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        Uri picked = ImagesProvider.uri("picked.png");
        // Answers that request with RESULT_OK, the picked URI and a read grant, as a documents app
        // would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertCropShows(picked, 64, 48);
        // Uses the app's own store from the dependency graph, so the test sees what the app wrote.
        GalleryHistoryStore store = ((AppComponentImpl) AppHolder.component).historyStoreProvider.get();
        // The insert runs on Schedulers.io() and is not awaited before the selection.
        List<GalleryHistoryItem>[] history = new List[1];
        // Each poll runs a fresh load on Schedulers.io(), off the main thread. It stores the list
        // in the one-element array, which the lambda can assign to, and the wait ends once exactly
        // one entry exists.
        EditScreenFragmentTest.waitFor(() -> (history[0] = (List<GalleryHistoryItem>) Single.create(new HistoryLoadSubscriber(store))
                .subscribeOn(Schedulers.io()).blockingGet()).size() == 1);
        assertEquals(picked.toString(), history[0].get(0).imagePath);
    }

    /** Lays the grid out at phone size, so its view holders exist. */
    public static void layout(RecyclerView recyclerView) {
        // Exact 1080 by 1920 specs fix the grid's size, so its first rows are laid out and bound.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }

    public static File writePng(File dir, String name, int width, int height) throws IOException {
        File file = new File(dir, name);
        // An RGB image of the given size with unset pixels; only its dimensions matter to the
        // checks.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Serves the files of one folder as content://AUTHORITY/<file name>, like a documents provider. */
    public static class ImagesProvider extends ContentProvider {
        public static final String AUTHORITY = "com.norvero.texta.test.images";
        public static File folder;

        public static Uri uri(String name) {
            return Uri.parse("content://" + AUTHORITY + "/" + name);
        }

        @Override public boolean onCreate() { return true; }

        @Override public String getType(Uri uri) {
            // Reports image/png only when the named file exists, and null otherwise.
            return new File(folder, uri.getLastPathSegment()).exists() ? "image/png" : null;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file read-only whatever mode is asked; a missing file makes
            // ParcelFileDescriptor.open throw FileNotFoundException.
            return ParcelFileDescriptor.open(new File(folder, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * No table access is offered: query gives no cursor, and the write methods change nothing.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
