package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.font.CustomFont;
import app.font.TextStyle;

/**
 * The app's own static helpers.
 */
public final class AppUtils {

    /**
     * Private so the helper class is never instantiated.
     */
    private AppUtils() {
    }

    /** Limits v to the range [lo, hi]. */
    public static float clamp(float v, float lo, float hi) {
        // If lo exceeds hi, the result is always hi, since min is applied last.
        return Math.min(Math.max(v, lo), hi);
    }

    /** Maps v linearly from [inMin, inMax] to [outMin, outMax]. */
    public static float map(float inMin, float inMax, float outMin, float outMax, float v) {
        // Example: map(0, 10, 100, 200, 5) gives 150. Values outside the input range extrapolate;
        // inMin equal to inMax gives Infinity or NaN.
        return outMin + (v - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    /** Density-independent pixels to pixels with the system display density. */
    public static int dpToPx(int dp) {
        // Example: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Distance between the first two pointers of the event. */
    public static float pointerDistance(MotionEvent event) {
        // The event must carry at least two pointers.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Angle in degrees, within -180..180, between the line (x1,y1)-(x2,y2) and the line
     * (x3,y3)-(x4,y4), taken as the first line's direction minus the second's; callers rotate by
     * its negation.
     */
    public static float pointerAngle(float x1, float y1, float x2, float y2,
                                     float x3, float y3, float x4, float y4) {
        double before = Math.atan2(y1 - y2, x1 - x2);
        double after = Math.atan2(y3 - y4, x3 - x4);
        float angle = (float) Math.toDegrees(before - after);
        // Both atan2 results lie in -180..180, so one wrap suffices. For example, 170 - (-170) =
        // 340 becomes -20.
        if (angle < -180) angle += 360;
        if (angle > 180) angle -= 360;
        return angle;
    }

    /** Moves r up to the next mark: mark - rm further along sign. */
    public static float snapAngle(float mark, float rm, float sign, float r) {
        return r + sign * (mark - rm);
    }

    /** A direct float buffer in native order holding the values, positioned at 0. */
    public static FloatBuffer floatBuffer(float[] values) {
        // Four bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        // put leaves the position at the end; resetting it lets readers start at the first value.
        buffer.position(0);
        return buffer;
    }

    /** A new instance of the fragment class through its no-argument constructor. */
    public static Fragment newFragment(Class<? extends Fragment> fragmentClass) {
        try {
            // Throws for classes lacking an accessible no-argument constructor, such as non-static
            // inner classes.
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The raw resource read as UTF-8 text. */
    public static String readRawText(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // Decoding once at the end keeps multi-byte characters intact when they are split
            // across buffer reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes the stream to the file at path. */
    public static void copyFont(InputStream in, String path) throws IOException {
        // Creates or truncates the file. The input stream is left open for the caller to close.
        try (OutputStream out = new FileOutputStream(path)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Reads the font list, one {@code <font name="..." path="..."/>} element per font, from a
     * parser placed on the root tag.
     */
    public static List<CustomFont> parseFonts(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        List<CustomFont> fonts = new ArrayList<>();
        // The first next() moves past the root tag, so the root itself is never taken as a font.
        int event = parser.next();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "font".equals(parser.getName())) {
                fonts.add(new CustomFont(parser.getAttributeValue(null, "name"),
                        parser.getAttributeValue(null, "path")));
            }
            event = parser.next();
        }
        return fonts;
    }

    /**
     * Draws the style's text, in its typeface, colour, letter spacing, line spacing and alignment,
     * centred vertically into a transparent bitmap of the rectangle's size.
     */
    public static Bitmap textToBitmap(RectF rect, TextStyle style) {
        // The casts truncate, so 99.7 gives 99 pixels. A size below one pixel makes createBitmap
        // throw.
        int width = (int) rect.width();
        int height = (int) rect.height();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(style.color);
        // Text size is an eighth of the height, e.g. 50 px for a 400 px bitmap, whatever the
        // text's length.
        paint.setTextSize(height / 8f);
        paint.setLetterSpacing(style.letterSpacing);
        if (style.font != null && style.font.typeface != null) {
            paint.setTypeface(style.font.typeface);
        }
        StaticLayout layout = StaticLayout.Builder
                .obtain(style.text, 0, style.text.length(), paint, width)
                .setAlignment(style.alignment)
                .setLineSpacing(0f, style.lineSpacing)
                .build();
        Canvas canvas = new Canvas(bitmap);
        // The vertical term centres the layout below rect.top. For example, height 400 and a
        // layout of 100 give an offset of 150.
        canvas.translate(rect.left, rect.top + (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        return bitmap;
    }
}
