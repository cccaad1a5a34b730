/*
 * Converts a touch stream into layer edits. onTouchDown arms a one-finger drag, and onPointerDown
 * switches to two-finger zoom and rotate. onTouchMove turns each move into a TranslateRunnable or
 * a ScaleAndRotateRunnable, and onTouchUp treats a press shorter than 200 ms as a tap and
 * hit-tests the layers. Edits are queued on the editor rather than applied here, so translate,
 * scaleAndRotate and selectLayer run later and read the layer field at that time. The state field
 * carries the mode between callbacks, and the down, move and touch-up callbacks do nothing while
 * layer is null.
 */
package c.g.a.gesture;

import android.view.MotionEvent;

import app.util.AppUtils;
import app.editor.AppDocument;
import app.main.EditorApi;
import app.main.Gesture;
import gfx.math.Mat4;
import gfx.math.Vec2;
import app.model2.Transform;

/**
 * Turns touches into drag, pinch-zoom and rotate, and tap-select on the current layer, queueing
 * every change through the editor.
 */
public class GestureHandler extends Gesture {
    /**
     * Raw screen position of the first tracked finger at the last two-finger event; with
     * secondPoint it is the reference pair for the next angle delta.
     */
    public Vec2 firstPoint = new Vec2();
    /**
     * Finger spread at the last applied zoom step; each step's factor is measured against it, not
     * against the spread when the pinch began.
     */
    public float lastDistance = 1.0f;
    public Layer layer;
    public Vec2 midPoint = new Vec2();
    /**
     * Scratch point: in a drag it holds the current position in canvas units, and computeMidpoint
     * overwrites it with raw pointer 0.
     */
    public Vec2 pointerOne = new Vec2();
    public int pointerId1 = -1;
    public int pointerId2 = -1;
    /**
     * In a drag, the last position that was queued as a translation, so moves under one unit add
     * up until they pass the threshold; computeMidpoint overwrites it with raw pointer 1.
     */
    public Vec2 pointerTwo = new Vec2();
    public Vec2 secondPoint = new Vec2();
    public Gesture.GestureState state = Gesture.GestureState.NONE;
    /**
     * Wall-clock time of the last down event on a non-null layer; onTouchUp compares against it to
     * tell a tap from a drag.
     */
    public long downTime;

    public GestureHandler(EditorApi editor) {
        super(editor);
    }

    /**
     * Runs from a queued TranslateRunnable and adds the canvas-unit delta to the layer offset.
     */
    public void translate(float dx, float dy) {
        this.layer.offset.x += dx;
        this.layer.offset.y += dy;
    }

    public void selectLayer(int index) {
        editor.getLayerHost().activateLayer(index);
    }

    /**
     * A drag starts only on a touchable layer. It stores the finger id so zoom can find this
     * finger later, and it stores the start point in pointerTwo as the drag reference. A
     * non-touchable layer leaves the state NONE.
     */
    @Override
    public void onTouchDown(MotionEvent motionEvent) {
        if (this.layer != null) {
            downTime = System.currentTimeMillis();
            if (this.layer.touchable) {
                this.state = Gesture.GestureState.DRAG;
                this.pointerId1 = motionEvent.getPointerId(motionEvent.getActionIndex());
                setPointFromEvent(motionEvent, this.pointerTwo);
                return;
            }
            this.state = Gesture.GestureState.NONE;
        }
    }

