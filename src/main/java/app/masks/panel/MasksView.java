/*
 * Commands the masks presenter sends to its panel view: replacing list rows, setting the whole
 * list, and toggling the undo, redo, add/delete and layer-visibility controls. Through
 * EventListener it also carries handleMsg and handleBackPressed.
 */
package app.masks.panel;

import c.g.a.events.core.EventListener;

import com.arellomobile.mvp.MvpView;
import app.masks.panel.model.PanelItem;

import java.util.List;

public interface MasksView extends MvpView, EventListener {
    /**
     * MasksBottomPresenter passes the length count + 1, starting at the handle position minus
     * count.
     */
    void replaceItemsWithItem(int start, int length, PanelItem item);

    void replaceItemWithItems(int index, List<PanelItem> items);

    void setItems(List<PanelItem> items);

    void setRedoBtnActive(boolean active);

    void setAllLayersVisibleModeActive(boolean active);

    void refresh();

    void setUndoBtnActive(boolean active);

    void setUndoRedoVisible(boolean visible);

    void setAddDeleteBtnsVisible(boolean visible);
}
