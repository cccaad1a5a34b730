package com.norvero.core.ui.layerList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.t.e.n;

import app.photo.core.FragmentHostApi;
import app.photo.core.LayoutIds;
import app.photo.core.ViewIds;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.gesture.Layer;
import app.imagepicker.ScreenType;
import app.imageselection.main.SourceTab;
import app.layers.list.AddButtonClickListener;
import app.layers.list.ClearButtonClickListener;
import app.photo.core.ui.layerlist.CloneLayerTask;
import app.photo.core.ui.layerlist.DeleteLayerTask;
import app.layers.list.HeaderClickListener;
import app.layers.list.LayerItemSpacing;
import app.layers.list.LayerItemTouchCallback;
import app.layers.list.LayerItemViewHolder;
import app.layers.list.LayerListActionClickListener;
import app.layers.list.LayerListAdapter;
import app.layers.list.LayerListExtraClickListener;
import app.layers.list.LayerListPickClickListener;
import app.layers.list.LayerListPresenter;
import app.layers.list.LayerListView2;
import app.layers.list.MenuButtonClickListener;
import app.layers.list.RemoveButtonClickListener;
import app.layers.list.SettingsButtonClickListener;
import app.photo.core.ui.layerlist.ToggleLayerVisibilityTask;
import app.photo.core.ui.layerlist.UnionLayerTask;
import app.editor.FragmentHost;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

/**
 * Layer panel with a per-layer context menu, an add-layer menu and drag reordering; the root view
 * starts hidden until showLayerList is called.
 */
