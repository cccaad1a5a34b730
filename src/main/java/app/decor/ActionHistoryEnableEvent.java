package app.decor;

/**
 * Posted on the greenrobot bus when eraser mode is left, beside Events.E_ACTION_HISTORY_ENABLE; it
 * carries nothing.
 */
public class ActionHistoryEnableEvent {

}
