package app.discover.dispatch;

import app.fragment.ShowDropperEvent;

public final class EditScreenIntCallback implements ShowDropperEvent.ColorListener {
    private final EditScreenPresenter presenter;

    public EditScreenIntCallback(EditScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onColorPicked(int value) {
        // Passes the selected value straight to the presenter, with no range check here.
        presenter.onItemSelected(value);
    }
}
