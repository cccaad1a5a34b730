/*
 * Runs the layer panel: a vertical list of layers with drag reordering, a per-row context menu
 * (clone, delete, merge, show/hide, edit) and an add menu (gallery, Unsplash, text, color). The
 * presenter drives the panel through the LayerListView methods. The button listeners are built
 * with this fragment and pair with the on*Click handlers. Those handlers either queue a layer
 * runnable on presenter.screen and request a render, or navigate through presenter.fragmentHost.
 * The root starts invisible. showLayerList builds the adapter and drag helper, and hideLayerList
 * tears them down. Both menus share cancelContextMenuFrame, so showing or hiding either menu also
 * shows or hides that frame.
 */
package com.norvero.texta.ui.layerList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.gesture.Layer;
import app.imagepicker.ScreenType;
import app.imageselection.main.SourceTab;
import app.editor.FragmentHost;
import app.layers.AddColorLayerRunnable;
import app.layers.AddLayerButtonListener;
import app.layers.CancelMenuClickListener;
import app.layers.CloneLayerButtonListener;
import app.layers.DuplicateLayerRunnable;
import app.layers.PanelColorClickListener;
import app.layers.DeleteLayerButtonListener;
import app.layers.DeleteLayerRunnable;
import app.layers.PanelEditClickListener;
import app.layers.PanelGalleryClickListener;
import app.layers.LayerAdapter;
import app.layers.LayerItemDecoration;
import app.layers.LayerListPresenter;
import app.layers.LayerListView;
import app.layers.LayerItemTouchCallback;
import app.layers.LayerViewHolder;
import app.layers.HideLayerButtonListener;
import app.layers.HideLayerRunnable;
import app.layers.PanelTextClickListener;
import app.layers.UnionLayerButtonListener;
import app.layers.MergeLayerRunnable;
import app.layers.PanelUnsplashClickListener;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.texta.R;

import java.util.List;

public class LayerListFragment extends MvpAppCompatFragment implements LayerListView {

    public LayerListPresenter presenter;
    //arguments
    public boolean showTextBtn = false;

    public View editBtnShadow;
    public View editBtn;
    public RecyclerView recyclerView;
    public View layerItemContextMenu, layerItemContextMenuArrow;
    public View addBtnContextMenu, addBtnContextMenuArrow;
    public View addLayerBtn;
    public LayerAdapter layerAdapter;
    public View cancelContextMenuFrame;
    /**
     * Replaced on every showLayerList. The previous helper is detached first, so only one helper
     * handles touches on the list.
     */
    public ItemTouchHelper itemTouchHelper;

