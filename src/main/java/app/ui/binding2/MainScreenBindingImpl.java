/*
 * Concrete main_screen binding that turns six view clicks into presenter and host actions. The
 * constructor maps the layout into sixteen slots, stores the views in the superclass fields,
 * creates one ClickDispatcher per clickable view with its source id, and calls invalidateAll. In
 * mDirtyFlags, bit 2 means the listeners are not yet attached and bit 1 means the presenter
 * changed; executeBindings attaches the listeners only when bit 2 is set. Each click lands in
 * onClick with its source id and reads mViewModel at that moment, so a presenter attached after
 * the listeners still takes effect.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.editor.FragmentHost;
import app.main.FragmentHostApi;
import com.norvero.texta.R;
import app.click.ClickDispatcher;
import app.imagepicker.ScreenType;
import app.imageselection.main.MainScreenPresenter;
import app.imageselection.main.SourceTab;

import com.norvero.core.ui.SlidingConstraintLayout;
import com.norvero.core.ui.settings.SettingsFragment;

public class MainScreenBindingImpl extends MainScreenBinding implements ClickDispatcher.Listener {
  /**
   * Ids of views that carry no binding tag, mapped to slots 7 to 15; slot 0 is the root and slots
   * 1 to 6 are the tagged clickable views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topPanel, 7);
    sViewsWithIds.put(R.id.contentVP, 8);
    sViewsWithIds.put(R.id.bottomPanel, 9);
    sViewsWithIds.put(R.id.galleryBtn, 10);
    sViewsWithIds.put(R.id.galleryBtnIcon, 11);
    sViewsWithIds.put(R.id.unsplashBtn, 12);
    sViewsWithIds.put(R.id.unsplashBtnIcon, 13);
    sViewsWithIds.put(R.id.controls, 14);
    sViewsWithIds.put(R.id.startBtn, 15);
  }
  /**
   * -1 has every bit set; the constructor's invalidateAll overwrites it with 2 before any binding
   * runs.
   */
  public long mDirtyFlags = -1L;
  // views
  public final SlidingConstraintLayout topPanel;
  // listeners
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback5;
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback4;
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback2;

  public MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match its slot's view type; e.g. slot 8 is the pager passed as contentPager,
    // and slot 15 is the start button.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.Button) bindings[15]
        , (android.widget.ImageButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.backButton.setTag(null);
    this.inspireMeButton.setTag(null);
    this.galleryLabel.setTag(null);
    // topPanel is the root, held in slot 0.
    this.topPanel = (com.norvero.core.ui.SlidingConstraintLayout) bindings[0];
    this.topPanel.setTag(null);
    this.settingsButton.setTag(null);
    this.helpButton.setTag(null);
    this.unsplashLabel.setTag(null);
    setRootTag(root);
    // Source ids: 1 backButton, 2 helpButton, 3 settingsButton, 4 galleryLabel, 5
    // unsplashLabel, 6 inspireMeButton.
    mCallback6 = new ClickDispatcher(this, 6);
    mCallback5 = new ClickDispatcher(this, 5);
    mCallback3 = new ClickDispatcher(this, 3);
    mCallback4 = new ClickDispatcher(this, 4);
    mCallback1 = new ClickDispatcher(this, 1);
    mCallback2 = new ClickDispatcher(this, 2);
    // Sets bit 2, so the first executeBindings attaches all six listeners.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than or-ing drops a pending bit 1, which executeBindings never acts on
      // anyway.
      mDirtyFlags = 2;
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
  public void setViewModel(MainScreenPresenter ViewModel) {
    // Only bit 1 is raised, so the rebind that follows leaves the listeners as they are; the
    // handlers pick up the new presenter on their next click.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a flag raised during the binding work is
    // kept for the next pass. Example: after the constructor, flags 2 attaches the listeners and
    // drops to 0; a later setViewModel gives 1, which is cleared without touching any view.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 2) != 0) {
      this.backButton.setOnClickListener(mCallback1);
      this.inspireMeButton.setOnClickListener(mCallback6);
      this.galleryLabel.setOnClickListener(mCallback4);
      this.settingsButton.setOnClickListener(mCallback3);
      this.helpButton.setOnClickListener(mCallback2);
      this.unsplashLabel.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {

    // Source ids match the numbers in the callback names; every case with an action does nothing
    // while no presenter is set.
    switch (sourceId) {

      // backButton: navigates back. fragmentHost must be a FragmentHost, or the cast throws
      // ClassCastException.
      case 1: {
        MainScreenPresenter viewModel = mViewModel;
        if (viewModel != null) {
          ((FragmentHost) viewModel.fragmentHost).goBack();
        }
        break;
      }
      case 2: {
        // this click has no action
        break;
      }
      // settingsButton: shows a SettingsFragment overlay on the editor's fragment host. The host
      // must be a FragmentHost for the cast to succeed.
      case 3: {
        MainScreenPresenter viewModel = mViewModel;
        if (viewModel != null) {
          // Unlike cases 1 and 6, this takes its host from the presenter's editor, not from its
          // fragmentHost field.
          FragmentHostApi host = viewModel.editor.getFragmentHost();
          SettingsFragment fragment = new SettingsFragment();
          ((FragmentHost) host).showOverlay(fragment);
        }
        break;
      }
      case 4: {
        MainScreenPresenter viewModel = mViewModel;
        if (viewModel != null) {
          // switch to the gallery tab unless it is already selected
          if (viewModel.selectedTab != SourceTab.GALLERY) {
            // Page index 0 serves the gallery tab here, and index 1 the Unsplash tab in case 5.
            viewModel.getViewState().openPage(0);
          }
        }
        break;
      }
      case 5: {
        MainScreenPresenter viewModel = mViewModel;
        if (viewModel != null) {
          // switch to the Unsplash tab unless it is already selected
          if (viewModel.selectedTab != SourceTab.UNSPLASH) {
            viewModel.getViewState().openPage(1);
          }
        }
        break;
      }
      // inspireMeButton: navigates to DISCOVER, then empties the host's back stack. Both steps cast
      // fragmentHost to FragmentHost.
      case 6: {
        MainScreenPresenter viewModel = mViewModel;
        if (viewModel != null) {
          ((FragmentHost) viewModel.fragmentHost).navigateTo(ScreenType.DISCOVER);
          ((FragmentHost) viewModel.fragmentHost).backStack.clear();
        }
        break;
      }
    }
  }
}
