package app.fragment;

/**
 * Posted on the greenrobot bus when a loading step ends (see StartLoadingEvent); it carries nothing.
 */
public class StopLoadingEvent {
}
