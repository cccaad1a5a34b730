package app.layers;

import java.util.List;

import com.arellomobile.mvp.MvpView;
import c.g.a.events.core.EventListener;
import c.g.a.gesture.Layer;

/**
 * Extends MvpView, which the presenter's commands cast back to this type on replay, and also extends
 * EventListener.
 */
public interface LayerListView extends MvpView, EventListener {

    void showLayerList(List<Layer> layers);

    void hideLayerList();

    void showLayerItemContextMenu(int position);

    void refreshLayerItem(int position);

    void updateLayerItem(int position);

    /**
     * This method takes an insertion index, while the other item methods take a position.
     */
    void insertLayerItem(Layer layerItem, int index);

    void removeLayerItem(int position);

    void startDrag(int position);

    void scrollToPosition(int position);

    void setAddBtnContextMenuVisible(boolean visible);

    void setEditTextBtnVisible(boolean visible);

    void hideLayerItemContextMenu();

}
