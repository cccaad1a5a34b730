package app.decor;

/**
 * Posted on the greenrobot bus when eraser mode is entered, beside Events.E_COMMIT; it carries nothing.
 */
public class CommitEvent {
}
