/*
 * Fits the image into the padded view and keeps a crop frame inside it. Touches either move the
 * frame or resize it from a corner. layoutImage recomputes imageRect whenever the view or image
 * size changes and then calls resetFrame, which sizes the frame and notifies the listener;
 * setAspectRatio also resets the frame. Every change reaches the listener through getCropRect,
 * which maps view coordinates onto whole image pixels. Nothing is laid out until setImageSize has
 * run; the bitmap affects only what is drawn.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvero.texta.R;

/**
 * Shows the image to crop with a movable frame over it. The frame keeps the chosen aspect ratio;
 * a drag inside it moves it, a drag from a corner resizes it. Changes are reported as fractions
 * of the image (0..1), the form EditorScreen.loadPendingImage crops by.
 */
public class CropView extends View {

    /**
     * The ratios offered by the crop screen, each with its label (string resource) and its
     * width:height; FREE has no fixed ratio.
     */
    public enum AspectRatio {
        /**
         * The zero sides are never divided: each ratio computation checks for FREE first.
         */
        FREE(R.string.freeAR, 0, 0),
        _1x1(R.string._1x1AR, 1, 1),
        _4x3(R.string._4x3AR, 4, 3),
        _3x4(R.string._3x4AR, 3, 4),
        _16x9(R.string._16x9AR, 16, 9),
        _9x16(R.string._9x16AR, 9, 16);

        public final int label;
        public final int width;
        public final int height;

        AspectRatio(int label, int width, int height) {
            this.label = label;
            this.width = width;
            this.height = height;
        }
    }

    public interface OnCropRectChangedListener {
        void onCropRectChanged(RectF rect);
    }

    /**
     * NONE marks a gesture that started outside the frame; it stays ignored until the next down.
     */
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private Bitmap bitmap;
    private int imageWidth, imageHeight;
    // Where the image is drawn, in view coordinates, and the frame inside it.
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private AspectRatio aspectRatio = AspectRatio.FREE;
    private OnCropRectChangedListener listener;

    private int dragMode = NONE;
    private float lastX, lastY;
    /**
     * Half the side of the square that grabs a corner. At density 3 a touch within 72px of the
     * corner on both axes counts.
     */
    private final float touchSlop;
    /**
     * The smallest side a resize produces, unless the image edge leaves less room.
     */
    private final float minSize;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        shadePaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    public void setOnCropRectChangedListener(OnCropRectChangedListener listener) {
        this.listener = listener;
    }

