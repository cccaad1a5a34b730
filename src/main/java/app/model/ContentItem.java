package app.model;

/**
 * One card of the discover feed: a video or an image made with one of the apps, by an author.
 */
public class ContentItem {
    public AppInfo app;
    public String author;
    public String url;
    public boolean video;
    // Width divided by height
    public float aspectRatio;

    public ContentItem(AppInfo app, String author, String url, boolean video, float aspectRatio) {
        this.app = app;
        this.author = author;
        this.url = url;
        this.video = video;
        // For example, an item 1080 wide by 1920 high is stored as 0.5625.
        this.aspectRatio = aspectRatio;
    }
}
