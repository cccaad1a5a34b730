/*
 * Edit-screen presenter: it turns events received from the app's event bus into calls on the
 * EditScreenView state, and it runs screen actions such as clearing the canvas and toggling the
 * pixel grid. The constructor reads the shared editor, its document and its settings once. To
 * change grid visibility it queues a GridFilterTask on the editor and requests a render.
 * updateGrid recomputes the canvas's on-screen rectangle from the renderer's view transform.
 * onFirstViewAttach does the bus registration and the one-time setup of the bottom panel, the
 * brush contour and the first-run hints.
 */
package app.presenters.editscreen;

import android.content.DialogInterface;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;

import app.editor.AppDocument;
import app.ClearCanvasTask;
import app.editor.EditorScreen;
import app.editor.FragmentHost;
import app.main.AppSettings;
import c.g.a.events.Events;
import c.g.a.events.SetBottomPanelEvent;
import c.g.a.events.SetBrushContourAvgColorRadiusEvent;
import c.g.a.events.SetBrushContourOffsetEvent;
import c.g.a.events.SetBrushContourRadiusEvent;
import c.g.a.events.SetBrushContourTypeEvent;
import c.g.a.events.SetBrushContourXYEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;
import app.model2.Transform;
import app.imagepicker.ScreenType;

import com.norvero.core.ui.tipFragment.TipFragment;
import app.di.AppComponentImpl;
import app.main.AppHolder;
import com.norvero.texta.R;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;
import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;

public class EditScreenPresenter extends com.arellomobile.mvp.MvpPresenter<EditScreenView> implements EventListener {
    /**
     * True while the layer list is shown. The showLayerList and hideLayerList events and the
     * first-attach auto-open set it, and each of them also sets the matching layers button icon.
     */
    public boolean layerListOpen = false;
    public boolean tipPending = false;

    public void setPixelGridFilter(boolean gridVisible) {
        // Inverted: with the grid visible the canvas' pixels are drawn without linear filtering.
        this.document.setLinearFilter(!gridVisible);
    }


    /**
     * Called from the clear-confirmation dialog through ClearCanvasClickListener; the dialog and
     * button index are not read. The clear itself runs as a task queued on the editor. Meanwhile
     * the gesture's layer is dropped and a render is requested at once, navigation goes to the
     * main screen, and the back stack is emptied after that navigation.
     */
    public void clearCanvas(DialogInterface dialogInterface, int which) {
        if (this.editor == null) {
            throw null;
        }
        this.editor.queueEvent(new ClearCanvasTask(this.editor));
        this.editor.gesture.layer = null;
        this.editor.glView.requestRender();
        FragmentHost fragmentHost = this.editor.fragmentHost;
        fragmentHost.navigateTo(ScreenType.MAIN);
        fragmentHost.backStack.clear();
    }


    public void saveIfGranted(boolean granted) {
        // Runs once the storage permission is answered (PermissionCallback): saves the picture
        // when it was granted.
        if (granted) {
            this.editor.saveImage();
        }
    }

    /**
     * Set once in the constructor; document and settings are taken from this same editor, so all
     * three belong to one editor.
     */
    public EditorScreen editor;
    public AppDocument document;
    public AppSettings settings;

    /**
     * Needs AppHolder.component to be an AppComponentImpl whose getEditor returns an EditorScreen;
     * a null editor makes the document read throw NullPointerException.
     */
    public EditScreenPresenter() {
        new Handler();
        this.editor = (EditorScreen) ((AppComponentImpl) AppHolder.component).getEditor();
        this.document = this.editor.document;
        this.settings = this.editor.getSettings();
    }