    /**
     * Maps the event's first pointer from screen to canvas units by removing the view offset and
     * dividing by the view scale; x 300 with offset 100 and scale 2 gives 100.
     */
    public final void setPointFromEvent(MotionEvent motionEvent, Vec2 point) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        Transform viewTransform = this.editor.getViewTransform();
        point.x = x;
        point.y = y;
        point.subtract(viewTransform.x, viewTransform.y);
        point.divide(viewTransform.scale);
    }

    /**
     * Runs from a queued ScaleAndRotateRunnable: multiplies the layer's scale by the factor and
     * rotates by the negated angle.
     */
    public void scaleAndRotate(float scaleDelta, float angleDelta) {
        this.layer.offset.scale(scaleDelta);
        this.layer.offset.rotate(-angleDelta);
    }

    /**
     * In zoom-rotate mode both fingers are looked up by their saved ids; in drag mode only the
     * first pointer is read, in canvas units.
     */
    @Override
    public void onTouchMove(MotionEvent motionEvent) {
        boolean scaled;
        float scaleFactor;
        boolean rotated;
        if (this.layer != null) {
            int ordinal = this.state.ordinal();
            if (ordinal != Gesture.GestureState.DRAG.ordinal()) {
                if (ordinal == Gesture.GestureState.ZOOM_ROTATE.ordinal()) {
                    float distance = AppUtils.pointerDistance(motionEvent);
                    Vec2 newFirst = new Vec2(motionEvent.getX(motionEvent.findPointerIndex(this.pointerId1)), motionEvent.getY(motionEvent.findPointerIndex(this.pointerId1)));
                    Vec2 newSecond = new Vec2(motionEvent.getX(motionEvent.findPointerIndex(this.pointerId2)), motionEvent.getY(motionEvent.findPointerIndex(this.pointerId2)));
                    // Angle change between the previous and current finger pairs; the reference
                    // pair is replaced on every event below, so each delta covers one event only.
                    float angleDelta = AppUtils.pointerAngle(this.secondPoint.x, this.secondPoint.y, this.firstPoint.x, this.firstPoint.y, newSecond.x, newSecond.y, newFirst.x, newFirst.y);
                    // Scale applies only when the fingers are more than 10 pixels apart; a spread
                    // going from 200 to 250 gives factor 1.25, and 250 becomes the new
                    // lastDistance.
                    if (distance > 10.0f) {
                        scaled = true;
                        scaleFactor = distance / this.lastDistance;
                        this.lastDistance = distance;
                    } else {
                        scaled = false;
                        scaleFactor = 1.0f;
                    }
                    if (Math.abs(angleDelta) > 0.2f) {
                        rotated = true;
                    } else {
                        rotated = false;
                    }
                    // Either change queues one runnable carrying both values; angleDelta is passed
                    // as computed even when under 0.2, and scaleFactor is 1 when no scale applied.
                    if (rotated || scaled) {
                        this.editor.queueEvent(new ScaleAndRotateRunnable(this, scaleFactor, angleDelta));
                        this.editor.requestRender();
                    }
                    this.firstPoint = newFirst;
                    this.secondPoint = newSecond;
                    return;
                }
            } else if (this.layer != null) {
                setPointFromEvent(motionEvent, this.pointerOne);
                Vec2 current = this.pointerOne;
                Vec2 previous = this.pointerTwo;
                // A move is queued only when it is at least one canvas unit long, and the
                // reference advances only then; (10,10) to (10.6,10.8) has distance 1 and queues
                // dx 0.6, dy 0.8.
                if (previous.distanceTo(current) >= 1.0f) {
                    float dx = current.x - previous.x;
                    float dy = current.y - previous.y;
                    this.editor.queueEvent(new TranslateRunnable(this, dx, dy));
                    this.pointerTwo.set(this.pointerOne);
                    this.editor.requestRender();
                }
            }
        }
    }

    /**
     * Reads pointer indexes 0 and 1 in raw screen units, so it throws with a single pointer; the
     * midpoint is their average, so (100,200) and (300,400) give (200,300).
     */
    public final void computeMidpoint(MotionEvent motionEvent, Vec2 midpoint) {
        this.pointerOne.x = motionEvent.getX(0);
        this.pointerOne.y = motionEvent.getY(0);
        this.pointerTwo.x = motionEvent.getX(1);
        this.pointerTwo.y = motionEvent.getY(1);
        float sumX = this.pointerOne.x + this.pointerTwo.x;
        float sumY = this.pointerOne.y + this.pointerTwo.y;
        midpoint.x = sumX / 2.0f;
        midpoint.y = sumY / 2.0f;
    }

    /**
     * Saves the new finger's id beside pointerId1, so later moves follow the same two fingers by
     * id even if indexes shift. Any exception while reading them leaves the state NONE.
     */
    @Override
    public void onPointerDown(MotionEvent motionEvent) {
        if (this.layer != null) {
            if (this.layer.touchable) {
                try {
                    computeMidpoint(motionEvent, this.midPoint);
                    this.pointerId2 = motionEvent.getPointerId(motionEvent.getActionIndex());
                    this.firstPoint = new Vec2(motionEvent.getX(motionEvent.findPointerIndex(this.pointerId1)), motionEvent.getY(motionEvent.findPointerIndex(this.pointerId1)));
                    this.secondPoint = new Vec2(motionEvent.getX(motionEvent.findPointerIndex(this.pointerId2)), motionEvent.getY(motionEvent.findPointerIndex(this.pointerId2)));
                    this.lastDistance = AppUtils.pointerDistance(motionEvent);
                    this.state = Gesture.GestureState.ZOOM_ROTATE;
                } catch (Exception e) {
                    this.state = Gesture.GestureState.NONE;
                }
            } else {
                this.state = Gesture.GestureState.NONE;
            }
        }
    }

    /**
     * Lifting any finger ends the gesture, and the remaining finger does not drag again until a
     * new down event.
     */
    @Override
    public void onPointerUp(MotionEvent motionEvent) {
        this.state = Gesture.GestureState.NONE;
    }

    @Override
    public void onTouchUp(MotionEvent motionEvent) {
        if (this.layer != null) {
            this.state = Gesture.GestureState.NONE;
            if (System.currentTimeMillis() - downTime < 200) {
                setPointFromEvent(motionEvent, this.pointerTwo);
                Vec2 point = this.pointerTwo;
                AppDocument document = (AppDocument) this.editor.getLayerHost();
                int hitIndex = -1;
                // Walks from the end of the layer list toward the start and stops at the first
                // visible layer containing the point; it selects by the layer's index field, not
                // by its list position.
                for (int i = document.layers.size() - 1; i >= 0; i--) {
                    Layer candidate = document.layers.get(i);
                    if (candidate.visible) {
                        ImageLayer imageLayer = (ImageLayer) candidate;
                        Mat4 matrix = Mat4.identity();
                        // Corners of a unit square centered on the origin, transformed by the
                        // layer's offset, rotation, and texture size times layer scale into canvas
                        // units.
                        Vec2[] corners = {new Vec2(-0.5f, -0.5f), new Vec2(-0.5f, 0.5f), new Vec2(0.5f, 0.5f), new Vec2(0.5f, -0.5f)};
                        matrix.reset();
                        matrix.translate(imageLayer.offset.x, imageLayer.offset.y, 0.0f);
                        matrix.rotate(imageLayer.offset.rotation, 0.0f, 0.0f, 1.0f);
                        matrix.scale(((float) imageLayer.texture.width) * imageLayer.offset.scaleX, ((float) imageLayer.texture.height) * imageLayer.offset.scaleY, 1.0f);
                        for (int corner = 0; corner < 4; corner++) {
                            matrix.transform(corners[corner]);
                        }
                        // Even-odd point-in-polygon test against the layer's transformed corners.
                        boolean inside = false;
                        // Starting previous at 3 makes the first edge run from corner 3 to corner
                        // 0, which closes the quad.
                        int previous = 3;
                        for (int current = 0; current < 4; current++) {
                            // An edge counts when it straddles the horizontal line through the
                            // point and crosses that line to the right of the point; straddling
                            // means the two y values differ, so the divisor is never zero.
                            if ((corners[current].y > point.y) != (corners[previous].y > point.y) && point.x < ((point.y - corners[current].y) * (corners[previous].x - corners[current].x)) / (corners[previous].y - corners[current].y) + corners[current].x) {
                                inside = !inside;
                            }
                            previous = current;
                        }
                        if (inside) {
                            hitIndex = candidate.index;
                            break;
                        }
                    }
                }
                if (hitIndex != -1) {
                    this.editor.queueEvent(new SelectRunnable(this, hitIndex));
                }
            }
        }
    }
}
