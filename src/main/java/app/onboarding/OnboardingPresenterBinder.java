/*
 * Links OnboardingFragment to its presenter for the MVP library. getPresenterFields returns a new
 * list on each call, holding one field. That field's providePresenter builds a fresh
 * OnboardingPresenter, and its bind writes the presenter into the fragment's mPresenter.
 */
package app.onboarding;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.norvero.texta.ui.onboarding.OnboardingFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPresenterBinder extends PresenterBinder<OnboardingFragment> {

@Override
public List<PresenterField<OnboardingFragment>> getPresenterFields() {
    List<PresenterField<OnboardingFragment>> binders = new ArrayList<>(1);
    binders.add(new OnboardingPresenterBinding());
    return binders;
}

public class OnboardingPresenterBinding extends PresenterField {

    public OnboardingPresenterBinding() {
        // The field is tagged "_presenter", has a null presenter id and names OnboardingPresenter
        // as its class.
        super("_presenter", null, OnboardingPresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
        OnboardingFragment target = (OnboardingFragment) delegate;
        return new OnboardingPresenter();
    }

    @Override
    public void bind(Object delegate, MvpPresenter presenter) {
        OnboardingFragment target = (OnboardingFragment) delegate;
        // The cast only holds if the library passes back an OnboardingPresenter, such as the one
        // from providePresenter.
        target.mPresenter = ((OnboardingPresenter) presenter);
    }
}
}
