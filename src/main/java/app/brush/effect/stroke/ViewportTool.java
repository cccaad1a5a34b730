/*
 * Lets one finger drag, and two fingers scale and rotate, the target's mask position. A drag maps
 * each touch through the view transform and, for a touchable layer, into the layer's rotated and
 * scaled space, then queues the world-space delta on the editor. Two fingers queue a relative
 * scale step and an angle change, both worked out from the two tracked pointer ids. gestureState
 * picks the path onTouchMove takes: touch down sets DRAG, a second pointer sets ZOOM_ROTATE, and
 * any lift or failure resets it to NONE. Neither path starts when the target has no mask position.
 */
package app.brush.effect.stroke;

import android.view.MotionEvent;

import app.main.EditorApi;
import app.main.Gesture;
import app.model2.Transform;
import app.brush.effect.TargetedEffect;
import c.g.a.gesture.Layer;
import gfx.math.Mat4;
import gfx.math.Vec2;
import app.util.AppUtils;

public class ViewportTool extends TargetedEffect<BrushSettings> {
	public Gesture.GestureState gestureState = Gesture.GestureState.NONE;
	
	/**
	 * Pointer ids rather than indices, so findPointerIndex finds the same fingers even after other
	 * pointers land or lift.
	 */
	public int pointerId1 = -1;
	public int pointerId2 = -1;
	
	public Vec2 point1 = new Vec2();
	public Vec2 point2 = new Vec2();
	
	public float lastSpan = 1;
	public Vec2 lastPoint = new Vec2();
	public Vec2 currentPoint = new Vec2();
	
	public Vec2 tempMidPoint = new Vec2();
	public Mat4 transformMatrix = Mat4.identity();
	
	public ViewportTool(EditorApi editor) {
		super(editor);
	}
	
	public void panBy(float dx, float dy) {
		Transform maskPosition = target.getMaskPosition();
		
		maskPosition.x += dx;
		maskPosition.y += dy;
	}
	
	/**
	 * Screen to world is subtract the view offset, then divide by the view scale. With view x 20,
	 * scale 2 and a touch at x 120, out.x becomes 50. Unlike the eraser's mapping, no brush offset
	 * is subtracted here.
	 */
	public final void mapEventToWorld(MotionEvent event, Vec2 out) {
		float x = event.getX();
		float y = event.getY();
		
		Transform view = editor.getViewTransform();
		Layer layer = target.owner;
		
		out.x = x;
		out.y = y;
		out.subtract(view.x, view.y);
		
		// zoom
		out.divide(view.scale);
		
		// map into the layer's own rotated and scaled space
		if (layer.touchable) {
			Transform layerOffset = layer.offset;
			float dx = layerOffset.x;
			float dy = layerOffset.y;
			
			transformMatrix.reset();
			transformMatrix.translate(layer.width*layerOffset.scale/2, layer.height*layerOffset.scale/2, 0);
			transformMatrix.rotate(-layerOffset.rotation, 0, 0, 1);
			transformMatrix.translate(-dx, -dy, 0);
			transformMatrix.transform(out);
			
			out.divide(layerOffset.scale);
		}
	}
	
	public void zoomRotate(float scale, float rotation) {
		Transform maskPosition = target.getMaskPosition();
		
		maskPosition.scale(scale);
		maskPosition.rotate(-rotation);
	}
	
	@Override
	public void onTouchDown(MotionEvent event) {
		Transform maskPosition = target.getMaskPosition();
		
		// With no mask position the state stays NONE, so the moves that follow do nothing.
		if (maskPosition == null) {
			gestureState = Gesture.GestureState.NONE;
		} else {
			gestureState = Gesture.GestureState.DRAG;
			pointerId1 = event.getPointerId(event.getActionIndex());
			
			// lastPoint starts in world space here, so the first drag delta is measured from the
			// touch-down point.
			mapEventToWorld(event, lastPoint);
		}
	}
	
	@Override
	public void onTouchMove(MotionEvent event) {
		switch (gestureState) {
		case DRAG:
			mapEventToWorld(event, currentPoint);
			
			// Sub-unit moves are skipped without updating lastPoint, so slow drags accumulate
			// rather than being lost.
			if (lastPoint.distanceTo(currentPoint) < 1) {
				break;
			}
			
			float dx = currentPoint.x - lastPoint.x;
			float dy = currentPoint.y - lastPoint.y;
			editor.queueEvent(new MoveRunnable(this, dx, dy));
			
			lastPoint.set(currentPoint);
			
			editor.requestRender();
			break;
		case ZOOM_ROTATE:
			float dis = AppUtils.pointerDistance(event);
			
			Vec2 point1 = new Vec2(
					event.getX(event.findPointerIndex(pointerId1)), event.getY(event.findPointerIndex(pointerId1)));
			Vec2 point2 = new Vec2(
					event.getX(event.findPointerIndex(pointerId2)), event.getY(event.findPointerIndex(pointerId2)));
			// The angle is measured from the previous pair, held in the fields, to the new pair in
			// the locals. The fields are only updated at the end of this case, so each rot is
			// relative to the event before.
			float rot = AppUtils.pointerAngle(this.point2.x, this.point2.y, this.point1.x, this.point1.y, point2.x, point2.y, point1.x, point1.y);
			
			boolean rotate = false;
			boolean zoom = false;
			float ds = 1;
			
			// Spans of 10 or less keep ds at 1. Otherwise ds is relative to the last span, e.g.
			// 220/200 = 1.1.
			if (dis > 10) {
				ds = dis / lastSpan;
				lastSpan = dis;
				zoom = true;
			}
			
			if (Math.abs(rot) > 0.2f) {
				rotate = true;
			}
			
			// Once either test passes, ds and rot are both passed as they stand, so a rot under
			// 0.2 rides along with a zoom step.
			if (zoom || rotate) {
				editor.queueEvent(new ScaleRunnable(this, ds, rot));
				editor.requestRender();
			}
			
			this.point1 = point1;
			this.point2 = point2;
			break;
		}
	}
	
	/**
	 * Overwrites currentPoint and lastPoint with the raw pointer 0 and 1 positions as
	 * scratch space.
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
		Transform maskPosition = target.getMaskPosition();
		
		if (maskPosition == null) {
			gestureState = Gesture.GestureState.NONE;
		} else {
			try {
				computeMidpoint(event, tempMidPoint);
				
				pointerId2 = event.getPointerId(event.getActionIndex());
				point1 = new Vec2(
						event.getX(event.findPointerIndex(pointerId1)), event.getY(event.findPointerIndex(pointerId1)));
				point2 = new Vec2(
						event.getX(event.findPointerIndex(pointerId2)), event.getY(event.findPointerIndex(pointerId2)));
				lastSpan = AppUtils.pointerDistance(event);
				gestureState = Gesture.GestureState.ZOOM_ROTATE;
			} catch (Exception e) {
				gestureState = Gesture.GestureState.NONE;
			}
		}
	}
	
	@Override
	public void onPointerUp(MotionEvent event) {
		// Lifting either finger ends the gesture, and the remaining finger does not resume
		// dragging until a new touch down.
		gestureState = Gesture.GestureState.NONE;
	}
	
	@Override
	public void onTouchUp(MotionEvent event) {
		gestureState = Gesture.GestureState.NONE;
	}
}
