/*
 * Onboarding view contract, declaring nothing beyond MvpView and EventListener.
 */
package app.onboarding;

import com.arellomobile.mvp.MvpView;

import c.g.a.events.core.EventListener;

public interface OnboardingView extends MvpView, EventListener
{
}
