package app.layers.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.DimenIds;

public class LayerItemSpacing extends RecyclerView.n {
    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.a0 state) {
        // The same bottom gap is added under every item, the last one included.
        outRect.bottom = view.getResources().getDimensionPixelSize(DimenIds.layerListItemSpace);
    }
}
