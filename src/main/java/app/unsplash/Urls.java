package app.unsplash;

/**
 * The image addresses of a photo: full is the large image, small the grid-sized one.
 */
public class Urls {
    /**
     * Only these two image sizes are kept on the object.
     */
    public String full;
    public String small;
}
