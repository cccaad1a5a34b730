package com.norvero.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import gfx.math.Vec2;

/**
 * The eyedropper over the canvas: a ring at {@link #position} filled with the colour read under
 * it. Dragging moves it and asks for the colour at the new place; when the finger lifts, the
 * colour read at the final place is handed to the listener.
 */
public class DropperView extends View {

    public interface DropperListener {
        /** The colour at the dropper's final place is known: {@link #getColor()}. */
        void onColorPicked(DropperView sender);

        /** The dropper moved; the colour at {@link #getPos()} should be read and given to {@link #setColor(int)}. */
        default void onPositionChanged(DropperView sender) {
        }
    }

    /**
     * Moved by the finger's steps, not set to the touch point, so a drag anywhere moves the ring
     * without jumping it; nothing keeps it within the view.
     */
    public final Vec2 position = new Vec2(0, 0);

    private int color = 0xFFFFFFFF;
    private DropperListener listener;
    // Set when the finger lifts: the next colour that arrives is the final one.
    private boolean pickPending;
    private float lastX, lastY;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public DropperView(Context context) {
        this(context, null);
    }

    public DropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 32 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(0xFFFFFFFF);
    }

    public int getColor() {
        return color;
    }

    /**
     * After a lift, only the first colour that arrives fires onColorPicked, once.
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
        if (pickPending && listener != null) {
            pickPending = false;
            listener.onColorPicked(this);
        }
    }

    /** The place the colour is read at, in view coordinates. */
    public Vec2 getPos() {
        return position;
    }

    public void setDropperViewListener(DropperListener listener) {
        this.listener = listener;
        // A new listener drops any pick still waiting for its colour.
        pickPending = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set on each draw, since the colour changes while dragging.
        fillPaint.setColor(color);
        canvas.drawCircle(position.x, position.y, radius, fillPaint);
        // The ring is drawn after the fill so it stays on top.
        canvas.drawCircle(position.x, position.y, radius, ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While hidden the dropper takes no touches.
        if (getVisibility() != VISIBLE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // A down anywhere is taken, so while visible this view receives the whole gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                position.x += event.getX() - lastX;
                position.y += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                if (listener != null) {
                    listener.onPositionChanged(this);
                }
                return true;
            // A cancelled gesture falls through to the default below and picks nothing.
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // The colour under the final place is read first; setColor then hands it on.
                    pickPending = true;
                    listener.onPositionChanged(this);
                }
                return true;
        }
        return false;
    }
}
