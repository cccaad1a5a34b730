/*
 * Declares the presenter's calls on its view: set the color list, mark the active position, redraw
 * one item.
 */
package colorlayer.presenter;

import java.util.List;

import c.g.a.events.core.EventListener;
import app.ui.colors.picker.ColorItem;
import com.arellomobile.mvp.MvpView;

public interface ColorLayerView extends MvpView, EventListener {
    void setColorItems(List<ColorItem> items);
    void setActiveItem(int position);
    void refreshItem(int position);
}
