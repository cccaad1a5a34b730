package app.unsplash;

/**
 * A photo as the Unsplash API returns it (the members the app reads).
 */
public class Photo {
    public String id;
    /**
     * These are plain ints, so they read 0 when unset.
     */
    public int width;
    public int height;
    public Urls urls;
    public User user;
}
