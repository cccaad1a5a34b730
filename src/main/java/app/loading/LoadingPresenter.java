package app.loading;

import app.model.BackPressedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LoadingPresenter extends com.arellomobile.mvp.MvpPresenter<LoadingView> {

    public LoadingPresenter() {
        super();
    }

    /**
     * Paired with onFirstViewAttach(), which passes this same instance back to the same shared object.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        EventBus.getDefault().register(this);
    }

    // Consumes the back press while loading so no other subscriber receives it.
    @Subscribe(priority = Integer.MAX_VALUE, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent e) {
        // Cancelling is allowed only from a POSTING handler, on the posting thread, for the event
        // being delivered.
        EventBus.getDefault().cancelEventDelivery(e);
    }
}
