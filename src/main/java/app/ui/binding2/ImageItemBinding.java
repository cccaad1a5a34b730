/*
 * Typed handle to the views of an image_item layout: the image, its loading bar, and a credits row
 * with its text. bind wraps a view that is already inflated, rather than inflating one, and uses
 * the default binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.norvero.texta.R;

public abstract class ImageItemBinding extends ViewDataBinding {
  public final AppCompatTextView creditsText;

  public final LinearLayout creditsLayout;

  public final ImageView image;

  public final ProgressBar loadingBar;

  /**
   * Parameters credits and loading land in creditsText and loadingBar; the subclass passes the
   * views in this order.
   */
  public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView credits, LinearLayout creditsLayout, ImageView image, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditsText = credits;
    this.creditsLayout = creditsLayout;
    this.image = image;
    this.loadingBar = loading;
  }

  public static ImageItemBinding bind(View view) {
    androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    int layoutId = R.layout.image_item;
    return (ImageItemBinding) ViewDataBinding.bind(bindingComponent, view, layoutId);
  }
}
