/*
 * Click listener that passes clicks anywhere on a mask row to its MaskViewHolder's onMaskClick.
 */
package app.masks.panel.holder;

import android.view.View;

public final class MaskClickListener implements View.OnClickListener {
    private final MaskViewHolder target;

    public MaskClickListener(MaskViewHolder target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.onMaskClick(view);
    }
}