    @Override public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves the text button off.
            showTextBtn = arguments.getBoolean("showTextBtn", false);
        }
    }

    @Override public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layer_list, container, false);
        editBtn = rootView.findViewById(R.id.editBtn);
        editBtnShadow = rootView.findViewById(R.id.editBtnShadow);

        recyclerView = rootView.findViewById(R.id.layersRV);
        recyclerView.addItemDecoration(new LayerItemDecoration());

        layerItemContextMenu = rootView.findViewById(R.id.layerItemContextMenu);
        layerItemContextMenuArrow = rootView.findViewById(R.id.layerItemContextMenuArrow);
        rootView.findViewById(R.id.cloneBtn).setOnClickListener(new CloneLayerButtonListener(this));
        rootView.findViewById(R.id.deleteBtn).setOnClickListener(new DeleteLayerButtonListener(this));
        rootView.findViewById(R.id.unionBtn).setOnClickListener(new UnionLayerButtonListener(this));
        rootView.findViewById(R.id.showHideBtn).setOnClickListener(new HideLayerButtonListener(this));
        rootView.findViewById(R.id.editBtn).setOnClickListener(new PanelEditClickListener(this));

        addBtnContextMenu = rootView.findViewById(R.id.addBtnContextMenu);
        addBtnContextMenuArrow = rootView.findViewById(R.id.addBtnContextMenuArrow);

        rootView.findViewById(R.id.galleryBtn).setOnClickListener(new PanelGalleryClickListener(this));
        rootView.findViewById(R.id.unsplashBtn).setOnClickListener(new PanelUnsplashClickListener(this));
        // When the text button is off, textBtn gets no listener and is hidden together with
        // fakeTextBtn.
        if (showTextBtn) {
            rootView.findViewById(R.id.textBtn).setOnClickListener(new PanelTextClickListener(this));
        } else {
            rootView.findViewById(R.id.fakeTextBtn).setVisibility(View.GONE);
            rootView.findViewById(R.id.textBtn).setVisibility(View.GONE);
        }
        cancelContextMenuFrame = rootView.findViewById(R.id.cancelContextMenuFrame);
        cancelContextMenuFrame.setOnClickListener(new CancelMenuClickListener(this));
        addLayerBtn = rootView.findViewById(R.id.addLayerBtn);
        addLayerBtn.setOnClickListener(new AddLayerButtonListener(this));

        // The root stays hidden until showLayerList, and both menus start hidden.
        rootView.setVisibility(View.INVISIBLE);
        setAddBtnContextMenuVisible(false);
        setLayerMenuVisible(false);
        rootView.findViewById(R.id.colorBtn).setOnClickListener(new PanelColorClickListener(this));
        return rootView;
    }

    @Override public void handleMsg(Event event) {
        // Events go to the presenter, unlike the sticker and color panels, which post them to
        // EventBus.
        presenter.handleMsg(event);
    }

    @Override public void refreshLayerItem (int position) {
        LayerViewHolder holder = (LayerViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // Rebinds the holder with its own current item. It does nothing when the row is not laid
        // out.
        if (holder != null) holder.bind(holder.item);
    }

    @Override public void showLayerItemContextMenu (int position) {
        // Uses the layout position, while refreshLayerItem and startDrag look rows up by adapter
        // position.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            // Top of the row in the parent's coordinates, where the menu is placed by default.
            int offset = holder.itemView.getTop() + recyclerView.getTop();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layerItemContextMenuArrow.getLayoutParams();
            // If the menu would run past the bottom of the root view, pin it to the lowest fitting
            // top and move the arrow down by the overflow instead. For example, root height 1000, menu
            // 300, arrow 40 and offset 800 give menu top 700 and arrow margin min(100, 260) = 100.
            if (layerItemContextMenu.getHeight() + offset > requireView().getHeight()) {
                int maxTop = requireView().getHeight() - layerItemContextMenu.getHeight();
                params.topMargin = Math.min(offset - maxTop, layerItemContextMenu.getHeight() - layerItemContextMenuArrow.getHeight());
                offset = maxTop;
            } else {
                // When the menu fits, the arrow sits a fixed 5 dp below the menu top.
                params.topMargin = AppUtils.dpToPx(5);
            }
            ConstraintLayout.LayoutParams menuParams = (ConstraintLayout.LayoutParams) layerItemContextMenu.getLayoutParams();
            // The margins written here take effect through the requestLayout in
            // setLayerMenuVisible.
            menuParams.topMargin = offset;
        }
        // The menu is shown even when the row has no holder, keeping its previous margins.
        setLayerMenuVisible(true);
    }

    @Override public void showLayerList (List<Layer> layers) {
        // Each call builds a new adapter and fills it, replacing any items shown before.
        requireView().setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        layerAdapter = new LayerAdapter(presenter);
        recyclerView.setAdapter(layerAdapter);
        layerAdapter.addItems(layers);
        // The old helper is detached before the new one is attached, so repeated calls do not
        // stack drag handlers.
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = new ItemTouchHelper(new LayerItemTouchCallback(layerAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override public void hideLayerList () {
        layerAdapter = null;
        recyclerView.setAdapter(null);
        // Needs showLayerList to have run at least once, since itemTouchHelper is used without a
        // null check. With layerAdapter null, insert, remove and refresh do nothing until the next
        // showLayerList.
        itemTouchHelper.attachToRecyclerView(null);
        requireView().setVisibility(View.INVISIBLE);
    }

    /**
     * Uses GONE. Because the cancel frame is shared, hiding this menu also hides the frame while
     * the layer menu is open.
     */
    @Override public void setAddBtnContextMenuVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        addBtnContextMenu.setVisibility(visibility);
        addBtnContextMenuArrow.setVisibility(visibility);
        cancelContextMenuFrame.setVisibility(visibility);
    }

    @Override public void insertLayerItem (Layer layer, int position) {
        if (layerAdapter != null) {
            // The backing list is changed directly, then the adapter is notified. position must be
            // in 0..size.
            layerAdapter.items.add(position, layer);
            layerAdapter.notifyItemRangeInserted(position, 1);
        }
    }

    @Override public void removeLayerItem (int position) {
        if (layerAdapter != null) {
            // position must be a valid index in items, otherwise the list removal throws.
            layerAdapter.items.remove(position);
            layerAdapter.notifyItemRangeRemoved(position, 1);
        }
    }

    public final void setLayerMenuVisible(boolean visible) {
        // INVISIBLE keeps the menu laid out, so its getHeight() stays valid for the positioning in
        // showLayerItemContextMenu. The add menu uses GONE.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        layerItemContextMenu.setVisibility(visibility);
        layerItemContextMenuArrow.setVisibility(visibility);
        cancelContextMenuFrame.setVisibility(visibility);
        // Applies the topMargin values written in showLayerItemContextMenu.
        layerItemContextMenu.requestLayout();
    }



    public void onTextClick(View view) {
        // The layer list is hidden before leaving for another screen. The edit path opens the
        // text editor without hiding it.
        presenter.getViewState().hideLayerList();
        ((FragmentHost) presenter.fragmentHost).navigateTo(ScreenType.EDIT_TEXT);
    }

    /**
     * The same pattern is used for clone, delete and show/hide: close the menus, queue the layer
     * operation on presenter.screen, then ask glView to draw so the result shows.
     */
    public void onUnionClick(View view) {
        presenter.hideMenus();
        presenter.screen.queueEvent(new MergeLayerRunnable(presenter));
        presenter.screen.glView.requestRender();
    }
    public void onGalleryClick(View view) {
        presenter.getViewState().hideLayerList();
        ((FragmentHost) presenter.fragmentHost).navigateToWithArgs(ScreenType.MAIN, presenter.createArguments(SourceTab.GALLERY));
    }
    public void onUnsplashClick(View view) {
        presenter.getViewState().hideLayerList();
        ((FragmentHost) presenter.fragmentHost).navigateToWithArgs(ScreenType.MAIN, presenter.createArguments(SourceTab.UNSPLASH));
    }
    public void onCancelMenuClick(View view) {
        presenter.hideMenus();
    }

    public void onCloneClick(View view) {
        presenter.hideMenus();
        presenter.screen.queueEvent(new DuplicateLayerRunnable(presenter));
        presenter.screen.glView.requestRender();
    }
    public void onDeleteClick(View view) {
        presenter.hideMenus();
        presenter.screen.queueEvent(new DeleteLayerRunnable(presenter));
        presenter.screen.glView.requestRender();
    }
    /**
     * Opens the text editor with editTextLayer set. Unlike the other menu actions, this neither
     * hides the menus nor hides the list.
     */
    public void onEditClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("editTextLayer", true);
        ((FragmentHost) presenter.fragmentHost).navigateToWithArgs(ScreenType.EDIT_TEXT, bundle);
    }
    /**
     * Records on the presenter that the add menu is open, then shows the menu through the
     * presenter's view state rather than directly.
     */
    public void onAddLayerClick(View view) {
        presenter.addMenuShown = true;
        presenter.getViewState().setAddBtnContextMenuVisible(true);
    }
    /**
     * Unlike the other layer actions, this neither hides the menus nor calls requestRender after
     * queueing.
     */
    public void onColorClick(View view) {
        presenter.screen.queueEvent(new AddColorLayerRunnable(presenter));
    }
    public void onShowHideClick(View view) {
        presenter.hideMenus();
        presenter.screen.queueEvent(new HideLayerRunnable(presenter));
        presenter.screen.glView.requestRender();
    }

    /**
     * Needs showLayerList to have run at least once, since itemTouchHelper is used without a null
     * check.
     */
    @Override public void startDrag (int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            // Nothing happens when the row has no laid-out holder.
            itemTouchHelper.startDrag(holder);
        }
    }

    @Override public void setEditTextBtnVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        editBtn.setVisibility(visibility);
        editBtnShadow.setVisibility(visibility);
    }

    @Override public void scrollToPosition (int position) {
        // Jumps to the row without animation.
        recyclerView.scrollToPosition(position);
    }

    @Override public void updateLayerItem (int position) {
        // Passes a non-null payload into the adapter's payload bind, unlike refreshLayerItem,
        // which calls holder.bind itself. Does nothing while the list is hidden.
        if (layerAdapter != null) layerAdapter.notifyItemRangeChanged(position, 1, new Object());
    }

    @Override public void handleBackPressed() {
        // Back press only unregisters this fragment from EventBus.
        EventBus.remove(this);
    }

    @Override public void hideLayerItemContextMenu () {
        // Also hides the shared cancel frame, using INVISIBLE so the menu keeps its measured
        // height.
        setLayerMenuVisible(false);
    }
}
