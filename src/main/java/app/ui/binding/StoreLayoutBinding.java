/*
 * Declares the store screen views that callers use directly: a close button and three item frames,
 * each with its own progress bar. It also holds the presenter slot set through setViewModel, and
 * inflate builds the concrete binding from store_layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.store.StorePresenter;

import com.norvero.texta.R;

public abstract class StoreLayoutBinding extends ViewDataBinding {
    /**
     * Read by the click handlers in the concrete binding, which skip their action while it is
     * null.
     */
    public StorePresenter mViewModel;

    public final ImageButton closeButton;

    public final FrameLayout item1;

    public final ProgressBar item1Progress;

    public final FrameLayout item2;

    public final ProgressBar item2Progress;

    public final FrameLayout item3;

    public final ProgressBar item3Progress;

    /**
     * Takes all twenty mapped views but keeps only seven; the pager, the video close image, the
     * guidelines, image, item layout and title are accepted and not stored.
     */
    public StoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager bigVideoVP, ImageView closeBigVideoBtn, ImageButton closeButton, Guideline dotsTop, Guideline gl0, Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4, ImageView image, FrameLayout item1, ProgressBar item1Progress, FrameLayout item2, ProgressBar item2Progress, FrameLayout item3, ProgressBar item3Progress, Guideline left, Guideline right, ConstraintLayout subsItemsLayout, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.item1 = item1;
        this.item1Progress = item1Progress;
        this.item2 = item2;
        this.item2Progress = item2Progress;
        this.item3 = item3;
        this.item3Progress = item3Progress;
    }

    public static StoreLayoutBinding inflate(LayoutInflater inflater) {
        // The parent is null and attach is false, so the caller must add the returned root to a
        // container itself.
        return (StoreLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(StorePresenter viewModel);
}
