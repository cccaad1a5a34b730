package com.norvero.core.ui.masksBottomPanel;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.brush.effect.stroke.BrushSettings;
import c.g.a.events.core.Event;
import c.g.a.events.core.SimpleEvent;
import app.masks.panel.MasksAddClickListener;
import app.masks.panel.MasksScrollRunnable;
import app.masks.panel.MasksDeleteClickListener;
import app.masks.panel.MasksExpandScrollRunnable;
import app.masks.panel.MasksItemClickListener;
import app.masks.panel.MasksBottomPresenter;
import app.masks.panel.MasksView;
import app.masks.panel.MasksPanelAdapter;
import app.masks.panel.MasksLeftArrowClickListener;
import app.masks.panel.PresenterTextureMaskRunnable;
import app.masks.panel.PresenterClearMaskRunnable;
import app.masks.panel.PresenterVisibilityRunnable;
import app.masks.panel.MasksRedoClickListener;
import app.masks.panel.MasksAnimationEndListener;
import app.masks.panel.MasksShowHideLayersClickListener;
import app.masks.panel.MasksSmoothAnimationEndListener;
import app.masks.panel.MasksUndoClickListener;
import app.masks.panel.model.MaskSpacingDecoration;
import app.masks.panel.model.PanelItem;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.List;

