package com.norvero.core.ui.masksBottomPanel;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.core.AppIds;
import app.editor.core.DimenIds;
import app.editor.core.Ids;
import app.editor.core.Layouts;
import app.brush.effect.stroke.BrushSettings;
import c.g.a.events.core.Event;
import c.g.a.events.core.SimpleEvent;
import app.editor.core.ui.masks.AddClickListener;
import app.editor.core.ui.masks.CollapseRunnable;
import app.editor.core.ui.masks.DeleteClickListener;
import app.masks.panel.FragmentIntRunnable;
import app.editor.core.ui.masks.ItemClickCallback;
import app.masks.panel.MasksBottomPresenter;
import app.editor.core.ui.masks.MasksBottomView;
import app.masks.panel.MasksPanelAdapter;
import app.masks.panel.PanelClickListener;
import app.masks.panel.PresenterEntryRunnable;
import app.masks.panel.PresenterRefreshRunnable;
import app.masks.panel.PresenterVisibilityRunnable;
import app.editor.core.ui.masks.RedoClickListener;
import app.editor.core.ui.masks.ScrollAnimationsListener;
import app.editor.core.ui.masks.ShowHideLayersClickListener;
import app.editor.core.ui.masks.SmoothScrollAnimationsListener;
import app.editor.core.ui.masks.UndoClickListener;
import app.masks.panel.model.MaskSpacingDecoration;
import app.masks.panel.model.PanelItem;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.List;

public class MasksBottomFragment extends MvpAppCompatFragment implements MasksBottomView {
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
        View inflate = layoutInflater.inflate(Layouts.masks_bottom_panel, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(Ids.masksRV);
        this.recyclerView = recyclerView;
        this.redoButton = (ImageButton) inflate.findViewById(Ids.redoBtn);
        this.undoButton = (ImageButton) inflate.findViewById(Ids.undoBtn);
        this.addButton = (ImageButton) inflate.findViewById(Ids.addBtn);
        this.deleteButton = (ImageButton) inflate.findViewById(Ids.deleteBtn);
        this.showHideLayersButton = (ImageButton) inflate.findViewById(Ids.showHideOtherLayersBtn);
        inflate.findViewById(Ids.leftArrowBtn).setOnClickListener(new PanelClickListener(this));
        addButton.setOnClickListener(new AddClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        redoButton.setOnClickListener(new RedoClickListener(this));
        undoButton.setOnClickListener(new UndoClickListener(this));
        showHideLayersButton.setOnClickListener(new ShowHideLayersClickListener(this));
        recyclerView.addItemDecoration(new MaskSpacingDecoration(getResources().getDimensionPixelSize(DimenIds.maskItemSpace), getResources().getDimensionPixelSize(DimenIds.expandItemSpace), getResources().getDimensionPixelSize(DimenIds.foldItemSpace)));
        return inflate;
    }

    @Override
    public void onEvent(Event event) {
        this.presenter.handleEvent(event);
    }

    @Override
    public void onBackPressed() {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter != null) {
            masksBottomPresenter.closePanel();
        } else {
            throw null;
        }
    }

