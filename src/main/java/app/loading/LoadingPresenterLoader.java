package app.loading;

public class LoadingPresenterLoader extends c.b.a.k {

    /**
     * Returns a new LoadingPresenterHolder on every call.
     */
    @Override
    public c.b.a.m.a_2<? extends c.b.a.g_2> a() {
        return new LoadingPresenterHolder();
    }
}
