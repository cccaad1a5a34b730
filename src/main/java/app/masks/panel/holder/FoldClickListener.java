/*
 * Click listener that passes clicks on the fold button to its FoldViewHolder's onFoldClick.
 */
package app.masks.panel.holder;

import android.view.View;

public final class FoldClickListener implements View.OnClickListener {
    private final FoldViewHolder target;

    public FoldClickListener(FoldViewHolder target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.onFoldClick(view);
    }
}
