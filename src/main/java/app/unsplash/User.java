package app.unsplash;

/**
 * The photographer of a photo; username builds the profile link, name is shown in the credit.
 */
public class User {
    /**
     * Both are plain strings; nothing here checks them for null.
     */
    public String username;
    public String name;
}
