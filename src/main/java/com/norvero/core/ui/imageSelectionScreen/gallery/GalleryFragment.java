package com.norvero.core.ui.imageSelectionScreen.gallery;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.photo.core.DimenIds;
import app.photo.core.databinding.GalleryBinding;
import app.photo.core.media.GalleryImageLoader;
import app.photo.core.media.GalleryImagesSource;
import app.photo.core.media.ImagesLoadErrorCallback;
import app.photo.core.media.ImagesLoadedCallback;
import app.imageselection.main.GridSpacingDecoration;
import app.photo.core.ui.imageselection.gallery.GalleryPresenter;
import app.photo.core.ui.imageselection.gallery.GalleryView;
import app.photo.core.ui.imageselection.gallery.ImagesConsumer;
import app.photo.core.ui.imageselection.gallery.adapter.GalleryAdapter;
import app.photo.core.ui.imageselection.gallery.adapter.GalleryImage;
import app.photo.core.ui.imageselection.gallery.adapter.PlaceholderImage;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import e.c.f_2;

import java.util.Collections;
import java.util.List;

/**
 * Shows device gallery images in a two-column staggered grid; loading runs off the main thread and
 * delivers its results back to the presenter.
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
        Resources r = U();
        int gapSide = r.getDimensionPixelSize(DimenIds.imageItemSideSpace);
        int gapBetween = r.getDimensionPixelSize(DimenIds.imageItemSpace);
        // Edge and inner gaps come from dimension resources, so spacing follows screen density.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(gapSide, gapBetween));
        return binding.d;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        F = true;
        GalleryPresenter galleryPresenter = presenter;
        // show a placeholder until the gallery images are loaded
        galleryPresenter.e_4.showImages(Collections.singletonList(new PlaceholderImage()));
        GalleryImageLoader imageLoader = galleryPresenter.imageLoader;
        ImagesConsumer consumer = new ImagesConsumer(galleryPresenter);
        if (imageLoader == null) {
            throw new NullPointerException();
        }
        // Builds a single that reads images from the loader, runs it on a worker scheduler and
        // hands the result over on a second scheduler before the callbacks are called.
        GalleryImagesSource source = new GalleryImagesSource(imageLoader);
        // Each of these null checks throws with the quoted message if its argument is null, before
        // any subscription happens.
        e.c.n.b.b_2.a(source, "source is null");
        e.c.n.e.b.a_2 created = new e.c.n.e.b.a_2<>(source);
        e.c.e_2 workScheduler = e.c.o.a_2.a;
        e.c.n.b.b_2.a(workScheduler, "scheduler is null");
        e.c.n.e.b.c_2 subscribed = new e.c.n.e.b.c_2<>(created, workScheduler);
        e.c.e_2 resultScheduler = e.c.j.a.a_2.a();
        e.c.n.b.b_2.a(resultScheduler, "scheduler is null");
        f_2 single = new e.c.n.e.b.b_2<>(subscribed, resultScheduler);
        ImagesLoadedCallback onSuccess = new ImagesLoadedCallback(consumer);
        ImagesLoadErrorCallback onError = new ImagesLoadErrorCallback(consumer);
        e.c.n.b.b_2.a(onSuccess, "onSuccess is null");
        e.c.n.b.b_2.a(onError, "onError is null");
        // Subscribing starts the load; success and failure both end up in the same consumer, which
        // forwards them to the presenter.
        single.a(new e.c.n.d.a_2<>(onSuccess, onError));
    }

    @Override
    public void showImages(List<GalleryImage> images) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        );
        binding.recyclerView.setLayoutManager(layoutManager);
        GalleryAdapter galleryAdapter = new GalleryAdapter(presenter);
        binding.recyclerView.setAdapter(galleryAdapter);
        galleryAdapter.addItems(images);
    }

    @Override
    public void updateImages(List<GalleryImage> images) {
        // Requires showImages to have run first; otherwise the adapter is null and this throws.
        GalleryAdapter galleryAdapter = (GalleryAdapter)binding.recyclerView.getAdapter();
        galleryAdapter.addItems(images);
    }
}
