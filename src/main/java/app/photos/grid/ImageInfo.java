/*
 * Copies a photo's size, full and small image links, author's user name and display name, and id
 * into plain fields. imageUrl takes the small link and is what the grid loads; getAttributionHtml
 * builds an anchor to the author's Unsplash profile from username and authorName.
 */
package app.photos.grid;

import app.unsplash.Photo;
import app.unsplash.Urls;
import app.unsplash.User;

public class ImageInfo {
    public int width;
    public int height;
    public String fullUrl;
    public String imageUrl;
    public String username;
    public String authorName;
    public String photoId;

    public ImageInfo(Photo photo) {
        width = photo.width;
        height = photo.height;
        Urls urls = photo.urls;
        fullUrl = urls.full;
        imageUrl = urls.small;
        User user = photo.user;
        username = user.username;
        authorName = user.name;
        photoId = photo.id;
    }

    /**
     * Builds the credit as one anchor whose link text is the author's display name; the result
     * always contains the fixed tags, so it is never empty.
     */
    public String getAttributionHtml() {
        StringBuilder output = new StringBuilder();
        output.append("<a href='");
        output.append("https://unsplash.com/@");
        output.append(username);
        output.append("?utm_source=shapical&utm_medium=referral&utm_campaign=api-credit'>");
        output.append(authorName);
        output.append("</a>");
        return output.toString();
    }
}
