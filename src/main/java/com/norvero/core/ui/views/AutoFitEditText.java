/*
 * Keeps the shown text size at the largest whole pixel size, between a 12sp floor and the last
 * requested size, at which the laid-out text fits inside the padded view. Any change of text, view
 * size, line spacing, letter spacing or requested size reruns adjustTextSize. That method copies
 * the view's paint, binary-searches the size range through sizeChecker and applies the result in
 * pixels, leaving the requested maximum untouched so the text can grow again later.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import c.g.a.autofit.AutoFitTextSizer;

/**
 * An edit text whose text size shrinks (down to a minimum) so that the whole text fits the view;
 * the largest fitting size is found by a binary search over whole pixel sizes.
 */
public class AutoFitEditText extends AppCompatEditText {

    /**
     * binarySearch reads only the sign of the result: a negative value counts as fitting, zero or
     * positive as too big.
     */
    public interface SizeChecker {
        /** Negative if the text at this size fits the rect, positive if it does not. */
        int checkSize(int textSize, RectF rect);
    }

    /**
     * Reused by checkTextSize for the laid-out text's bounds; only right and bottom are written,
     * and offsetTo keeps it anchored at the origin.
     */
    private final RectF textRect = new RectF();
    private final RectF availableSpace = new RectF();
    private final SizeChecker sizeChecker = new AutoFitTextSizer(this);
    /**
     * A fresh copy is made on each adjustTextSize, so trying sizes never changes the paint the
     * view draws with.
     */
    private TextPaint paint;
    private float maxTextSize;
    private float minTextSize;
    private float spacingMult = 1.0f;
    private float spacingAdd = 0.0f;

    public AutoFitEditText(Context context) {
        this(context, null);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getTextSize returns pixels, so the upper bound starts at the size the view was inflated
        // with.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(float size) {
        // Only the upper bound changes; the shown size still comes from the search. With a scaled
        // density of 2, setTextSize(20) caps the search at 40px.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        adjustTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        spacingMult = mult;
        spacingAdd = add;
        adjustTextSize();
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        super.setLetterSpacing(letterSpacing);
        adjustTextSize();
    }

    /** Compares the text laid out at this size with the available space (see {@link SizeChecker}). */
    public int checkTextSize(int textSize, RectF availableSpace) {
        paint.setTextSize(textSize);
        String text = getText() == null ? "" : getText().toString();
        // The layout width stays positive even when the rect is empty.
        int width = Math.max(1, (int) availableSpace.width());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(true)
                .build();
        // The height covers every wrapped line with padding; the width is the widest line rounded
        // up, because a layout built with a given width reports that width and not the text's.
        textRect.bottom = layout.getHeight();
        int maxWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            maxWidth = Math.max(maxWidth, (int) Math.ceil(layout.getLineWidth(i)));
        }
        textRect.right = maxWidth;
        textRect.offsetTo(0, 0);
        // Too big as soon as the text needs more room than there is.
        return availableSpace.contains(textRect) ? -1 : 1;
    }

    private void adjustTextSize() {
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before the first measure both sizes are zero or less, so nothing is chosen until
        // onSizeChanged runs.
        if (width <= 0 || height <= 0 || maxTextSize <= 0) {
            return;
        }
        paint = new TextPaint(getPaint());
        availableSpace.set(0, 0, width, height);
        // Both bounds are cast down to whole pixels; for example 12sp at density 2.625 is 31.5px,
        // and the search starts at 31.
        int size = binarySearch((int) minTextSize, (int) maxTextSize, availableSpace);
        // The size is applied in pixels, the unit the search worked in, and maxTextSize is not
        // touched.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Assumes that if a size fits, every smaller size also fits. Trace for 31..60 where sizes up
     * to 44 fit: mid 45 fails so hi becomes 44; 37, 41, 43 and 44 all fit, lo passes hi, and 44 is
     * returned. If nothing fits, start is returned.
     */
    private int binarySearch(int start, int end, RectF availableSpace) {
        int lastBest = start;
        int lo = start, hi = end;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (sizeChecker.checkSize(mid, availableSpace) < 0) {
                lastBest = mid;
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        return lastBest;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A layout pass that keeps the same size is skipped, so the search does not rerun.
        if (w != oldw || h != oldh) {
            adjustTextSize();
        }
    }
}
