package com.norvero.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.imagepicker.YFractionPreDrawListener;
import app.imagepicker.XFractionPreDrawListener;

/**
 * Root of a screen that slides in and out: xFraction and yFraction place it at that fraction of its
 * own width or height from its place (0 = in place, 1 = one full size off to the right or down), so
 * that screen animators can animate them. Before the first layout the size is not known yet, so the
 * fraction is applied on the next pre-draw pass (XFractionPreDrawListener for x,
 * YFractionPreDrawListener for y), and that frame is skipped so the screen is not drawn once in
 * the wrong place.
 */
public class SlidingConstraintLayout extends ConstraintLayout {
    private float xFraction = 0f;
    private float yFraction = 0f;
    private XFractionPreDrawListener xListener;
    private YFractionPreDrawListener yListener;

    public SlidingConstraintLayout(Context context) {
        super(context);
    }

    public SlidingConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getXFraction() {
        return xFraction;
    }

    public void setXFraction(float fraction) {
        xFraction = fraction;
        // A width of 0 means the view is not laid out yet, so the value is only stored for later.
        if (getWidth() == 0) {
            // Only one listener is added however often this is called before layout; it applies
            // the latest value.
            if (xListener == null) {
                xListener = new XFractionPreDrawListener(this);
                getViewTreeObserver().addOnPreDrawListener(xListener);
            }
            return;
        }
        // Example: width 1080 and fraction 0.5 give a translation of 540 pixels.
        setTranslationX(getWidth() * fraction);
    }

    public float getYFraction() {
        return yFraction;
    }

    public void setYFraction(float fraction) {
        yFraction = fraction;
        // Same as for x: before layout only the value is kept and one listener is added.
        if (getHeight() == 0) {
            if (yListener == null) {
                yListener = new YFractionPreDrawListener(this);
                getViewTreeObserver().addOnPreDrawListener(yListener);
            }
            return;
        }
        setTranslationY(getHeight() * fraction);
    }

    /** Applies the pending xFraction now that the width is known; returns false to skip this frame. */
    public boolean applyXFraction() {
        // Removed first so the listener runs only once; a later call before layout can add a new
        // one.
        getViewTreeObserver().removeOnPreDrawListener(xListener);
        // Cleared so the next setXFraction before layout registers a fresh listener.
        xListener = null;
        setTranslationX(getWidth() * xFraction);
        return false;
    }

    /** Applies the pending yFraction now that the height is known; returns false to skip this frame. */
    public boolean applyYFraction() {
        getViewTreeObserver().removeOnPreDrawListener(yListener);
        yListener = null;
        // Uses the last stored yFraction, not the one in force when the listener was added.
        setTranslationY(getHeight() * yFraction);
        return false;
    }
}
