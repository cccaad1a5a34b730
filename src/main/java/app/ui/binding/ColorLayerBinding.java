/*
 * Declares the colour layer panel views that callers use directly, and the presenter slot that the
 * concrete binding fills through setViewModel. inflate builds that concrete binding from
 * fragment_color_layer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import colorlayer.presenter.ColorLayerPresenter;

import com.norvero.texta.R;

public abstract class ColorLayerBinding extends ViewDataBinding {
    /**
     * Set by setViewModel in the concrete binding; the click handlers read it and skip their
     * action while it is null.
     */
    public ColorLayerPresenter mViewModel;

    public final ImageButton backButton;

    public final RecyclerView colorList;

    public final ImageButton dropperButton;

    public final View frame;

    public final ImageButton doneButton;

    /**
     * colorsLayout is accepted but not stored, so this class has no field for it.
     */
    public ColorLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, RecyclerView colors, ConstraintLayout colorsLayout, ImageButton dropperButton, View frame, ImageButton doneButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.colorList = colors;
        this.dropperButton = dropperButton;
        this.frame = frame;
        this.doneButton = doneButton;
    }

    public static ColorLayerBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the caller must add the returned root to a
        // container itself.
        return (ColorLayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_layer, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ColorLayerPresenter viewModel);
}
