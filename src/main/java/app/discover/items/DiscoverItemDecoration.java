package app.discover.items;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

/**
 * Spaces the items with the dimensions in R.dimen; only the first position gets no left space.
 */
public class DiscoverItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        Resources res = parent.getResources();
        parent.getAdapter().getItemCount();
        // The offsets depend on this position, so only position 0 loses its left space.
        int position = parent.getLayoutManager().getPosition(view);


        int rightSpace = res.getDimensionPixelSize(R.dimen.disoverTextItemRightSpace);
        int leftSpace = res.getDimensionPixelSize(R.dimen.disoverTextItemLeftSpace);

        // the first item gets no left spacing
        outRect.left = position == 0 ? 0 : leftSpace;
        // Every item gets right space, the last one included.
        outRect.right = rightSpace;

    }
}
