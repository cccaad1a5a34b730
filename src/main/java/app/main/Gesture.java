/*
 * Base for touch handlers bound to an editor: subclasses receive every MotionEvent phase,
 * first-pointer down, move and up, plus extra pointers going down and up, while GestureState names
 * the drag and zoom modes.
 */
package app.main;

import android.view.MotionEvent;

public abstract class Gesture {
	public enum GestureState {NONE, DRAG, ZOOM_ROTATE, ZOOM}

	public EditorApi editor;

	public Gesture(EditorApi editor) {
		this.editor = editor;
	}

	public abstract void onTouchDown(MotionEvent e);

	public abstract void onTouchMove(MotionEvent e);

	public abstract void onTouchUp(MotionEvent e);

	public abstract void onPointerDown(MotionEvent e);

	public abstract void onPointerUp(MotionEvent e);
}