public class LayerListFragment 
extends MvpAppCompatFragment
implements LayerListView2 {

    public View layerItemContextMenu;
    public View layerItemContextMenuArrow;

    public View addBtnContextMenu;
    public View addBtnContextMenuArrow;
    public RecyclerView layersList;

    public View addLayerButton;
    public View cancelContextMenuFrame;
    public LayerListAdapter adapter;
    @InjectPresenter
    public LayerListPresenter presenter;

    public n touchHelper;

    @Override
    public void subscribeToEvents() {
        EventBus.register(this);
    }

    public boolean showTextBtn = false;

    /**
     * Reads showTextBtn here because onCreateView uses it later to decide whether the text button
     * is wired up or hidden.
     */
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        Bundle args = this.g_4;
        if (args != null) {
            showTextBtn = args.getBoolean("showTextBtn", false);
        }
    }

    public final void setItemContextMenuVisible(boolean visible) {
        // INVISIBLE keeps the menu's size, which showLayerItemContextMenu reads when it places the
        // menu.
        int v = visible ? View.VISIBLE : View.INVISIBLE;
        layerItemContextMenu.setVisibility(v);
        layerItemContextMenuArrow.setVisibility(v);
        cancelContextMenuFrame.setVisibility(v);
        layerItemContextMenu.requestLayout();
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        // The add menu uses GONE, unlike the item menu, which stays INVISIBLE.
        int v = visible ? View.VISIBLE : View.GONE;
        addBtnContextMenu.setVisibility(v);
        addBtnContextMenuArrow.setVisibility(v);
        // Both menus share the cancel frame; hiding one menu also hides the frame under the other.
        cancelContextMenuFrame.setVisibility(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, 
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.layer_list, container, false);
        layersList = v.findViewById(ViewIds.layersRV);
        // Each button hands clicks back to this fragment through a listener object; the listener
        // class names do not match the buttons they are set on, so check the listener before
        // rewiring.
        layersList.addItemDecoration(new LayerItemSpacing());

        layerItemContextMenu = v.findViewById(ViewIds.layerItemContextMenu);
        layerItemContextMenuArrow = v.findViewById(ViewIds.layerItemContextMenuArrow);

        ImageView showBtnIcon = v.findViewById(ViewIds.showHideIcon);

        v.findViewById(ViewIds.cloneBtn)
                .setOnClickListener(new LayerListPickClickListener(this));
        v.findViewById(ViewIds.deleteBtn)
                .setOnClickListener(new AddButtonClickListener(this));
        v.findViewById(ViewIds.unionBtn)
                .setOnClickListener(new HeaderClickListener(this));
        v.findViewById(ViewIds.showHideBtn)
                .setOnClickListener(new LayerListActionClickListener(this));

        addBtnContextMenu = v.findViewById(ViewIds.addBtnContextMenu);
        addBtnContextMenuArrow = v.findViewById(ViewIds.addBtnContextMenuArrow);

        v.findViewById(ViewIds.galleryBtn)
                .setOnClickListener(new RemoveButtonClickListener(this));
        v.findViewById(ViewIds.unsplashBtn)
                .setOnClickListener(new ClearButtonClickListener(this));
        // Without the text option, both the real and the fake text buttons are removed from the
        // layout.
        if (showTextBtn) {
            v.findViewById(ViewIds.textBtn)
                    .setOnClickListener(new SettingsButtonClickListener(this));
        }
        else {
            v.findViewById(ViewIds.fakeTextBtn).setVisibility(View.GONE);
            v.findViewById(ViewIds.textBtn).setVisibility(View.GONE);
        }

        cancelContextMenuFrame = v.findViewById(ViewIds.cancelContextMenuFrame);
        cancelContextMenuFrame.setOnClickListener(new LayerListExtraClickListener(this));
        addLayerButton = v.findViewById(ViewIds.addLayerBtn);
        addLayerButton.setOnClickListener(new MenuButtonClickListener(this));

        // Starts hidden with both menus closed; showLayerList makes the panel visible.
        v.setVisibility(View.INVISIBLE);
        setAddBtnContextMenuVisible(false);
        setItemContextMenuVisible(false);
        return v;
    }

    @Override
    public void refresh() {
        // Every adapter call is skipped while the list is hidden, because hideLayerList sets
        // adapter to null.
        if (adapter != null) {
            adapter.a.b();
        }
    }

    @Override
    public void refreshLayerItem(int index) {
        // Rebinds a visible row straight away; rows that are off screen get bound when they scroll
        // back in.
        LayerItemViewHolder vh = (LayerItemViewHolder)layersList
                .findViewHolderForAdapterPosition(index);
        if (vh != null) {
            vh.bind(vh.layer);
        }
    }

    @Override
    public void updateLayerItem(int index) {
        if (adapter != null) {
            // The non-null payload marks a partial change, so the row is rebound without being
            // replaced.
            adapter.a.a(index, 1, new Object());
        }
    }

    @Override
    public void insertLayerItem(Layer layer, int index) {
        if (adapter != null) {
            // Items and notifications must move together; indices are positions in the adapter
            // list.
            adapter.items.add(index, layer);
            adapter.a.b(index, 1);
        }
    }

    @Override
    public void removeLayerItem(int index) {
        if (adapter != null) {
            adapter.items.remove(index);
            adapter.a.c(index, 1);
        }
    }

    @Override
    public void showLayerList(List<Layer> layers) {
        H.setVisibility(View.VISIBLE);
        P();
        layersList.setLayoutManager(new LinearLayoutManager(
            LinearLayoutManager.VERTICAL,
            false
        ));

        adapter = new LayerListAdapter(presenter);
        layersList.setAdapter(adapter);
        adapter.addItems(layers);
        // Detaches the old touch helper before creating a new one, so gestures are not handled
        // twice.
        if (touchHelper != null) {
            touchHelper.a((RecyclerView) null);
        }
        LayerItemTouchCallback callback = new LayerItemTouchCallback(adapter);
        touchHelper = new n(callback);
        touchHelper.a(layersList);
    }

    @Override
    public void hideLayerList() {
        adapter = null;
        layersList.setAdapter(null);
        // Needs showLayerList to have run first, since touchHelper is only set there.
        touchHelper.a((RecyclerView) null);
        H.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLayerItemContextMenu(int layerIndex) {
        final RecyclerView.ViewHolder vh = layersList.findViewHolderForLayoutPosition(layerIndex);
        if (vh != null) {
            final View itemView = vh.itemView;
            // Row top in the parent's coordinates: the row's offset inside the list plus the
            // list's own top.
            int layerTop = itemView.getTop() + layersList.getTop();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)layerItemContextMenuArrow.getLayoutParams();
            // если контекстное меню вылазит за пределы приложения
            if (layerTop + layerItemContextMenu.getHeight() > H.getHeight()) {
                // смещаем меню вверх
                int menuTop = H.getHeight() - layerItemContextMenu.getHeight();
                params.topMargin = Math.min(
                    layerTop - menuTop,
                    layerItemContextMenu.getHeight() - layerItemContextMenuArrow.getHeight()
                );
                layerTop = menuTop; 
            }
            else {
                params.topMargin = c.d.a.a.c.n.p.b(5);
            }
            ConstraintLayout.LayoutParams menuParams = (ConstraintLayout.LayoutParams)layerItemContextMenu.getLayoutParams();
            // When the row is not laid out, the menu keeps its last position but is still shown.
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
        RecyclerView.ViewHolder vh = layersList.findViewHolderForAdapterPosition(layerIndex);
        if (vh != null) {
            // Drag is started by hand, so the row must be visible; otherwise nothing happens.
            touchHelper.b(vh);
        }
    }

    public void onGalleryBtnClick(View v) {
        LayerListPresenter layerPresenter = presenter;
        // Each of these handlers hides the layer list before opening another screen.
        layerPresenter.e_4.hideLayerList();
        FragmentHostApi host = layerPresenter.fragmentHost;
        ScreenType screen = ScreenType.IMAGE_SELECTION;
        Bundle args = layerPresenter.createImageSelectionArgs(SourceTab.GALLERY);
        ((FragmentHost) host).openScreen(screen, args);
    }

    public void onUnsplashBtnClick(View v) {
        LayerListPresenter layerPresenter = presenter;
        layerPresenter.e_4.hideLayerList();
        FragmentHostApi host = layerPresenter.fragmentHost;
        ScreenType screen = ScreenType.IMAGE_SELECTION;
        Bundle args = layerPresenter.createImageSelectionArgs(SourceTab.UNSPLASH);
        ((FragmentHost) host).openScreen(screen, args);
    }

    public void onTextBtnClick(View v) {
        LayerListPresenter layerPresenter = presenter;
        layerPresenter.e_4.hideLayerList();
        FragmentHostApi host = layerPresenter.fragmentHost;
        ScreenType screen = ScreenType.TEXT;
        ((FragmentHost) host).openScreenWithoutArgs(screen);
    }

    public void onCloneClick(View v) {
        LayerListPresenter layerPresenter = presenter;
        layerPresenter.closeContextMenus();
        // Layer edits are queued on the editor and applied on the next update, which requestUpdate
        // then asks for.
        layerPresenter.editor.enqueue(new CloneLayerTask(layerPresenter));
        layerPresenter.editor.requestUpdate();
    }

    public void onDeleteClick(View v) {
        LayerListPresenter layerPresenter = presenter;
        layerPresenter.closeContextMenus();
        layerPresenter.editor.enqueue(new DeleteLayerTask(layerPresenter));
        layerPresenter.editor.requestUpdate();
    }

    public void onUnionClick(View v) {
        LayerListPresenter layerPresenter = presenter;
        layerPresenter.closeContextMenus();
        layerPresenter.editor.enqueue(new UnionLayerTask(layerPresenter));
        layerPresenter.editor.requestUpdate();
    }

    public void onShowHideClick(View v) {
        LayerListPresenter layerPresenter = presenter;
        layerPresenter.closeContextMenus();
        layerPresenter.editor.enqueue(new ToggleLayerVisibilityTask(layerPresenter));
        layerPresenter.editor.requestUpdate();
    }

    public void onCancelClick(View v) {
        presenter.closeContextMenus();
    }

    public void onAddLayerClick(View v) {
        LayerListPresenter layerPresenter = presenter;
        // The presenter's flag is set before the view is told, so both agree on the menu state.
        layerPresenter.addMenuVisible = true;
        layerPresenter.e_4.setAddBtnContextMenuVisible(true);
    }

    @Override
    public void onEvent(Event event) {
        presenter.onBusEvent(event);
    }
}
