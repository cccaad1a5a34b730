package app.gallery.selection;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Size;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.main.AppHolder;
import app.di.AppComponentImpl;
import app.model.OpenImageEvent;
import app.fragment.StartLoadingEvent;
import app.fragment.StopLoadingEvent;
import app.history.db.GalleryHistoryItem;
import app.model2.ImageData;
import app.rx.GalleryHistoryStore;
import app.rx.HistoryInsertSubscriber;
import app.imageselection.main.ImageSelectedEvent;
import app.gallery.selection.item.GalleryImage;
import app.gallery.selection.item.ImageItemModel;
import app.gallery.selection.item.ItemClickListener;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles gallery clicks, history loading and image size lookup. The StartLoadingEvent sent in onImagePicked is
 * followed by a StopLoadingEvent on both the success and the error path.
 */
public class GalleryPresenter extends com.arellomobile.mvp.MvpPresenter<GalleryView> implements ItemClickListener {
    public GalleryHistoryStore historyStore = ((AppComponentImpl) AppHolder.component).historyStoreProvider.get();
    public Context context = ((AppComponentImpl) AppHolder.component).getContext();

    /**
     * Reached through SizeLoadedConsumer on the main thread. StopLoadingEvent is sent first, then the history
     * insert is started, then ImageSelectedEvent; the event does not wait for the insert to
     * finish.
     */
    public void onSizeLoaded(Uri uri, Size size) {
        EventBus.getDefault().post(new StopLoadingEvent());
        GalleryHistoryItem galleryHistoryItem = new GalleryHistoryItem(uri.toString(), size.getWidth(), size.getHeight());
        HistoryInsertSubscriber insertSource = new HistoryInsertSubscriber(this.historyStore, galleryHistoryItem);
        Completable completable = Completable.create(insertSource);
        // The insert runs on the io scheduler and its completion is observed on the main thread.
        completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        EventBus.getDefault().post(new ImageSelectedEvent(new ImageData(uri.toString(), size.getWidth(), size.getHeight())));
    }

    /**
     * Called on the io scheduler through SizeSourceSubscriber. Only the image bounds are read,
     * so memory use does not grow with image size.
     */
    public void loadImageSize(Uri uri, SingleEmitter emitter) {
        InputStream inputStream = null;
        Size size = null;
        try {
            inputStream = this.context.getContentResolver().openInputStream(uri);
            // Reads only the image bounds, the pixels are not decoded
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            size = new Size(options.outWidth, options.outHeight);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (Exception closeEx) {
                closeEx.printStackTrace();
            }
        }
        // size is null only when an exception was thrown before it was set; a bare Exception then
        // reaches ErrorConsumer.
        if (size != null) {
            emitter.onSuccess(size);
        } else {
            emitter.onError(new Exception());
        }
    }

    /**
     * Sends the same StopLoadingEvent as onSizeLoaded; the throwable itself is not used.
     */
    public static void onSizeError(Throwable th) {
        EventBus.getDefault().post(new StopLoadingEvent());
    }

    /**
     * Keeps the order of the history list. An empty list still results in an addItems call, with
     * no items.
     */
    public void onHistoryLoaded(List list) {
        ArrayList<GalleryImage> items = new ArrayList<>();
        for (GalleryHistoryItem galleryHistoryItem : (List<GalleryHistoryItem>) list) {
            items.add(new ImageItemModel(galleryHistoryItem));
        }
        getViewState().addItems(items);
    }

    @Override
    public void onItemClick(GalleryImage galleryImage, int position) {
        // Ordinals follow ItemType: 0 is ADD and 1 is IMAGE, and SAVED_IMAGE clicks do nothing.
        // Reordering ItemType changes which branch runs.
        int ordinal = galleryImage.itemType.ordinal();
        if (ordinal == 0) {
            // The chosen Uri comes back through UriSelectionConsumer to onImagePicked.
            EventBus.getDefault().post(new OpenImageEvent(new UriSelectionConsumer(this)));
        } else if (ordinal == 1) {
            GalleryHistoryItem galleryHistoryItem = ((ImageItemModel) galleryImage).image;
            // History entries already carry width and height, so no size lookup runs here.
            EventBus.getDefault().post(new ImageSelectedEvent(new ImageData(galleryHistoryItem.imagePath, galleryHistoryItem.width, galleryHistoryItem.height)));
        }
    }

    /**
     * StartLoadingEvent is sent before the lookup starts. The size is read on the io scheduler and
     * delivered on the main thread to SizeLoadedConsumer, or to ErrorConsumer on failure.
     */
    public void onImagePicked(Uri uri) {
        EventBus.getDefault().post(new StartLoadingEvent());
        SizeSourceSubscriber sizeSource = new SizeSourceSubscriber(this, uri);
        Single single = Single.create(sizeSource);
        Single observedOn = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SizeLoadedConsumer sizeLoadedConsumer = new SizeLoadedConsumer(this, uri);
        observedOn.subscribe(sizeLoadedConsumer, ErrorConsumer.INSTANCE);
    }
}
