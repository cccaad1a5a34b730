/*
 * Task that, when run, calls onUnlocked on the StorePresenter it was built with.
 */
package app.store;

import app.main.SheetHost;

public final class UnlockCallback implements SheetHost.Task {
    private final StorePresenter pre;

    public UnlockCallback(StorePresenter pre) {
        this.pre = pre;
    }

    @Override
    public final void run() {
        pre.onUnlocked();
    }
}
