/*
 * Concrete binding for fragment_gallery. mapBindings fills a two-slot array: slot 0 is the tagged
 * root ConstraintLayout and slot 1 is the view whose id sViewsWithIds maps to 1. The layout has no
 * variables, so the dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvero.texta.R;

public class GalleryBindingImpl extends GalleryBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
  }
  /**
   * Starts at -1, with every bit set, and is set to 1 by invalidateAll; 0 means nothing is
   * pending.
   */
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout container;

  public GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The binding tag that mapBindings used to find the root is cleared once the view is held in a
    // field.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
