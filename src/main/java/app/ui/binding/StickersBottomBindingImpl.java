/*
 * Maps the stickers panel layout to its views. There is no data to bind, so the dirty-flag cycle
 * only records whether the first pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvero.texta.R;

public class StickersBottomBindingImpl extends StickersBottomBinding  {
    /**
     * Slot 0 is the root, found by its tag; the two lists come from these id entries, which makes
     * three slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.stickerRV, 1);
        sViewsWithIds.put(R.id.stickerSetRV, 2);
    }

    public StickersBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StickersBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1, so hasPendingBindings() reports true until the first
        // executeBindings() pass clears them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings() runs, because the field starts at
        // -1 and invalidateAll sets it to 1.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
