/*
 * Wires the store screen's close button and three item frames to the presenter in mViewModel. The
 * constructor maps twenty-one view slots, builds one ClickListener per clickable view and marks
 * the listeners dirty. The first executeBindings() pass attaches them, and each click returns to
 * onClick with the listener's id, which picks closeStore or one of three selectItem calls.
 * mDirtyFlags is shared by setViewModel, invalidateAll and executeBindings, and each of them
 * changes it under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.store.StorePresenter;
import app.ui.click.ClickListener;

import com.norvero.texta.R;

public class StoreLayoutBindingImpl extends StoreLayoutBinding implements ClickListener.Callback {
    /**
     * Id-mapped slots run from 5 to 20. Slots 0 to 4, the root, close button and three item
     * frames, are not listed, so they are found from their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: view model changed, 0x2: click listeners still to be bound
    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.gl0, 5);
        sViewsWithIds.put(R.id.gl1, 6);
        sViewsWithIds.put(R.id.gl2, 7);
        sViewsWithIds.put(R.id.gl3, 8);
        sViewsWithIds.put(R.id.gl4, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.left, 11);
        sViewsWithIds.put(R.id.right, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.subsItemsLayout, 14);
        sViewsWithIds.put(R.id.item1Progress, 15);
        sViewsWithIds.put(R.id.item2Progress, 16);
        sViewsWithIds.put(R.id.item3Progress, 17);
        sViewsWithIds.put(R.id.bigVideoVP, 18);
        sViewsWithIds.put(R.id.closeBigVideoBtn, 19);
        sViewsWithIds.put(R.id.dotsTop, 20);
    }

    public StoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots, 0 to 20. The constructor casts each one to the type the base
        // constructor expects, so a layout change that alters a view's type fails there with a
        // ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private StoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.viewpager.widget.ViewPager) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[16]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
        // Clears the tags that mapBindings used to find the tagged views.
        this.closeButton.setTag(null);
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Ids pair with views in executeBindings(): 1 is the close button, 2 is item1, 3 is item2
        // and 4 is item3.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2 instead of OR-ing, which drops any pending 0x1 bit; only
            // 0x2 makes executeBindings() do work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit another thread sets afterwards is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 2, and this attaches all four listeners.
        // A later setViewModel call sets only 0x1, so its pass attaches nothing.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.closeButton.setOnClickListener(mCallback1);
            this.item1.setOnClickListener(mCallback2);
            this.item2.setOnClickListener(mCallback3);
            this.item3.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case ignores the click when the copied field is null, for instance before
        // setViewModel has been called.
        switch(sourceId) {
            // Item indices are zero-based and equal the listener id minus two; tapping item3 gives
            // id 4, which calls selectItem(2).
            case 4: {
                // localize variables for thread safety
                StorePresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectItem(2);
                }
                break;
            }
            // Id 2 is item1 and selects index 0.
            case 2: {
                // localize variables for thread safety
                StorePresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectItem(0);
                }
                break;
            }
            // Id 3 is item2 and selects index 1.
            case 3: {
                // localize variables for thread safety
                StorePresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectItem(1);
                }
                break;
            }
            // Id 1 is the close button.
            case 1: {
                // localize variables for thread safety
                StorePresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeStore();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(StorePresenter ViewModel) {
        // Only the dirty bit is guarded by the lock; the field is assigned outside it.
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property id 1 changed, then schedules a pass that finds only 0x1
        // and binds nothing new.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
