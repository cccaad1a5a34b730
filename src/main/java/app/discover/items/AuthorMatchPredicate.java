package app.discover.items;

import app.model.ContentItem;

/**
 * Predicate that keeps content items whose author equals the given name exactly.
 */
public final class AuthorMatchPredicate implements c.d.b.a.h_2 {
    private final String author;

    public AuthorMatchPredicate(String str) {
        this.author = str;
    }

    @Override
    public final boolean a(Object obj) {
        return DiscoverPresenter.matchesAuthor(this.author, (ContentItem) obj);
    }
}
