/*
 * Contract for the edit screen's view: brush contour visibility, type, size, offset and position,
 * the eraser and layers button icons, pixel grid and layer list visibility, the bottom panel
 * fragment and grid layout. EditScreenViewState records each call and replays it when a view
 * attaches, so implementations receive these calls again.
 */
package app.presenters.editscreen;

import android.graphics.RectF;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;

import app.brush.effect.stroke.BrushSettings;
import c.g.a.events.core.EventListener;

/**
 * View side of the edit screen. Because it extends EventListener, every implementation
 * must also handle the listener's callbacks.
 */
public interface EditScreenView extends MvpView, EventListener {
	void hideBrushContour();

	void setBrushContourAVGColorRadius(float avgColorRadius);

	void setBrushContourOffset(float offset);

	void setBrushContourRadius(float radius);

	void setBrushContourType(BrushSettings.BrushType type);

	void setBrushContourXY(float x, float y);

	void setEraserBtnIcon(int iconRes);

	void setPixelGridVisible(boolean visible);

	void setBottomPanel(Fragment fragment);

	void setLayerListVisible(boolean visible);

	void setLayersBtnIcon(int iconRes);

	void showBrushContour();

	/**
	 * The rect arrives as given; EditScreenViewState keeps this same instance in its recorded
	 * command and passes it again on replay.
	 */
	void updateGrid(int columns, int rows, RectF rect);
}
