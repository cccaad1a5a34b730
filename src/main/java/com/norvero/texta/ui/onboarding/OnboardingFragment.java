package com.norvero.texta.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.texta.R;

import app.onboarding.OnboardingPagerAdapter;
import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingView;
import c.g.a.events.core.Event;

/**
 * First-run overlay: the four onboarding pages and then the store, in one pager.
 */
public class OnboardingFragment extends MvpAppCompatFragment implements OnboardingView {
    public OnboardingPresenter mPresenter;
    public ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding, container, false);
        pager = root.findViewById(R.id.onboardingPager);
        // The child fragment manager, because the pages live inside this fragment.
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // The adapter reverses the pages for right-to-left locales, so the first page is then last.
        pager.setCurrentItem(adapter.isLtr ? 0 : adapter.getCount() - 1);
        return root;
    }

    @Override
    public void handleMsg(Event e) {
        // Events and back presses are handled by the presenter alone.
        mPresenter.handleMsg(e);
    }

    @Override
    public void handleBackPressed() {
        mPresenter.handleBackPressed();
    }
}
