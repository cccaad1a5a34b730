package app.unsplash;

import java.util.List;

/**
 * One page of a photo search.
 */
public class SearchResults {
    /**
     * Holds just the photos of the page; no totals are kept.
     */
    public List<Photo> results;
}