    /** The size of the image to crop; the frame starts over the whole image (or the largest one of the ratio). */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        // Works before the first layout too: layoutImage returns early until the view has a size,
        // and onSizeChanged repeats it.
        layoutImage();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Only redraws; the layout and frame depend on setImageSize alone, and the bitmap's own
        // size is never read.
        invalidate();
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Any earlier frame position is dropped.
        resetFrame();
    }

    /** The frame as fractions of the image: left, top, right, bottom in 0..1. */
    public RectF getCropRect() {
        // Example: an image 1000px wide drawn 500px wide at left 50, with frame.left at 175.3,
        // gives 0.2506, which rounds to pixel 251 and reports 0.251.
        float w = imageRect.width(), h = imageRect.height();
        if (w <= 0 || h <= 0) {
            // Before layout the whole image is reported.
            return new RectF(0, 0, 1, 1);
        }
        // Snapped to whole pixels of the image.
        return new RectF(snap((frame.left - imageRect.left) / w, imageWidth), snap((frame.top - imageRect.top) / h, imageHeight),
                snap((frame.right - imageRect.left) / w, imageWidth), snap((frame.bottom - imageRect.top) / h, imageHeight));
    }

    private static float snap(float fraction, int size) {
        // The clamp keeps float drift past the image edge from reporting below 0 or above 1.
        return Math.max(0, Math.min(size, Math.round(fraction * size))) / (float) size;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each view resize discards the user's frame and starts over.
        layoutImage();
    }

    private void layoutImage() {
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (imageWidth <= 0 || imageHeight <= 0 || vw <= 0 || vh <= 0) {
            return;
        }
        // The image is fitted into the view and centred.
        float scale = Math.min((float) vw / imageWidth, (float) vh / imageHeight);
        // Example: a 4000x3000 image in a 1080x1500 view gets scale min(0.27, 0.5) = 0.27, so it
        // is drawn 1080x810 and centred 345px below the top padding.
        float w = imageWidth * scale, h = imageHeight * scale;
        float left = getPaddingLeft() + (vw - w) / 2f, top = getPaddingTop() + (vh - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
        resetFrame();
    }

    private void resetFrame() {
        if (imageRect.isEmpty()) {
            return;
        }
        if (aspectRatio == AspectRatio.FREE) {
            frame.set(imageRect);
        } else {
            // The largest frame of the ratio that fits the image, centred.
            float ratio = (float) aspectRatio.width / aspectRatio.height;
            // Example in a 1080x810 rect: 16:9 gives h = 607.5, which fits; 9:16 gives h = 1920,
            // too tall, so h becomes 810 and w about 455.6.
            float w = imageRect.width(), h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            float cx = imageRect.centerX(), cy = imageRect.centerY();
            frame.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        }
        invalidate();
        // The listener hears about resets as well as drags, including the reset that follows each
        // layout.
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onCropRectChanged(getCropRect());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rect scales the whole bitmap into imageRect, so it is stretched to the
        // proportions setImageSize gave.
        if (bitmap != null && !imageRect.isEmpty()) {
            canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        }
        if (frame.isEmpty()) {
            return;
        }
        // The parts of the image outside the frame are dimmed.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        // The side strips cover only the frame's height, so the corners already shaded by the top
        // and bottom strips are not darkened twice.
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down outside the frame means the rest of that gesture is
                // not delivered here.
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    return false;
                }
                // Moves use the step since the last event; resizes use the absolute finger
                // position.
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragMode == MOVE) {
                    moveFrame(dx, dy);
                } else {
                    resizeFrame(x, y);
                }
                invalidate();
                notifyChanged();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = dragMode != NONE;
                dragMode = NONE;
                return handled;
        }
        return false;
    }

    private int hitTest(float x, float y) {
        // Corners are checked before the interior and in this order. On a frame smaller than twice
        // the slop, a touch near two corners picks the first one listed.
        if (near(x, y, frame.left, frame.top)) return LEFT_TOP;
        if (near(x, y, frame.right, frame.top)) return RIGHT_TOP;
        if (near(x, y, frame.left, frame.bottom)) return LEFT_BOTTOM;
        if (near(x, y, frame.right, frame.bottom)) return RIGHT_BOTTOM;
        return frame.contains(x, y) ? MOVE : NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= touchSlop && Math.abs(y - py) <= touchSlop;
    }

    private void moveFrame(float dx, float dy) {
        // The frame stays inside the image.
        dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
        dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
        frame.offset(dx, dy);
    }

    private void resizeFrame(float x, float y) {
        // The corner opposite the dragged one stays put.
        boolean left = dragMode == LEFT_TOP || dragMode == LEFT_BOTTOM;
        boolean top = dragMode == LEFT_TOP || dragMode == RIGHT_TOP;
        float ax = left ? frame.right : frame.left;
        float ay = top ? frame.bottom : frame.top;
        float maxW = left ? ax - imageRect.left : imageRect.right - ax;
        float maxH = top ? ay - imageRect.top : imageRect.bottom - ay;
        // Each side is the finger's distance from the anchor, capped by the room to the image edge
        // and kept at least minSize unless the room is smaller. With room 300 and minSize 144, a
        // finger 100px away gives 144. Because of abs, dragging across the anchor grows the frame
        // on its original side instead of flipping it.
        float w = Math.max(Math.min(minSize, maxW), Math.min(Math.abs(x - ax), maxW));
        float h = Math.max(Math.min(minSize, maxH), Math.min(Math.abs(y - ay), maxH));
        if (aspectRatio != AspectRatio.FREE) {
            float ratio = (float) aspectRatio.width / aspectRatio.height;
            // The side that moved less follows the other, within the image.
            if (w / h > ratio) {
                // Example at 4:3: w 400 and h 200 give 2 > 1.333, so w shrinks to about 266.7.
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            // These clamps come after the minimum, so keeping the ratio within the image can make
            // a side smaller than minSize.
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        // Built from the anchor, so the opposite corner keeps its exact coordinates.
        frame.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
