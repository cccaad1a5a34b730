package app.brush.effect.stroke;

import android.view.MotionEvent;

import app.main.EditorApi;
import app.main.Gesture;
import app.decor.ViewChangedEvent;
import app.geometry.EraserTouchUpEvent;
import app.geometry.EraserTouchMoveEvent;
import app.geometry.EraserTouchDownEvent;
import app.model2.Transform;
import app.brush.effect.TargetedEffect;
import c.g.a.events.Events;
import c.g.a.events.SetBrushContourXYEvent;
import c.g.a.gesture.Layer;
import gfx.math.Mat4;
import gfx.math.Vec2;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Touch handler for erasing that also pans and zooms the view with two fingers. Stroke changes are
 * applied through the target's drag status followed by eraserEffect.handleState.
 */
public class EraserTool extends TargetedEffect<BrushSettings> {
	public float lastSpan = 1;
	public Gesture.GestureState touchMode = Gesture.GestureState.NONE;
	public Vec2 lastPoint = new Vec2();
	public Vec2 currentPoint = new Vec2();
	public Vec2 lastMidPoint = new Vec2();
	public Vec2 currentMidPoint = new Vec2();
	public boolean moved = false;
	public long downTime;
	public Mat4 matrix = Mat4.identity();
	
	public BrushRenderer eraserEffect;
	
	public EraserTool(EditorApi editor) {
		super(editor);
		// Looked up once by name, so an effect registered under a different key leaves this null
		// and every stroke call fails.
		eraserEffect = (BrushRenderer) editor.getEffectRegistry().effects.get("eraserEffect");
	}
	
	public void startStroke(float x, float y) {
		target.setDragStatus(BrushSettings.DragStatus.START);
		Vec2 cp = target.getNextPoint();
		
		cp.x = x;
		cp.y = y;
		
		// Only the next point is set on START; the last point is left as the previous stroke left
		// it.
		eraserEffect.handleState(target);
	}
	
	public void moveStroke(float x1, float y1, float x2, float y2) {
		target.setDragStatus(BrushSettings.DragStatus.MOVE);
		Vec2 l = target.getLastPoint();
		Vec2 n = target.getNextPoint();
		
		l.x = x1;
		l.y = y1;
		n.x = x2;
		n.y = y2;
		
		eraserEffect.handleState(target);
	}
	
	public void finishStroke(boolean peck, float x, float y) {
		// A peck gets a zero-length MOVE at the lift point before END, so the tap leaves a dot
		// (the moves of its first 100 ms were ignored).
		if (peck) {
			target.setDragStatus(BrushSettings.DragStatus.MOVE);
			Vec2 l = target.getLastPoint();
			Vec2 n = target.getNextPoint();
			
			
			l.x = x;
			l.y = y;
			n.x = x;
			n.y = y;
			
			eraserEffect.handleState(target);
		}
		
		target.setDragStatus(BrushSettings.DragStatus.END);
		eraserEffect.handleState(target);
	}
	
	public void endStroke() {
		target.setDragStatus(BrushSettings.DragStatus.END);
		eraserEffect.handleState(target);
	}
	
	public void zoomAndPan(float scaleStep, float dx, float dy, float focusX, float focusY) {
		Transform view = editor.getViewTransform();
		
		float minS = 0.05f;
		float maxS = 35f;
		// Clamps the step so the resulting scale stays within 0.05 to 35. For example, scale 30
		// with step 2 becomes step 35/30, about 1.17.
		if (view.scale * scaleStep > maxS) {
			scaleStep = maxS / view.scale;
		}
		if (view.scale * scaleStep < minS) {
			scaleStep = minS / view.scale;
		}
		
		// pan
		view.x += dx;
		view.y += dy;
		
		// zoom
		view.scale(scaleStep);
		// Scaling the offset, then translating by (1-scaleStep)*focus, keeps the focus point fixed
		// on screen. With scaleStep 2, focus 100 and offset 0, the offset becomes -100, so a screen
		// point at 100 still maps to world 50.
		view.x *= scaleStep;
		view.y *= scaleStep;
		view.translate((1-scaleStep) * focusX, (1-scaleStep) * focusY);
		
		editor.postEvent(Events.VIEW_CHANGED);
		EventBus.getDefault().post(new ViewChangedEvent());
	}
	
	@Override
	public void onTouchDown(MotionEvent event) {
		touchMode = Gesture.GestureState.DRAG;
		moved = false;
		downTime = System.currentTimeMillis();
		
		mapEventToWorld(event, lastPoint);
		
		// Stroke work is queued on the editor rather than run here, so the target changes on the
		// thread that runs the queue.
		editor.queueEvent(new StartStrokeRunnable(this, lastPoint.x, lastPoint.y));
		
		editor.requestRender();
		
		editor.postEvent(Events.ERASER_TOUCH_DOWN);
		
		EventBus.getDefault().post(new EraserTouchDownEvent());
	}
	
