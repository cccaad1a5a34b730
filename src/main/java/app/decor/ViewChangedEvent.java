package app.decor;

/**
 * Posted on the greenrobot bus by the eraser tool after the view moved, beside Events.VIEW_CHANGED;
 * it carries nothing.
 */
public class ViewChangedEvent {

}
