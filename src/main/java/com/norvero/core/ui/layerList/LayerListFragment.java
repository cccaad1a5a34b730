/*
 * Layer panel for the editor: a vertical list of layers with drag reordering, a per-layer context
 * menu for clone, delete, merge and show/hide, and an add menu for gallery, Unsplash and an
 * optional text button. The view starts invisible; the presenter shows it with showLayerList,
 * which builds a fresh adapter and touch helper, and hides it with hideLayerList, which drops
 * them. The per-item update methods edit adapter.items and notify the list, and they do nothing
 * while no adapter exists. Layer actions hide the menus, queue a runnable on presenter.editor and
 * request a render; add-menu actions hide the list and navigate through presenter.fragmentHost.
 */
package com.norvero.core.ui.layerList;

import app.util.AppUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.gesture.Layer;
import app.imagepicker.ScreenType;
import app.imageselection.main.SourceTab;
import app.layers.list.DeleteButtonClickListener;
import app.layers.list.UnsplashButtonClickListener;
import app.layers.list.DuplicateLayerRunnable;
import app.layers.list.DeleteLayerRunnable;
import app.layers.list.UnionButtonClickListener;
import app.layers.list.LayerItemSpacing;
import app.layers.list.LayerItemTouchCallback;
import app.layers.list.LayerItemViewHolder;
import app.layers.list.ShowHideButtonClickListener;
import app.layers.list.LayerListAdapter;
import app.layers.list.CancelMenuClickListener;
import app.layers.list.CloneButtonClickListener;
import app.layers.list.LayerListPresenter;
import app.layers.list.LayerListView;
import app.layers.list.AddLayerButtonClickListener;
import app.layers.list.GalleryButtonClickListener;
import app.layers.list.TextButtonClickListener;
import app.layers.list.HideLayerRunnable;
import app.layers.list.MergeLayerRunnable;
import app.editor.FragmentHost;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.norvero.texta.R;

import java.util.List;

