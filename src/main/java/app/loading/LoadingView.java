package app.loading;

/**
 * Adds no methods to the base interface.
 */
public interface LoadingView extends c.b.a.g_2 {
}
