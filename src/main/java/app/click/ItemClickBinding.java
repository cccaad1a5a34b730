package app.click;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds a click target together with the position of the bound item.
 */
public final class ItemClickBinding implements TextViewBindingAdapter.AfterTextChanged {

    public final ItemClickTarget target;
    public final int position;


    /**
     * The position is fixed at creation and cannot change, since the field is final.
     */
    public ItemClickBinding(ItemClickTarget target, int position) {
        this.target = target;
        this.position = position;
    }


    @Override
    public void afterTextChanged(Editable s) {
        this.target.onAfterTextChanged(position, s);
    }


    // Interface Types:


    public interface ItemClickTarget {
        void onAfterTextChanged(int position, Editable s);
    }
}
