/*
 * Checks that the colour adapter, bound to a real horizontal RecyclerView, tints each swatch's
 * drawable with its own item colour, and that a click on a swatch calls the adapter's listener
 * with that item and its adapter position. The listener only records each call as a string in a
 * list, so the order and content of callbacks can be compared at the end.
 */
package app.ui.colors.picker;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3 of issue 9: the colour strip of the colour-layer panel shows each palette colour in its
 * swatch, and a tapped swatch reports its colour and index to the presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorAdapterTest {

    @Test
    public void swatchesShowTheirColourAndReportTheTap() {
        List<String> calls = new ArrayList<>();
        // Each call is recorded as the colour in lower-case hex plus the position; parseColor
        // gives a six-digit colour full alpha, so "#FFB800" at position 1 becomes "ffffb800 1".
        ColorAdapter adapter = new ColorAdapter((item, position) -> calls.add(Integer.toHexString(item.color) + " " + position));
        ColorItem white = new ColorItem(Color.parseColor("#ffffff"));
        white.selected = true;
        adapter.addItems(Arrays.asList(white, new ColorItem(Color.parseColor("#FFB800")), new ColorItem(Color.parseColor("#22A073"))));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        // Measuring and laying out at exactly 1080x200 makes the layout manager create and bind
        // view holders; without it the RecyclerView has no children and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 200);

        ColorViewHolder second = (ColorViewHolder) rv.findViewHolderForAdapterPosition(1);
        ColorViewHolder third = (ColorViewHolder) rv.findViewHolderForAdapterPosition(2);
        // Each swatch keeps its own colour, though both use the same drawable resource.
        assertEquals(Color.parseColor("#FFB800"),
                ((GradientDrawable) second.colorView.getDrawable()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#22A073"),
                ((GradientDrawable) third.colorView.getDrawable()).getColor().getDefaultColor());
        // Only the second swatch is clicked, so the list must hold exactly one entry: the item
        // that starts selected at position 0 must not add a call.
        second.itemView.performClick();

        assertEquals(Arrays.asList("ffffb800 1"), calls);
    }
}
