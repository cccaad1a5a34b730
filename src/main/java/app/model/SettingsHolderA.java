package app.model;

import app.callback.EditorEvent;

/**
 * Wraps one EditorEvent in a public, mutable field set once by the constructor.
 */
public class SettingsHolderA {
    public EditorEvent settings;

    public SettingsHolderA(EditorEvent settings) {
        this.settings = settings;
    }
}
