/*
 * Adds right-hand spacing after each panel row according to its item type, using the three gaps
 * given at construction. It looks up the item through the panel adapter by the view's adapter
 * position. Expand and fold rows always get their gap, while mask rows get one only at the START
 * and MIDDLE positions.
 */
package app.masks.panel.model;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.masks.panel.MasksPanelAdapter;

public class MaskSpacingDecoration extends RecyclerView.ItemDecoration {

    public int maskSpacing, expandSpacing, foldSpacing;

    public MaskSpacingDecoration(int maskSpacing, int expandSpacing, int foldSpacing) {
        this.maskSpacing = maskSpacing;
        this.expandSpacing = expandSpacing;
        this.foldSpacing = foldSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound reports a negative position, so it gets no offset.
        if (index < 0) return;

        // The casts assume the list is backed by a MasksPanelAdapter holding PanelItems.
        PanelItem item = (PanelItem) ((MasksPanelAdapter) parent.getAdapter()).getItem(index);
        switch (item.getType()) {
            case EXPAND:
                outRect.right = expandSpacing;
                break;

            case MASK:
                // Only masks followed by another mask of the same group get a gap
                MaskPosition position = ((MaskItem) item).position;
                if (position == MaskPosition.START || position == MaskPosition.MIDDLE)
                    outRect.right = maskSpacing;
                break;

            case FOLD:
                outRect.right = foldSpacing;
                break;
        }
    }
}
