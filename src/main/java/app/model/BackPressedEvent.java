package app.model;

/**
 * Posted on the greenrobot bus when the back button is pressed; it carries nothing.
 */
public class BackPressedEvent {
}
