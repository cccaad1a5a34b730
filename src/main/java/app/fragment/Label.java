package app.fragment;

public class Label {
    /**
     * Starts as an empty string rather than null.
     */
    public String text = "";
}
