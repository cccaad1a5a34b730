package app.click;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Passes text changes on to a listener together with a fixed source id.
 */
public final class TextChangeDispatcher implements TextViewBindingAdapter.AfterTextChanged {

    public final Listener target;
    /**
     * This lets one listener serve several fields and tell them apart by this id.
     */
    public final int sourceId;


    /**
     * The source id is fixed at creation and cannot change, since the field is final.
     */
    public TextChangeDispatcher(Listener target, int sourceId) {
        this.target = target;
        this.sourceId = sourceId;
    }


    @Override
    public void afterTextChanged(Editable s) {
        // The live Editable is passed, so a listener that keeps it sees later edits.
        this.target.onAfterTextChanged(sourceId, s);
    }


    public interface Listener {
        void onAfterTextChanged(int sourceId, Editable s);
    }
}
