/*
 * Abstract typed handle to the main_screen layout, built by inflate and completed by the generated
 * subclass that maps each view into its slot. The fields hold the views callers touch directly.
 * mViewModel holds the presenter whose state the subclass's click handlers read at click time, and
 * setViewModel is how that presenter is attached so a rebind gets scheduled.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvero.texta.R;
import app.imageselection.main.MainScreenPresenter;

/**
 * Binding for main_screen: the back, help and settings buttons, the gallery and Unsplash source tabs,
 * the content pager and the bottom controls.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ConstraintLayout bottomPanel;

  public final ViewPager viewPager;

  public final ConstraintLayout controlsLayout;

  public final Button inspireMeButton;

  public final ConstraintLayout galleryButtonLayout;

  public final ImageView galleryIcon;

  public final AppCompatTextView galleryLabel;

  public final ImageButton settingsButton;

  public final ImageButton helpButton;

  public final ConstraintLayout unsplashButtonLayout;

  public final ImageView unsplashIcon;

  public final AppCompatTextView unsplashLabel;

  /**
   * May be null until setViewModel runs; click handlers then do nothing.
   */
  public MainScreenPresenter mViewModel;

  /**
   * contentPager is stored as viewPager; the other kept views use their own parameter names.
   */
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout bottomPanel, ViewPager contentPager,
      ConstraintLayout controlsLayout, Button inspireMeButton,
      ConstraintLayout galleryButtonLayout, ImageView galleryIcon,
      AppCompatTextView galleryLabel, ImageButton settingsButton, Button startButton,
      ImageButton helpButton, ConstraintLayout topPanel,
      ConstraintLayout unsplashButtonLayout, ImageView unsplashIcon,
      AppCompatTextView unsplashLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomPanel = bottomPanel;
    this.viewPager = contentPager;
    this.controlsLayout = controlsLayout;
    this.inspireMeButton = inspireMeButton;
    this.galleryButtonLayout = galleryButtonLayout;
    this.galleryIcon = galleryIcon;
    this.galleryLabel = galleryLabel;
    this.settingsButton = settingsButton;
    this.helpButton = helpButton;
    this.unsplashButtonLayout = unsplashButtonLayout;
    this.unsplashIcon = unsplashIcon;
    this.unsplashLabel = unsplashLabel;
  }

  /**
   * Implementations store the presenter and request a rebind.
   */
  public abstract void setViewModel(MainScreenPresenter viewModel);

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds getRoot() to its container.
   */
  public static MainScreenBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (MainScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_screen, null, false, bindingComponent);
  }
}
