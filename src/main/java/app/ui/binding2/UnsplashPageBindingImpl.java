/*
 * Concrete binding for the Unsplash page that forwards three button clicks and search-field edits
 * to the presenter. The constructor maps thirteen slots, keeps the views, creates a
 * TextChangeDispatcher with source id 3 and ClickDispatchers with ids 1, 2 and 4, then calls
 * invalidateAll. In mDirtyFlags, bit 2 means the listeners still need attaching and bit 1 means
 * the presenter changed; only bit 2 makes executeBindings touch views. Handlers read mViewModel at
 * event time, so they follow whichever presenter was attached last.
 */
package app.ui.binding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvero.texta.R;
import app.click.ClickDispatcher;
import app.click.TextChangeDispatcher;
import app.gallery.presenter.UnsplashPresenter;

public class UnsplashPageBindingImpl extends UnsplashPageBinding implements TextChangeDispatcher.Listener, ClickDispatcher.Listener {
  /**
   * Untagged views are mapped by id to slots 5 to 12; slot 0 is the root, and slots 1 to 4 are the
   * tagged cancel button, retry button, search field and clear button.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.centerPanel, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.loadingBarLayout, 7);
    sViewsWithIds.put(R.id.loadingBar, 8);
    sViewsWithIds.put(R.id.noResults, 9);
    sViewsWithIds.put(R.id.checkConnection, 10);
    sViewsWithIds.put(R.id.unsplashSearchPanel, 11);
    sViewsWithIds.put(R.id.dummy, 12);
  }
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout root;
  /**
   * Source id 3 belongs to this watcher, so the click callbacks use ids 1, 2 and 4.
   */
  public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mTextWatcherListener;
  // listeners
  public final android.view.View.OnClickListener mCallback4;
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback2;

  public UnsplashPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private UnsplashPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, e.g. slot 3 becomes searchField and slot
    // 4 becomes clearButton.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.view.View) bindings[12]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
    this.cancelButton.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.clearButton.setTag(null);
    this.retryButton.setTag(null);
    this.searchField.setTag(null);
    setRootTag(root);
    this.mTextWatcherListener = new TextChangeDispatcher(this, 3);
    mCallback4 = new ClickDispatcher(this, 4);
    mCallback1 = new ClickDispatcher(this, 1);
    mCallback2 = new ClickDispatcher(this, 2);
    // Sets bit 2, so the first executeBindings attaches the click listeners and the text watcher.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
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
  public void setViewModel(UnsplashPresenter ViewModel) {
    // Raises only bit 1, so the next rebind clears the flags without reattaching listeners.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are read and zeroed together under the lock, so a bit set afterwards survives for the
    // next pass. After the constructor, 2 attaches everything; a later setViewModel gives 1 and
    // changes nothing on screen.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 2) != 0) {
      this.cancelButton.setOnClickListener(mCallback1);
      this.clearButton.setOnClickListener(mCallback4);
      this.retryButton.setOnClickListener(mCallback2);
      // swap the watcher tracked on the search field for the new one; removing the previously
      // tracked watcher stops duplicate watchers from piling up when bindings run again.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, this.mTextWatcherListener, null);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {

    switch (sourceId) {

      // Cancel button: reloads the initial photos whatever the field contains.
      case 1:
        {
          UnsplashPresenter viewModel = mViewModel;
          if (viewModel != null) {
            viewModel.loadInitialPhotos();
          }
          break;
        }
      // Retry button.
      case 2:
        {
          UnsplashPresenter viewModel = mViewModel;
          if (viewModel != null) {
            // search for the entered query, or reload the initial photos when it is empty
            String query = this.searchField.getText().toString();
            // A query of only spaces is not empty, so it is still passed to search.
            if (!query.isEmpty()) {
              viewModel.search(query);
            } else {
              viewModel.loadInitialPhotos();
            }
          }
          break;
        }
      // Clear button, with the same action as cancel.
      case 4:
        {
          UnsplashPresenter viewModel = mViewModel;
          if (viewModel != null) {
            viewModel.loadInitialPhotos();
          }
          break;
        }
    }
    }

  @Override
  public final void onAfterTextChanged(int sourceId, Editable callbackArg_0) {
    // Source id 3, the search field. The presenter has no member for typed text; a search starts
    // on Enter (SearchKeyListener) and the retry button reads the field itself.
  }
}