public class MasksBottomFragment extends MvpAppCompatFragment implements MasksView {
    public MasksBottomPresenter presenter;
    public RecyclerView recyclerView;
    public MasksPanelAdapter adapter;
    public ImageButton redoButton;
    public ImageButton undoButton;
    public ImageButton addButton;
    public ImageButton deleteButton;
    public ImageButton showHideLayersButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.masks_bottom_panel, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.masksRV);
        this.recyclerView = recyclerView;
        this.redoButton = (ImageButton) inflate.findViewById(R.id.redoBtn);
        this.undoButton = (ImageButton) inflate.findViewById(R.id.undoBtn);
        this.addButton = (ImageButton) inflate.findViewById(R.id.addBtn);
        this.deleteButton = (ImageButton) inflate.findViewById(R.id.deleteBtn);
        this.showHideLayersButton = (ImageButton) inflate.findViewById(R.id.showHideOtherLayersBtn);
        inflate.findViewById(R.id.leftArrowBtn).setOnClickListener(new MasksLeftArrowClickListener(this));
        addButton.setOnClickListener(new MasksAddClickListener(this));
        deleteButton.setOnClickListener(new MasksDeleteClickListener(this));
        redoButton.setOnClickListener(new MasksRedoClickListener(this));
        undoButton.setOnClickListener(new MasksUndoClickListener(this));
        showHideLayersButton.setOnClickListener(new MasksShowHideLayersClickListener(this));
        recyclerView.addItemDecoration(new MaskSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.maskItemSpace), getResources().getDimensionPixelSize(R.dimen.expandItemSpace), getResources().getDimensionPixelSize(R.dimen.foldItemSpace)));
        return inflate;
    }

    @Override
    public void handleMsg(Event event) {
        this.presenter.handleMsg(event);
    }

    @Override
    public void handleBackPressed() {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter != null) {
            masksBottomPresenter.showEraserPanel();
        } else {
            throw null;
        }
    }

    public void onLeftArrowClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter != null) {
            masksBottomPresenter.showEraserPanel();
        } else {
            throw null;
        }
    }

    public void onAddClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter == null) {
            throw null;
        } else if (masksBottomPresenter.currentEffect.getMaskTexture() != null) {
            masksBottomPresenter.router.queueEvent(new PresenterClearMaskRunnable(masksBottomPresenter));
            masksBottomPresenter.router.requestRender();
            masksBottomPresenter.getViewState().setAddDeleteBtnsVisible(false);
        }
    }

    public void onDeleteClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter == null) {
            throw null;
        }
        BrushSettings brushSettings = masksBottomPresenter.currentEffect;
        if (brushSettings.getMaskTexture() != null) {
            masksBottomPresenter.router.queueEvent(new PresenterTextureMaskRunnable(masksBottomPresenter, brushSettings));
            masksBottomPresenter.router.requestRender();
            masksBottomPresenter.getViewState().setUndoRedoVisible(true);
        }
    }

    public void onRedoClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter != null) {
            masksBottomPresenter.queueBrushAction(BrushSettings.BrushAction.REDO);
        } else {
            throw null;
        }
    }

    public void onUndoClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter != null) {
            masksBottomPresenter.queueBrushAction(BrushSettings.BrushAction.UNDO);
        } else {
            throw null;
        }
    }

    public void onShowHideLayersClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter == null) {
            throw null;
        }
        // The toggled value is saved first so the render queue, icon and layer list all see the
        // same state.
        boolean z2 = !masksBottomPresenter.currentEffect.isShowOtherLayers();
        masksBottomPresenter.currentEffect.setShowOtherLayers(z2);
        masksBottomPresenter.router.queueEvent(new PresenterVisibilityRunnable(masksBottomPresenter, z2));
        masksBottomPresenter.router.requestRender();
        masksBottomPresenter.getViewState().setAllLayersVisibleModeActive(z2);
        // Tells the layer list to redraw its items after visibility changes.
        masksBottomPresenter.router.postEvent(new SimpleEvent("updateLayerItems", "layerList"));
    }

    @Override
    public void replaceItemsWithItem(int i2, int i3, PanelItem panelItem) {
        MasksPanelAdapter masksPanelAdapter = this.adapter;
        // Drops the i3 - 1 rows after the group head; with i2 = 4 and i3 = 3, rows 5 and 6 are
        // removed.
        masksPanelAdapter.items.subList(i2 + 1, i2 + i3).clear();
        // Notifies removal of the same range just cleared, so adapter data and notifications stay
        // in step.
        masksPanelAdapter.notifyItemRangeRemoved(i2 + 1, i3 - 1);
        MasksPanelAdapter masksPanelAdapter2 = this.adapter;
        // The head row is replaced with the collapsed item and announced as a single-row change.
        masksPanelAdapter2.items.set(i2, panelItem);
        masksPanelAdapter2.notifyItemRangeChanged(i2, 1, null);
        // Scrolling waits on a background thread because the wait spins until item animations
        // finish.
        new Thread(new MasksScrollRunnable(this, i2)).start();
    }

    @Override
    public void replaceItemWithItems(int i3, List<PanelItem> list) {
        MasksPanelAdapter masksPanelAdapter = this.adapter;
        // Expects a list with at least one element; an empty list fails at subList and get(0).
        List<PanelItem> subList = list.subList(1, list.size());
        masksPanelAdapter.items.addAll(i3 + 1, subList);
        // Insert notice covers exactly the rows added, starting one past the head.
        masksPanelAdapter.notifyItemRangeInserted(i3 + 1, subList.size());
        MasksPanelAdapter masksPanelAdapter2 = this.adapter;
        masksPanelAdapter2.items.set(i3, list.get(0));
        masksPanelAdapter2.notifyItemRangeChanged(i3, 1, null);
        new Thread(new MasksExpandScrollRunnable(this, i3)).start();
    }

    /**
     * Runs off the main thread; the busy wait blocks its caller until the animator reports done.
     */
    public void scrollWhenAnimationsDone(int i2) {
        // Spins on the item animator before registering the listener.
        while (!this.recyclerView.getItemAnimator().isRunning()) {}
        this.recyclerView.getItemAnimator().isRunning(new MasksAnimationEndListener(this, i2));
    }

    public void smoothScrollWhenAnimationsDone(int i2) {
        // Spins on the item animator before registering the listener.
        while (!this.recyclerView.getItemAnimator().isRunning()) {}
        this.recyclerView.getItemAnimator().isRunning(new MasksSmoothAnimationEndListener(this, i2));
    }

    @Override
    public void refresh() {
        MasksPanelAdapter masksPanelAdapter = this.adapter;
        if (masksPanelAdapter != null) {
            masksPanelAdapter.notifyDataSetChanged();
        } else {
            throw null;
        }
    }

    public void scrollToPosition(int i2) {
        // The snap scroller aligns the target item's start with the list's start.
        RecyclerView.SmoothScroller smoothScroller = new SnapScroller(requireContext());
        smoothScroller.setTargetPosition(i2);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.getLayoutManager().startSmoothScroll(smoothScroller);
            return;
        }
        throw null;
    }

    @Override
    public void setAddDeleteBtnsVisible(boolean b2) {
        int i2;
        ImageButton imageButton = this.addButton;
        // 0 and 8 are View.VISIBLE and View.GONE; add and delete always share one visibility.
        int i3 = 8;
        if (b2) {
            i2 = 0;
        } else {
            i2 = 8;
        }
        imageButton.setVisibility(i2);
        ImageButton imageButton2 = this.deleteButton;
        if (b2) {
            i3 = 0;
        }
        imageButton2.setVisibility(i3);
    }

    @Override
    public void setRedoBtnActive(boolean b2) {
        // A disabled button is dimmed to half opacity as well as made non-clickable.
        this.redoButton.setAlpha(b2 ? 1.0f : 0.5f);
        this.redoButton.setEnabled(b2);
        this.redoButton.invalidate();
    }

    @Override
    public void setUndoRedoVisible(boolean b2) {
        // Undo and redo are always shown or hidden together.
        int i2;
        ImageButton imageButton = this.undoButton;
        if (b2) {
            i2 = 0;
        } else {
            i2 = 8;
        }
        imageButton.setVisibility(i2);
        this.redoButton.setVisibility(i2);
    }

    @Override
    public void setAllLayersVisibleModeActive(boolean b2) {
        this.showHideLayersButton.setImageResource(b2 ? R.drawable.ic_hide_layers : R.drawable.ic_all_layers);
    }

    @Override
    public void setUndoBtnActive(boolean b2) {
        this.undoButton.setAlpha(b2 ? 1.0f : 0.5f);
        this.undoButton.setEnabled(b2);
        this.undoButton.invalidate();
    }

    @Override
    public void setItems(List<PanelItem> list) {
        RecyclerView recyclerView2 = this.recyclerView;
        requireContext();
        if (recyclerView2 != null) {
            // Horizontal list, not reversed, matching the bottom panel layout.
            recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
            MasksBottomPresenter masksBottomPresenter = this.presenter;
            if (masksBottomPresenter != null) {
                // Each call builds a new adapter, so earlier adapter state is discarded.
                MasksPanelAdapter masksPanelAdapter = new MasksPanelAdapter(new MasksItemClickListener(masksBottomPresenter));
                this.adapter = masksPanelAdapter;
                recyclerView2.setAdapter(masksPanelAdapter);
                MasksPanelAdapter masksPanelAdapter2 = this.adapter;
                if (masksPanelAdapter2 != null) {
                    masksPanelAdapter2.addItems(list);
                    return;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }

    public void smoothScrollToPosition(int i2) {
        RecyclerView.SmoothScroller smoothScroller = new SnapScroller(requireContext());
        smoothScroller.setTargetPosition(i2);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.getLayoutManager().startSmoothScroll(smoothScroller);
            return;
        }
        throw null;
    }

    public class SnapScroller extends LinearSmoothScroller {
        public SnapScroller(Context context) {
            super(context);
        }

        // Scroll speed in milliseconds per pixel.
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // With 160 dpi this gives about 0.22 ms per pixel; denser screens scroll
            // proportionally faster per pixel.
            return 35.0f / ((float) displayMetrics.densityDpi);
        }

        // Aligns the start of the target view with the start of the box.
        @Override
        public int calculateDtToFit(int i2, int i3, int i4, int i5, int i6) {
            // Returns the distance from the view start to the box start, so the view snaps to the
            // leading edge.
            return i4 - i2;
        }
    }
}
