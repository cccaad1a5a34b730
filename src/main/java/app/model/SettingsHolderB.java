package app.model;

import app.callback.EditorEvent;

/**
 * Same shape as SettingsHolderA: one public EditorEvent field set by the constructor.
 */
public class SettingsHolderB {
    public EditorEvent settings;

    public SettingsHolderB(EditorEvent settings) {
        this.settings = settings;
    }
}
