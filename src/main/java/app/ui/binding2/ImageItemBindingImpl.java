/*
 * Concrete binding for image_item. The root is found by its binding tag in slot 0, and the four
 * child views by id in slots 1 to 4 through sViewsWithIds. The layout binds no variables, so
 * executeBindings only resets the dirty flag that invalidateAll raises.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvero.texta.R;

public class ImageItemBindingImpl extends ImageItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.creditsLayout, 2);
    sViewsWithIds.put(R.id.credits, 3);
    sViewsWithIds.put(R.id.loading, 4);
  }
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout root;

  public ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 5 is the slot count: the root plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters: credits text is slot 3, credits row
    // 2, image 1 and loading bar 4.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[4]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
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