    @Override
    public void handleMsg(Event event) {
        // Step one maps the event name to a code; 65535 is the char value of -1, meaning no name
        // matched, and the second switch ignores it.
        char c = 65535;
        switch (event.name) {
            case "setBrushContourType":
                c = 8;
                break;
            case "hideGrid":
                c = 4;
                break;
            case "hideLayerList":
                c = 1;
                break;
            case "setBrushContourARadius":
                c = 12;
                break;
            case "showGrid":
                c = 3;
                break;
            case "updateGrid":
                c = 5;
                break;
            case "showBrushContour":
                c = 6;
                break;
            case "hideBrushContour":
                c = 7;
                break;
            case "setBottomPanel":
                c = 2;
                break;
            case "setBrushContourOffset":
                c = 11;
                break;
            case "setBrushContourRadius":
                c = 10;
                break;
            case "setBrushContourXY":
                c = 9;
                break;
            case "showLayerList":
                c = 0;
                break;
            default:
                break;
        }
        // Step two acts on the code. For example, "setBrushContourXY" gives 9, so the event is
        // cast to SetBrushContourXYEvent and its x and y go to the view. Each cast assumes the
        // event's class matches its name; otherwise it throws ClassCastException.
        switch (c) {
            case 0:
                // The flag and the layers icon change together, so the button always shows the
                // list's current state.
                this.layerListOpen = true;
                getViewState().setLayersBtnIcon(R.drawable.ic_layers_active);
                return;
            case 1:
                this.layerListOpen = false;
                getViewState().setLayersBtnIcon(R.drawable.ic_layers_inactive);
                return;
            case 2:
                getViewState().setBottomPanel(((SetBottomPanelEvent) event).fragment);
                return;
            case 3:
                // The show and hide grid events set the pixel grid, not the layer list flags.
                setGridVisible(true);
                return;
            case 4:
                setGridVisible(false);
                return;
            case 5:
                updateGrid();
                return;
            case 6:
                getViewState().showBrushContour();
                return;
            case 7:
                getViewState().hideBrushContour();
                return;
            case 8:
                getViewState().setBrushContourType(((SetBrushContourTypeEvent) event).type);
                return;
            case 9:
                SetBrushContourXYEvent setBrushContourXYEvent = (SetBrushContourXYEvent) event;
                getViewState().setBrushContourXY(setBrushContourXYEvent.x, setBrushContourXYEvent.y);
                return;
            case 10:
                getViewState().setBrushContourRadius(((SetBrushContourRadiusEvent) event).radius);
                return;
            case 11:
                getViewState().setBrushContourOffset(((SetBrushContourOffsetEvent) event).offset);
                return;
            case 12:
                getViewState().setBrushContourAVGColorRadius(((SetBrushContourAvgColorRadiusEvent) event).radius);
                return;
            default:
                return;
        }
    }


    /**
     * Registers on the app's c.g.a.events.core bus, which is not the greenrobot EventBus that
     * MainPresenter unregisters the editor from.
     */
    public void registerOnBus() {
        EventBus.register(this);
    }

    @Override
    public void onFirstViewAttach() {
        // Registers for the screen's events before anything is sent.
        registerOnBus();
        this.editor.sendEvent(Events.EDIT_SCREEN_OPENED);
        // Back from a text mask (the masks panel keeps viewport mode for it), the masks panel shows it.
        getViewState().setBottomPanel(editor.viewportMode ? new MasksBottomFragment() : new StickersBottomFragment());
        // The brush contour starts hidden and centred in the view; for example, a 1080 by 1920
        // view puts it at (540, 960).
        getViewState().hideBrushContour();
        getViewState().setBrushContourXY(this.editor.renderer.viewWidth / 2.0f, this.editor.renderer.viewHeight / 2.0f);
        // One-shot flag: the setting is set back to false after use, so the layer list opens by
        // itself only on an attach that finds it true.
        if (this.settings.getBoolean("autoOpenLayerList")) {
            getViewState().setLayerListVisible(true);
            this.layerListOpen = true;
            getViewState().setLayersBtnIcon(R.drawable.ic_layers_active);
            this.settings.putBoolean("autoOpenLayerList", false);
        }
        // Same one-shot pattern for the add-button tip, shown as a TipFragment whose arguments
        // carry the tip_1 layout.
        if (this.settings.getBoolean("showAddBtnTip")) {
            Bundle bundle = new Bundle();
            bundle.putInt("tipLayout", R.layout.tip_1);
            TipFragment tipFragment = new TipFragment();
            tipFragment.setArguments(bundle);
            this.editor.fragmentHost.setTipFragment(tipFragment);
            this.settings.putBoolean("showAddBtnTip", false);
        }
    }

    /**
     * Queues a GridFilterTask holding this presenter and the flag, then requests a render so the
     * editor redraws. Bounds are refreshed only when showing, and before the view is told to show
     * the grid, so the view already has current bounds; hiding skips the refresh.
     */
    public final void setGridVisible(boolean visible) {
        this.editor.queueEvent(new GridFilterTask(this, visible));
        this.editor.glView.requestRender();
        if (visible) {
            updateGrid();
        }
        getViewState().setPixelGridVisible(visible);
    }



    /**
     * Sends the document's on-screen bounds, the view's pan plus the size times its zoom.
     */
    public final void updateGrid() {
        Transform view = this.editor.renderer.viewTransform;
        // Width and height go to the view unscaled, alongside the scaled rectangle.
        int width = this.document.canvasWidth;
        int height = this.document.canvasHeight;
        float x = view.x;
        float y = view.y;
        float scale = view.scale;
        // E.g. 100x50 at zoom 2 with pan (10,20) gives a rect from (10,20) to (210,120).
        RectF rectF = new RectF(x, y, (width * scale) + x, (height * scale) + y);
        getViewState().updateGrid(width, height, rectF);
    }
}
