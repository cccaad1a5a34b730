package app.layers.list;

import c.g.a.events.core.EventListener;
import c.g.a.gesture.Layer;

/**
 * This is the view contract that LayerListViewState records and replays. It extends EventListener
 * so the presenter can forward handleMsg.
 */
public interface LayerListView extends com.arellomobile.mvp.MvpView, EventListener {

    void refreshLayerItem(int position);

    void insertLayerItem(Layer layerItem, int position);

    void setAddBtnContextMenuVisible(boolean visible);

    void hideLayerItemContextMenu();

    void removeLayerItem(int position);

    void showLayerList(java.util.List<Layer> layers);

    void hideLayerList();

    void showLayerItemContextMenu(int position);

    void refresh();

    void updateLayerItem(int position);

    void startDrag(int position);
}