    public void onLeftArrowClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter != null) {
            masksBottomPresenter.closePanel();
        } else {
            throw null;
        }
    }

    public void onAddClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter == null) {
            throw null;
        } else if (masksBottomPresenter.brushSettings.getMaskTexture() != null) {
            masksBottomPresenter.engine.queueEvent(new PresenterRefreshRunnable(masksBottomPresenter));
            masksBottomPresenter.engine.requestRender();
            masksBottomPresenter.viewState.setAddDeleteVisible(false);
        }
    }

    public void onDeleteClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter == null) {
            throw null;
        }
        BrushSettings brushSettings = masksBottomPresenter.brushSettings;
        if (brushSettings.getMaskTexture() != null) {
            masksBottomPresenter.engine.queueEvent(new PresenterEntryRunnable(masksBottomPresenter, brushSettings));
            masksBottomPresenter.engine.requestRender();
            masksBottomPresenter.viewState.setRedoUndoVisible(true);
        }
    }

    public void onRedoClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter != null) {
            masksBottomPresenter.applyBrushAction(BrushSettings.BrushAction.REDO);
        } else {
            throw null;
        }
    }

    public void onUndoClick(View view) {
        MasksBottomPresenter masksBottomPresenter = this.presenter;
        if (masksBottomPresenter != null) {
            masksBottomPresenter.applyBrushAction(BrushSettings.BrushAction.UNDO);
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
        boolean z2 = !masksBottomPresenter.brushSettings.isShowOtherLayers();
        masksBottomPresenter.brushSettings.setShowOtherLayers(z2);
        masksBottomPresenter.engine.queueEvent(new PresenterVisibilityRunnable(masksBottomPresenter, z2));
        masksBottomPresenter.engine.requestRender();
        masksBottomPresenter.viewState.setShowHideLayersIcon(z2);
        // Tells the layer list to redraw its items after visibility changes.
        masksBottomPresenter.engine.sendEvent(new SimpleEvent("updateLayerItems", "layerList"));
    }

    @Override
    public void collapseItems(int i2, int i3, PanelItem panelItem) {
        MasksPanelAdapter masksPanelAdapter = this.adapter;
        // Drops the i3 - 1 rows after the group head; with i2 = 4 and i3 = 3, rows 5 and 6 are
        // removed.
        masksPanelAdapter.items.subList(i2 + 1, i2 + i3).clear();
        // Notifies removal of the same range just cleared, so adapter data and notifications stay
        // in step.
        masksPanelAdapter.a.c(i2 + 1, i3 - 1);
        MasksPanelAdapter masksPanelAdapter2 = this.adapter;
        // The head row is replaced with the collapsed item and announced as a single-row change.
        masksPanelAdapter2.items.set(i2, panelItem);
        masksPanelAdapter2.a.a(i2, 1, null);
        // Scrolling waits on a background thread because the wait spins until item animations
        // finish.
        new Thread(new CollapseRunnable(this, i2)).start();
    }

    @Override
    public void expandItems(int i3, List<PanelItem> list) {
        MasksPanelAdapter masksPanelAdapter = this.adapter;
        // Expects a list with at least one element; an empty list fails at subList and get(0).
        List<PanelItem> subList = list.subList(1, list.size());
        masksPanelAdapter.items.addAll(i3 + 1, subList);
        // Insert notice covers exactly the rows added, starting one past the head.
        masksPanelAdapter.a.b(i3 + 1, subList.size());
        MasksPanelAdapter masksPanelAdapter2 = this.adapter;
        masksPanelAdapter2.items.set(i3, list.get(0));
        masksPanelAdapter2.a.a(i3, 1, null);
        new Thread(new FragmentIntRunnable(this, i3)).start();
    }

    /**
     * Runs off the main thread; the busy wait blocks its caller until the animator reports done.
     */
    public void scrollWhenAnimationsDone(int i2) {
        // Spins on the item animator before registering the listener.
        while (!this.recyclerView.getItemAnimator().c()) {}
        this.recyclerView.getItemAnimator().a(new ScrollAnimationsListener(this, i2));
    }

    public void smoothScrollWhenAnimationsDone(int i2) {
        // Spins on the item animator before registering the listener.
        while (!this.recyclerView.getItemAnimator().c()) {}
        this.recyclerView.getItemAnimator().a(new SmoothScrollAnimationsListener(this, i2));
    }

    @Override
    public void refresh() {
        MasksPanelAdapter masksPanelAdapter = this.adapter;
        if (masksPanelAdapter != null) {
            masksPanelAdapter.a.b();
        } else {
            throw null;
        }
    }

    public void scrollToPosition(int i2) {
        // The snap scroller aligns the target item's start with the list's start.
        RecyclerView.z smoothScroller = new SnapScroller(P());
        smoothScroller.a = i2;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.getLayoutManager().a(smoothScroller);
            return;
        }
        throw null;
    }

    @Override
    public void setAddDeleteVisible(boolean b2) {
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
    public void setRedoEnabled(boolean b2) {
        // A disabled button is dimmed to half opacity as well as made non-clickable.
        this.redoButton.setAlpha(b2 ? 1.0f : 0.5f);
        this.redoButton.setEnabled(b2);
        this.redoButton.invalidate();
    }

    @Override
    public void setRedoUndoVisible(boolean b2) {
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
    public void setShowHideLayersIcon(boolean b2) {
        this.showHideLayersButton.setImageResource(b2 ? AppIds.ic_hide_layers : AppIds.ic_all_layers);
    }

    @Override
    public void setUndoEnabled(boolean b2) {
        this.undoButton.setAlpha(b2 ? 1.0f : 0.5f);
        this.undoButton.setEnabled(b2);
        this.undoButton.invalidate();
    }

    @Override
    public void showItems(List<PanelItem> list) {
        RecyclerView recyclerView2 = this.recyclerView;
        P();
        if (recyclerView2 != null) {
            // Horizontal list, not reversed, matching the bottom panel layout.
            recyclerView2.setLayoutManager(new LinearLayoutManager(0, false));
            MasksBottomPresenter masksBottomPresenter = this.presenter;
            if (masksBottomPresenter != null) {
                // Each call builds a new adapter, so earlier adapter state is discarded.
                MasksPanelAdapter masksPanelAdapter = new MasksPanelAdapter(new ItemClickCallback(masksBottomPresenter));
                this.adapter = masksPanelAdapter;
                recyclerView2.setAdapter(masksPanelAdapter);
                MasksPanelAdapter masksPanelAdapter2 = this.adapter;
                if (masksPanelAdapter2 != null) {
                    masksPanelAdapter2.submitItems(list);
                    return;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }

    public void smoothScrollToPosition(int i2) {
        RecyclerView.z smoothScroller = new SnapScroller(P());
        smoothScroller.a = i2;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.getLayoutManager().a(smoothScroller);
            return;
        }
        throw null;
    }

    public class SnapScroller extends b.t.e.t {
        public SnapScroller(Context context) {
            super(context);
        }

        // Scroll speed in milliseconds per pixel.
        @Override
        public float a(DisplayMetrics displayMetrics) {
            // With 160 dpi this gives about 0.22 ms per pixel; denser screens scroll
            // proportionally faster per pixel.
            return 35.0f / ((float) displayMetrics.densityDpi);
        }

        // Aligns the start of the target view with the start of the box.
        @Override
        public int a(int i2, int i3, int i4, int i5, int i6) {
            // Returns the distance from the view start to the box start, so the view snaps to the
            // leading edge.
            return i4 - i2;
        }
    }
}
