package app.main;

/**
 * The editor's font settings, as EditorApi.getFontSettings hands them out; FontRegistry
 * implements it. Callers only test it for null, so it declares no members.
 */
public interface FontSettings {
}
