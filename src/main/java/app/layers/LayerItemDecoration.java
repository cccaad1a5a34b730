/*
 * Adds space below each layer list row, sized by the layerListItemSpace dimension rounded to whole
 * pixels.
 */
package app.layers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

public class LayerItemDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.layerListItemSpace);
  }
}
