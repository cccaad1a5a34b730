package app.brush.effect;

import com.editor.app.AppEventBus;
import com.editor.app.Gesture;

/**
 * A gesture bound to one typed property bag.
 */
public abstract class TargetedEffect<T extends PropertyBag> extends Gesture {
    public T target;

    public TargetedEffect(AppEventBus eventBus) {
        super(eventBus);
    }
}
