package com.norvero.core.ui.imageSelectionScreen.gallery;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.texta.R;
import app.ui.binding2.GalleryBinding;
import app.rx.HistoryLoadSubscriber;
import app.rx.ErrorCallbackAdapter;
import app.rx.ListCallbackAdapter;
import app.imageselection.main.GridSpacingDecoration;
import app.gallery.selection.GalleryPresenter;
import app.gallery.selection.GalleryView;
import app.gallery.selection.ImageListConsumer;
import app.gallery.selection.item.GalleryAdapter;
import app.gallery.selection.item.GalleryImage;
import app.gallery.selection.item.AddItemModel;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Shows the add-image cell and the images picked before in a two-column staggered grid; the history
 * loads off the main thread and is delivered back to the presenter.
 */
public class GalleryFragment 
extends MvpAppCompatFragment
implements GalleryView {

    public GalleryBinding binding;
    @InjectPresenter
    public GalleryPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = GalleryBinding.inflate(inflater);
        Resources r = getResources();
        int gapSide = r.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int gapBetween = r.getDimensionPixelSize(R.dimen.imageItemSpace);
        // Edge and inner gaps come from dimension resources, so spacing follows screen density.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(gapSide, gapBetween));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // the add-image cell comes first; the history is added after it once loaded
        presenter.getViewState().setItems(Collections.singletonList(new AddItemModel()));
        ImageListConsumer consumer = new ImageListConsumer(presenter);
        if (presenter.historyStore == null) {
            throw new NullPointerException();
        }
        // Builds a single that reads the history from the store on the io scheduler and hands the
        // result to the main thread before the callbacks are called.
        HistoryLoadSubscriber source = new HistoryLoadSubscriber(presenter.historyStore);
        Single single = Single.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ListCallbackAdapter onSuccess = new ListCallbackAdapter(consumer);
        ErrorCallbackAdapter onError = new ErrorCallbackAdapter(consumer);
        // Subscribing starts the load; success and failure both end up in the same consumer, which
        // forwards them to the presenter.
        single.subscribe(onSuccess, onError);
    }

    @Override
    public void setItems(List<GalleryImage> images) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        );
        binding.recyclerView.setLayoutManager(layoutManager);
        GalleryAdapter galleryAdapter = new GalleryAdapter(presenter);
        binding.recyclerView.setAdapter(galleryAdapter);
        galleryAdapter.addItems(images);
    }

    @Override
    public void addItems(List<GalleryImage> images) {
        // Requires setItems to have run first; otherwise the adapter is null and this throws.
        GalleryAdapter galleryAdapter = (GalleryAdapter)binding.recyclerView.getAdapter();
        galleryAdapter.addItems(images);
    }
}
