/*
 * Lists the commands the presenter sends to the main screen: tab button state, pager pages and the
 * current page, and the visibility of the bottom area, settings button, back button and controls
 * panel.
 */
package app.imageselection.main;

import androidx.fragment.app.Fragment;

import c.g.a.events.core.EventListener;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface MainScreenView extends MvpView, EventListener {
    void setSourceBtnActive(SourceTab sourceTab, boolean active);

    void openPage(int index);

    /**
     * selectedPage is an index into fragments.
     */
    void setPages(List<Class<? extends Fragment>> fragments, int selectedPage);

    void setBottomVisible(boolean visible);

    void setSettingsBtnVisible(boolean visible);

    void setBackBtnVisible(boolean visible);

    void setControlsPanelVisible(boolean visible);
}
