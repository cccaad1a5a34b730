/*
 * Builds the edit screen over the canvas. It wires its buttons, stacks a pixel grid and a brush
 * outline on the canvas overlay, and places a layer list in its container on first creation. User
 * actions go out through presenter.editor: bus events through postEvent, GL work through
 * queueEvent, and the settings overlay through the fragment host. The EditScreenView methods write
 * fields on the two overlay views and invalidate them, or swap the bottom panel. Back presses are
 * routed according to which panel occupies the bottom container.
 */
package com.norvero.texta.ui.editScreen;

import android.Manifest;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;
import com.norvero.core.ui.settings.SettingsFragment;
import com.norvero.texta.R;
import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;
import com.norvero.texta.ui.layerList.LayerListFragment;

import app.brush.effect.stroke.BrushSettings;
import app.editor.AppDocument;
import app.presenters.editscreen.EditScreenView;
import app.presenters.editscreen.ClearClickListener;
import app.presenters.editscreen.CopyClickListener;
import app.presenters.editscreen.ClearCanvasClickListener;
import app.presenters.editscreen.DownloadClickListener;
import app.presenters.editscreen.EditScreenPresenter;
import app.presenters.editscreen.NoOpDialogClickListener;
import app.presenters.editscreen.PermissionCallback;
import app.presenters.editscreen.SettingsClickListener;
import c.g.a.events.RequestPermissionsEvent;
import c.g.a.events.SetBottomPanelEvent;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.SimpleEvent;
import c.g.a.events.core.ThreadType;

/**
 * The edit screen over the canvas: clear, copy, download and settings buttons, the layer list, the
 * bottom panel, and the pixel grid and brush contour drawn over the canvas.
 */
public class EditScreenFragment extends MvpAppCompatFragment implements EditScreenView {

    /**
     * Not assigned in this class; every click handler and setLayerListVisible dereference it.
     */
    public EditScreenPresenter presenter;

