/*
 * Shows a chosen image for cropping and reports the result through its presenter. The presenter
 * calls loadImage, which waits until the view is laid out to size the crop area and then loads a
 * bitmap scaled to the crop view. Changes to the crop view's rect are copied into
 * presenter.cropRect, and the primary button hands a copy of that rect to the editor. The
 * aspect-ratio items come from every CropView.AspectRatio value, and setAspectRatio and
 * setArItemActive keep the view and the list in step.
 */
package com.norvero.core.ui.cropScreen;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvero.core.ui.views.CropView;
import com.norvero.texta.R;

import java.util.ArrayList;
import java.util.List;

import app.crop.ApplyCropSizeTask;
import app.crop.ArItemAdapter;
import app.crop.ArItemSelectListener;
import app.crop.ArItemState;
import app.crop.CropPresenter;
import app.crop.CropRectListener;
import app.crop.CropScreenView;
import app.crop.PrimaryClickListener;
import app.crop.SecondaryClickListener;
import app.model2.ImageData;
import c.g.a.events.core.Event;

/**
 * Crop screen: shows the chosen image in a CropView with the aspect-ratio list; the primary button
 * places the image, cropped by the frame, on the canvas; the secondary one goes back.
 */
public class CropScreenFragment extends MvpAppCompatFragment implements CropScreenView {

    public CropPresenter presenter;

    public CropView cropView;
    public ArItemAdapter arItemAdapter;
    public ImageData image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crop_screen, container, false);
        cropView = view.findViewById(R.id.cropView);
        cropView.setOnCropRectChangedListener(new CropRectListener(this));
        view.findViewById(R.id.primaryBtn).setOnClickListener(new PrimaryClickListener(this));
        view.findViewById(R.id.secondaryBtn).setOnClickListener(new SecondaryClickListener(this));

        RecyclerView arList = view.findViewById(R.id.arRV);
        arList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // The presenter is read here, so it must already be injected before the view is created;
        // the select listener keeps this instance.
        arItemAdapter = new ArItemAdapter(new ArItemSelectListener(presenter));
        List<ArItemState> items = new ArrayList<>();
        // Adds one item per enum constant, in declaration order, so each ratio appears once in the
        // list.
        for (CropView.AspectRatio aspectRatio : CropView.AspectRatio.values()) {
            items.add(new ArItemState(aspectRatio));
        }
        arItemAdapter.addItems(items);
        arList.setAdapter(arItemAdapter);
        return view;
    }

    @Override
    public void loadImage(ImageData data) {
        // Kept so that applyCropSize, run later from the posted task, can read the image's uri.
        image = data;
        // Applied once the view is laid out, so the crop view knows its own size.
        cropView.post(new ApplyCropSizeTask(this, new Size(data.width, data.height)));
    }

    public void applyCropSize(Size size) {
        cropView.setImageSize(size.getWidth(), size.getHeight());
        // Before layout the view's size can be 0; clamping to 1 keeps Glide's override from
        // getting a zero size.
        int w = Math.max(1, cropView.getWidth()), h = Math.max(1, cropView.getHeight());
        Glide.with(this).asBitmap().load(image.uri).override(w, h).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                cropView.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Glide clears the bitmap when the request is cleared, so the view drops it rather
                // than drawing a bitmap that may be reused.
                cropView.setImageBitmap(null);
            }
        });
    }

    @Override
    public void setAspectRatio(CropView.AspectRatio aspectRatio) {
        cropView.setAspectRatio(aspectRatio);
    }

    @Override
    public void setArItemActive(CropView.AspectRatio aspectRatio, boolean active) {
        // Updates and redraws every item with the given ratio; with the list built in
        // onCreateView, that is exactly one item.
        for (int i = 0; i < arItemAdapter.items.size(); i++) {
            ArItemState item = arItemAdapter.items.get(i);
            if (item.aspectRatio == aspectRatio) {
                item.selected = active;
                arItemAdapter.notifyItemChanged(i);
            }
        }
    }

    public void onCropRectChanged(RectF rect) {
        // set copies the values, so later changes to the view's rect object do not reach the
        // presenter's copy.
        presenter.cropRect.set(rect);
    }

    public void onPrimaryClick(View v) {
        // Passes a fresh copy, so later crop changes do not alter the rect the editor was given.
        presenter.editor.loadPendingImage(new RectF(presenter.cropRect));
    }

    public void onSecondaryClick(View v) {
        presenter.handleBackPressed();
    }

    @Override
    public void handleMsg(Event event) {
        presenter.handleMsg(event);
    }

    @Override
    public void handleBackPressed() {
        presenter.handleBackPressed();
    }
}
