/*
 * Drives a horizontal strip of mask items and the undo, redo, add, delete and layer-visibility
 * buttons around it. onCreateView gives each button a listener object that holds this fragment.
 * The add, delete and show/hide taps queue a runnable on the presenter's editor with queueEvent,
 * call requestRender, and then update the view through the presenter's getViewState. setItems must
 * run before the replace methods, because they edit the adapter that setItems creates. The replace
 * methods fold a group of rows into one or expand one row into a group, send matching adapter
 * notifications, and then start a background thread with a scroll runnable for the affected
 * position.
 */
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
    /**
     * Each on...Click handler and handleBackPressed checks this field first and throws
     * NullPointerException through throw null when it is missing, instead of quietly skipping the
     * action.
     */
    public MasksBottomPresenter presenter;
    public RecyclerView recyclerView;
    /**
     * Created in setItems. The replace methods edit its public items list directly, so every edit
     * must be paired with the matching notify call or rows and positions drift apart.
     */
    public MasksPanelAdapter adapter;
    public ImageButton redoButton;
    public ImageButton undoButton;
    public ImageButton addButton;
    public ImageButton deleteButton;
    public ImageButton showHideLayersButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.masks_bottom_panel, container, false);
        this.recyclerView = root.findViewById(R.id.masksRV);
        this.redoButton = root.findViewById(R.id.redoBtn);
        this.undoButton = root.findViewById(R.id.undoBtn);
        this.addButton = root.findViewById(R.id.addBtn);
        this.deleteButton = root.findViewById(R.id.deleteBtn);
        this.showHideLayersButton = root.findViewById(R.id.showHideOtherLayersBtn);
        root.findViewById(R.id.leftArrowBtn).setOnClickListener(new MasksLeftArrowClickListener(this));
        addButton.setOnClickListener(new MasksAddClickListener(this));
        deleteButton.setOnClickListener(new MasksDeleteClickListener(this));
        redoButton.setOnClickListener(new MasksRedoClickListener(this));
        undoButton.setOnClickListener(new MasksUndoClickListener(this));
        showHideLayersButton.setOnClickListener(new MasksShowHideLayersClickListener(this));
        // The three spacings are read from resources in pixels, once per view creation: the gap
        // between items plus separate gaps named for expanded and folded items.
        recyclerView.addItemDecoration(new MaskSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.maskItemSpace), getResources().getDimensionPixelSize(R.dimen.expandItemSpace), getResources().getDimensionPixelSize(R.dimen.foldItemSpace)));
        return root;
    }

    @Override
    public void handleMsg(Event event) {
        // Forwards the event unchanged. Unlike the click handlers, it has no explicit null check,
        // so a missing presenter fails on the call itself.
        this.presenter.handleMsg(event);
    }

    @Override
    public void handleBackPressed() {
        // The system back press and the left arrow do the same thing: both ask the presenter to
        // show the eraser panel.
        if (presenter != null) {
            presenter.showEraserPanel();
        } else {
            throw null;
        }
    }

    public void onLeftArrowClick(View view) {
        if (presenter != null) {
            presenter.showEraserPanel();
        } else {
            throw null;
        }
    }

    public void onAddClick(View view) {
        if (presenter == null) {
            throw null;
        } else if (presenter.brush.getMaskTexture() != null) {
            presenter.editor.queueEvent(new PresenterClearMaskRunnable(presenter));
            presenter.editor.requestRender();
            presenter.getViewState().setAddDeleteBtnsVisible(false);
        }
    }

    public void onDeleteClick(View view) {
        if (presenter == null) {
            throw null;
        }
        BrushSettings brushSettings = presenter.brush;
        // As with add, a tap without a mask texture is ignored. Otherwise the texture-mask
        // runnable is queued with the current brush settings, a frame is requested, and undo/redo
        // are made visible.
        if (brushSettings.getMaskTexture() != null) {
            presenter.editor.queueEvent(new PresenterTextureMaskRunnable(presenter, brushSettings));
            presenter.editor.requestRender();
            presenter.getViewState().setUndoRedoVisible(true);
        }
    }

    public void onRedoClick(View view) {
        if (presenter != null) {
            // Undo and redo go through queueBrushAction on the presenter instead of queueing a
            // runnable here.
            presenter.queueBrushAction(BrushSettings.BrushAction.REDO);
        } else {
            throw null;
        }
    }

    public void onUndoClick(View view) {
        if (presenter != null) {
            presenter.queueBrushAction(BrushSettings.BrushAction.UNDO);
        } else {
            throw null;
        }
    }

    public void onShowHideLayersClick(View view) {
        if (presenter == null) {
            throw null;
        }
        // Inverts the current flag: if other layers are shown now, the tap hides them. The new
        // value is written to the brush before the runnable is queued. The same value also drives
        // the button icon and precedes the event asking the layer list to update its items.
        boolean show = !presenter.brush.isShowOtherLayers();
        presenter.brush.setShowOtherLayers(show);
        presenter.editor.queueEvent(new PresenterVisibilityRunnable(presenter, show));
        presenter.editor.requestRender();
        presenter.getViewState().setAllLayersVisibleModeActive(show);
        presenter.editor.postEvent(new SimpleEvent("updateLayerItems", "layerList"));
    }

    @Override
    public void replaceItemsWithItem(int start, int length, PanelItem panelItem) {
        // Drops the length - 1 rows after the group head; with start = 4 and length = 3, rows 5
        // and 6 are removed.
        adapter.items.subList(start + 1, start + length).clear();
        // Removal is reported before the head row is replaced, so adapter positions match the list
        // at each step. With start 4 and length 3, two removals are reported from position 5. A
        // length of 1 removes nothing and only refreshes the head row.
        adapter.notifyItemRangeRemoved(start + 1, length - 1);
        adapter.items.set(start, panelItem);
        adapter.notifyItemRangeChanged(start, 1, null);
        // A new thread is started on every call, with the head position as the scroll target.
        new Thread(new MasksScrollRunnable(this, start)).start();
    }

    @Override
    public void replaceItemWithItems(int index, List<PanelItem> list) {
        // The first element replaces the row at index, and the rest are inserted after it. For
        // index 2 and four items, three rows go in at positions 3 to 5 and row 2 becomes the first
        // item. The list must hold at least one item or subList throws.
        List<PanelItem> subList = list.subList(1, list.size());
        adapter.items.addAll(index + 1, subList);
        adapter.notifyItemRangeInserted(index + 1, subList.size());
        adapter.items.set(index, list.get(0));
        adapter.notifyItemRangeChanged(index, 1, null);
        new Thread(new MasksExpandScrollRunnable(this, index)).start();
    }

    public void scrollWhenAnimationsDone(int position) {
        // Spins on the item animator before registering the listener.
        while (!this.recyclerView.getItemAnimator().isRunning()) {}
        // ItemAnimator.isRunning with a listener calls that listener as soon as the current
        // animations finish, or right away if none are running.
        this.recyclerView.getItemAnimator().isRunning(new MasksAnimationEndListener(this, position));
    }

    public void smoothScrollWhenAnimationsDone(int position) {
        // Spins on the item animator before registering the listener.
        while (!this.recyclerView.getItemAnimator().isRunning()) {}
        // Works the same as scrollWhenAnimationsDone, but hands the position to the smooth-scroll
        // end listener.
        this.recyclerView.getItemAnimator().isRunning(new MasksSmoothAnimationEndListener(this, position));
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            // Rebinds every row at once, without the per-range animations the replace methods get.
            adapter.notifyDataSetChanged();
        } else {
            throw null;
        }
    }

    public void scrollToPosition(int position) {
        // SnapScroller puts the target item's start at the start of the strip, not at whichever
        // edge is nearest.
        RecyclerView.SmoothScroller smoothScroller = new SnapScroller(requireContext());
        smoothScroller.setTargetPosition(position);
        if (recyclerView != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            return;
        }
        throw null;
    }

    @Override
    public void setAddDeleteBtnsVisible(boolean visible) {
        int addVisibility;
        // Add and delete always share one visibility.
        int deleteVisibility = View.GONE;
        if (visible) {
            addVisibility = View.VISIBLE;
        } else {
            addVisibility = View.GONE;
        }
        // Add and delete are always shown or hidden together.
        this.addButton.setVisibility(addVisibility);
        if (visible) {
            deleteVisibility = View.VISIBLE;
        }
        this.deleteButton.setVisibility(deleteVisibility);
    }

    @Override
    public void setRedoBtnActive(boolean active) {
        // An inactive button is dimmed to half opacity and disabled, so taps on it do nothing.
        // invalidate forces a redraw with the new alpha.
        this.redoButton.setAlpha(active ? 1.0f : 0.5f);
        this.redoButton.setEnabled(active);
        this.redoButton.invalidate();
    }

    @Override
    public void setUndoRedoVisible(boolean visible) {
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // Undo and redo always share one visibility.
        this.undoButton.setVisibility(visibility);
        this.redoButton.setVisibility(visibility);
    }

    @Override
    public void setAllLayersVisibleModeActive(boolean active) {
        this.showHideLayersButton.setImageResource(active ? R.drawable.ic_hide_layers : R.drawable.ic_all_layers);
    }

    @Override
    public void setUndoBtnActive(boolean active) {
        // Mirrors setRedoBtnActive: half opacity and disabled while inactive.
        this.undoButton.setAlpha(active ? 1.0f : 0.5f);
        this.undoButton.setEnabled(active);
        this.undoButton.invalidate();
    }

    @Override
    public void setItems(List<PanelItem> list) {
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // method fails before touching the view.
        requireContext();
        if (recyclerView != null) {
            // Each call builds a new layout manager and a new adapter. setItems therefore replaces
            // the whole list rather than appending to the old one.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            if (presenter != null) {
                this.adapter = new MasksPanelAdapter(new MasksItemClickListener(presenter));
                recyclerView.setAdapter(adapter);
                if (adapter != null) {
                    adapter.addItems(list);
                    return;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }

    public void smoothScrollToPosition(int position) {
        // Uses the same SnapScroller setup as scrollToPosition, so both land the target at the
        // start of the strip.
        RecyclerView.SmoothScroller smoothScroller = new SnapScroller(requireContext());
        smoothScroller.setTargetPosition(position);
        if (recyclerView != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            return;
        }
        throw null;
    }

    /**
     * Smooth scroller used by both scroll methods. It always aligns the target to the start and
     * scrolls at a rate fixed per inch of screen.
     */
    public class SnapScroller extends LinearSmoothScroller {
        public SnapScroller(Context context) {
            super(context);
        }

        // Scroll speed in milliseconds per pixel.
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The rate is 35 ms per inch, converted by screen density. At 420 dpi each pixel takes
            // about 0.083 ms, so a 1000 px scroll takes about 83 ms.
            return 35.0f / displayMetrics.densityDpi;
        }

        // Aligns the start of the target view with the start of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and the box end. For a view starting at 300 in a box starting
            // at 0, it returns -300, the offset that moves the view's start onto the box's start.
            return boxStart - viewStart;
        }
    }
}
