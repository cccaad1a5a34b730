package app.loading;

import app.model.DefaultModel;
import i.a.a.m;

import org.greenrobot.eventbus.ThreadMode;

public class LoadingPresenter extends c.b.a.e_2<LoadingView> {

    public LoadingPresenter() {
        super();
    }

    /**
     * Paired with j(), which passes this same instance back to the same shared object.
     */
    @Override
    public void i() {
        i.a.a.c_2.b().c(this);
    }

    @Override
    public void j() {
        i.a.a.c_2.b().b(this);
    }

    // Consumes the back press while loading so no other subscriber receives it.
    @m(priority = Integer.MAX_VALUE, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(DefaultModel e) {
        // Each check throws before the flag is set. The flag is set only on the posting thread,
        // for the event being handled right now, by a POSTING handler.
        i.a.a.c_2.b_2 eventState = i.a.a.c_2.b().d.get();
        if (!eventState.b) {
            throw new i.a.a.e_2("This method may only be called from inside event handling methods on the posting thread");
        } else if (e == null) {
            throw new i.a.a.e_2("Event may not be null");
        } else if (eventState.e != e) {
            throw new i.a.a.e_2("Only the currently handled event may be aborted");
        } else if (eventState.d.b.b != ThreadMode.POSTING) {
            throw new i.a.a.e_2(" event handlers may only abort the incoming event");
        }

        eventState.f = true;
    }
}
