package app.di;

/**
 * Exposes no methods of its own; AppComponentImpl adds the getters.
 */
public interface AppComponent {
}
