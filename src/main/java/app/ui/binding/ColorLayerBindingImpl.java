/*
 * Wires the colour layer panel's three buttons to the presenter held in mViewModel. The
 * constructor maps the inflated views into slots, creates one ClickListener per button and marks
 * the bindings dirty. The first executeBindings() pass then attaches the listeners, and each later
 * click comes back into onClick with that listener's id. mDirtyFlags is the shared state:
 * setViewModel and invalidateAll set bits under the object's lock, and executeBindings reads and
 * clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layers.ColorableLayer;
import colorlayer.presenter.ColorLayerPresenter;
import colorlayer.presenter.DropperColorListener;
import colorlayer.presenter.ReloadLayersRunnable;
import colorlayer.presenter.PaintRunnable;
import app.ui.click.ClickListener;
import app.fragment.ShowDropperEvent;
import c.g.a.gesture.Layer;
import c.g.a.events.SetBottomPanelEvent;

import com.norvero.texta.R;
import com.norvero.texta.ui.editScreen.bottom.stickersBottom.StickersBottomFragment;

public class ColorLayerBindingImpl extends ColorLayerBinding implements ClickListener.Callback {
    /**
     * Maps layout ids to slots in the mapBindings array; slots 0 to 3 are not listed, so the root
     * and the three buttons are found from their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: view model changed, 0x2: click listeners still to be bound
    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.colorsLayout, 4);
        sViewsWithIds.put(R.id.colors, 5);
        sViewsWithIds.put(R.id.frame, 6);
    }

    public ColorLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 3 are the dropper, back and done buttons, and 4 to 6
        // are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ColorLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageButton) bindings[1]
                , (android.view.View) bindings[6]
                , (android.widget.ImageButton) bindings[3]
        );
        this.backButton.setTag(null);
        this.dropperButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.doneButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // The number given to each listener is the id onClick switches on; executeBindings()
        // attaches 1 to the dropper button, 2 to the back button and 3 to the done button.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets the 0x2 bit so that the first pass of executeBindings() attaches the click listeners.
        invalidateAll();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings() to handle it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 is the only bit
            // executeBindings acts on.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit another thread sets after this point is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so the first pass attaches all three
        // listeners; a later setViewModel leaves only 0x1, and that pass attaches nothing.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.backButton.setOnClickListener(mCallback2);
            this.dropperButton.setOnClickListener(mCallback1);
            this.doneButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A click that arrives before setViewModel, while the field is still null, does nothing in
        // any case.
        switch(sourceId) {
            // Id 3 comes from the done button and calls handleBackPressed on the presenter.
            case 3: {
                // localize variables for thread safety
                ColorLayerPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleBackPressed();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ColorLayerPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Asks for the dropper by posting to the default EventBus, with a
                    // DropperColorListener that holds this presenter.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ShowDropperEvent(new DropperColorListener(viewModel)));
                }
                break;
            }
            // Id 2 comes from the back button.
            case 2: {
                // localize variables for thread safety
                ColorLayerPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The active layer is read at click time from the host's document.
                    Layer currentLayer = viewModel.host.document.activeLayer;
                    // Only a colour layer is repainted, with the colour it had when the panel
                    // opened, and redrawn.
                    if (currentLayer instanceof ColorableLayer) {
                        viewModel.host.queueEvent(new PaintRunnable(viewModel, currentLayer));
                        viewModel.host.requestRender();
                    }
                    // The panel switches to a new stickers panel whether or not the layer was
                    // repainted.
                    viewModel.host.postEvent(new SetBottomPanelEvent(new StickersBottomFragment()));
                    // The thumbnail reload is queued after the repaint, so it runs on the editor
                    // queue after it and the layer list shows the restored colour.
                    viewModel.host.queueEvent(new ReloadLayersRunnable(viewModel));
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(ColorLayerPresenter ViewModel) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules a pass, which finds only 0x1 and binds no views.
        super.requestRebind();
    }

}
