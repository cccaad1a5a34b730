/*
 * Guava predicate for narrowing one app's items to one author; it runs the same equality test as
 * AuthorMatchPredicate, through matchesAuthorName.
 */
package app.discover.items;

import com.google.common.base.Predicate;

import app.model.ContentItem;

public final class AuthorNameMatchPredicate implements Predicate {
    private final String author;

    public AuthorNameMatchPredicate(String author) {
        this.author = author;
    }

    @Override
    public final boolean apply(Object obj) {
        return DiscoverPresenter.matchesAuthorName(this.author, (ContentItem) obj);
    }
}
