/*
 * Sets horizontal insets for items in a staggered grid: the item in span 1 gets edgeSpacing on its
 * right side, and every other span gets it on its left, with half of spacing on the side facing
 * the neighbouring column.
 */
package app.imageselection.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int edgeSpacing, spacing;

    public GridSpacingDecoration(int edgeSpacing, int spacing) {
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager, because other
        // layout params throw ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)
                view.getLayoutParams();
        // With edgeSpacing 16 and spacing 8, span 0 gets left 16 and right 4, and span 1 gets left
        // 4 and right 16, so the gap between the two columns adds up to 8.
        boolean isOddInRow = params.getSpanIndex() == 1;

        // Items with index 1 get the edge spacing on the right, all others on the left
        outRect.left = isOddInRow ? spacing / 2 : edgeSpacing;
        outRect.right = isOddInRow ? edgeSpacing : spacing / 2;
    }
}
