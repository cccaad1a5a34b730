package app.photos.grid;

import c.e.a.f.h_2;
import c.e.a.f.l;
import c.e.a.f.m;

/**
 * Flat copy of the fields the photo grid needs, taken from the fetched item at construction.
 */
public class ImageInfo {
    public int width;
    public int height;
    public String photographerName;
    public String imageUrl;
    public String username;
    public String authorName;
    public String pageUrl;

    public ImageInfo(h_2 collection) {
        width = collection.e;
        height = collection.f;
        l photoInfo = collection.n;
        photographerName = photoInfo.c;
        imageUrl = photoInfo.e;
        m userInfo = collection.q;
        username = userInfo.c;
        authorName = userInfo.d;
        pageUrl = collection.b;
    }

    /**
     * Links to the author's profile with referral parameters. Names are inserted as they are, and
     * a null one is appended as "null".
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
