package app.onboarding;

import c.b.a.g_2;

import c.g.a.events.core.EventListener;

public interface OnboardingView extends g_2, EventListener
{
}
