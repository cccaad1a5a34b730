package app.store;

import c.b.a.e_2;
import c.b.a.h_2;

import com.norvero.texta.ui.store.StoreFragment;

import java.util.ArrayList;
import java.util.List;

public class StorePresenterBinders extends h_2<StoreFragment> {

@Override
public List<c.b.a.l.a_2<StoreFragment>> a() {
    List<c.b.a.l.a_2<StoreFragment>> binders = new ArrayList<>(1);
    binders.add(new StorePresenterBinding());
    return binders;
}

public class StorePresenterBinding extends c.b.a.l.a_2 {

    public StorePresenterBinding() {
        super("_presenter", null, StorePresenter.class);
    }

    @Override
    public e_2 a(Object delegate) {
        StoreFragment target = (StoreFragment) delegate;
        return new StorePresenter();
    }

    @Override
    public void a(Object delegate, e_2 presenter) {
        StoreFragment target = (StoreFragment) delegate;
        target.mPresenter = ((StorePresenter) presenter);
    }
}
}
