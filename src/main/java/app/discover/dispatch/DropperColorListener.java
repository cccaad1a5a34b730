package app.discover.dispatch;

import app.fragment.ShowDropperEvent;

public final class DropperColorListener implements ShowDropperEvent.ColorListener {
    /**
     * onDropperClick creates a new listener per request, each bound to the presenter that asked.
     */
    private final EditTextPresenter presenter;

    public DropperColorListener(EditTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onColorPicked(int color) {
        // Passes the picked colour straight to the presenter, with no range check here.
        presenter.onDropperColor(color);
    }
}
