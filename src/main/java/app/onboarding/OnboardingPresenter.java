/*
 * Handles onboarding input: events are reposted on the event bus with this presenter as sender. A
 * back press passes null to the current screen's fragment host showOverlay, as
 * StorePresenter.closeStore also does.
 */
package app.onboarding;

import com.arellomobile.mvp.MvpPresenter;

import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import c.g.a.events.core.EventListener;

import com.norvero.texta.App;

public class OnboardingPresenter extends MvpPresenter<OnboardingView> implements EventListener {
    public OnboardingPresenter() {}

    @Override
    public void handleMsg(Event msg) {
        EventBus.post(this, msg);
    }

    @Override
    public void handleBackPressed() {
App.screenProvider.get().fragmentHost.showOverlay(null);
    }
}
