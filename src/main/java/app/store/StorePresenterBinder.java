/*
 * Links StoreFragment to its presenter for the MVP library. getPresenterFields returns one field,
 * tagged "_presenter" with a null id. Its providePresenter creates a new StorePresenter. Its bind
 * stores the presenter in the fragment's mPresenter, where the fragment can reach it.
 */
package app.store;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.norvero.texta.ui.store.StoreFragment;

import java.util.ArrayList;
import java.util.List;

public class StorePresenterBinder extends PresenterBinder<StoreFragment> {

@Override
public List<PresenterField<StoreFragment>> getPresenterFields() {
    List<PresenterField<StoreFragment>> binders = new ArrayList<>(1);
    binders.add(new StorePresenterBinding());
    return binders;
}

public class StorePresenterBinding extends PresenterField {

    public StorePresenterBinding() {
        super("_presenter", null, StorePresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
        StoreFragment target = (StoreFragment) delegate;
        return new StorePresenter();
    }

    @Override
    public void bind(Object delegate, MvpPresenter presenter) {
        StoreFragment target = (StoreFragment) delegate;
        // The cast only holds if the library passes back a StorePresenter, such as the one from
        // providePresenter.
        target.mPresenter = ((StorePresenter) presenter);
    }
}
}
