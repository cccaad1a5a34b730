/*
 * Typed handle to the fragment_gallery layout that exposes its RecyclerView. inflate builds it
 * through the default binding component, and the subclass behind the cast supplies the view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

public abstract class GalleryBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static GalleryBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container
    // itself.
    return (GalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery, null, false, bindingComponent);
  }
}