public class LayerListFragment 
extends MvpAppCompatFragment
implements LayerListView {

    /**
     * Shown and hidden together with its arrow and the shared cancel frame.
     */
    public View layerItemContextMenu;
    public View layerItemContextMenuArrow;

    public View addBtnContextMenu;
    public View addBtnContextMenuArrow;
    public RecyclerView layersList;

    public View addLayerButton;
    /**
     * Full-area frame shared by both menus; a click on it hides the menus through the presenter.
     */
    public View cancelContextMenuFrame;
    /**
     * Null while the list is hidden; the per-item methods check it before editing items.
     */
    public LayerListAdapter adapter;
    @InjectPresenter
    public LayerListPresenter presenter;

    /**
     * Replaced by each showLayerList; the previous helper is detached first so two helpers never
     * handle the list at once.
     */
    public ItemTouchHelper touchHelper;

    /**
     * Registers this fragment with the EventBus; received events reach handleMsg, which passes
     * them to the presenter.
     */
    public void subscribeToEvents() {
        EventBus.register(this);
    }

    /**
     * Set in onCreate from the arguments, which runs before onCreateView reads it.
     */
    public boolean showTextBtn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            showTextBtn = args.getBoolean("showTextBtn", false);
        }
    }

    public final void setItemContextMenuVisible(boolean visible) {
        // INVISIBLE, unlike GONE in the add menu, keeps the item menu laid out, so its height is
        // known when showLayerItemContextMenu positions it.
        int v = visible ? View.VISIBLE : View.INVISIBLE;
        layerItemContextMenu.setVisibility(v);
        layerItemContextMenuArrow.setVisibility(v);
        cancelContextMenuFrame.setVisibility(v);
        // Re-layout makes the margins set by showLayerItemContextMenu take effect.
        layerItemContextMenu.requestLayout();
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
        addBtnContextMenu.setVisibility(v);
        addBtnContextMenuArrow.setVisibility(v);
        cancelContextMenuFrame.setVisibility(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, 
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        View v = inflater.inflate(R.layout.layer_list, container, false);
        layersList = v.findViewById(R.id.layersRV);
        // Each button hands clicks back to this fragment through a listener object.
        layersList.addItemDecoration(new LayerItemSpacing());

        layerItemContextMenu = v.findViewById(R.id.layerItemContextMenu);
        layerItemContextMenuArrow = v.findViewById(R.id.layerItemContextMenuArrow);

        v.findViewById(R.id.cloneBtn)
                .setOnClickListener(new CloneButtonClickListener(this));
        v.findViewById(R.id.deleteBtn)
                .setOnClickListener(new DeleteButtonClickListener(this));
        v.findViewById(R.id.unionBtn)
                .setOnClickListener(new UnionButtonClickListener(this));
        v.findViewById(R.id.showHideBtn)
                .setOnClickListener(new ShowHideButtonClickListener(this));

        addBtnContextMenu = v.findViewById(R.id.addBtnContextMenu);
        addBtnContextMenuArrow = v.findViewById(R.id.addBtnContextMenuArrow);

        v.findViewById(R.id.galleryBtn)
                .setOnClickListener(new GalleryButtonClickListener(this));
        v.findViewById(R.id.unsplashBtn)
                .setOnClickListener(new UnsplashButtonClickListener(this));
        // The text button is wired only when allowed; otherwise it and fakeTextBtn are both
        // removed from layout.
        if (showTextBtn) {
            v.findViewById(R.id.textBtn)
                    .setOnClickListener(new TextButtonClickListener(this));
        }
        else {
            v.findViewById(R.id.fakeTextBtn).setVisibility(View.GONE);
            v.findViewById(R.id.textBtn).setVisibility(View.GONE);
        }

        cancelContextMenuFrame = v.findViewById(R.id.cancelContextMenuFrame);
        cancelContextMenuFrame.setOnClickListener(new CancelMenuClickListener(this));
        addLayerButton = v.findViewById(R.id.addLayerBtn);
        addLayerButton.setOnClickListener(new AddLayerButtonClickListener(this));

        // The whole panel stays hidden until showLayerList, and both menus start closed.
        v.setVisibility(View.INVISIBLE);
        setAddBtnContextMenuVisible(false);
        setItemContextMenuVisible(false);
        return v;
    }

    @Override
    public void refresh() {
        // Nothing happens while the list is hidden.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshLayerItem(int index) {
        // Rebinds only an on-screen holder, using its own layer and no adapter notification;
        // holders off screen are bound normally when they scroll into view.
        LayerItemViewHolder vh = (LayerItemViewHolder)layersList
                .findViewHolderForAdapterPosition(index);
        if (vh != null) {
            vh.bind(vh.layer);
        }
    }

    @Override
    public void updateLayerItem(int index) {
        if (adapter != null) {
            // A non-null payload marks the change as partial, so RecyclerView can keep the
            // existing holder rather than swapping in a new one.
            adapter.notifyItemRangeChanged(index, 1, new Object());
        }
    }

    @Override
    public void insertLayerItem(Layer layer, int index) {
        if (adapter != null) {
            // index must lie in 0..size, and in removeLayerItem in 0..size-1, or the list throws
            // IndexOutOfBoundsException.
            adapter.items.add(index, layer);
            adapter.notifyItemRangeInserted(index, 1);
        }
    }

    @Override
    public void removeLayerItem(int index) {
        if (adapter != null) {
            adapter.items.remove(index);
            adapter.notifyItemRangeRemoved(index, 1);
        }
    }

    @Override
    public void showLayerList(List<Layer> layers) {
        // requireView throws if the view has not been created yet.
        requireView().setVisibility(View.VISIBLE);
        layersList.setLayoutManager(new LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        ));

        // Each show builds a new adapter from the presenter and loads the given layers into it.
        adapter = new LayerListAdapter(presenter);
        layersList.setAdapter(adapter);
        adapter.addItems(layers);
        // Detaching the old helper stops it from also reacting to touches on the list.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        LayerItemTouchCallback callback = new LayerItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(layersList);
    }

    @Override
    public void hideLayerList() {
        // Requires showLayerList to have run first, because touchHelper is otherwise null.
        adapter = null;
        layersList.setAdapter(null);
        touchHelper.attachToRecyclerView(null);
        requireView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLayerItemContextMenu(int layerIndex) {
        // Uses the layout position; if that item is not on screen, only the visibility changes and
        // the menu keeps its last margins.
        final RecyclerView.ViewHolder vh = layersList.findViewHolderForLayoutPosition(layerIndex);
        if (vh != null) {
            final View itemView = vh.itemView;
            // Worked example with a 1000 px view, a 300 px menu and a 40 px arrow: layerTop 800
            // gives 1100 > 1000, so menuTop is 700 and the arrow margin is min(100, 260) = 100; at
            // layerTop 990 it is min(290, 260) = 260, holding the arrow at the menu's bottom edge.
            int layerTop = itemView.getTop() + layersList.getTop();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)layerItemContextMenuArrow.getLayoutParams();
            // если контекстное меню вылазит за пределы приложения
            if (layerTop + layerItemContextMenu.getHeight() > requireView().getHeight()) {
                // смещаем меню вверх
                int menuTop = requireView().getHeight() - layerItemContextMenu.getHeight();
                params.topMargin = Math.min(
                    layerTop - menuTop,
                    layerItemContextMenu.getHeight() - layerItemContextMenuArrow.getHeight()
                );
                layerTop = menuTop; 
            }
            else {
                // When the menu fits, the arrow sits a fixed 5 dp below the menu top, which is
                // aligned with the item.
                params.topMargin = AppUtils.dpToPx(5);
            }
            ConstraintLayout.LayoutParams menuParams = (ConstraintLayout.LayoutParams)layerItemContextMenu.getLayoutParams();
            // Margins are written directly; the requestLayout in setItemContextMenuVisible applies
            // them.
            menuParams.topMargin = layerTop;
        }

        setItemContextMenuVisible(true);
    }

    @Override
    public void hideLayerItemContextMenu() {
        setItemContextMenuVisible(false);
    }

    @Override
    public void startDrag(int layerIndex) {
        // Uses the adapter position; a drag starts only when that item has a holder on screen.
        RecyclerView.ViewHolder vh = layersList.findViewHolderForAdapterPosition(layerIndex);
        if (vh != null) {
            touchHelper.startDrag(vh);
        }
    }

    public void onGalleryBtnClick(View v) {
        // The list is hidden before navigating to the MAIN screen with presenter-made arguments
        // for the gallery tab; the Unsplash handler below does the same for its tab.
        presenter.getViewState().hideLayerList();
        ((FragmentHost) presenter.fragmentHost).navigateToWithArgs(ScreenType.MAIN, presenter.createArguments(SourceTab.GALLERY));
    }

    public void onUnsplashBtnClick(View v) {
        presenter.getViewState().hideLayerList();
        ((FragmentHost) presenter.fragmentHost).navigateToWithArgs(ScreenType.MAIN, presenter.createArguments(SourceTab.UNSPLASH));
    }

    public void onTextBtnClick(View v) {
        presenter.getViewState().hideLayerList();
        ((FragmentHost) presenter.fragmentHost).navigateTo(ScreenType.EDIT_TEXT);
    }

    public void onCloneClick(View v) {
        // Menus close before the edit is queued, so the menu never refers to a layer that the edit
        // changes.
        presenter.hideMenus();
        // Layer edits are queued on the editor and applied on the next render, which requestRender
        // then asks for.
        presenter.editor.queueEvent(new DuplicateLayerRunnable(presenter));
        presenter.editor.requestRender();
    }

    public void onDeleteClick(View v) {
        presenter.hideMenus();
        // Same hide, queue and render sequence as cloning, here with the delete runnable; merge
        // and show/hide below follow it too.
        presenter.editor.queueEvent(new DeleteLayerRunnable(presenter));
        presenter.editor.requestRender();
    }

    public void onUnionClick(View v) {
        presenter.hideMenus();
        presenter.editor.queueEvent(new MergeLayerRunnable(presenter));
        presenter.editor.requestRender();
    }

    public void onShowHideClick(View v) {
        presenter.hideMenus();
        presenter.editor.queueEvent(new HideLayerRunnable(presenter));
        presenter.editor.requestRender();
    }

    public void onCancelClick(View v) {
        presenter.hideMenus();
    }

    public void onAddLayerClick(View v) {
        // The presenter's flag records that the add menu is open before the view-state command
        // shows it.
        presenter.addMenuShown = true;
        presenter.getViewState().setAddBtnContextMenuVisible(true);
    }

    @Override
    public void handleMsg(Event event) {
        // All bus events are handled by the presenter.
        presenter.handleMsg(event);
    }
}
