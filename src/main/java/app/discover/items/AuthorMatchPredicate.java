/*
 * Guava predicate for filtering the full item list: an item passes when its author string equals
 * the one stored here.
 */
package app.discover.items;

import com.google.common.base.Predicate;

import app.model.ContentItem;

public final class AuthorMatchPredicate implements Predicate {
    private final String author;

    public AuthorMatchPredicate(String author) {
        this.author = author;
    }

    @Override
    public final boolean apply(Object obj) {
        return DiscoverPresenter.matchesAuthor(this.author, (ContentItem) obj);
    }
}
