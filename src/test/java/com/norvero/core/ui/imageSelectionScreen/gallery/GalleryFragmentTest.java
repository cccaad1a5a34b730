package com.norvero.core.ui.imageSelectionScreen.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.di.AppComponentImpl;
import app.gallery.holders.ImageViewHolder;
import app.gallery.holders.ProgressViewHolder;
import app.gallery.selection.item.GalleryAdapter;
import app.gallery.selection.item.ImageItemModel;
import app.gallery.selection.item.ItemType;
import app.history.db.GalleryHistoryItem;
import app.imagepicker.ImagePickerActivity;
import app.imageselection.main.ImageSourceTestSupport;
import app.imageselection.main.ImageSourceTestSupport.ImagesProvider;
import app.imageselection.main.MainScreenPresenter;
import app.main.AppHolder;
import app.rx.GalleryHistoryStore;
import app.rx.ResultObserver;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Context context;
    private ImageSourceTestSupport support;
    private GalleryHistoryStore store;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ImagesProvider.folder = tmp.getRoot();
        Robolectric.setupContentProvider(ImagesProvider.class, ImagesProvider.AUTHORITY);
        support = new ImageSourceTestSupport(context);
        store = ((AppComponentImpl) AppHolder.component).historyStoreProvider.get();
    }

    @After
    public void tearDown() {
        support.tearDown();
    }

    private void remember(String name, long time, int width, int height) throws InterruptedException {
        Uri uri = ImagesProvider.uri(name);
        context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        GalleryHistoryItem item = new GalleryHistoryItem(uri.toString(), width, height);
        item.time = time;
        // Room refuses the main thread, as in the app (where it runs on Schedulers.io()).
        Thread insert = new Thread(() -> store.insertHistory(item, null));
        insert.start();
        insert.join();
    }

    @Test
    public void recentImagesAreListedNewestFirstAndATapSelectsOne() throws Exception {
        ImageSourceTestSupport.writePng(tmp.getRoot(), "older.png", 40, 30);
        ImageSourceTestSupport.writePng(tmp.getRoot(), "newer.png", 30, 60);
        remember("older.png", 1000, 40, 30);
        remember("newer.png", 2000, 30, 60);
        remember("deleted.png", 3000, 10, 10); // its file is gone, so the entry is dropped
        MainScreenPresenter mainScreen = new MainScreenPresenter();
        EventBus.getDefault().register(mainScreen);

        GalleryFragment fragment = new GalleryFragment();
        support.show(fragment);

        RecyclerView grid = fragment.binding.recyclerView;
        GalleryAdapter adapter = (GalleryAdapter) grid.getAdapter();
        ImageSourceTestSupport.waitFor(() -> adapter.getItemCount() == 3);
        assertEquals(ItemType.ADD, adapter.getItem(0).itemType);
        assertEquals(ImagesProvider.uri("newer.png").toString(), ((ImageItemModel) adapter.getItem(1)).image.imagePath);
        assertEquals(ImagesProvider.uri("older.png").toString(), ((ImageItemModel) adapter.getItem(2)).image.imagePath);

        ImageSourceTestSupport.layout(grid);
        ((ProgressViewHolder) grid.findViewHolderForAdapterPosition(1)).binding.image.performClick();
        EventBus.getDefault().unregister(mainScreen);

        assertEquals(1, support.selectedByEditor.size());
        assertEquals(ImagesProvider.uri("newer.png").toString(), support.selectedByEditor.get(0).uri);
        assertEquals(30, support.selectedByEditor.get(0).scaleX);
        assertEquals(60, support.selectedByEditor.get(0).scaleY);
    }

    @Test
    public void theAddCellOpensTheSystemPickerAndThePickIsStoredAndSelected() throws Exception {
        ImageSourceTestSupport.writePng(tmp.getRoot(), "picked.png", 64, 48);
        GalleryFragment fragment = new GalleryFragment();
        ImagePickerActivity activity = support.show(fragment).get();
        // A documents app that answers the picker intent.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "docs";
        picker.activityInfo.name = "docs.Picker";
        picker.activityInfo.applicationInfo = new ApplicationInfo();
        picker.activityInfo.applicationInfo.packageName = "docs";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*"), picker);

        RecyclerView grid = fragment.binding.recyclerView;
        ImageSourceTestSupport.layout(grid);
        ((ImageViewHolder) grid.findViewHolderForAdapterPosition(0)).itemView.performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        Uri picked = ImagesProvider.uri("picked.png");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        ImageSourceTestSupport.waitFor(() -> support.selectedEvents.size() == 1);
        assertEquals(picked.toString(), support.selectedEvents.get(0).image.uri);
        assertEquals(64, support.selectedEvents.get(0).image.scaleX);
        assertEquals(48, support.selectedEvents.get(0).image.scaleY);
        List<GalleryHistoryItem> history = (List<GalleryHistoryItem>) Single.create(new ResultObserver(store)).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, history.size());
        assertEquals(picked.toString(), history.get(0).imagePath);
    }
}
