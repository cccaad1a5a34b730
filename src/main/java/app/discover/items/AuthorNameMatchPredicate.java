package app.discover.items;

import app.model.ContentItem;

/**
 * Predicate that keeps content items whose author equals the given name, used within one app's
 * list.
 */
public final class AuthorNameMatchPredicate implements c.d.b.a.h_2 {
    private final String author;

    public AuthorNameMatchPredicate(String str) {
        this.author = str;
    }

    @Override
    public final boolean a(Object obj) {
        return DiscoverPresenter.matchesAuthorName(this.author, (ContentItem) obj);
    }
}
