package app.fragment;

/**
 * Posted on the greenrobot bus to hide the eyedropper; it carries nothing.
 */
public class HideDropperEvent {
}