    public ImageButton layersBtn;
    public ImageButton eraserBtn;
    /**
     * Both overlay views are created in onCreateView, so the setters that touch them depend on the
     * view existing.
     */
    public PixelGrid pixelGrid;
    public BrushContour brushContour;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_screen, container, false);
        view.findViewById(R.id.clearBtn).setOnClickListener(new ClearClickListener(this));
        view.findViewById(R.id.copyBtn).setOnClickListener(new CopyClickListener(this));
        view.findViewById(R.id.downloadBtn).setOnClickListener(new DownloadClickListener(this));
        view.findViewById(R.id.settingsBtn).setOnClickListener(new SettingsClickListener(this));
        layersBtn = view.findViewById(R.id.layersBtn);
        // The layers and eraser buttons are kept as fields because the presenter swaps their icons
        // later.
        layersBtn.setOnClickListener(this::onLayersClick);
        eraserBtn = view.findViewById(R.id.eraserBtn);
        eraserBtn.setOnClickListener(this::onEraserClick);

        FrameLayout overlay = view.findViewById(R.id.canvasOverlay);
        // Both overlays start invisible and fill the canvas overlay; the grid is added first, so
        // the brush outline draws above it.
        pixelGrid = new PixelGrid(requireContext());
        pixelGrid.setVisibility(View.INVISIBLE);
        overlay.addView(pixelGrid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        brushContour = new BrushContour(requireContext());
        brushContour.setVisibility(View.INVISIBLE);
        overlay.addView(brushContour, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Only a first creation adds the layer list; after re-creation the child fragment manager
        // restores the earlier one.
        if (savedInstanceState == null) {
            // The layer list of the edit screen offers the text button too.
            LayerListFragment layerList = new LayerListFragment();
            Bundle args = new Bundle();
            args.putBoolean("showTextBtn", true);
            layerList.setArguments(args);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layerListContainer, layerList)
                    .commit();
        }
        return view;
    }

    public void onClearClick(View view) {
        // Clearing waits for confirmation; only the positive button's listener receives the
        // presenter.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.lossOfChanges)
                .setPositiveButton(R.string.ok, new ClearCanvasClickListener(presenter))
                .setNegativeButton(R.string.cancel, NoOpDialogClickListener.INSTANCE)
                .show();
    }

    public void onCopyClick(View view) {
        // A copy of the selected layer goes right above it (AppDocument.duplicateLayer), on the GL
        // thread; an open layer list then shows the new rows.
        AppDocument document = presenter.editor.document;
        // The null check runs on the GL thread when the task executes, not at the click, so a
        // layer cleared in between is skipped.
        Runnable copy = () -> {
            if (document.activeLayer != null) {
                document.duplicateLayer(document.activeLayer.index);
                presenter.editor.postEvent(new SimpleEvent("updateLayerItems", "layerList", ThreadType.MAIN));
            }
        };
        presenter.editor.queueEvent(copy);
        // A render is requested so the canvas shows the queued change.
        presenter.editor.glView.requestRender();
    }

    public void onDownloadClick(View view) {
        // Below Q writing to the pictures collection needs the storage permission; from Q on no
        // permission is asked and the callback runs at once.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} : null;
        presenter.editor.postEvent(new RequestPermissionsEvent(permissions, new PermissionCallback(presenter)));
    }

    public void onSettingsClick(View view) {
        presenter.editor.fragmentHost.showOverlay(new SettingsFragment());
    }

    public void onLayersClick(View view) {
        // The presenter's flag is only read here; the request goes out as an event and does not
        // change the flag.
        setLayerListVisible(!presenter.layerListOpen);
    }

    public void onEraserClick(View view) {
        // Each click builds a new panel and sends it as an event instead of placing it directly.
        presenter.editor.postEvent(new SetBottomPanelEvent(new EraserBottomFragment()));
    }

    @Override
    public void handleMsg(Event event) {
        // The screen's events go on to the presenter, the layer list and the panels registered on
        // the bus.
        EventBus.post(this, event);
    }

    @Override
    public void handleBackPressed() {
        // The panel in the bottom container decides where the press goes. When the eraser panel is
        // not in its mode, or no listed panel is shown, the press falls through to the clear
        // confirmation.
        Fragment panel = getChildFragmentManager().findFragmentById(R.id.bottomPanelContainer);
        if (panel instanceof EraserBottomFragment) {
            // In eraser mode, EraserPresenter takes the press from the bus.
            if (((EraserBottomFragment) panel).presenter.modeActive) return;
        } else if (panel instanceof MasksBottomFragment || panel instanceof ColorLayerBottomFragment) {
            // These panels go back to the eraser and the stickers panel.
            ((c.g.a.events.core.EventListener) panel).handleBackPressed();
            return;
        }
        // The crop screen behind has handed its image on, so leaving asks first, as clear does.
        onClearClick(getView());
    }

    @Override
    public void setBottomPanel(Fragment fragment) {
        // replace removes any panel already in the container. commit runs later, so
        // handleBackPressed sees the new panel only after the transaction has executed.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.bottomPanelContainer, fragment)
                .commit();
    }

    @Override
    public void setLayerListVisible(boolean visible) {
        // The event targets the layer list on the main thread, the same channel onCopyClick uses
        // to refresh its rows.
        presenter.editor.postEvent(new SimpleEvent(visible ? "showLayerList" : "hideLayerList", "layerList", ThreadType.MAIN));
    }

    @Override
    public void setLayersBtnIcon(int iconRes) {
        layersBtn.setImageResource(iconRes);
    }

    @Override
    public void setEraserBtnIcon(int iconRes) {
        eraserBtn.setImageResource(iconRes);
    }

    @Override
    public void setPixelGridVisible(boolean visible) {
        pixelGrid.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateGrid(int columns, int rows, RectF rect) {
        // The grid fields are public and take effect only after the invalidate below.
        pixelGrid.columns = columns;
        pixelGrid.rows = rows;
        pixelGrid.rect.set(rect);
        pixelGrid.invalidate();
    }

    @Override
    public void showBrushContour() {
        brushContour.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBrushContour() {
        brushContour.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setBrushContourXY(float x, float y) {
        // Each outline setter invalidates, so the next frame draws the new value.
        brushContour.x = x;
        brushContour.y = y;
        brushContour.invalidate();
    }

    @Override
    public void setBrushContourRadius(float radius) {
        brushContour.radius = radius;
        brushContour.invalidate();
    }

    @Override
    public void setBrushContourOffset(float offset) {
        brushContour.offset = offset;
        brushContour.invalidate();
    }

    @Override
    public void setBrushContourAVGColorRadius(float avgColorRadius) {
        brushContour.avgColorRadius = avgColorRadius;
        brushContour.invalidate();
    }

    @Override
    public void setBrushContourType(BrushSettings.BrushType type) {
        brushContour.type = type;
        brushContour.invalidate();
    }

    /**
     * Lines between the canvas pixels (columns x rows) over the canvas' on-screen rect; drawn only
     * where the cells are large enough to tell apart.
     */
    public static class PixelGrid extends View {
        /**
         * If either count is zero or less, nothing is drawn.
         */
        public int columns, rows;
        public final RectF rect = new RectF();
        private final Paint paint = new Paint();

        public PixelGrid(Context context) {
            super(context);
            paint.setColor(0x40FFFFFF);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (columns <= 0 || rows <= 0) {
                return;
            }
            // Example: a rect 1080px wide with 512 columns gives cells of about 2.1px, below 4, so
            // no lines are drawn; with 100 columns the cells are 10.8px and 101 vertical lines are
            // drawn.
            float cellW = rect.width() / columns, cellH = rect.height() / rows;
            if (cellW < 4 || cellH < 4) {
                return;
            }
            // The loop bound includes both outer edges, so n cells give n + 1 lines.
            for (int i = 0; i <= columns; i++) {
                float x = rect.left + i * cellW;
                canvas.drawLine(x, rect.top, x, rect.bottom, paint);
            }
            for (int j = 0; j <= rows; j++) {
                float y = rect.top + j * cellH;
                canvas.drawLine(rect.left, y, rect.right, y, paint);
            }
        }
    }

    /**
     * The eraser brush outline: a circle of the brush radius, drawn offset above the finger, and
     * for the magic brush the inner circle whose colour it samples.
     */
    public static class BrushContour extends View {
        /**
         * x and y are the finger position in view coordinates; offset is subtracted from y when
         * drawing.
         */
        public float x, y, radius, offset, avgColorRadius;
        public BrushSettings.BrushType type = BrushSettings.BrushType.SOFT;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public BrushContour(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Example: a touch at y 800 with offset 120 centres the circle at 680.
            canvas.drawCircle(x, y - offset, radius, paint);
            // avgColorRadius is drawn only for MAGIC; for the other types it is stored but not
            // shown.
            if (type == BrushSettings.BrushType.MAGIC) {
                canvas.drawCircle(x, y - offset, avgColorRadius, paint);
            }
        }
    }
}
