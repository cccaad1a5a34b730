/*
 * Adds a gap below each RecyclerView item, read in pixels from the layerListItemSpace dimension
 * each time offsets are measured; other sides keep their values.
 */
package app.layers.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

public class LayerItemSpacing extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.layerListItemSpace);
    }
}