	public final void mapEventToWorld(MotionEvent event, Vec2 out) {
		float x = event.getX();
		float y = event.getY();
		
		// pan
		Transform view = editor.getViewTransform();
		
		Layer layer = target.owner;
		
		// The brush offset is a fraction of MAX_DISTANCE and moves the touch point vertically, so
		// the erased spot sits away from the finger.
		float off = (Float) target.getValue(BrushSettings.BrushProperty.BRUSH_OFFSET) * BrushSettings.MAX_DISTANCE;
		
		out.x = x;
		out.y = y;
		out.subtract(view.x, view.y + off);
		
		// zoom
		out.divide(view.scale);
		
		// map into the layer's own rotated and scaled space
		if (layer.touchable) {
			Transform layerOffset = layer.offset;
			float dx = layerOffset.x;
			float dy = layerOffset.y;
			
			matrix.reset();
			// Moves into layer space: undo the layer offset, undo its rotation, recenter on the
			// scaled layer centre, then divide by the layer scale.
			matrix.translate(layer.width*layerOffset.scale/2, layer.height*layerOffset.scale/2, 0);
			matrix.rotate(-layerOffset.rotation, 0, 0, 1);
			matrix.translate(-dx, -dy, 0);
			matrix.transform(out);
			
			out.divide(layerOffset.scale);
		}
	}
	
	@Override
	public void onTouchMove(MotionEvent event) {
		switch (touchMode) {
			case DRAG:
				// ignore moves right after touch down
				if (moved || System.currentTimeMillis() - downTime >= 100) {
					moved = true;
					editor.postEvent(new SetBrushContourXYEvent(event.getX(), event.getY()));
					
					EventBus.getDefault().post(new EraserTouchMoveEvent(event.getX(), event.getY()));
				} else {
					break;
				}
				
				mapEventToWorld(event, currentPoint);
				
				// Moves under one world unit are dropped, and lastPoint is not advanced, so small
				// moves accumulate until they cross the threshold.
				if (lastPoint.distanceTo(currentPoint) < 1) {
					break;
				}
				
				editor.queueEvent(new MoveStrokeRunnable(this, lastPoint.x, lastPoint.y, currentPoint.x, currentPoint.y));
				
				editor.requestRender();
				
				lastPoint.set(currentPoint);
				break;
			case ZOOM:
				float dis = AppUtils.pointerDistance(event);
				computeMidpoint(event, currentMidPoint);
				
				float mx = currentMidPoint.x - lastMidPoint.x;
				float my = currentMidPoint.y - lastMidPoint.y;
				
				lastMidPoint.set(currentMidPoint);
				
				float ds = 1;
				// Spans of 10 or less leave ds at 1, so pan still applies but zoom does not.
				// lastSpan holds the last span, making ds a relative step, e.g. 220/200 = 1.1.
				if (dis > 10) {
					ds = dis / lastSpan;
					lastSpan = dis;
				}

				editor.queueEvent(new ZoomAndPanRunnable(this, ds, mx, my, currentMidPoint.x, currentMidPoint.y));
				
				editor.requestRender();
				break;
		}
	}
	
	/**
	 * Overwrites lastPoint and currentPoint with the raw screen positions of pointers 0 and 1, so
	 * these fields are screen coordinates during a zoom.
	 */
	public final void computeMidpoint(MotionEvent event, Vec2 out) {
		currentPoint.x = event.getX(0);
		currentPoint.y = event.getY(0);
		lastPoint.x = event.getX(1);
		lastPoint.y = event.getY(1);
		
		out.x = (currentPoint.x + lastPoint.x) / 2;
		out.y = (currentPoint.y + lastPoint.y) / 2;
	}
	
	@Override
	public void onPointerDown(MotionEvent event) {
		try {
			computeMidpoint(event, lastMidPoint);
	
			lastSpan = AppUtils.pointerDistance(event);
	
			touchMode = Gesture.GestureState.ZOOM;
			
			// A stroke already in progress is ended when a second finger lands, so zooming does
			// not erase.
			if (target.getDragStatus() != BrushSettings.DragStatus.NONE) {
				editor.queueEvent(new EndStrokeRunnable(this));
			}
			
			editor.requestRender();
		} catch (Exception e) {
			touchMode = Gesture.GestureState.NONE;
		}
	}
	
	@Override
	public void onPointerUp(MotionEvent event) {
		touchMode = Gesture.GestureState.NONE;
	}
	
	@Override
	public void onTouchUp(MotionEvent event) {
		if (touchMode == Gesture.GestureState.DRAG) {
			// A lift within 200 ms of touch down is reported as a peck.
			boolean peck = System.currentTimeMillis() - downTime < 200;
			
			editor.queueEvent(new FinishStrokeRunnable(this, peck, lastPoint.x, lastPoint.y));
			
			editor.postEvent(Events.ERASER_TOUCH_UP);
			
			EventBus.getDefault().post(new EraserTouchUpEvent());
		}
		
		editor.requestRender();
	}
}
