package app.layers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1 of issue 9: dragging a row of the layer list reorders the list's rows and hands the move
 * to the LayerListener (LayerListPresenter.onLayerMoved reorders the document the same way); a
 * drag that ends away from its start asks for the layers to be re-cached (refreshLayers).
 */
@RunWith(RobolectricTestRunner.class)
public class LayerItemTouchCallbackTest {

    @Test
    public void dragReordersRowsAndDocument() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> document = new ArrayList<>(Arrays.asList("base", "photo", "sticker"));
        List<String> calls = new ArrayList<>();
        LayerListener listener = new LayerListener() {
            @Override public void onLayerSelected(int layerId) { calls.add("select " + layerId); }
            // The move is applied to the document list the same way the presenter applies it.
            @Override public void onLayerMoved(int from, int to) { document.add(to, document.remove(from)); }
            @Override public void refreshLayers() { calls.add("recache"); }
            @Override public void onLayerLongPressed(int layerId) { calls.add("toggle " + layerId); }
        };
        LayerAdapter adapter = new LayerAdapter(listener);
        // The adapter gets a copy, so rows and document are separate lists. Each of them must be
        // moved exactly once.
        adapter.addItems(new ArrayList<>(document));
        RecyclerView recyclerView = new RecyclerView(context);
        // A layout manager that neither scrolls nor handles drops, so only the callback's own work runs.
        recyclerView.setLayoutManager(new RecyclerView.LayoutManager() {
            @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        RecyclerView.ViewHolder dragged = new RecyclerView.ViewHolder(new View(context)) { };
        RecyclerView.ViewHolder target = new RecyclerView.ViewHolder(new View(context)) { };

        LayerItemTouchCallback callback = new LayerItemTouchCallback(adapter);
        // The drag's start row is set as a drag from row 2 would set it.
        callback.fromPosition = 2;
        callback.onMoved(recyclerView, dragged, 2, target, 1, 0, 0);
        callback.toPosition = 1;
        // clearView ends the drag. Because 2 differs from 1, it asks for refreshLayers and resets
        // fromPosition to -1.
        callback.clearView(recyclerView, dragged);

        assertEquals(Arrays.asList("base", "sticker", "photo"), adapter.items);
        assertEquals(Arrays.asList("base", "sticker", "photo"), document);
        // No select or toggle call comes from a drag.
        assertEquals(Arrays.asList("recache"), calls);
        assertEquals(-1, callback.fromPosition);
    }
}
