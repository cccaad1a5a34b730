/*
 * Shared SimpleEvent constants, each built once at class load with a name, a group that is either
 * empty or "UI", and MAIN as thread type. Because one instance is shared, a listener can compare a
 * received event against these constants by reference.
 */
package c.g.a.events;

import c.g.a.events.core.SimpleEvent;
import c.g.a.events.core.ThreadType;

/**
 * Interface fields are implicitly public static final, but every field of Event is public and
 * non-final, so changing name, group or threadType on one of these shared instances changes it for
 * every place that posts it.
 */
public interface Events {

    /**
     * The eraser touch events have an empty group; only the grid and brush-contour events below
     * use "UI".
     */
    public static final SimpleEvent	ERASER_TOUCH_DOWN = new SimpleEvent("eraserTouchDown","", ThreadType.MAIN);
	public static final SimpleEvent	ERASER_TOUCH_UP = new SimpleEvent("eraserTouchUp","", ThreadType.MAIN);

	public static final SimpleEvent	UPDATE_GRID = new SimpleEvent("updateGrid","UI", ThreadType.MAIN);
	public static final SimpleEvent	SHOW_GRID = new SimpleEvent("showGrid","UI", ThreadType.MAIN);
	public static final SimpleEvent	HIDE_GRID = new SimpleEvent("hideGrid","UI", ThreadType.MAIN);

    public static final SimpleEvent	SHOW_BRUSH_CONTOUR = new SimpleEvent("showBrushContour","UI", ThreadType.MAIN);
	public static final SimpleEvent	HIDE_BRUSH_CONTOUR = new SimpleEvent("hideBrushContour","UI", ThreadType.MAIN);

	public static final SimpleEvent	CLOSE_APP = new SimpleEvent("closeApp","", ThreadType.MAIN);
	/**
	 * SHOW_LOADING has the same name "showLoading" as ShowLoadingEvent, which also carries a
	 * message; both have an empty group and MAIN.
	 */
	public static final SimpleEvent	SHOW_LOADING = new SimpleEvent("showLoading","", ThreadType.MAIN);
	public static final SimpleEvent	HIDE_LOADING = new SimpleEvent("hideLoading","", ThreadType.MAIN);

	public static final SimpleEvent	TURN_ON_RENDERING = new SimpleEvent("turnOnRendering","", ThreadType.MAIN);
	public static final SimpleEvent	TURN_OFF_RENDERING = new SimpleEvent("turnOffRendering","", ThreadType.MAIN);

	/**
	 * This name is written with an underscore, "unlock_all", unlike the camelCase names of the
	 * other constants.
	 */
	public static final SimpleEvent UNLOCK_ALL = new SimpleEvent("unlock_all","", ThreadType.MAIN);

	public static final SimpleEvent	VIEW_CHANGED = new SimpleEvent("viewChanged","", ThreadType.MAIN);
	public static final SimpleEvent	TOOL_CHANGED = new SimpleEvent("toolChanged","", ThreadType.MAIN);

	public static final SimpleEvent	MAIN_SCREEN_SHOWN = new SimpleEvent("mainScreenShown","", ThreadType.MAIN);
	public static final SimpleEvent	EDIT_SCREEN_OPENED = new SimpleEvent("editScreenOpened","", ThreadType.MAIN);
	public static final SimpleEvent	ENTER_CROP = new SimpleEvent("enterCrop","", ThreadType.MAIN);
	public static final SimpleEvent	CROP_READY = new SimpleEvent("cropReady","", ThreadType.MAIN);
	public static final SimpleEvent	PURCHASE_COMPLETED = new SimpleEvent("purchaseCompleted","", ThreadType.MAIN);
	public static final SimpleEvent	BEFORE_ADD_STICKER = new SimpleEvent("beforeAddSticker","", ThreadType.MAIN);

	public static final SimpleEvent	BEGIN_CHANGE = new SimpleEvent("beginChange","", ThreadType.MAIN);
	public static final SimpleEvent	END_CHANGE = new SimpleEvent("endChange","", ThreadType.MAIN);

	/**
	 * The constant names drop the E_ prefix in the event names, so E_COMMIT is named "commit" and
	 * E_BRUSH_COMMIT "brushCommit".
	 */
	public static final SimpleEvent	E_COMMIT = new SimpleEvent("commit","", ThreadType.MAIN);
	public static final SimpleEvent	E_BRUSH_COMMIT = new SimpleEvent("brushCommit","", ThreadType.MAIN);
	public static final SimpleEvent	E_ACTION_HISTORY_ENABLE = new SimpleEvent("actionHistoryEnable","", ThreadType.MAIN);
	public static final SimpleEvent	E_BRUSH_ACTION_HISTORY_ENABLE = new SimpleEvent("brushActionHistoryEnable","", ThreadType.MAIN);

}
