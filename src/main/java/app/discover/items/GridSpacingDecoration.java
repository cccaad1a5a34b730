/*
 * Sets the left and right insets of each discover grid cell from dimension resources. Span index 1
 * gets the even pair of insets and every other span gets the odd pair; top and bottom are left as
 * passed in.
 */
package app.discover.items;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.texta.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Resources resources = recyclerView.getResources();
        // The recycler must use a StaggeredGridLayoutManager, or this cast fails.
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        boolean evenColumn = false;
        int spanCount = staggeredGridLayoutManager.getSpanCount();
        int spanIndex = layoutParams.getSpanIndex();
        // In a two-span grid, the first column (span 0) takes the odd insets and the second column
        // (span 1) the even ones.
        if (spanIndex == 1) {
            evenColumn = true;
        }
        rect.left = resources.getDimensionPixelSize(evenColumn ? R.dimen.discoverContentEvenLeft : R.dimen.discoverContentOddLeft);
        rect.right = resources.getDimensionPixelSize(evenColumn ? R.dimen.discoverContentEvenRight : R.dimen.discoverContentOddRight);
    }
}
