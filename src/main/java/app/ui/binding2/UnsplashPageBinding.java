/*
 * Abstract typed handle to the fragment_usplash_page layout. It holds a search field with clear,
 * cancel and retry buttons, a results RecyclerView, a loading bar and its frame, and layouts for
 * no results and for checking the connection. inflate builds it through the default binding
 * component. The generated subclass fills the fields and wires clicks to the presenter held in
 * mViewModel.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.gallery.presenter.UnsplashPresenter;

public abstract class UnsplashPageBinding extends ViewDataBinding {
  public final LinearLayout checkConnectionLayout;

  public final AppCompatButton cancelButton;

  public final ProgressBar loadingProgressBar;

  public final FrameLayout loadingBarLayout;

  public final LinearLayout noResultsLayout;

  public final ImageButton clearButton;

  public final RecyclerView recyclerView;

  public final AppCompatButton retryButton;

  public final AppCompatEditText searchField;

  /**
   * Read by the subclass's handlers at click time; while it is null, clicks do nothing.
   */
  public UnsplashPresenter mViewModel;

  /**
   * searchEditText is stored as searchField.
   */
  public UnsplashPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout centerPanel, LinearLayout checkConnectionLayout, View dummy,
      AppCompatButton cancelButton, ProgressBar loadingProgressBar, FrameLayout loadingBarLayout,
      LinearLayout noResultsLayout, ImageButton clearButton, RecyclerView recyclerView,
      AppCompatButton retryButton, AppCompatEditText searchEditText,
      ConstraintLayout unsplashSearchPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkConnectionLayout = checkConnectionLayout;
    this.cancelButton = cancelButton;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingBarLayout = loadingBarLayout;
    this.noResultsLayout = noResultsLayout;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.searchField = searchEditText;
  }

  /**
   * Implementations store the presenter, flag it dirty and request a rebind.
   */
  public abstract void setViewModel(UnsplashPresenter viewModel);

  /**
   * The result is detached, with no parent and attachToRoot false, so the caller adds getRoot()
   * itself.
   */
  public static UnsplashPageBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (UnsplashPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_usplash_page, null, false, bindingComponent);
  }
}
