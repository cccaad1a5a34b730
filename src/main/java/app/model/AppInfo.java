package app.model;

/**
 * An app of the discover feed: its display name and its package on the store.
 */
public class AppInfo {
    public String name;
    public String packageName;

    /**
     * Both fields are public and mutable, and the constructor checks neither.
     */
    public AppInfo(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
