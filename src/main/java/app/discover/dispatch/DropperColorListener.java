package app.discover.dispatch;

import app.fragment.ShowDropperEvent;

public final class DropperColorListener implements ShowDropperEvent.ColorListener {
    private final EditTextPresenter presenter;

    public DropperColorListener(EditTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onColorPicked(int value) {
        // Passes the selected value straight to the presenter, with no range check here.
        presenter.onDropperColor(value);
    }
}
