/*
 * Event holding a public message string, which stays empty unless a caller assigns it.
 */
package app.fragment;

public class StartLoadingEvent {
    public String message = "";
}
