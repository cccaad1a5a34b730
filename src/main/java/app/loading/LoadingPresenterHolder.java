package app.loading;

/**
 * Declares no methods of its own, because LoadingView adds none.
 */
public class LoadingPresenterHolder extends c.b.a.m.a_2<LoadingView> implements LoadingView {
}
