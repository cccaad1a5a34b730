/*
 * Gesture base class that carries a typed settings target, which stays null until a caller assigns
 * it.
 */
package app.brush.effect;

import app.main.EditorApi;
import app.main.Gesture;

public abstract class TargetedEffect<T extends PropertyBag> extends Gesture {
    public T target;

    public TargetedEffect(EditorApi editor) {
        super(editor);
    }
}
