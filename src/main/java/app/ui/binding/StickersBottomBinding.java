/*
 * Exposes the two lists of the stickers bottom panel, stickers and sticker sets, as fields. It
 * binds no presenter, and inflate creates the concrete binding from fragment_stickers_bottom.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

public abstract class StickersBottomBinding extends ViewDataBinding {
    public final RecyclerView stickerList;

    public final RecyclerView stickerSetList;

    public StickersBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView stickerList, RecyclerView stickerSetList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerList = stickerList;
        this.stickerSetList = stickerSetList;
    }

    public static StickersBottomBinding inflate(LayoutInflater inflater) {
        // The parent is null and attach is false, so the caller places the returned root.
        return (StickersBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stickers_bottom, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
