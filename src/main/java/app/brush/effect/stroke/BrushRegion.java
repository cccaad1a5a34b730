/*
 * Describes a circular region over an ARGB pixel buffer and tests pixels against it. The
 * constructor averages the colour of a square patch near the centre, isInsideRadius checks the
 * straight-line distance from the centre, and isSimilarColor compares one pixel with that average.
 * isSimilarColor reuses a single sampleColor object, so calls must not overlap.
 */
package app.brush.effect.stroke;

import android.graphics.Color;
import app.model2.Rgba;
import app.model2.Rgb;

public class BrushRegion {
    /**
     * Side length, in pixels, of the square patch averaged into averageColor.
     */
    public final int width;

    public final int centerX;

    public final int centerY;

    public final float radius;

    public final int[] pixels;

    /**
     * Row length of the pixel buffer; the buffer height is taken as pixels.length / stride.
     */
    public final int stride;

    /**
     * Per-pixel flags indexed like pixels; a true entry makes isSimilarColor return false.
     */
    public final boolean[] excluded;

    /**
     * Largest per-channel difference still counted as similar; the comparison is strict.
     */
    public final float threshold;

    public Rgb averageColor;

    public Rgba sampleColor = new Rgba();

    public BrushRegion(BrushRenderer renderer, int width, int centerX, int centerY, float radius, int[] pixels, int stride, boolean[] excluded, float threshold) {
        this.width = width;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.pixels = pixels;
        this.stride = stride;
        this.excluded = excluded;
        this.threshold = threshold;
        averageColor = new Rgb() {
            {
                // Sums the channels of the width x width square around the centre pixel, moved
                // inside the buffer where the centre is near its edge, and normalizes to 0..1
                int left = Math.max(0, Math.min(centerX - width / 2, stride - width));
                int top = Math.max(0, Math.min(centerY - width / 2, pixels.length / stride - width));
                for (int y = 0; y < width; y++) {
                    for (int x = 0; x < width; x++) {
                        int pixel = pixels[(top + y) * stride + left + x];
                        red += (float) Color.red(pixel);
                        green += (float) Color.green(pixel);
                        blue += (float) Color.blue(pixel);
                    }
                }
                // Example: width 4 gives a total of 4 * 4 * 255 = 4080, so an all-white patch
                // averages to 1.0 in each channel.
                float total = width * width * 255;
                red = red / total;
                green = green / total;
                blue = blue / total;
            }
        };

    }

    public boolean isInsideRadius(final int x, final int y) {
        double distance = Math.sqrt(
                Math.pow(x - centerX, 2) +
                        Math.pow(y - centerY, 2)
        );
        // Pixels on the boundary count as inside: with radius 5, a point 3 across and 4 down is
        // exactly 5 away.
        return distance <= radius;
    }

    /**
     * The coordinates index the buffer as row * stride + column, so they must lie inside it.
     */
    public boolean isSimilarColor(int x, int y) {
        sampleColor.setFromArgb(pixels[y * stride + x]);
        // Colour channels are divided by alpha only when alpha is strictly between 0 and 1, so a
        // fully transparent sample is never divided by zero.
        if (sampleColor.alpha > 0 && sampleColor.alpha < 1) {
            sampleColor.red = sampleColor.red / sampleColor.alpha;
            sampleColor.green = sampleColor.green / sampleColor.alpha;
            sampleColor.blue = sampleColor.blue / sampleColor.alpha;
        }
        float diffRed = Math.abs(averageColor.red - sampleColor.red);
        float diffGreen = Math.abs(averageColor.green - sampleColor.green);
        float diffBlue = Math.abs(averageColor.blue - sampleColor.blue);
        // Example: an average of (0.5, 0.5, 0.5) and a sample of (0.6, 0.45, 0.5) give diff 0.1,
        // which does not pass a threshold of 0.1.
        float diff = Math.max(diffRed, Math.max(diffGreen, diffBlue));

        return diff < threshold && !excluded[y * stride + x];
    }
}
