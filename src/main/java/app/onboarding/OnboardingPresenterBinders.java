package app.onboarding;

import c.b.a.e_2;
import c.b.a.h_2;

import com.norvero.texta.ui.onboarding.OnboardingFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPresenterBinders extends h_2<OnboardingFragment> {

@Override
public List<c.b.a.l.a_2<OnboardingFragment>> a() {
    List<c.b.a.l.a_2<OnboardingFragment>> binders = new ArrayList<>(1);
    binders.add(new OnboardingPresenterBinding());
    return binders;
}

public class OnboardingPresenterBinding extends c.b.a.l.a_2 {

    public OnboardingPresenterBinding() {
        super("_presenter", null, OnboardingPresenter.class);
    }

    @Override
    public e_2 a(Object delegate) {
        OnboardingFragment target = (OnboardingFragment) delegate;
        return new OnboardingPresenter();
    }

    @Override
    public void a(Object delegate, e_2 presenter) {
        OnboardingFragment target = (OnboardingFragment) delegate;
        target.mPresenter = ((OnboardingPresenter) presenter);
    }
}
}
