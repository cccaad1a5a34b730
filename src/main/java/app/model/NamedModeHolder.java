package app.model;

import app.callback.BooleanCallback;

/**
 * Pairs a path array with a BooleanCallback; both are stored as given, without copying.
 */
public class NamedModeHolder {
    public String[] paths;
    public BooleanCallback mode;

    public NamedModeHolder(String[] paths, BooleanCallback mode) {
        this.paths = paths;
        this.mode = mode;
    }
}
